// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.utility.a_2;

public class User {
    private static final User instance = new User();

    public static User getInstance() { return instance; }

    public void login(Activity act) { a_2.a().adtUser().login(act); }

    public void logout(Activity act) { a_2.a().adtUser().logout(act); }

    public void setGameRoleInfo(Activity act, GameRoleInfo info, boolean flag) {
        a_2.a().adtUser().setGameRoleInfo(act, info, flag);
    }
}
