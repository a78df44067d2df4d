/*
 * Sends a string through FeedbackRepository and reports the outcome in two ways: as Otto bus
 * events, and as loading and data calls on the attached AvailabilityView. The network check runs
 * first. Only when it passes is the repository stream subscribed, with results observed on the
 * injected scheduler.
 */
package app.search.contract;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.CommonErrorEvent;
import app.booking.SendFeedbackSuccessEvent;
import app.data.repository.FeedbackRepository;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

public class AvailabilityPresenterImpl extends BasePresenter<AvailabilityView>
  implements AvailabilityPresenter {

  public FeedbackRepository repository;
  public Bus eventBus;
  public NetworkConnectionWrapper network;
  public Scheduler scheduler;


  public AvailabilityPresenterImpl(
    FeedbackRepository repository,
    Bus eventBus,
    NetworkConnectionWrapper network,
    Scheduler scheduler
  ) {
    this.repository = repository;
    this.eventBus = eventBus;
    this.network = network;
    this.scheduler = scheduler;
  }

  @SuppressLint("CheckResult") @Override public void loadAvailability(String subject) {
    // With no network nothing is sent, and the view only gets showError (the retry dialog).
    if (!this.network.isNetworkAvailable()) {
      getView().showError();
      return;
    }

    // Loading is switched on when the stream is subscribed and switched off by completion or
    // error; a plain emission leaves it on and only calls showData.
    this.repository.sendFeedback(subject)
      .observeOn(scheduler)
      .subscribe(
        sent -> {
          // A true emission posts SendFeedbackSuccessEvent and a false one posts CommonErrorEvent;
          // in both cases the view is then told to show its data.
          if (sent) {
            this.eventBus.post(new SendFeedbackSuccessEvent());
          } else {
            this.eventBus.post(new CommonErrorEvent());
          }

          if (this.getView() != null) {
            this.getView().showData();
          }
        },
        error -> {
          // A failed stream posts the same CommonErrorEvent as a false result, so bus listeners
          // cannot tell the two apart.
          this.eventBus.post(new CommonErrorEvent());

          if (this.getView() != null) {
            this.getView().hideLoading();
            this.getView().showData();
          }
        }, () -> {
          if (this.getView() != null) {
            this.getView().hideLoading();
          }
        }, disposable -> {
          this.getView().showLoading();
        });
  }
}
