/*
 * Holds one purchase record (content type, name, id, count, payment channel, currency symbol,
 * success flag and whole-number amount), which the payment screen fills after a confirmed order
 * and serializes with Gson for upload.
 */
package com.tellerel.sdk2.beans;

/**
 * Gson writes the private fields by their names, so renaming a field here changes the key in the
 * uploaded JSON; the getters and setters play no part in that.
 */
public class JuLiangRes {
    /**
     * 类型
     */
    private String contentType;
    /**
     * 关键词
     */
    private String contentName;
    /**
     * 内容 id
     */
    private String contentId;
    /**
     * 个数
     */
    private int contentNumber;
    /**
     * 支付渠道
     */
    private String paymentChannel;
    /**
     * 货币符号
     */
    private String currency;

    /**
     * 是否成功
     */
    private boolean isSuccess;
    /**
     * 货币数量
     */
    private int currencyAmount;


    public JuLiangRes() {
    }

    /**
     * Arguments are positional and follow the field order, so a caller swapping two String
     * arguments still compiles; the payment screen passes type, name, order id, count 1, payment
     * value, currency symbol, true and the truncated money amount.
     */
    public JuLiangRes(String contentType, String contentName, String contentId, int contentNumber, String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        this.contentType = contentType;
        this.contentName = contentName;
        this.contentId = contentId;
        this.contentNumber = contentNumber;
        this.paymentChannel = paymentChannel;
        this.currency = currency;
        this.isSuccess = isSuccess;
        this.currencyAmount = currencyAmount;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public int getContentNumber() {
        return contentNumber;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCurrencyAmount() {
        return currencyAmount;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentNumber(int contentNumber) {
        this.contentNumber = contentNumber;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyAmount(int currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    /**
     * The setter is named setSuccess, but the field, and so the serialized key, stays isSuccess.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
