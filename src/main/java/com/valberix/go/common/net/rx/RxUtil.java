/*
 * Builds the transformer that presenters compose onto request observables. It adds io threading,
 * main-thread delivery and, for views that own a lifecycle, cancellation at destroy. Through
 * defer, each subscription gets its own DisposeOnDestroy, which registers on subscribe and
 * unregisters in doFinally.
 */
package com.valberix.go.common.net.rx;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.valberix.go.common.mvp.view.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers for requests started by a presenter.
 */
public class RxUtil {

    private RxUtil() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. When the view is an
     * activity or fragment, the request is disposed once its lifecycle reaches ON_DESTROY, so
     * nothing (not even onComplete) reaches the observer after the presenter is detached.
     * <p>
     * The return type is raw on purpose: callers compose it onto Observable&lt;HttpResult&lt;T&gt;&gt;
     * and onto raw Observable&lt;HttpResult&gt; alike.
     */
    public static <T> ObservableTransformer translate(IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // A view that is not a LifecycleOwner gets threading only, and its requests are
                // never cancelled from here.
                if (!(view instanceof LifecycleOwner)) {
                    return observable;
                }
                Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
                // defer gives every subscriber a fresh binder, so resubscribing never shares one
                // Disposable slot between subscriptions.
                return Observable.defer(() -> {
                    DisposeOnDestroy binder = new DisposeOnDestroy(lifecycle);
                    return observable.doOnSubscribe(binder::bind).doFinally(binder::unbind);
                });
            }
        };
    }

    /**
     * Disposes one subscription when the lifecycle is destroyed.
     */
    private static class DisposeOnDestroy implements GenericLifecycleObserver {

        private final Lifecycle lifecycle;

        /**
         * Set in bind before addObserver, and onStateChanged can only fire after addObserver, so
         * it is never null there.
         */
        private Disposable disposable;

        DisposeOnDestroy(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        void bind(Disposable d) {
            // A subscription made after destruction is cancelled at once, because an observer
            // added to a destroyed lifecycle receives no ON_DESTROY.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
                return;
            }
            disposable = d;
            lifecycle.addObserver(this);
        }

        void unbind() {
            // Called from doFinally on complete, error or dispose, so a finished request stops
            // holding an observer on the lifecycle.
            lifecycle.removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                disposable.dispose();
            }
        }
    }
}
