/*
 * The gift list answer. As in News, the items sit under getData().getData(), and each item has an
 * int id and a title.
 */
package com.tellerel.sdk2.beans;

import java.util.ArrayList;

public class PickList extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<DataList> data;

        public ArrayList<DataList> getData() {
            return data;
        }
    }

    public static class DataList {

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
