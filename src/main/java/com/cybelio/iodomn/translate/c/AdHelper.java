/*
 * One shared helper adds a new FrameLayout on top of an activity's content view and loads the
 * dialog-code ad into it. It can later show or hide that most recent frame.
 */
package com.cybelio.iodomn.translate.c;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows an ad for the dialog code id over an activity's content.
 */
public class AdHelper {
    private static final AdHelper instance = new AdHelper();
    private FrameLayout adView;

    public static AdHelper getInstance() {
        return instance;
    }

    public void showAd(Activity activity) {
        // Each call adds a new frame and drops the reference to the previous one, so setVisible
        // acts only on the latest frame.
        adView = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView);
        BaseActivity.loadAd(AppConfig.getDialogCodeId(), adView);
    }

    public void setVisible(boolean visible) {
        adView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
