/*
 * Uses the shared page layout as the settings tab and only sets its top bar title. This happens in
 * initViews, so the view already exists for requireView.
 */
package com.cybelio.iodomn.translate.fragment;

import com.cybelio.iodomn.translate.ViewIds;
import com.cybelio.iodomn.translate.base.BaseFragment;
import com.hesr.we.ioit.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class SettingFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.page;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) requireView().findViewById(ViewIds.topBar)).setTitle("设置");
    }
}
