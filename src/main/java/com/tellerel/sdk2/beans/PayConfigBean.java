/*
 * The pay config answer, whose data lists the available pay types as plain strings.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class PayConfigBean extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<String> types;

        public List<String> getTypes() {
            return types;
        }
    }
}
