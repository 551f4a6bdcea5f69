/*
 * Base for the pager's fragments. onAttach stores the host, onCreateView inflates getLayoutId, and
 * onViewCreated calls initViews. Subclasses put view setup in initViews and loading work in
 * initData, which performAction triggers. showTip and attachContainer are helpers for a subclass's
 * container.
 */
package com.cybelio.iodomn.translate.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cybelio.iodomn.translate.c.AppConfig;
import com.cybelio.iodomn.translate.c.BaseActivity;

/**
 * Inflates getLayoutId and runs initViews once the view exists. initData runs only through
 * performAction, that is on a user's action.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Both fields are set in onAttach, and hostActivity is the same object cast. The host must
     * therefore be an Activity, or attaching throws ClassCastException.
     */
    protected Context hostContext;
    protected Activity hostActivity;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void performAction() {
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected void showTip(FrameLayout container, String text) {
        Toast.makeText(container.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The container gets a banner unless ads are closed.
     */
    protected void attachContainer(FrameLayout container) {
        // The cast requires the host to extend BaseActivity.
        if (!AppConfig.adClosed) {
            ((BaseActivity) hostActivity).showBannerAd(container);
        }
    }
}
