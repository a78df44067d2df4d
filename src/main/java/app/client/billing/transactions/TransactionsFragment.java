/*
 * Shows the paged transaction list. After onCreateView finds the views, onActivityCreated builds a
 * footer-capable adapter, attaches this view to the presenter and starts the first load. A
 * LoadMoreScrollListener on the list asks the presenter for later pages, and the presenter answers
 * through appendTransactions. A full load comes back through showTransactions, which also resets
 * the listener. The presenter adds the footer around each page load and removes it afterwards.
 */
package app.client.billing.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.PaymentModule;
import app.di.client.TransactionsPresenterFactory;
import app.di.client.PaymentViewModelFactory;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.TransactionRecord;

import java.util.List;

public class TransactionsFragment extends BaseInjectFragment implements TransactionsView {
    public TransactionsPresenter presenter;
    public View background;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ProgressView progressView;
    public TransactionsAdapter adapter;
    /**
     * Passes the page number that the listener supplies straight to the presenter.
     */
    public LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int page) {
            presenter.loadMore(page);
        }
    };

    @Override
    public void inject(FeatureScopeMarker marker) {
        AppComponentImpl component = (AppComponentImpl) marker;
        final PaymentModule module = new PaymentModule(this);
        PaymentViewModelFactory factory = new PaymentViewModelFactory(module, component.dataProvider);
        // Builds the presenter from PaymentModule and app-wide providers, using the same
        // DoubleCheck wrapping as the cards screen, and casts it to TransactionsPresenter.
        presenter = (TransactionsPresenter) dagger.internal.DoubleCheck.provider(new TransactionsPresenterFactory(module, dagger.internal.DoubleCheck.provider(factory), component.networkConnectionProvider, component.mainSchedulerProvider)).get();
    }

    @Override
    public void showNoInternet() {
        // The dialog's retry always runs a full load, even when the refused call was a page load.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadTransactions()).show();
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showLoadingFooter() {
        adapter.addFooter();
    }

    @Override
    public void hideLoadingFooter() {
        adapter.removeFooter();
    }

    @Override
    public void showContent() {
        emptyText.setVisibility(View.GONE);
        UiHelper.changeBackgroundToWhite(background);
    }

    @Override
    public void showEmpty() {
        emptyText.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToGrey(background);
    }

    @Override
    public void showTransactions(List<TransactionRecord> transactions) {
        // Resets the listener before replacing the items so its paging starts over for the new
        // list, then marks the load finished.
        scrollListener.reset();
        adapter.setItems(transactions);
        scrollListener.notifyFinish();
    }

    @Override
    public void appendTransactions(List<TransactionRecord> transactions) {
        adapter.addItems(transactions);
        // Every finished load, whether full or appended, ends with notifyFinish on the listener.
        scrollListener.notifyFinish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new TransactionsAdapter();
        // Configured before the adapter is set on the list; the footer is then added and removed
        // only through showLoadingFooter and hideLoadingFooter.
        adapter.withFooter(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        presenter.attachView(this);
        // Unlike the cards screen, this screen loads once here rather than on every start.
        presenter.loadTransactions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_transactions, container, false);
        background = view.findViewById(R.id.background_view);
        recyclerView = view.findViewById(R.id.rv_client_transactions);
        emptyText = view.findViewById(R.id.tv_no_transactions);
        progressView = view.findViewById(R.id.progress_view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive after detaching are skipped by the presenter's view checks.
        presenter.detachView();
    }
}
