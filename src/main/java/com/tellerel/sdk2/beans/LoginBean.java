/*
 * The sign-in answer. Its data is the account record, with uid, token, member_id and user_name,
 * all strings. SmallBean reuses the same Data type for each small account, so every small account
 * carries its own token and uid, which g reads after a switch.
 */
package com.tellerel.sdk2.beans;

public class LoginBean extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String uid;
        private String token;
        private String member_id;
        private String user_name;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
