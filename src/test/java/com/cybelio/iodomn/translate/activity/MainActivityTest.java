/*
 * Builds MainActivity under Robolectric to check that touching each of its four tabs moves the
 * ViewPager to that page, and that the banner container and the hidden helper ad follow
 * AppConfig's static ad settings, which must be set before the activity is built.
 */
package com.cybelio.iodomn.translate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.cybelio.iodomn.translate.AppTest;
import com.cybelio.iodomn.translate.c.AppConfig;
import com.hesr.we.ioit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityTest extends AppTest {
    @Test
    public void tappingATabShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabSegment)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        // The order never repeats the page already shown, so a tab that does nothing fails the
        // check instead of passing by chance; the last step, 0, follows 2.
        for (int i : new int[] {3, 1, 2, 0}) {
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart at (5, 5), inside the tab, make a tap as a finger
            // would.
            tabs.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            tabs.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
            // Runs the queued click and page change so the pager's item is current before the
            // check.
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
        }
        assertNotNull(find(pager, "设置"));
    }

    @Test
    public void bannerAndHelperAdFollowTheConfig() {
        AppConfig.setBannerCodeId("banner");
        AppConfig.setDialogCodeId("dialog");
        // Both code ids are set, so only the closed flag can keep the banner container empty.
        AppConfig.adClosed = true;
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((FrameLayout) closed.findViewById(R.id.adContainer)).getChildCount());
        AppConfig.adClosed = false;
        AppConfig.adMode = 2;
        MainActivity open = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ((FrameLayout) open.findViewById(R.id.adContainer)).getChildCount());
        ViewGroup content = open.findViewById(android.R.id.content);
        // The helper ad must be the last view added to the content frame. Its label comes from the
        // stub ad loader, which writes 广告 plus the code id, so it was loaded with the dialog code
        // id.
        View helperAd = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, helperAd.getVisibility());
        assertNotNull(find(helperAd, "广告 dialog"));
    }
}
