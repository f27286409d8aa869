/*
 * Channel application that initialises AppConfig with the base context before the parent attaches
 * it. In onCreate it gets an IAdapterFactory from a_2.a() and runs its activity adapter's
 * application init before the parent onCreate.
 */
package com.belrivo;

import android.content.Context;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.xingdun.ChannelApplication;
import com.quicksdk.utility.AppConfig;
import com.quicksdk.utility.a_2;

public class TestApplication extends ChannelApplication {
	private IAdapterFactory api = null;
    @Override  
    protected void attachBaseContext(Context base) {
        AppConfig.getInstance().init(base); 
        super.attachBaseContext(base);  
    }  

	@Override
	public void onCreate() {
		api = a_2.a();
    	api.adtActivity().onApplicationInit(this);
		super.onCreate();
	}

}
