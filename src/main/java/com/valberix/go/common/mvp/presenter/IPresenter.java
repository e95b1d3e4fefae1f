/*
 * A contract for binding a view to a presenter, releasing it, and reading the model and the view.
 */
package com.valberix.go.common.mvp.presenter;

import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;

public interface IPresenter<V extends IView> {


    void attach(V view);

    void detach();

    IModel getModel();

    IView getView();

}
