package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP library's call bound to a lifecycle: the form is POSTed off the main
 * thread, the JSON answer is parsed with Gson and handed to the observer on the main thread.
 */
public class f_2<T> {
    private final String url;
    private final String form;
    private final Class<T> type;
    private h_2 scope;

    public f_2(String url, String form, Class<T> type) {
        this.url = url;
        this.form = form;
        this.type = type;
    }

    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(g.a.a.g.a<T> observer) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                T model = new Gson().fromJson(body, type);
                deliver(() -> {
                    observer.g(model);
                    observer.a();
                });
            } catch (Exception e) {
                deliver(() -> observer.f(e));
            }
        }).start();
    }

    private void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scope.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                result.run();
            }
        });
    }
}
