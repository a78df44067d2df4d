package com.daltavik.core.base;

/**
 * Holds the attached view. getView() returns null after detachView, so callbacks that arrive late
 * check it before touching the view.
 */
public class BasePresenter<V extends DaltavikPresentationContract.DaltavikView>
        implements DaltavikPresentationContract.DaltavikPresenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
