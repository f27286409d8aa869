/*
 * An answer whose data holds contact details in two strings, qq and phone.
 */
package com.tellerel.sdk2.beans;

public class Contact extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String qq;
        private String phone;

        public String getQq() {
            return qq;
        }

        public String getPhone() {
            return phone;
        }
    }
}
