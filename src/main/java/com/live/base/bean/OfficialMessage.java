/*
 * Mutable holder for a payment message: channel, remark, type, pay type, amount, currency and
 * product id, each boxed so an unset value reads as null.
 */
package com.live.base.bean;

public class OfficialMessage {
    /**
     * Candidate values for paytype, 0 and 1. These constants are static but not final, so other
     * code can reassign them.
     */
    public static Integer PAY_TYPE_GOOGLE = 0;
    private String channelName;
    private String remark;
    public static Integer PAY_TYPE_SUB = 1;
    private Integer type;
    private Integer paytype;
    /**
     * Boxed Double paired with the currency string; getAmount returns null until it is set.
     */
    private Double amount;
    private String currency;
    private String productId;

    public Double getAmount() {
        return this.amount;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getCurrency() {
        return this.currency;
    }

    public Integer getPaytype() {
        return this.paytype;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getType() {
        return this.type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaytype(Integer paytype) {
        this.paytype = paytype;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public OfficialMessage() {
    }

}
