/*
 * An answer whose data holds the logout message text in content.
 */
package com.tellerel.sdk2.beans;

public class UserLogoutMsg extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
