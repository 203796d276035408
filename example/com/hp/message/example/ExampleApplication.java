package com.hp.message.example;

import com.alibaba.fastjson.JSON;
import com.hp.message.interfaces.IApiService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example application: boots with the library, adds a project and prints the project list.
 * The hp.iot.api.* settings come from the command line.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            IApiService apiService = context.getBean(IApiService.class);
            apiService.addProject("demo");
            System.out.println(JSON.toJSONString(apiService.getAppProjectList()));
        }
    }
}
