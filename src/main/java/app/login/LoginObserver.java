/*
 * Observes one login request for the presenter and turns its result into screen updates. The
 * loading indicator is shown on subscribe and hidden on completion or error. The later callbacks
 * first check that the view is still attached. A successful result is stored on the presenter as
 * loginResult, and the user's properties go to every analytics tracker. It then clears the pending
 * flag and starts the legal documents request, whose callbacks carry the flow on in the presenter.
 */
package app.login;

import analytics.event.AnalyticsDispatcher;
import analytics.sink.AnalyticsTracker;
import app.ui.model.profile.RecommendationsState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginObserver implements Observer {
    public final LoginPresenterImpl presenter;

    public LoginObserver(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((LoginView) presenter.getView()).showLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() != null) {
            ((LoginView) presenter.getView()).showLoadFailure();
            ((LoginView) presenter.getView()).hideLoading();
        }
    }

    @Override
    public void onComplete() {
        if (presenter.getView() != null) {
            ((LoginView) presenter.getView()).hideLoading();
        }
    }

    @Override
    public void onNext(Object obj) {
        // The cast is unchecked, so the source must emit RecommendationsState objects; any other
        // type throws ClassCastException here.
        RecommendationsState state = (RecommendationsState) obj;
        if (presenter.getView() != null) {
            // A missing profile or an error state means login failed. serverError marks a blocked
            // account; otherwise errorMessage holds the message to show.
            if (state.hasError || state.profile == null) {
                if (state.serverError) {
                    ((LoginView) presenter.getView()).showAccountBlocked();
                } else {
                    ((LoginView) presenter.getView()).showErrorMessage(state.errorMessage);
                }
            } else {
                // pass the logged-in user's properties to every analytics tracker
                AnalyticsDispatcher dispatcher = presenter.requestInterceptors;
                Map<String, String> properties = dispatcher.provider.getUserProperties();
                for (AnalyticsTracker tracker : dispatcher.trackers) {
                    tracker.setUserProperties(properties);
                }
                // This must be set before the legal documents request starts, because
                // navigateAfterLogin reads loginResult later without a null check.
                presenter.loginResult = state;
                // Both checks read the same profile; only business or master accounts reload
                // profile completion.
                if (state.profile.hasBusiness() || presenter.loginResult.profile.isMaster()) {
                    presenter.userSession.loadProfileCompletion();
                }
                presenter.profileManager.pendingFlag = false;
                presenter.authService.getLegalDocuments()
                        .observeOn(presenter.scheduler)
                        .subscribe(presenter::onLegalDocumentsLoaded, presenter::onLegalError, presenter::onLegalComplete, presenter::onLegalSubscribe);
            }
        }
    }
}
