/*
 * Screen where the user types a name, sees matching suggestions and picks one as the who filter.
 * inject builds the presenter and schedulers, and onCreateView binds the views; onActivityCreated
 * needs both. It then wires the input so that typed text is filtered, debounced and passed to the
 * presenter, which answers through the WhoView callbacks. Tapping a suggestion fills the field,
 * applies it through the presenter and ends the host activity with the resulting filter.
 * onDestroyView detaches the presenter and disposes the text subscription.
 */
package app.filter.who;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.filters.SingleFilterActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.search.filter.FilterFragment;
import app.data.repository.SearchRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.search.gateway.SalonNameSearchGateway;
import app.search.gateway.SalonNameSearchGatewayImpl;
import analytics.event.AnalyticsDispatcher;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WhoFilterFragment extends FilterFragment implements WhoView {

    public WhoPresenter                 presenter;
    public Scheduler                            computationScheduler;
    public Scheduler                            mainScheduler;
    public ClearableEditText            searchInput;
    public SuggestionsAdapter           suggestionsAdapter;
    /**
     * Set just before the field is filled from a tapped suggestion, so shouldSearch drops that one
     * programmatic change instead of searching for the picked text again.
     */
    public boolean                      ignoreNextChange;
    public RecyclerView                 suggestionsList;
    public TextInputLayout              inputLayout;
    /**
     * Created in onActivityCreated and disposed in onDestroyView; it holds the text-change
     * subscription.
     */
    public io.reactivex.disposables.CompositeDisposable                    disposables;

    @Override
    public int getLayoutId() {
        return R.string.filter_who;
    }

    @Override
    public void inject(FeatureScopeMarker applicationComponent) {
        // Each dependency is pulled from the app component and checked with Dagger's checkNotNull,
        // which throws a NullPointerException with the given message when a provider yields null.
        AppComponentImpl appComponent = (AppComponentImpl) applicationComponent;
        SearchRepository repository = appComponent.searchRepositoryProvider.get();
        SalonNameSearchGateway searchRepository = new SalonNameSearchGatewayImpl(repository);
        dagger.internal.Preconditions.checkNotNull(searchRepository, "Cannot return null from a non-@Nullable @Provides method");
        NetworkConnectionWrapper networkConnectionWrapper = appComponent.coreComponent.networkConnectionWrapper();
        dagger.internal.Preconditions.checkNotNull(networkConnectionWrapper, "Cannot return null from a non-@Nullable component method");
        AnalyticsDispatcher analyticsDispatcher = appComponent.analyticsDispatcherProvider.get();
        Scheduler scheduler = appComponent.coreComponent.providerMainScheduler();
        dagger.internal.Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
        WhoPresenterImpl whoPresenter = new WhoPresenterImpl(searchRepository, networkConnectionWrapper, analyticsDispatcher, scheduler);
        dagger.internal.Preconditions.checkNotNull(whoPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = whoPresenter;
        Scheduler computation = appComponent.coreComponent.providerComputationScheduler();
        dagger.internal.Preconditions.checkNotNull(computation, "Cannot return null from a non-@Nullable component method");
        this.computationScheduler = computation;
        Scheduler main = appComponent.coreComponent.providerMainScheduler();
        dagger.internal.Preconditions.checkNotNull(main, "Cannot return null from a non-@Nullable component method");
        this.mainScheduler = main;
    }

    @Override
    public void showSuggestions(List<CharSequence> suggestions) {
        suggestionsAdapter.setItems(suggestions);
    }

    @Override
    public void onFilterSelected(SearchFilter filterToApply) {
        ((SingleFilterActivity) getActivity()).finishWithResult(filterToApply);
    }

    @Override public void showNoInternet() {
        // The dialog's action retries the search with whatever text the field holds when the
        // action is tapped.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), ()->presenter.loadSuggestions(searchInput.getText().toString())).show();
    }

    @Override public void showError() { UiHelper.showSomethingWrong(getRootView()); }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        disposables = new io.reactivex.disposables.CompositeDisposable();

        searchInput.setEnabledInputLayout(inputLayout);

        searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) DeviceUtils.showKeyboard(getContext(), searchInput);
        });

        // The clear control empties the list directly, because shouldSearch drops empty text, so
        // an empty field never reaches the presenter through the text stream.
        searchInput.setCustomClearAction(()-> presenter.clearSuggestions());

        // Order matters on a tap: the flag is raised before setText so the resulting text event is
        // skipped. The cursor then moves to the end, the filter is applied, and the keyboard is
        // hidden.
        suggestionsAdapter = new SuggestionsAdapter(position -> {
            ignoreNextChange = true;
            searchInput.setText(suggestionsAdapter.getItem(position)
                                                  .toString());
            searchInput.setSelection(searchInput.getText()
                                                .length());
            presenter.applyWho(suggestionsAdapter.getItem(position)
                                                 .toString());
            DeviceUtils.hideKeyboard(getActivity());
        });

        suggestionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestionsList.setItemAnimator(null);
        suggestionsList.setAdapter(suggestionsAdapter);

        // shouldSearch runs on every event before the 300 ms debounce, so the skip flag is used up
        // by the first event after a tap. Debounce passes only the last event of a burst: typing
        // 'a', 'an', 'ann' within 300 ms yields one search for 'ann'. Errors and completion are
        // ignored, and the subscription joins disposables as soon as it starts.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(searchInput)
                  .filter(this::shouldSearch)
                  .debounce(300L, TimeUnit.MILLISECONDS)
                  .distinctUntilChanged()
                  .switchMap(WhoFilterFragment::extractText)
                  .subscribeOn(mainScheduler)
                  .observeOn(mainScheduler)
                  .subscribe(
                          text -> presenter.loadSuggestions(text),
                          throwable -> {},
                          () -> {},
                          disposable -> disposables.add(disposable)
                  );

        presenter.attachView(this);
    }

    /**
     * Reads the view's live text rather than text stored in the event, and wraps it as a one-item
     * source for switchMap.
     */
    public static io.reactivex.ObservableSource<String> extractText(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
        return Observable.just(textViewTextChangeEvent.view().getText()
                                                                .toString());
    }

    /**
     * Returns false for empty text or for the one event after a suggestion tap. It clears the flag
     * on every call, so at most one event is skipped per tap.
     */
    public boolean shouldSearch(TextViewTextChangeEvent charSequence) throws Exception {
        // Skips the one text change caused by picking a suggestion
        final boolean shouldSearch = !TextUtils.isEmpty(charSequence.view().getText()
                                                                                        .toString()) && !ignoreNextChange;
        ignoreNextChange = false;
        return shouldSearch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_who, container, false);
        searchInput = view.findViewById(R.id.et_who);
        inputLayout = view.findViewById(R.id.who_input_layout);
        suggestionsList = view.findViewById(R.id.rv_who_suggestions);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenter and disposing the text subscription here means typing after the
        // view is gone starts no search.
        presenter.detachView();
        disposables.dispose();
    }
}
