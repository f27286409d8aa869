/*
 * The notice list answer. Unlike News, its data is the list itself, and each item has a string id
 * and a title.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class NoticeBean extends Base {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
