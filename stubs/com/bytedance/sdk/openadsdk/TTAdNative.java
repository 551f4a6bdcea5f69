package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad loader. Ads are made here at once, with no network; a request
 * without a code id fails.
 */
public class TTAdNative {
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * The timeout is ignored and both callbacks run before this returns, in this stub; the SDK
     * loads over the network and calls back later.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onSplashLoadFail(new CSJAdError());
            return;
        }
        CSJSplashAd ad = new CSJSplashAd();
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40004, "no code id");
            return;
        }
        TextView view = new TextView(context);
        view.setBackgroundColor(Color.rgb(0x7B, 0x1F, 0xA2));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("广告 " + slot.codeId);
        view.setMinHeight(120);
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(view)));
    }
}
