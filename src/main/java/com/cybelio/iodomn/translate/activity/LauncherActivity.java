/*
 * Runs the launch screen: it posts the app's package name to a config endpoint, copies the
 * returned ad IDs and switches into AppConfig, then after a short delay either goes straight to
 * MainActivity or starts Umeng and the ad SDK and shows a splash ad first. Control moves from init
 * to fetchAdConfig (which retries on error), then showSplashAfterDelay, initAds and loadSplashAd2.
 * The failure, close and ads-off exits all end in openMain. AppConfig is the shared state: fields
 * written here, above all adClosed, decide which branch each later step takes.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hesr.we.ioit.R;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cybelio.iodomn.translate.App;
import com.cybelio.iodomn.translate.c.AdManager;
import com.cybelio.iodomn.translate.c.AppConfig;
import com.cybelio.iodomn.translate.c.BaseActivity;
import com.cybelio.iodomn.translate.c.ScreenUtils;
import com.cybelio.iodomn.translate.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Shared exit of the launch flow: starts MainActivity, clears any splash ad view from the
     * container when it is bound, then closes this screen.
     */
    private void openMain() {

        startActivity(new Intent(this, MainActivity.class));
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
    /**
     * Counts config requests. It starts at 1, so the first two failures retry and the third gives
     * up: 1 becomes 2 and retries, 2 becomes 3 and retries, then 3 > 2 goes on to
     * showSplashAfterDelay. At most three requests are made.
     */
    private int retryCount = 1;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
    @Override
    protected void init() {
        // When the launcher brings an existing task to the front, this activity closes at once
        // instead of running the config and ad flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets BaseActivity's shared ad timestamps and marks a cold start before the config
        // request begins.
        BaseActivity.adShownAt = 0;
        BaseActivity.adHiddenAt = 0;
        BaseActivity.coldStart = true;
        fetchAdConfig();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content view is set, so both window
        // changes come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    private void initUmeng() {
        // Reads AppConfig.umengId, so it runs only after fetchAdConfig may have replaced that ID
        // with the server's, and only on the path where ads stay on.
        UMConfigure.init(this, AppConfig.umengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    private void initAds() {
        // adClosed may have been set by the server, by an empty splash code ID, or by an earlier
        // SDK failure. In each of these cases neither analytics nor the ad SDK is started.
        if(AppConfig.adClosed){
            openMain();
        }else {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // The paths that open MainActivity from this callback are posted with runOnUiThread,
            // because openMain touches views and starts an activity.
            AdManager.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");

                    if (!AppConfig.splashAdOff) {
                        loadSplashAd2();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openMain();
                            }
                        });
                    }


                }

                @Override
                public void fail(int code, String msg) {

                    Log.i("广告TAG", "初始化失败");
                    // An init failure also turns ads off in AppConfig, so later checks of adClosed
                    // in this run skip ads.
                    AppConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openMain();
                        }
                    });

                }
            });
        }

    }
    private void loadSplashAd2() {

        // The full screen size is the accepted image size, and the express helpers derive the
        // express view size from the screen.
        int height = ScreenUtils.getScreenHeight(this);
        int width = ScreenUtils.getScreenWidth(this);
        float expressViewWidth = ScreenUtils.getExpressWidth(this);
        float expressViewHeight = ScreenUtils.getExpressHeight(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        TTAdNative adNativeLoader = AdManager.getInstance().createAdNative(this);
        // The ad is shown only on onSplashRenderSuccess. A load failure, a render failure, or the
        // user closing the ad goes to openMain.
        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {

                openMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad returns without showing anything and without calling openMain.
                if (ad == null) {
                    return;
                }
                // The container is made visible before the ad view is attached to it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                ad.showSplashView(mSplashContainer);

                // Only the close event leaves this screen; show and click are just logged.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        openMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                openMain();
            }
        }, 3500);
    }

    private void fetchAdConfig() {
        // The package name sent is a fixed prefix joined with the channel resource, so each build
        // channel gets its own ad config.
        RxHttpFormParam request = RxHttp.postForm("api/queryAdIdByPackage");
        request.add("packageName","com.hesr.we.ioit."+App.getInstance().getString(R.string.channel));
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks can touch views.
        request.asClass(AdConfigModel.class)
                        .to(RxLife.toMain(this))
                  .subscribe(new DisposableObserver<AdConfigModel>(){
                      @Override
                      public void onComplete() {

                      }

                      @Override
                      public void onError(Throwable throwable) {
                          // Each retry is a fresh request with a new observer. Once retries are
                          // used up, the flow goes on with whatever AppConfig already holds.
                          if(retryCount>2){
                              showSplashAfterDelay();
                          }else{
                              retryCount++;
                              fetchAdConfig();
                          }
                      }

                      @Override
                      public void onNext(AdConfigModel model) {
                          // Only code 200 with status 1 counts as a valid config. Any other
                          // response reads only closeAd, leaving the IDs and switches at their
                          // previous values.
                          if(model.getCode()==200&&1==model.getStatus()){
                              AppConfig.setAdAppId(model.getAdAppId());
                              AppConfig.setSplashCodeId(model.getSplashCodeId());
                              AppConfig.setVideoCodeId(model.getVideoCodeId());
                              AppConfig.setDialogCodeId(model.getDialogCodeId());
                              AppConfig.setBannerCodeId(model.getBannerCodeId());
                              AppConfig.setFeedCodeId(model.getFeedCodeId());
                              AppConfig.setBannerCodeId600x150(model.getBannerCodeId_600x150());
                              AppConfig.setSplashCodeIdOther(model.getSplashCodeId_other());

                              String channel = App.getInstance().getString(R.string.channel);
                              final String CHANNEL_TENCENT="tecent";
                              final String CHANNEL_HUAWEI="huawei";
                              final String CHANNEL_OPPO="oppo";
                              final String CHANNEL_VIVO="vivo";
                              final String CHANNEL_XIAOMI="xiaomi";
                              final String CHANNEL_BAIDU="baidu";
                              final String CHANNEL_HAREN="three";
                              final String CHANNEL_HONOR="honor";
                              // Each listed channel reads its own field from the response. The
                              // value "2.0", compared without case, turns ads off, and any other
                              // value, null included, turns them on. A channel not listed here
                              // leaves adClosed unchanged.
                              switch (channel){
                                  case CHANNEL_TENCENT:
                                      String version= model.getTencent();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                                  case CHANNEL_XIAOMI:
                                      version= model.getXiaomi();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                                  case CHANNEL_BAIDU:
                                      version= model.getBaidu();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                                  case CHANNEL_HUAWEI:
                                      version= model.getHuawei();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                                  case CHANNEL_HONOR:
                                      version= model.getHonor();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                                  case CHANNEL_OPPO:
                                      version= model.getOppo();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                                  case CHANNEL_VIVO:
                                      version= model.getVivo();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                                  case CHANNEL_HAREN:
                                      version= model.getThree();
                                      AppConfig.adClosed="2.0".equalsIgnoreCase(version);
                                      break;
                              }
                              // This check comes after the channel switch, so a closeAd of 1 turns
                              // ads off even when the channel value turned them on.
                              if(model.getCloseAd()==1){
                                  AppConfig.adClosed=true;
                              }
                              AppConfig.adMode=model.getVacation();
                              AppConfig.adMode=model.getAdMode();
                              // Any value other than 1 turns the splash or video ad off, so 0, 2
                              // or any other number disables it.
                              AppConfig.splashAdOff= model.getIsShowSplashAd() != 1;
                              AppConfig.videoAdOff = model.getIsShowVideoAd() != 1;

                              String umengId = model.getUmengId();
                              // A server umengId replaces the built-in one only if it has more
                              // than 5 characters, so null or shorter values keep the default. In
                              // the same way, an empty record number keeps the existing one.
                              if(umengId!=null&&umengId.length()>5){
                                  AppConfig.umengId=umengId;
                              }
                              String recordNumber=model.getRecordNumber();
                              if(!TextUtils.isEmpty(recordNumber))
                              {AppConfig.recordNumber=recordNumber;}

                          }else{
                              AppConfig.adClosed=model.getCloseAd()==1;
                          }
                          // Both branches reach this call, so the flow goes on after any valid
                          // response.
                          showSplashAfterDelay();
                      }
                  });

    }
    /**
     * Shows the record number if one is known and forces ads off when no splash code ID is set. It
     * then waits 500 ms on the current thread's looper before calling initAds. It is reached after
     * a config response and after retries run out.
     */
    private   void showSplashAfterDelay(){
                   //显示备案
        String recordNumber=AppConfig.recordNumber;
        if(!TextUtils.isEmpty(recordNumber)){
            tvRecordNumber.setText(recordNumber);
        }
        if(TextUtils.isEmpty(AppConfig.getSplashCodeId())){
            AppConfig.adClosed=true;
        }

        new Handler().postDelayed(() -> LauncherActivity.this.initAds(), 500);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }
}
