package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's splash ad: a plain coloured view that counts down three seconds,
 * then closes itself. No network.
 */
public class CSJSplashAd {
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * No click handling is attached to this view, so onSplashAdClick is never called in this stub,
     * unlike the SDK, which reports taps on the ad through it.
     */
    public void showSplashView(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setBackgroundColor(Color.rgb(0xE3, 0x74, 0x00));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int second = 3; second >= 0; second--) {
            final int left = second;
            view.postDelayed(() -> {
                if (left == 3 && listener != null) {
                    listener.onSplashAdShow(this);
                }
                view.setText("广告 " + left);
                if (left == 0 && listener != null) {
                    listener.onSplashAdClose(this, 1);
                }
            }, (3 - second) * 1000L);
        }
    }
}
