package com.hp.message.convert;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

/**
 * Converts Retrofit request and response bodies to and from JSON with fastjson.
 */
public class FastJsonConverterFactory extends Retrofit2ConverterFactory {
}
