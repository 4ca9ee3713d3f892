package com.dtyunxi.dto;

import java.io.Serializable;

/**
 * Stand-in for the platform's service answer: a result ("SUCCESS" when the call worked), a
 * message and data.
 */
public class ResponseDto<T> implements Serializable {

    public static final String SUCCESS = "SUCCESS";
    public static final String FAILURE = "FAILURE";

    private String result;
    private String message;
    private T data;

    public ResponseDto() {
    }

    public ResponseDto(String result, String message, T data) {
        this.result = result;
        this.message = message;
        this.data = data;
    }

    public static <T> ResponseDto<T> success(T data) {
        return new ResponseDto<>(SUCCESS, null, data);
    }

    public static <T> ResponseDto<T> failure(String message) {
        return new ResponseDto<>(FAILURE, message, null);
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
