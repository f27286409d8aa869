package com.tellerel.sdk2.beans;

import java.util.ArrayList;

public class PickList extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<Data2> data;

        public ArrayList<Data2> getData() {
            return data;
        }
    }

    public static class Data2 {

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
