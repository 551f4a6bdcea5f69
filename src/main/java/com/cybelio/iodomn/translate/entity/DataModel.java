/*
 * An immutable title and text pair for one guide article. DataListAdapter shows the title, and
 * ArticleDetailActivity passes both as extras.
 */
package com.cybelio.iodomn.translate.entity;

/**
 * A guide article.
 */
public class DataModel {
    private final String title;
    private final String content;

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
