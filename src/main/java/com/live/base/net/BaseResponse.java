/*
 * Generic envelope for a JSON reply, read by Gson: an int result, a message and a typed payload.
 * The payload comes from the "data" key, or from "initResult" when that is the key present.
 */
package com.live.base.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    /**
     * Static and shared by all instances. It is 0 until setSUCCESS changes it, and Gson does not
     * fill static fields from JSON.
     */
    public static int SUCCESS;

    private int result;
    private String  message;
    /**
     * If a reply carries both keys, Gson keeps whichever value it reads last.
     */
    @SerializedName(value = "data", alternate = {"initResult"})
    private T data;


    public static int getSUCCESS() {
        return SUCCESS;
    }

    public static void setSUCCESS(int SUCCESS) {
        BaseResponse.SUCCESS = SUCCESS;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMmessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
