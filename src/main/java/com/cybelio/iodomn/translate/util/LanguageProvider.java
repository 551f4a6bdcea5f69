/*
 * Returns one shared fixed list of code and title pairs for both the source and target choices, so
 * a menu index maps to the same language on either side.
 */
package com.cybelio.iodomn.translate.util;

import com.cybelio.iodomn.translate.entity.LanguageModel;

import java.util.Arrays;
import java.util.List;

/**
 * The languages that the translation service covers, on both sides.
 */
public class LanguageProvider {
    private static final List<LanguageModel> LANGUAGES = Arrays.asList(new LanguageModel("zh", "中文"),
            new LanguageModel("en", "英语"), new LanguageModel("ja", "日语"));

    public static List<LanguageModel> getSourceLanguages() {
        return LANGUAGES;
    }

    public static List<LanguageModel> getTargetLanguages() {
        return LANGUAGES;
    }
}
