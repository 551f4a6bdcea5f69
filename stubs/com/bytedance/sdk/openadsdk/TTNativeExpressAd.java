package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's express ad: its view is a plain coloured label.
 */
public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }
}
