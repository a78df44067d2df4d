/*
 * Shows a paged list of payment transactions in a RecyclerView, with an empty state, a progress
 * view and a progress footer. onActivityCreated sets up the list and adapter, attaches the
 * presenter and calls refresh. The presenter answers with showTransactions for a non-empty first
 * page or with showEmptyState. The scroll listener's onLoad forwards page numbers to
 * presenter.loadPage, whose results arrive through appendTransactions. notifyFinish is called on
 * the listener after each batch, and hideFooter drops the footer once the presenter judges that
 * the last page has been reached.
 */
package app.payments.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.TransactionRepository;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.providers.PaymentModuleFactory;
import app.di.providers.PaymentModule;
import app.di.providers.PaymentSettingsFactory;
import app.ui.base.BaseInjectFragment;
import app.booking.model.TransactionRecord;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.List;

public class TransactionsFragment extends BaseInjectFragment implements TransactionsView {
    public View emptyView;
    public RecyclerView recyclerView;
    public ProgressView progressView;

    public TransactionsAdapter adapter;
    public TransactionsPresenter presenter;

    /**
     * This field is created with the fragment. onLoad uses presenter, which is only set once
     * inject has run.
     */
    public LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int page) {
            presenter.loadPage(page);
        }
    };

    // Builds the screen's dependency graph and takes the presenter from it
    @Override
    public void inject(FeatureScopeMarker appComponent) {
        AppComponentImpl component = (AppComponentImpl) appComponent;
        PaymentModule module = new PaymentModule(this);
        Provider<TransactionRepository> repositoryProvider = component.transactionRepositoryProvider;
        // DoubleCheck caches one interactor instance, and the presenter factory receives that
        // interactor provider.
        Provider interactorProvider = DoubleCheck.provider(new PaymentModuleFactory(module, repositoryProvider));
        AppComponentImpl.NetworkConnectionWrapperProvider networkProvider = component.networkConnectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // get is called at once, so a single presenter instance is kept for this fragment.
        presenter = (TransactionsPresenter) DoubleCheck.provider(new PaymentSettingsFactory(module, interactorProvider,
                networkProvider, schedulerProvider)).get();
    }

    @Override
    public void showNoInternet() {
        // Retrying from the dialog starts over from the first page through refresh.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.refresh()).show();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void hideFooter() {
        adapter.removeFooter();
    }

    @Override
    public void hideEmptyState() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTransactions(List<TransactionRecord> transactions) {
        // reset comes before the items are replaced, and notifyFinish comes after, which is the
        // same closing call that appendTransactions makes.
        scrollListener.reset();
        adapter.setItems(transactions);
        scrollListener.notifyFinish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and the scroll listener are in place before the presenter is attached and
        // refresh is called, because its callbacks use both.
        adapter = new TransactionsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and the fragment framework attaches the
        // returned view.
        View contentView = inflater.inflate(R.layout.fragment_get_paid_transactions, container, false);
        emptyView = contentView.findViewById(R.id.empty_list);
        recyclerView = (RecyclerView)contentView.findViewById(R.id.rv_transactions);
        progressView = (ProgressView)contentView.findViewById(R.id.progress_view);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here means the presenter's null checks on getView skip later callbacks.
        presenter.detachView();
    }

    @Override
    public void appendTransactions(List<TransactionRecord> transactions) {
        // New items are added after the existing ones rather than replacing them.
        adapter.addItems(transactions);
        scrollListener.notifyFinish();
    }
}
