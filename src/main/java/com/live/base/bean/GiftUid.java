/*
 * Plain holder for a deposit amount, an order id string, a time value and a uid, read and written
 * through getters and setters with no checks; unlike LeaderboardArr it carries no ObjectBox
 * annotations.
 */
package com.live.base.bean;

public class GiftUid {

    private long deposit;
    private String orderid;
    private long time;
    private int uid;

    public long getDeposit() {
        return deposit;
    }

    public String getOrderid() {
        return orderid;
    }

    public long getTime() {
        return time;
    }

    public int getUid() {
        return uid;
    }

    public void setDeposit(long deposit) {
        this.deposit = deposit;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
