// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk.utility;

import android.content.Context;

// The settings are the app's string resources.
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private Context context;

    public static AppConfig getInstance() { return instance; }

    public void init(Context context) { this.context = context; }

    // The string resource of that name, or null when there is none.
    public String getConfigValue(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public int getChannelType() { return Integer.parseInt(getConfigValue("channel_type")); }

    public String getProductCode() { return getConfigValue("product_code"); }
}
