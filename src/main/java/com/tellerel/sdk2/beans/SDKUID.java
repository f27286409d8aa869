/*
 * The answer of the sdk login step; LoginAct passes its uid to fastLogin.
 */
package com.tellerel.sdk2.beans;

public class SDKUID extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
