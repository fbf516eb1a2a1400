/*
 * List form of the reply envelope: a result code, a message and an ArrayList payload. Unlike
 * BaseResponse, it names no alternate key, so the payload comes only from "data".
 */
package com.live.base.net;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseResponseList<T> implements Serializable {
    /**
     * A separate static from BaseResponse.SUCCESS. Setting one does not change the other.
     */
    public static int SUCCESS;


    private int result;
    private String message;

    /**
     * Stays null when the reply has no data key.
     */
    private ArrayList<T> data;

    public static int getSUCCESS() {
        return SUCCESS;
    }

    public static void setSUCCESS(int SUCCESS) {
        BaseResponseList.SUCCESS = SUCCESS;
    }

    public ArrayList<T> getData() {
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

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }


}
