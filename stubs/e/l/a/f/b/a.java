package e.l.a.f.b;

import android.app.Activity;

/**
 * Stand-in for unidentified outside code that keeps the main activity.
 */
public class a {
    public static Activity a;
}
