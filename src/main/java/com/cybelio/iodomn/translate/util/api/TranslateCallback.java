/*
 * Receives the raw response body of a successful translation request.
 */
package com.cybelio.iodomn.translate.util.api;

public interface TranslateCallback {
    void onSuccess(String result);
}
