package com.hp.message.domain;

import lombok.Data;

/**
 * Envelope of every platform answer: its code, message and data.
 */
@Data
public class ApiResp<T> {
    private int code;
    private String msg;
    private T data;
}
