package com.hp.message.property;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Settings under hp.iot.api: the platform's base URL and the app credentials that sign each request.
 */
@Data
@ConfigurationProperties(prefix = "hp.iot.api")
public class ApiProperty {
    private String apiHost;
    private String appKey;
    private String appSecret;
}
