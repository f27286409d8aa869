/*
 * Holds the float-ball flag; KyzhLib adds the float view only when it is true.
 */
package com.tellerel.sdk2.beans;

public class UserBallBean {

    public boolean floatball;

    public boolean isFloatball() {
        return floatball;
    }
}
