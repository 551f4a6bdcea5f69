/*
 * Keeps the one running Application for static lookup. Before any screen runs, it points every
 * RxHttp request at the base URL string resource. It also copies text to the system clipboard
 * under the label "translation".
 */
package com.cybelio.iodomn.translate;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.hesr.we.ioit.R;

import rxhttp.wrapper.param.RxHttp;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Every request goes to the base URL setting.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RxHttp.baseUrl = getString(R.string.base_url);
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("translation", text));
    }
}
