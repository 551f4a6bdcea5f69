package com.cybelio.iodomn.translate.util.api;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.h_2;

import k.f.i.r;

/**
 * Sends the text and the language codes to the backend's translation service. Only a result is
 * handed on; a failure is dropped.
 */
public class TranslateApi {
    public static void translate(LifecycleOwner owner, String text, String from, String to, TranslateCallback callback) {
        r.q("api/translate").t("q", text).t("from", from).t("to", to)
                .b(String.class)
                .g(h_2.c(owner))
                .a(callback::onSuccess);
    }
}
