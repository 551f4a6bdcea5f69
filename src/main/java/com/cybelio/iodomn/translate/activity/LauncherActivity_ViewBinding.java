/*
 * Binds LauncherActivity's splash container and record-number text view by ID from the given root
 * view. findRequiredViewAsType fails if either view is missing or of another type, and unbind does
 * nothing, so the fields stay set.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hesr.we.ioit.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.tvRecordNumber = Utils.findRequiredViewAsType(source, R.id.tvRecordNumber, "field 'tvRecordNumber'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
