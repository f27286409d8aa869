/*
 * Process-wide mutable settings in static fields, starting as empty strings or zero; HotUpdateMgr
 * records the answering version URL and its raw JSON here, and VersionManager.saveVersion persists
 * CurAPKVersion.
 */
package my.alvinex.update;

// The shell's settings (loaded at application start by SdkBootstrap) and the version state.
public class ConfigInfo {
    public static String SDKGameID = "";
    public static String ChannelID = "";
    public static String sdkId = "";
    public static String gameType = "";
    public static String env = "";
    public static int externalNet;
    public static String PackageVersion = "";
    public static String CurAPKVersion = "";
    public static String VersionURL = "";
    public static String versionConfig = "";
}
