// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk.entity;

public class UserInfo {
    private String uid, userName, token;

    public String getUID() { return uid; }
    public void setUID(String v) { uid = v; }
    public void setUserName(String v) { userName = v; }
    public String getToken() { return token; }
    public void setToken(String v) { token = v; }
}
