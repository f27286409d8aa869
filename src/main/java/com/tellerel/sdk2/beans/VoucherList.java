/*
 * The voucher list answer. Its data is directly the list, and each item has an int id and a title.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class VoucherList extends Base {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
