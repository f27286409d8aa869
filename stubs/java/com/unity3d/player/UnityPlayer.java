// Stand-in for the game engine's player (package com.unity3d.player): a placeholder game screen,
// and messages to the game are only logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Game screen (engine stand-in)");
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unity delivers msg to method on GameObject obj; here nothing receives it.
     */
    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i("Unity", obj + "." + method + ": " + msg);
    }
}
