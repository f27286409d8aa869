/*
 * An answer with the account's bind, coin and star values, all kept as strings.
 */
package com.tellerel.sdk2.beans;

public class UserInfo extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String bind;
        private String coin;
        private String star;

        public String getBind() {
            return bind;
        }

        public String getCoin() {
            return coin;
        }

        public String getStar() {
            return star;
        }
    }
}
