/*
 * Launch activity that sends tick event 1 on creation, then starts the hot-update manager with
 * MainActivity as the target class and a string of two addresses joined by '#'.
 */
package com.alvinex.mu712;

import android.os.Bundle;

import my.alvinex.FirstActivityBase;
import my.alvinex.update.HotUpdateMgr;

public class FirstActivity extends FirstActivityBase
{
    @Override
    public void EnterGame()
    {
        HotUpdateMgr.getInstance().Init(this, MainActivity.class, "http://conf-a.example/hzzm_780881/Android/TestHotUpdate/Version.json#http://conf-b.example/hzzm_780881/Android/TestHotUpdate/Version.json", true);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tick sends from its own thread, so onCreate reaches EnterGame without waiting for the
        // report.
        TickMgr.Tick(this, 1, "");
        EnterGame();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
