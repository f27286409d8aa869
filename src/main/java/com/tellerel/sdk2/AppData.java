/*
 * Holds the session in static fields. LoginAct fills token, memberId and user; KyzhLib.cleanData
 * resets them, and init sets appId and appKey, which the reset leaves alone.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.LoginBean;

/**
 * The SDK's session: the keys given to KyzhLib.init and the signed-in account.
 */
public class AppData {
    public static String appId = "";
    public static String appKey = "";
    public static String memberId = "";
    public static String token = "";
    /** The signed-in small account. */
    public static LoginBean.Data user;
}
