/*
 * Initializes the channel SDK with the application object right after the base Application setup.
 */
package com.quicksdk.apiadapter.xingdun;

import android.app.Application;

import com.tellerel.sdk2.init.KyzhSdk;

public class ChannelApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		KyzhSdk.init(this);
	}
}
