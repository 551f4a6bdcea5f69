package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the lifecycle library's bound observable: events reach the observer on the main
 * thread, and none once the owner is destroyed.
 */
public class ObservableLife<T> implements ObservableSource<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Here events after destruction are only dropped and the upstream is never disposed, whereas
     * RxLife disposes the subscription when the owner is destroyed.
     */
    private boolean alive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        upstream.observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(T value) {
                if (alive()) {
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (alive()) {
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (alive()) {
                    observer.onComplete();
                }
            }
        });
    }

    /**
     * Returns nothing here; RxLife's subscribe returns the Disposable.
     */
    public void subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Observable.wrap(this).subscribe(onNext, onError);
    }
}
