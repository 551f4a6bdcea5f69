/*
 * Exercises the home page inside MainActivity: translation both ways with swap and copy, the
 * language picker's refusal of two equal languages, the tips for empty input and output, and the
 * cap on free translations. Each test gets a fresh activity from openHome.
 */
package com.cybelio.iodomn.translate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.cybelio.iodomn.translate.AppTest;
import com.cybelio.iodomn.translate.activity.MainActivity;
import com.cybelio.iodomn.translate.activity.TranslateVoiceActivity;
import com.hesr.we.ioit.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

public class HomeFragmentTest extends AppTest {
    private MainActivity activity;
    private TextView result;

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        result = activity.findViewById(R.id.tvTranslate);
    }

    /**
     * Clears the result first so the wait ends only when this request's answer arrives; if the old
     * text were left in place, a second call would return at once.
     */
    private void translate(String text) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.etTranslate)).setText(text);
        result.setText("");
        tap(activity, R.id.ibTranslate);
        await(() -> result.length() > 0);
    }

    @Test
    public void translateSwapAndCopy() throws Exception {
        translate("你好 世界");
        assertEquals("hello world", result.getText().toString());
        // The swap must move 英语 to the first side, so the next request goes the other way and
        // gives the Chinese back.
        tap(activity, R.id.ibSwap);
        assertEquals("英语", ((TextView) activity.findViewById(R.id.qtvLanguage1)).getText().toString());
        translate("hello world");
        assertEquals("你好 世界", result.getText().toString());
        tap(activity, R.id.ibCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好 世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void voiceOpensVoiceTranslation() {
        tap(activity, R.id.ibVoice);
        assertEquals(TranslateVoiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSameLanguageOnBothSidesIsRefused() {
        // Picking 中文 for the second side matches the first side, so a toast refuses it and the
        // dialog stays open; 日语 is then accepted and closes it.
        tap(activity, R.id.qtvLanguage2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "中文");
        assertEquals("请选择不同语言进行翻译！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), "日语");
        assertFalse(dialog.isShowing());
        assertEquals("日语", ((TextView) activity.findViewById(R.id.qtvLanguage2)).getText().toString());
    }

    @Test
    public void tipsAndTheFreeUseLimit() throws Exception {
        tap(activity, R.id.ibTranslate);
        assertEquals("请输入翻译文本", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.ibCopy);
        assertEquals("没有可以复制的内容", ShadowToast.getTextOfLatestToast());
        // serve is given status 200 and the body "hi", so each translate call below ends once hi
        // is shown; hits is read at the end as the count of requests.
        AtomicInteger hits = serve(200, "\"hi\"");
        // i runs from 1 to 29, so 29 translations succeed and the 30th tap below must be refused.
        for (int i = 1; i < 30; i++) {
            translate("你好");
        }
        tap(activity, R.id.ibTranslate);
        assertEquals("免费翻译次数已用完", ShadowToast.getTextOfLatestToast());
        // The pause leaves time for any request sent despite the toast to arrive, so the count
        // would catch a 30th call.
        Thread.sleep(200);
        assertEquals(29, hits.get());
    }
}
