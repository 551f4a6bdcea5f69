/*
 * Hosts the main screen: a bottom tab segment with four icon tabs linked to a non-swipeable pager
 * of four fragments, plus optional ads. init builds the tabs first, then builds the pager and
 * links the two, and shows ads last unless AppConfig marks them closed. Views are looked up
 * through findCachedView, which keeps each lookup in a map.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.hesr.we.ioit.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.cybelio.iodomn.translate.ViewIds;
import com.cybelio.iodomn.translate.c.AdHelper;
import com.cybelio.iodomn.translate.c.AppConfig;
import com.cybelio.iodomn.translate.c.BaseActivity;
import com.cybelio.iodomn.translate.d.MainPagerAdapter;
import com.cybelio.iodomn.translate.base.BaseFragment;
import com.cybelio.iodomn.translate.fragment.HomeFragment;
import com.cybelio.iodomn.translate.fragment.PhotoTranslateFragment;
import com.cybelio.iodomn.translate.fragment.SettingFragment;
import com.cybelio.iodomn.translate.fragment.ToolsFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends BaseActivity {

    /**
     * Reuses the caller's builder, so the text size and icon settings set once in initTabs carry
     * over to every tab. Only the two drawables change per tab.
     */
    private final QMUITab createTab(QMUITabBuilder builder, int normal, int select) {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normal));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, select));

        return builder.build(this);
    }

    private final void initPager() {
        ArrayList<BaseFragment> aList = new ArrayList();
        aList.add(new HomeFragment());
        aList.add(new PhotoTranslateFragment());
        aList.add(new ToolsFragment());
        aList.add(new SettingFragment());
        QMUIViewPager pager = (QMUIViewPager) this.findCachedView(ViewIds.pager);
        pager.setAdapter(new MainPagerAdapter(
                this.getSupportFragmentManager(),
                aList));
        // The offscreen limit equals the page count (4), so all four fragments stay alive while
        // tabs change. Passing false to setupWithViewPager keeps the tabs built in initTabs
        // instead of titles taken from the adapter.
        pager.setOffscreenPageLimit(aList.size());
        ((QMUITabSegment) this.findCachedView(ViewIds.tabSegment)).setupWithViewPager(pager, false);
    }

    /**
     * Turns off swiping, so the pager changes only through the tabs. It then adds four tabs, whose
     * order has to match the fragment order in initPager.
     */
    private final void initTabs() {
        ((QMUIViewPager) this.findCachedView(ViewIds.pager)).setSwipeable(false);
        QMUITabSegment tabSegment = (QMUITabSegment) this.findCachedView(ViewIds.tabSegment);
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setSelectedIconScale(1.0F);
        // Normal and selected text are both 10sp, and with an icon scale of 1.0 the selected tab
        // does not grow.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        builder.setAllowIconDrawOutside(false);
        builder.setDynamicChangeIconColor(false);
        tabSegment.addTab(this.createTab(builder, R.mipmap.tab1_nor, R.mipmap.tab1_sel));
        tabSegment.addTab(this.createTab(builder, R.mipmap.tab2_nor, R.mipmap.tab2_sel));
        tabSegment.addTab(this.createTab(builder, R.mipmap.tab3_nor, R.mipmap.tab3_sel));
        tabSegment.addTab(this.createTab(builder, R.mipmap.tab4_nor, R.mipmap.tab4_sel));
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Raw map from view ID (a boxed int) to the view found for it, created on first use.
     */
    private HashMap viewCache;

    /**
     * A hit returns the stored view; otherwise findViewById runs and its result is stored. A null
     * result is stored too, but it does not count as a hit, so the next call looks it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache != null) {
            View cached = (View) this.viewCache.get(id);
            if (cached != null) {
                return cached;
            }
        } else {
            this.viewCache = new HashMap();
        }

        View view = this.findViewById(id);
        this.viewCache.put(id, view);
        return view;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        l.a.a.a.a(activity);

        e.l.a.f.b.a.a = this;
        // Tabs exist before initPager links them to the pager, and ads come last, after the layout
        // is set up.
        initTabs();
        initPager();
        showAdIfNeeded();
    }

    private void showAdIfNeeded() {
        if (AppConfig.adClosed) {
            return;
        }
        // In ad mode 2, AdHelper's ad is started and then hidden with setVisible(false). The
        // banner below is requested in every mode whenever ads are open.
        if (AppConfig.adMode == 2) {
            AdHelper adHelper = AdHelper.getInstance();
            adHelper.showAd(this);
            adHelper.setVisible(false);
        }

        showBannerAd((FrameLayout) this.findCachedView(ViewIds.adContainer));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
