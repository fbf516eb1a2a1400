/*
 * Holds one host-list entry as plain fields with getter and setter pairs. Being Serializable lets
 * it travel in a Bundle or an Intent extra.
 */
package com.live.module_message.model;

import java.io.Serializable;

public class GetHostListModel implements Serializable{
    private int auth;
    private String birthday;
    private String charge;
    private int gender;
    /**
     * intro is typed Object, so any value fits. If it holds a non-serializable object, serializing
     * this model throws NotSerializableException.
     */
    private Object intro;
    private int likeCount;
    private String nickname;
    private String portrait;
    private String state;
    /**
     * uid is a String here, unlike the int uid in FollowListModel.
     */
    private String uid;

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Object getIntro() {
        return intro;
    }

    public void setIntro(Object intro) {
        this.intro = intro;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
