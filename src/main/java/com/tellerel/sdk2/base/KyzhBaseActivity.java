package com.tellerel.sdk2.base;

import android.app.Activity;

/**
 * The base of the SDK's screens.
 */
public class KyzhBaseActivity extends Activity {
}
