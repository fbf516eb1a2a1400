/*
 * Lightweight user profile with plain getters and setters. getAge is the one computed accessor and
 * derives an age string from birthday through DateUtils.getAge. Several string fields start as
 * empty strings rather than null, and toString prints only uid, portrait, nickname, auth, state,
 * gender and birthday.
 */
package com.live.base.bean;

import com.live.base.utils.DateUtils;

public class SimpleBroadcaster {
    /**
     * Public field with no getter or setter, read and written directly.
     */
    public long id;
    private int auth;
    private String birthday;
    /**
     * charge, portrait, nickname, geoCountry and geoProvince start as "", so their getters return
     * null only after a setter stores null; birthday, intro and uid start as null.
     */
    private String charge = "";
    /**
     * Values for gender: 0 is girl and 1 is boy (GENDER_SEX_BOY is declared lower down). A new
     * instance has gender 0.
     */
    public static final int GENDER_SEX_GIRL = 0;
    private int gender;
    /**
     * Boxed Boolean with no default, so getHi returns null until setHi runs, and unboxing that
     * into a boolean throws NullPointerException.
     */
    private Boolean isHi;
    /**
     * Static but not final, unlike the other constants here.
     */
    public static int USER_IS_SHOW = 2;
    public static final boolean SUB_VALID = true;
    private String uid;

    /**
     * Passes birthday, which may still be null, straight to DateUtils.getAge. Nothing is cached,
     * so each call computes the age again.
     */
    public String getAge() {
        return DateUtils.getAge(this.birthday);
    }

    public int getAuth() {
        return this.auth;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCharge() {
        return this.charge;
    }

    public int getGender() {
        return this.gender;
    }

    public String getGeoCountry() {
        return this.geoCountry;
    }

    public String getGeoProvince() {
        return this.geoProvince;
    }

    public Boolean getHi() {
        return this.isHi;
    }

    public String getIntro() {
        return this.intro;
    }

    public boolean getIsValid() {
        return this.isValid;
    }

    public long getLastActiveAt() {
        return this.lastActiveAt;
    }

    public int getLike() {
        return this.like;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public int getState() {
        return this.state;
    }

    public String getUid() {
        return this.uid;
    }

    public VideoBean getVideo() {
        return this.video;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGeoCountry(String geoCountry) {
        this.geoCountry = geoCountry;
    }

    public void setGeoProvince(String geoProvince) {
        this.geoProvince = geoProvince;
    }

    public void setHi(Boolean isHi) {
        this.isHi = isHi;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public void setLastActiveAt(long lastActiveAt) {
        this.lastActiveAt = lastActiveAt;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "SimpleBroadcaster{, uid='" + this.uid + "', portrait='" + this.portrait + "', nickname='" + this.nickname + "', auth=" + this.auth + ", state=" + this.state + ", gender=" + this.gender + ", birthday='" + this.birthday + "'}";
    }

    public SimpleBroadcaster() {
    }

    private boolean isValid;

    private int like;

    public static final int GENDER_SEX_BOY = 1;
    private String portrait = "";
    private String nickname = "";
    private int state;

    private String geoCountry = "";

    private String intro;

    private String geoProvince = "";
    private VideoBean video;

    private long lastActiveAt;

}
