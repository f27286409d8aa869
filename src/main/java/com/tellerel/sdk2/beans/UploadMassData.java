/*
 * The data upload answer, which returns a string id.
 */
package com.tellerel.sdk2.beans;

public class UploadMassData extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;

        public String getId() {
            return id;
        }
    }
}
