/*
 * Reads the display metrics from a context's resources. The express helpers divide pixels by
 * density to get dp, the unit that ad slot sizes take.
 */
package com.cybelio.iodomn.translate.c;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels, and the ad SDK's express sizes in dp.
 */
public class ScreenUtils {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // This is float division: 1080 px at density 2.75 gives about 392.7 dp.
        return getScreenWidth(context) / metrics(context).density;
    }

    public static float getExpressHeight(Context context, int height) {
        return height / metrics(context).density;
    }
}
