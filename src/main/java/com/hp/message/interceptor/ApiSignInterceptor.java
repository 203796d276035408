/*
 * Runs on each matched request of a client marked with ApiSign. It hashes the configured
 * credentials with the current time and passes on a copy of the request that carries the result in
 * three headers.
 */
package com.hp.message.interceptor;

import com.github.lianjiatech.retrofit.spring.boot.interceptor.BasePathMatchInterceptor;
import com.hp.message.property.ApiProperty;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import lombok.RequiredArgsConstructor;
import okhttp3.Response;
import org.springframework.util.DigestUtils;

/**
 * Adds the headers appKey, timestamp and sign, the MD5 of appKey + timestamp + appSecret, to each request.
 */
@RequiredArgsConstructor
public class ApiSignInterceptor extends BasePathMatchInterceptor {
    private final ApiProperty apiProperty;

    @Override
    protected Response doIntercept(Chain chain) throws IOException {
        // The same string is hashed and sent as the timestamp header, so a receiver holding the
        // secret can recompute the sign from the headers alone.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // md5DigestAsHex gives 32 lowercase hex characters.
        String sign = DigestUtils.md5DigestAsHex(
                (apiProperty.getAppKey() + timestamp + apiProperty.getAppSecret()).getBytes(StandardCharsets.UTF_8));
        return chain.proceed(chain.request().newBuilder()
                .header("appKey", apiProperty.getAppKey())
                .header("timestamp", timestamp)
                .header("sign", sign)
                .build());
    }
}
