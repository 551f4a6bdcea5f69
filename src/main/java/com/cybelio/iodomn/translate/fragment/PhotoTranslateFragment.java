/*
 * Runs the photo translation tab: the camera button calls performAction from BaseFragment, and
 * initData posts a runnable on the top bar that starts CameraActivity with the extra "TYPE" set to
 * 6. Views are reached through findCachedView, a lazily filled id-to-view map that onDestroyView
 * empties.
 */
package com.cybelio.iodomn.translate.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.hesr.we.ioit.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.ViewIds;
import com.cybelio.iodomn.translate.activity.CameraActivity;
import com.cybelio.iodomn.translate.base.BaseFragment;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PhotoTranslateFragment extends BaseFragment {
    private HashMap viewCache;

    private final void bindClicks() {
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibCamera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                performAction();
            }
        });
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches each id's view, and returns null without caching while getView() is null.
     */
    public View findCachedView(int id) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cached = (View) viewCache.get(Integer.valueOf(id));
        if (cached == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        } else {
            view = cached;
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initData() {
        // The base initData runs first. The posted runnable runs after the top bar's queued work,
        // and requireActivity throws if the fragment is detached by then.
        super.initData();
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).post(new Runnable() {
            @Override
            public void run() {
                AnkoInternals.internalStartActivity(PhotoTranslateFragment.this.requireActivity(), CameraActivity.class,
                        new Pair[]{TuplesKt.to("TYPE", 6)});
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        attachContainer((FrameLayout) findCachedView(ViewIds.flContainer));
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("拍照翻译");
        bindClicks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super keeps later lookups from returning views of the destroyed
        // hierarchy.
        clearViewCache();
    }
}
