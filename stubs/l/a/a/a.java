package l.a.a;

import android.app.Activity;

/**
 * Stand-in for unidentified outside code that MainActivity hands its activity to.
 */
public class a {
    public static void a(Activity activity) {
    }
}
