/*
 * Application entry that runs the SDK bootstrap. Whenever the installed versionCode is above the
 * one stored in default shared preferences, it wipes the external files directory and stores the
 * new code. The stored code defaults to 0, so the first launch after a fresh install also wipes.
 */
package com.alvinex.mu712;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.quicksdk.QuickSdkApplication;

import java.io.File;

import boot.SdkBootstrap;
import util.Logger;

public class MuApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkBootstrap.getInstance().init(this);
        checkForAppUpdate();
    }
    
    private void checkForAppUpdate() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int lastVersionCode = prefs.getInt("version_code", 0);

        try {
        	Logger.logInfo("packageName:"+getPackageName());
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int currentVersionCode = packageInfo.versionCode;
            if (currentVersionCode > lastVersionCode) {
                // App has been updated
                onAppUpdated();
                
                // Update the stored version code
                prefs.edit().putInt("version_code", currentVersionCode).apply();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only printed, leaving the stored code unchanged, so the
            // check repeats on the next start.
            e.printStackTrace();
        }
    }

    private void onAppUpdated() {
    	//App update success,clear data after update to ensure that the data in mobile phone is consistent with the embedded package
    	RecursionDeleteFile(this.getExternalFilesDir(""));
    }
    /**
     * Depth-first delete: children go before their directory because File.delete fails on a
     * non-empty directory. A null directory is ignored.
     */
    private void RecursionDeleteFile(File file){
        if(file == null){
            return;
        }
        if(file.isDirectory()){
            File[] files = file.listFiles();
            for(File file1 : files){
                RecursionDeleteFile(file1);
            }
        }
        file.delete();
    }
}
