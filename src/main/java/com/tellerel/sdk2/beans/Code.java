/*
 * An answer whose data object wraps another string field also named data, read as
 * getData().getData().
 */
package com.tellerel.sdk2.beans;

public class Code extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String data;

        public String getData() {
            return data;
        }
    }
}
