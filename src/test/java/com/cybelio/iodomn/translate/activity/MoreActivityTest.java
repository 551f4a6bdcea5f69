/*
 * Follows a row of MoreActivity's three-row guide list into ArticleDetailActivity and checks that
 * the top bar's back button finishes each screen.
 */
package com.cybelio.iodomn.translate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.iodomn.translate.AppTest;
import com.hesr.we.ioit.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreActivityTest extends AppTest {
    @Test
    public void aGuideRowOpensItsArticle() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View root = more.getWindow().getDecorView();
        assertNotNull(find(root, "学习指南"));
        assertEquals(3, ((RecyclerView) more.findViewById(R.id.list)).getChildCount());
        click(root, "如何练听力");
        // The started intent is taken from the shadow and reused to build the article, so the
        // title and body checked next must come from its extras.
        Intent opened = shadowOf(more).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, opened).setup().get();
        View page = article.getWindow().getDecorView();
        assertNotNull(find(page, "如何练听力"));
        assertNotNull(find(page, "先听一遍不看原文，再对照原文听，最后跟读，每天十五分钟就有进步。"));
        article.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(article.isFinishing());
        // The list screen is still open under the article, so its own back button is checked
        // separately.
        more.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(more.isFinishing());
    }
}
