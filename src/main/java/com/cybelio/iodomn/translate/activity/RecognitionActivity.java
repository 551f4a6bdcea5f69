/*
 * Starts DistinguishActivity's page with a title and picture path from the caller. The static
 * start lives on a Companion object, so callers write RecognitionActivity.Companion.start.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Shows a picture under the given title.
 */
public class RecognitionActivity extends DistinguishActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String title, String path) {
            context.startActivity(new Intent(context, RecognitionActivity.class).putExtra("title", title).putExtra("PicturePath", path));
        }
    }
}
