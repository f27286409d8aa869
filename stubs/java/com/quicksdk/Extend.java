// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk;

import com.quicksdk.utility.AppConfig;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() { return instance; }

    public int getParentChannelType() { return AppConfig.getInstance().getChannelType(); }
}
