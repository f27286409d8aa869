/*
 * One news item's answer, with its title and its content as strings.
 */
package com.tellerel.sdk2.beans;

public class NewsInfo extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
