/*
 * Holds the float-ball flag in l. LoginAct sets it at sign-in, cleanData sets it back to null, and
 * openFloatingView adds nothing while it is null.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.UserBallBean;

/**
 * The float-ball state fetched at sign-in; null while signed out.
 */
public class e {
    public static UserBallBean l;
}
