/*
 * Plain mutable holder for a user's uid, nickname, portrait string and balance, with one getter
 * and one setter per field and no validation; balance is a long while uid is an int.
 */
package com.live.module_message.model;

public class User {
    private long balance;
    private String nickname;
    private String portrait;
    private int uid;

    public long getBalance() {
        return balance;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getUid() {
        return uid;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
