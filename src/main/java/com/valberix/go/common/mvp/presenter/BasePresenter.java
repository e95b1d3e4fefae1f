/*
 * A base presenter that builds its model once, in the constructor, through crateModel. It holds
 * the view only weakly between attach and detach. getView throws NullPointerException before
 * attach or after detach, and returns null once the view has been garbage-collected.
 */
package com.valberix.go.common.mvp.presenter;

import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IView,M extends IModel> implements IPresenter {

    private M mModel;

    private WeakReference weakReference;

    public BasePresenter() {
        mModel = crateModel();
    }

    @Override
    public void attach(IView view) {
        weakReference = new WeakReference(view);
    }

    @Override
    public void detach() {
        if (weakReference != null){
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public M getModel() {
        return mModel;
    }

    @Override
    public V getView() {
        return (V) weakReference.get();
    }

    /**
     * Runs inside this constructor, before subclass field initializers have run.
     */
    protected abstract M crateModel();
}
