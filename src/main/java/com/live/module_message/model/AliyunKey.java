/*
 * Plain holder for the upload credentials, filled through its setters and read back through its
 * getters. It has no logic and no defaults, so every field stays null until set, and each value,
 * expire included, is kept as the text it was given.
 */
package com.live.module_message.model;

/**
 * Upload credentials from storage/upload/apply: the OSS endpoint and bucket, STS key, secret and
 * token, the user's folder (path) and expire ("-1" means no upload).
 */
public class AliyunKey {
    private String endpoint;
    private String bucket;
    private String key;
    private String secret;
    private String token;
    private String path;
    private String expire;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
