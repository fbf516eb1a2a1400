/*
 * Wraps one AliyunKey under data, the key type AliyunManager takes.
 */
package com.live.module_message.model;

public class StorageResult {

    private AliyunKey data;

    public AliyunKey getData() {
        return data;
    }

    public void setData(AliyunKey data) {
        this.data = data;
    }


}
