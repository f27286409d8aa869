/*
 * The pay list answer, whose data is directly a list of PayRecordBean.Record rows.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class PayList extends Base {

    private List<PayRecordBean.Record> data;

    public List<PayRecordBean.Record> getData() {
        return data;
    }
}
