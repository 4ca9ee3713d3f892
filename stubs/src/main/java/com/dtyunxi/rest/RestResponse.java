package com.dtyunxi.rest;

import java.io.Serializable;

/**
 * Stand-in for the platform's REST envelope: a result code (0 is success), a message and data.
 */
public class RestResponse<T> implements Serializable {

    public static final RestResponse<Void> SUCCESS = new RestResponse<>();

    private int resultCode;
    private String resultMsg = "success";
    private T data;

    public RestResponse() {
    }

    public RestResponse(T data) {
        this.data = data;
    }

    public RestResponse(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public RestResponse(int resultCode, String resultMsg, T data) {
        this(resultCode, resultMsg);
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
