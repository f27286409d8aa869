/*
 * An answer whose data holds a name and an idcard string.
 */
package com.tellerel.sdk2.beans;

public class VerifyInfoBean extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String name;
        private String idcard;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
