/*
 * The small-account list answer. Each entry is a LoginBean.Data, and g shows its user_name in the
 * switch dialog.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class SmallBean extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<LoginBean.Data> list;

        public List<LoginBean.Data> getList() {
            return list;
        }
    }
}
