/*
 * Holds one follow-list entry as plain fields with getter and setter pairs. Setters store their
 * argument as given, with no checks or derived values. Fields never set keep Java defaults: 0, 0L,
 * false or null.
 */
package com.live.module_message.model;

public class FollowListModel {
    private int auth;
    /**
     * beginDate and endDate are longs. Nothing here relates the two or checks their order.
     */
    private long beginDate;
    private String birthday;
    private String charge;
    private long endDate;
    private int followState;
    private int gender;
    private boolean isDND;

    /**
     * The getter is named isIsDND and the setter setIsDND, and both pair with the boolean field
     * isDND.
     */
    public boolean isIsDND() {
        return isDND;
    }

    public void setIsDND(boolean DND) {
        isDND = DND;
    }

    /**
     * isValid is an int, not a boolean, so any integer value can be stored.
     */
    private int isValid;
    /**
     * lastActiveAt and lastHeartbeatAt are separate longs, and nothing here relates one to the
     * other.
     */
    private long lastActiveAt;
    private long lastHeartbeatAt;
    private int level;
    private int likeCount;
    private String nickname;
    private String portrait;
    /**
     * state is kept as a String, while status beside it is an int.
     */
    private String state;
    private int status;
    /**
     * uid is an int here, whereas GetHostListModel keeps uid as a String, so values need
     * conversion to pass between the two.
     */
    private int uid;

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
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

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public long getLastActiveAt() {
        return lastActiveAt;
    }

    public void setLastActiveAt(long lastActiveAt) {
        this.lastActiveAt = lastActiveAt;
    }

    public long getLastHeartbeatAt() {
        return lastHeartbeatAt;
    }

    public void setLastHeartbeatAt(long lastHeartbeatAt) {
        this.lastHeartbeatAt = lastHeartbeatAt;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
