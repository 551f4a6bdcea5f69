/*
 * Posts q, from and to as a form to api/translate under RxHttp's base URL and reads the whole body
 * as a String. The result is delivered on the main thread and bound to the owner's lifecycle.
 */
package com.cybelio.iodomn.translate.util.api;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends the text and the language codes to the backend's translation service. Only a result is
 * handed on; a failure is dropped.
 */
public class TranslateApi {
    public static void translate(LifecycleOwner owner, String text, String from, String to, TranslateCallback callback) {
        RxHttp.postForm("api/translate").add("q", text).add("from", from).add("to", to)
                .asClass(String.class)
                .to(RxLife.toMain(owner))
                .subscribe(callback::onSuccess, error -> {
                });
    }
}
