/*
 * Base page for the simple screens. It inflates the shared page layout and fills it from intent
 * extras, so subclasses differ only in how they are started. A missing "content" extra leaves the
 * text empty, and a missing "PicturePath" leaves the image unset.
 */
package com.cybelio.iodomn.translate.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybelio.iodomn.translate.ViewIds;
import com.cybelio.iodomn.translate.c.BaseActivity;
import com.hesr.we.ioit.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * A page with a top bar and a back button. It shows the "title" extra, else its label, then
 * the "content" text and the picture at "PicturePath" when given.
 */
public class DistinguishActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.page;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(ViewIds.topBar);
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title != null ? title : getTitle().toString());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
        String path = getIntent().getStringExtra("PicturePath");
        // The file is decoded on the main thread at full size, with no sampling options.
        if (path != null) {
            ((ImageView) findViewById(R.id.picture)).setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
