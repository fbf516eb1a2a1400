/*
 * Plain mutable holder for an integer uid and deposit, a string order id and a long time value,
 * exposed through getters and setters with no checks.
 */
package com.live.module_message.model;

public class Uid {
    private int deposit;
    private String orderid;
    private long time;
    private int uid;

    public int getDeposit() {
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

    public void setDeposit(int deposit) {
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
