/*
 * BaseMvpActivity and BaseMvpFragment implement it, so their subclasses must supply failure.
 */
package com.valberix.go.common.mvp.view;

/**
 * Base of every contract View. A presenter reports a failed request through failure.
 */
public interface IView {

    void failure(String msg);
}
