/*
 * The common envelope of every server answer: a numeric code, and a message stored as msg but read
 * through getMessage.
 */
package com.tellerel.sdk2.beans;

public class Base {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }
}
