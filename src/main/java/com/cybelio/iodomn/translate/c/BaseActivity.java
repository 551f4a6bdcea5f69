/*
 * Base for every screen and host of the shared ad loading. onCreate sets the layout, binds
 * ButterKnife fields and stores itself as context and activity. Only then does it call init, so
 * init can use bound views and both fields. loadAd requests an express banner as wide as the
 * screen in dp and shows the first ad that loads.
 */
package com.cybelio.iodomn.translate.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Sets the layout from getLayoutId, binds its views, then runs init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    // When an ad was last shown and hidden, and whether this run is a cold start.
    public static long adShownAt;
    public static long adHiddenAt;
    public static boolean coldStart;

    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before binding, and init runs last; calling init any earlier
        // would leave the bound views null.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        activity = this;
        init();
    }

    /**
     * Loads a banner for the banner code id and puts it into the container.
     */
    public void showBannerAd(FrameLayout container) {
        loadAd(AppConfig.getBannerCodeId(), container);
    }

    static void loadAd(String codeId, ViewGroup container) {
        // The container's context must be an Activity, since the SDK loader is built from it.
        Activity activity = (Activity) container.getContext();
        // Width is given in dp; for example, 1080 px at density 3 gives 360.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(activity), 0)
                .build();
        AdManager.getInstance().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Old views are removed first, so repeated loads into the same container leave
                // only one banner.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}
