/*
 * Abstract launcher activity base whose subclasses must implement EnterGame.
 */
package my.alvinex;

import android.app.Activity;

public abstract class FirstActivityBase extends Activity {
    public abstract void EnterGame();
}
