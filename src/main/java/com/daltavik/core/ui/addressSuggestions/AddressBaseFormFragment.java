/*
 * Base for address form screens: subclasses supply the presenter, the error displays and the field
 * updates, and this class wires the street field to suggestion lookups. Typed text passes a
 * readiness check, waits for a 300 ms pause, then goes to the presenter's loadSuggestedAddresses,
 * and results come back through the View methods. Presenter errors are forwarded to
 * mAddressChangeListener, which starts as a no-op listener. Both schedulers must be set, as the
 * injector does, before subscribeOnAddressChanges runs, because RxJava rejects a null scheduler.
 */
package com.daltavik.core.ui.addressSuggestions;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavik.core.base.BaseFragment;
import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.utils.DeviceUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AddressBaseFormFragment extends BaseFragment implements AddressFormContract.View {

    public static final int ZIP_FIELD_SIZE = 5;

    /**
     * Injected by AddressBaseFormFragment_MembersInjector and passed to observeOn in
     * subscribeOnAddressChanges.
     */
    public Scheduler mObserverScheduler;
    /**
     * Injected alongside mObserverScheduler and passed to subscribeOn in the same chain.
     */
    public Scheduler mSubscribeScheduler;

    /**
     * Every callback is empty, so a screen that never sets a listener drops errors and changes
     * without failing.
     */
    public static final AddressChangeListener DEFAULT_LISTENER = new AddressChangeListener() {
        @Override
        public void onAddressCleared() {
        }

        @Override
        public void onAddressChanged(String address, String suite, String zip, String city, String state) {
        }

        @Override
        public void onError(String message) {
        }
    };
    /**
     * Starts as DEFAULT_LISTENER so showErrorMessage has a listener to call before any is set.
     */
    public AddressChangeListener mAddressChangeListener = DEFAULT_LISTENER;
    /**
     * Calls onAddressSelected on each text change, so editing the suite field reruns the
     * subclass's selection handling on every keystroke.
     */
    public final OnTextChangeListener mSuiteChangeWatcher = new OnTextChangeListener() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            onAddressSelected();
        }
    };

    /**
     * While true, isQueryReady rejects every change, so text set during prefill does not start
     * suggestion searches.
     */
    public boolean mPreFillDataState;

    public abstract AddressFormContract.Presenter getPresenter();

    public abstract void preFill(String address, String streetAddress, String city, String state, String zip);

    /**
     * Clears the address error on every call, even when it then returns false. An empty query is
     * rejected. The text is read from the event's view.
     */
    public boolean isQueryReady(TextViewTextChangeEvent viewEvent) throws Exception {
        showAddressError(null);
        final String query = viewEvent.view().getText().toString();
        // Example: during prefill, a change to 12 Oak returns false; after prefill, an empty field
        // returns false and a field holding 1 returns true.
        return !mPreFillDataState && !TextUtils.isEmpty(query);
    }

    public abstract void showAddressError(String error);

    @Override
    public void showErrorMessage(String error) {
        // Presenter errors go to the listener, not to a field on screen. Zip errors go to
        // showZipError instead.
        mAddressChangeListener.onError(error);
    }

    public abstract void showZipError(String error);

    @Override
    public void showZipErrorMessage(String error) {
        showZipError(error);
    }

    public void setAddressChangeListener(AddressChangeListener addressChangeListener) {
        mAddressChangeListener = addressChangeListener;
    }

    @Override
    public abstract void onAddressSelected();

    @Override
    public abstract void showCity(String city);

    @Override
    public abstract void showState(String state);

    @Override
    public abstract void showSuggestedAddresses(List<GooglePlace> googlePlaces);

    @Override
    public abstract void showZip(String zip);

    @SuppressLint("CheckResult")
    public void subscribeOnAddressChanges(final TextView addressInput) {
        // filter drops empty text and changes made during prefill. debounce passes an event only
        // after 300 ms with no newer one, so quickly typing Main yields one lookup.
        // distinctUntilChanged skips an event equal to the last one passed. switchMap turns the
        // event into the view's current text, and observeOn moves the presenter call onto
        // mObserverScheduler.
        RxTextView.textChangeEvents(addressInput)
                .filter(this::isQueryReady)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(AddressBaseFormFragment::toTextObservable)
                .subscribeOn(mSubscribeScheduler)
                .observeOn(mObserverScheduler)
                .subscribe(query -> getPresenter().loadSuggestedAddresses(query), throwable -> {
                }, () -> {
                }, disposable -> {
                });
    }

    public void setEditorAction(final EditText rootView) {
        // Done hides the keyboard and consumes the action by returning true. Any other action
        // returns false, so the field's default handling still runs.
        rootView.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                DeviceUtils.clearFocusAndHideKeyboard(rootView);
                return true;
            }
            return false;
        });
    }

    /**
     * Reads the field's text from the event's view, as isQueryReady does, when called.
     */
    public static ObservableSource<String> toTextObservable(TextViewTextChangeEvent model) throws Exception {
        final TextViewTextChangeEvent weatherQueryModel = model;
        // Observable.just emits the text and completes at once, so switchMap never has an older
        // inner stream left to cancel.
        return Observable.just(weatherQueryModel.view().getText().toString());
    }

    /**
     * Callbacks for the hosting screen. Within this class only onError is called, through
     * showErrorMessage.
     */
    public interface AddressChangeListener {
        void onAddressCleared();

        void onAddressChanged(String address, String aptNumber, String zip, String cityName,
                              String stateName);

        void onError(String error);
    }
}
