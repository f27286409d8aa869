/*
 * Models the reply to an order query: a numeric code, a message and a nested Data record with the
 * order's stored fields. The payment screen receives it from the query callback and reads only
 * Data's oid, payment and money. Both classes implement Serializable, so an instance can travel
 * through Java serialization as long as every field type stays serializable.
 */
package com.tellerel.sdk2.beans;

import java.io.Serializable;

public class SDKQueryOrder implements Serializable {

    /**
     * The field is named msg while its accessors say Message; anything that binds by field name,
     * as Gson does by default, sees the key msg.
     */
    private String msg;
    /**
     * Primitive int, so a reply without a code reads as 0 rather than null.
     */
    private int code;
    /**
     * May be null when the reply carries no data object; the payment screen calls getData()
     * without checking.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    /**
     * Field names keep their underscores and lowercase spelling so that binding by field name
     * matches the reply's keys exactly; renaming one silently leaves it at its default.
     */
    public static class Data implements Serializable{

        private int id;
        private String cporderid;
        private int uid;
        /**
         * Kept as text; the payment screen turns it into an int with Double.parseDouble and a
         * cast, so "6.80" becomes 6.0 and then 6, while null or non-numeric text throws.
         */
        private String money;
        /**
         * Boxed Double, so it stays null when absent, unlike the int fields, which fall back to 0.
         */
        private Double moneys;
        private String note;
        private int coupon;
        private String small_uid;
        private String serverid;
        private String charid;
        private String appid;
        private String pay_time;
        private String order_time;
        private int channel_id;
        private String paycanal;
        private int is_give_point;
        private int pay_status;
        /**
         * Passed as the payment-channel value in the purchase event and in the uploaded record.
         */
        private String payment;
        private String dkmoney;
        private String paymoney;
        private int tui_status;
        private int service_status;
        /**
         * Used as the content id in the purchase event and the uploaded record.
         */
        private String oid;
        private int system_type;

        public String getAppid() {
            return appid;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public String getCharid() {
            return charid;
        }

        public int getCoupon() {
            return coupon;
        }

        public String getCporderid() {
            return cporderid;
        }

        public String getDkmoney() {
            return dkmoney;
        }

        public int getId() {
            return id;
        }

        public int getIs_give_point() {
            return is_give_point;
        }

        /**
         * Returns the raw text; callers must parse it themselves, and the payment screen truncates
         * the fraction toward zero.
         */
        public String getMoney() {
            return money;
        }

        public Double getMoneys() {
            return moneys;
        }

        public String getNote() {
            return note;
        }

        public String getOid() {
            return oid;
        }

        public String getOrder_time() {
            return order_time;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPaycanal() {
            return paycanal;
        }

        public String getPayment() {
            return payment;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public String getServerid() {
            return serverid;
        }

        public int getService_status() {
            return service_status;
        }

        public String getSmall_uid() {
            return small_uid;
        }

        public int getSystem_type() {
            return system_type;
        }

        public int getTui_status() {
            return tui_status;
        }

        public int getUid() {
            return uid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setCharid(String charid) {
            this.charid = charid;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public void setCporderid(String cporderid) {
            this.cporderid = cporderid;
        }

        public void setDkmoney(String dkmoney) {
            this.dkmoney = dkmoney;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_give_point(int is_give_point) {
            this.is_give_point = is_give_point;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setMoneys(Double moneys) {
            this.moneys = moneys;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPaycanal(String paycanal) {
            this.paycanal = paycanal;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public void setService_status(int service_status) {
            this.service_status = service_status;
        }

        public void setSmall_uid(String small_uid) {
            this.small_uid = small_uid;
        }

        public void setSystem_type(int system_type) {
            this.system_type = system_type;
        }

        public void setTui_status(int tui_status) {
            this.tui_status = tui_status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
