/*
 * Holds the last GameRoleInfo passed in and serves its fields as strings with fallbacks, so
 * callers never receive null. A value counts as missing when it is null, empty or the text "null"
 * in any case. Server name, role name, role id and server id remember the last good value and
 * return it when later input is missing, starting from fixed defaults. Balance, VIP level, role
 * level and power fall back to "0" and party name to "", without remembering anything. All state
 * is static and shared by every caller.
 */
package com.quicksdk.apiadapter.xingdun;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

public class CheckGameRoleInfo {
    /**
     * Copied once when the class loads, so it holds whatever ActivityAdapter.tag was at that
     * moment.
     */
    private static final String tag = ActivityAdapter.tag;
    private static final String NULL_STR = "null";

    /**
     * Last non-missing value returned by getServerName; it starts at "undefine", so a later role
     * without a server name still reports the previous one.
     */
    private static String serverName = "undefine";
    private static String gameRoleName = "undefine";
    private static String gameRoleId = "1";
    private static String serverId = "9999";

    private static GameRoleInfo mGameRoleInfo;

    /**
     * Only the reference is stored, so each getter reads the object's values at the time it is
     * called.
     */
    public static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
        Log.d(tag, "CheckGameRoleInfo setGameRoleInfo");
        mGameRoleInfo = gameRoleInfo;
    }

    public static String getServerName() {
        if (mGameRoleInfo == null) {
            return serverName;
        }
        String ret = mGameRoleInfo.getServerName();
        // Example: a server name of "NULL" fails this case-insensitive check, and the cached
        // "undefine" or the prior name is returned.
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return serverName;
        }
        serverName = ret;
        return ret;
    }

    public static String getGameRoleName() {
        if (mGameRoleInfo == null) {
            return gameRoleName;
        }
        String ret = mGameRoleInfo.getGameRoleName();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return gameRoleName;
        }
        gameRoleName = ret;
        return ret;
    }

    public static String getGameRoleID() {
        if (mGameRoleInfo == null) {
            return gameRoleId;
        }
        String ret = mGameRoleInfo.getGameRoleID();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return gameRoleId;
        }
        gameRoleId = ret;
        return ret;
    }

    public static String getServerID() {
        if (mGameRoleInfo == null) {
            return serverId;
        }
        String ret = mGameRoleInfo.getServerID();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return serverId;
        }
        serverId = ret;
        return ret;
    }

    public static String getGameBalance() {
        if (mGameRoleInfo == null) {
            return "0";
        }
        String ret = mGameRoleInfo.getGameBalance();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return "0";
        }
        return ret;
    }

    public static String getVipLevel() {
        if (mGameRoleInfo == null) {
            return "0";
        }
        String ret = mGameRoleInfo.getVipLevel();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return "0";
        }
        return ret;
    }

    public static String getGameRoleLevel() {
        if (mGameRoleInfo == null) {
            return "0";
        }
        String ret = mGameRoleInfo.getGameRoleLevel();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return "0";
        }
        return ret;
    }

    public static String getGameRolePower() {
        if (mGameRoleInfo == null) {
            return "0";
        }
        String ret = mGameRoleInfo.getGameRolePower();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return "0";
        }
        return ret;
    }

    public static String getPartyName() {
        if (mGameRoleInfo == null) {
            return "";
        }
        String ret = mGameRoleInfo.getPartyName();
        if (ret == null || ret.equalsIgnoreCase(NULL_STR) || TextUtils.isEmpty(ret)) {
            return "";
        }
        return ret;
    }
}
