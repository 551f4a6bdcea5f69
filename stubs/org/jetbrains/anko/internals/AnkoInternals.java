package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Stand-in for Anko's activity start: the pairs become the Intent's extras.
 */
public class AnkoInternals {
    public static void internalStartActivity(Context context, Class<?> activity, Pair[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair pair : params) {
            // Every value is cast to Serializable here, unlike Anko, which also accepts Parcelable
            // values.
            intent.putExtra((String) pair.getFirst(), (Serializable) pair.getSecond());
        }
        context.startActivity(intent);
    }
}
