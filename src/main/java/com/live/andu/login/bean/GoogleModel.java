/*
 * Carries the profile and token data of one third-party sign-in as a plain bean. Most getters
 * return their field unchanged. Two derive their result: getGender turns a code into a word, and
 * getToken computes a hashed value from userID and id_token.
 */
package com.live.andu.login.bean;

import com.live.andu.login.util.Md5Util;

public class GoogleModel {

    private String secretType;
    private String snsUserUrl;
    private String resume;
    private String gender;
    private String icon;
    private String userID;
    private String id_token;
    private String token;
    private String refresh_token;
    private String token_type;
    private long expiresTime;
    private int expiresIn;
    private String nickname;

    public int getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    /**
     * Only the exact string "1" gives "male"; any other value, such as "0" or "2", gives "female".
     * gender must be set first, since equals is called on it.
     */
    public String getGender() {
        if (gender.equals("1")) {
            return "male";
        }
        return "female";
    }

    public String getIcon() {
        return icon;
    }

    public String getId_token() {
        return id_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getResume() {
        return resume;
    }

    public String getSecretType() {
        return secretType;
    }

    public String getSnsUserUrl() {
        return snsUserUrl;
    }

    /**
     * Joins userID with the first 32 characters of id_token, passes the result to Md5Util.md5 and
     * upper-cases it, so characters of id_token beyond the 32nd never change the value. id_token
     * must be non-null and at least 32 characters long, or substring throws.
     */
    public String getToken() {
        return Md5Util.md5(userID + id_token.substring(0, 32)).toUpperCase();
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUserID() {
        return userID;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setSecretType(String secretType) {
        this.secretType = secretType;
    }

    public void setSnsUserUrl(String snsUserUrl) {
        this.snsUserUrl = snsUserUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
