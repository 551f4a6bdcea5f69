/*
 * Wraps one private SharedPreferences file, chosen by name, for int reads and writes. It also
 * shows a long toast for the used-up limit message through the same context.
 */
package com.cybelio.iodomn.translate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class SpHelper {
    private final Context context;
    private final SharedPreferences sp;

    public SpHelper(Context context, String name) {
        this.context = context;
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk asynchronously, but a getInt right after still sees the new value
        // from memory.
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Tells the user that the free translations are used up.
     */
    public void onLimitReached() {
        Toast.makeText(context, "免费翻译次数已用完", Toast.LENGTH_LONG).show();
    }
}
