/*
 * Opens the shared text page for one guide article. It passes the article's title and content as
 * the "title" and "content" extras that DistinguishActivity reads.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Context;
import android.content.Intent;

import com.cybelio.iodomn.translate.entity.DataModel;

/**
 * Shows a guide article's title and text.
 */
public class ArticleDetailActivity extends DistinguishActivity {
    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("title", model.getTitle()).putExtra("content", model.getContent()));
    }
}
