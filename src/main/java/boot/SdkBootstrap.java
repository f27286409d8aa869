/*
 * Fills ConfigInfo's static fields from string resources named after each setting, then records
 * the installed versionName and the version VersionManager loads for it, and only then starts
 * KyzhSdk. init must run before anything reads ConfigInfo. An absent resource name makes
 * getIdentifier return 0 and getString throw, and a non-numeric external_net makes parseInt throw;
 * either one stops init before KyzhSdk starts.
 */
package boot;

import android.app.Application;
import android.content.pm.PackageManager;

import com.tellerel.sdk2.init.KyzhSdk;

import my.alvinex.update.ConfigInfo;
import my.alvinex.update.VersionManager;

public class SdkBootstrap {
    private static final SdkBootstrap instance = new SdkBootstrap();

    public static SdkBootstrap getInstance() {
        return instance;
    }

    public void init(Application app) {
        ConfigInfo.SDKGameID = setting(app, "sdk_game_id");
        ConfigInfo.ChannelID = setting(app, "channel_id");
        ConfigInfo.sdkId = setting(app, "sdk_id");
        ConfigInfo.gameType = setting(app, "game_type");
        ConfigInfo.env = setting(app, "env");
        ConfigInfo.externalNet = Integer.parseInt(setting(app, "external_net"));
        try {
            // If the package lookup fails, PackageVersion keeps its earlier value and loadVersion
            // still runs with it.
            ConfigInfo.PackageVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ConfigInfo.CurAPKVersion = VersionManager.loadVersion(app, ConfigInfo.PackageVersion);
        KyzhSdk.init(app);
    }

    private static String setting(Application app, String name) {
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }
}
