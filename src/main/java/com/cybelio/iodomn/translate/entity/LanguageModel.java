/*
 * An immutable language entry: code is sent as from or to in a translation request, and title is
 * what the language menu shows.
 */
package com.cybelio.iodomn.translate.entity;

public class LanguageModel {
    private final String code;
    private final String title;

    public LanguageModel(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
