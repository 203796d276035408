package com.hp.message.config;

import com.github.lianjiatech.retrofit.spring.boot.annotation.RetrofitScan;
import com.hp.message.interceptor.ApiSignInterceptor;
import com.hp.message.property.ApiProperty;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers the Retrofit clients of com.hp.message.interfaces and the interceptor that signs their requests.
 */
@Configuration
@RetrofitScan("com.hp.message.interfaces")
public class AppAutoConfigure {

    @Bean
    public ApiSignInterceptor apiSignInterceptor(ApiProperty apiProperty) {
        return new ApiSignInterceptor(apiProperty);
    }
}
