/*
 * Creates the IApiService bean on top of the injected Retrofit client, binds ApiProperty and scans
 * three packages for more components. Spring builds this class with the bound properties and
 * injects the client field before it calls the bean method.
 */
package com.hp.message.config;

import com.hp.message.interfaces.IApiService;
import com.hp.message.interfaces.IRetrofitApiService;
import com.hp.message.property.ApiProperty;
import com.hp.message.service.ApiService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScans;
import org.springframework.context.annotation.Configuration;

@Slf4j
@Configuration
@ComponentScans({
        @ComponentScan(value = "com.hp.message.interfaces"),
        @ComponentScan(value = "com.hp.message.service.common"),
        @ComponentScan(value = "com.hp.message.service.event")
})
@AutoConfigureAfter(AppAutoConfigure.class)
@EnableConfigurationProperties({ApiProperty.class})
public class ApiAutoConfigure {
    private final ApiProperty apiProperty;

    @Autowired
    private IRetrofitApiService retrofitApiService;

    public ApiAutoConfigure(ApiProperty apiProperty) {
        // A missing property object is only logged, not rejected; construction goes on and leaves
        // the field null.
        if (null == apiProperty) log.error("{} config lost", "hp.iot.api");
        this.apiProperty = apiProperty;
    }

    @Bean
    @ConditionalOnMissingBean
    public IApiService createApiService(){
        return new ApiService(retrofitApiService);
    }

}
