/*
 * Base for the game's main activity: onCreate hands setup to the subclass's initOnCreate,
 * initSystem puts a UnityPlayer on screen once per instance, and sendCallback forwards SDK events
 * to the game object "Main" by method name.
 */
package my.alvinex;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public abstract class MainActivityBase extends Activity {
    /**
     * Each CALLBACK_ constant indexes CALLBACK_NAMES, so 1 calls OnLogin; a type outside 0 to 2
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int CALLBACK_INIT = 0;
    public static final int CALLBACK_LOGIN = 1;
    public static final int CALLBACK_LOGOUT = 2;
    private static final String[] CALLBACK_NAMES = {"OnInit", "OnLogin", "OnLogout"};

    private boolean systemInited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate(savedInstanceState);
    }

    public abstract void initOnCreate(Bundle savedInstanceState);

    // Hands the callback to the game's object "Main".
    public void sendCallback(int type, String data) {
        UnityPlayer.UnitySendMessage("Main", CALLBACK_NAMES[type], data == null ? "" : data);
    }

    // Shows the game screen, once.
    public void initSystem() {
        if (systemInited) {
            return;
        }
        // Set before the view is made, so a repeat call on the same instance returns at once and
        // no second player is created.
        systemInited = true;
        setContentView(new UnityPlayer(this));
    }
}
