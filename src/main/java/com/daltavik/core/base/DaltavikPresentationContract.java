package com.daltavik.core.base;

/**
 * Groups the view and presenter contracts. Each presenter is typed by the view it accepts in
 * attachView.
 */
public interface DaltavikPresentationContract {

    /**
     * View interface for presentation classes.
     */
    interface DaltavikView {
    }

    /**
     * Presenter interface for presentation classes.
     *
     * @param <V> The View used.
     */
    interface DaltavikPresenter<V extends DaltavikView> {

        /**
         * Attach the given view to the presenter.
         *
         * @param view The view.
         */
        void attachView(V view);

        /**
         * Detach view.
         */
        void detachView();
    }
}
