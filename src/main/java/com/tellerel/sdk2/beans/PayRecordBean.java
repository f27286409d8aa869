/*
 * The recharge records answer. Its data holds the list of records, and each Record keeps the order
 * id, money and pay time as strings. PayList reuses the same Record type.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class PayRecordBean extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Record> list;

        public List<Record> getList() {
            return list;
        }
    }

    /**
     * money is a string, so RechargeRecordAct prints it exactly as the server sent it.
     */
    public static class Record {

        private String oid;
        private String money;
        private String pay_time;

        public String getOid() {
            return oid;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_time() {
            return pay_time;
        }
    }
}
