/*
 * Drives LauncherActivity against local HTTP servers. It checks the rules the launcher must keep:
 * the record number it shows, the splash ad, and the switch to MainActivity. It also checks which
 * backend fields are applied or ignored and that a failing backend is tried three times.
 */
package com.cybelio.iodomn.translate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cybelio.iodomn.translate.AppTest;
import com.cybelio.iodomn.translate.c.AppConfig;
import com.hesr.we.ioit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class LauncherActivityTest extends AppTest {
    @Test
    public void launchAppliesBackendConfigShowsSplashAdThenOpensMain() throws Exception {
        // Uses the backend started by AppTest, whose answer carries the record number checked
        // below.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView record = activity.findViewById(R.id.tvRecordNumber);
        await(() -> record.getText().length() > 0);
        assertEquals("京ICP备2024000001号-1A", record.getText().toString());
        // Advances the clock 600 ms so the splash banner can be added before the launcher
        // finishes.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        FrameLayout splash = activity.findViewById(R.id.splash_container);
        assertEquals(1, splash.getChildCount());
        // The launcher must wait for the splash ad instead of finishing as soon as the config
        // arrives.
        assertFalse(activity.isFinishing());
        await(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from the launcher's own intent. Its ad container must hold one
        // banner, since ads stay open here.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(1, ((FrameLayout) mainActivity.findViewById(R.id.adContainer)).getChildCount());
        System.out.println("MainActivity opened; record number " + record.getText());
    }

    /** Launches against a server that answers json, and runs the splash until it finishes. */
    private LauncherActivity launch(String json) throws Exception {
        // The hit counter is not needed here; only the answer matters.
        serve(200, json);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void configRules() throws Exception {
        // Prefix of an accepted answer, left open so each case appends its own fields and closes
        // the object.
        String accepted = "{\"code\":200,\"status\":1,\"adAppId\":\"a\",\"splashCodeId\":\"s\",\"isShowSplashAd\":1,";
        // A rejected answer keeps only closeAd.
        AppConfig.adClosed = true;
        AppConfig.recordNumber = "old";
        AppConfig.setAdAppId("a");
        AppConfig.setSplashCodeId("s");
        LauncherActivity activity = launch("{\"code\":200,\"status\":0,\"closeAd\":0,\"adMode\":2,\"recordNumber\":\"new\"}");
        // Status 0 rejects the answer. closeAd 0 still clears adClosed, but adMode keeps its reset
        // value and the shown record number stays "old".
        assertFalse(AppConfig.adClosed);
        assertEquals(0, AppConfig.adMode);
        assertEquals("old", ((TextView) activity.findViewById(R.id.tvRecordNumber)).getText().toString());
        // The channel's "2.0", in any case, closes ads, and so does closeAd 1.
        launch(accepted + "\"vivo\":\"2.0\",\"closeAd\":0}");
        assertTrue(AppConfig.adClosed);
        // closeAd 1 closes ads even when the channel's version is not "2.0".
        launch(accepted + "\"vivo\":\"1.0\",\"closeAd\":1}");
        assertTrue(AppConfig.adClosed);
        // A short umengId and an empty record number keep the old values.
        AppConfig.umengId = "umeng-old";
        // A five-character umengId counts as short and is ignored.
        launch(accepted + "\"umengId\":\"12345\",\"recordNumber\":\"\"}");
        assertEquals("umeng-old", AppConfig.umengId);
        // The record number is still "old" from the first case, because the accepted answers since
        // then had no recordNumber, which also leaves it unchanged.
        assertEquals("old", AppConfig.recordNumber);
        // Without a splash code id, ads are turned off.
        launch("{\"code\":200,\"status\":1,\"adAppId\":\"a\",\"isShowSplashAd\":1}");
        // This answer is accepted and asks for splash ads, yet the missing splashCodeId alone
        // turns adClosed on.
        assertTrue(AppConfig.adClosed);
    }

    @Test
    public void failedRequestsAreTriedThreeTimesThenMainOpens() throws Exception {
        // Every request gets status 500 with an empty body, and hits counts the requests.
        AtomicInteger hits = serve(500, "");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(activity::isFinishing);
        // Exactly three requests: one first try and two retries, after which the launcher gives
        // up.
        assertEquals(3, hits.get());
        // After giving up, the launcher still opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
