/*
 * Shows the user's cards and bank accounts as a swipeable list and routes row actions to the bank
 * presenter. The presenter is built in inject and attached in onActivityCreated, after the adapter
 * exists. It is asked to load on every onStart and detached in onDestroy. Tapping a card row opens
 * the edit-card screen, while swipe removal and set-default go to the presenter. Each removal
 * carries a token kept in pendingRemovals, so when the delete succeeds the fragment drops the
 * matching row by id.
 */
package app.payments.getpaid.banks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.bank.NewBankAccountActivity;
import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.card.edit.EditCardActivity;
import com.daltavik.core.base.listeners.OnPaymentSourceItemClickListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.ProfileModule;
import app.di.providers.ProfileModuleFactory;
import app.di.providers.ProfileSettingsFactory;
import app.payments.repository.ExternalAccountDataSource;
import app.ui.base.BaseInjectFragment;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BankAccountsFragment extends BaseInjectFragment implements BankView {

    public BankPresenter presenter;

    public View backgroundView;
    public View emptyListContainer;
    public View createProfilePrompt;
    public TextView addCardLabel;
    public TextView addGetPaidLabel;
    public Button addGetPaidButton;
    public RecyclerView bankList;
    public ProgressView progressView;

    public BankAccountAdapter adapter;

    /**
     * Maps each in-flight removal token to the account it targets. An entry leaves the map only
     * when removeBankAt reports a finished delete for its token.
     */
    private final Map<Integer, BankViewModel> pendingRemovals = new HashMap<>();
    /**
     * Goes up by one per removal, so two removals in flight never share a token. For example, the
     * first gets 0 and the next gets 1.
     */
    private int nextRemovalToken;

    public OnPaymentSourceItemClickListener paymentSourceListener= new OnPaymentSourceItemClickListener() {

        @Override
        public void onClick(int position) {
            // Only card rows react to a tap. Bank account rows do nothing here.
            BankViewModel viewModel = adapter.getBankAt(position);
            if(viewModel.isCard()) {
                Activity activity = getActivity();
                CardBundle bundle = new CardBundle();
                bundle.setId(viewModel.getId());
                bundle.setBrand(viewModel.getBrand());
                bundle.setLastNumbers(viewModel.getLastNumbers());
                bundle.setExpiryMonth(viewModel.getExpiryMonth());
                bundle.setExpiryYear(viewModel.getExpiryYear());
                bundle.setMode(2);
                Intent editCardIntent = new Intent(activity, EditCardActivity.class);
                editCardIntent.putExtra("card", bundle);
                activity.startActivity(editCardIntent);
                activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            }
        }

        @Override
        public void onRemove(int position) {
            BankViewModel viewModel = adapter.getBankAt(position);
            // A token goes along so the same account can be found and removed after the delete
            // succeeds. The list is not reloaded.
            int token = nextRemovalToken++;
            pendingRemovals.put(token, viewModel);
            presenter.removeBank(viewModel.getId(), token);
        }

        @Override
        public void onSetDefault(int position) {
            BankViewModel viewModel = adapter.getBankAt(position);
            // Tapping the label on a row that is already the default sends no request.
            if(!viewModel.isDefault()) {
                presenter.setDefaultBank(viewModel.getId());
            }
        }
    };


    @Override
    public void inject(FeatureScopeMarker scopeMarker) {
        // Builds the presenter from the app component's providers
        AppComponentImpl component = (AppComponentImpl) scopeMarker;
        ProfileModule module = new ProfileModule(this);
        Provider<ExternalAccountDataSource> dataSourceProvider = component.externalAccountDataSourceProvider;
        AppComponentImpl.InteractorDependencyProvider dependencyProvider = component.interactorDependencyProvider;
        // DoubleCheck makes the interactor a single, lazily created instance for whatever the
        // presenter factory pulls from it.
        Provider interactorProvider = DoubleCheck.provider(new ProfileModuleFactory(module, dataSourceProvider, dependencyProvider));
        AppComponentImpl.NetworkConnectionWrapperProvider networkProvider = component.networkConnectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // Precondition: this field must be set before onActivityCreated and onStart use the
        // presenter.
        presenter = (BankPresenter) DoubleCheck.provider(new ProfileSettingsFactory(module, interactorProvider, networkProvider, schedulerProvider)).get();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView in the fragment lifecycle, so the label and list fields are
        // already bound.
        UiHelper.setRightCompoundDrawables(getContext(),
                                           addCardLabel,
                                           R.drawable.ic_arrow_right,
                                           R.color.blue);

        UiHelper.setRightCompoundDrawables(getContext(),
                                           addGetPaidLabel,
                                           R.drawable.ic_arrow_right,
                                           R.color.blue);

        // The adapter is created before attachView and before onStart's loadBanks, so it is in
        // place for the presenter's first showBanks.
        adapter = new BankAccountAdapter(paymentSourceListener);
        bankList.setLayoutManager(new LinearLayoutManager(getContext()));
        bankList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        bankList.setAdapter(adapter);

        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Views are looked up once here and stored in fields that the view callbacks below use.
        View view = inflater.inflate(R.layout.fragment_banks, container, false);
        backgroundView = view.findViewById(R.id.background_view);
        createProfilePrompt = view.findViewById(R.id.tv_create_payment_profile);
        emptyListContainer = view.findViewById(R.id.empty_list_container);
        addCardLabel = view.findViewById(R.id.tv_add_card);
        addGetPaidLabel = view.findViewById(R.id.tv_add_get_paid_source);
        addGetPaidButton = view.findViewById(R.id.btn_add_get_paid_source);
        bankList = view.findViewById(R.id.rv_banks);
        progressView = view.findViewById(R.id.progress_view);

        addCardLabel.setOnClickListener(v -> openAddCardScreen());
        // The text link and the button open the same add-source chooser. The empty-state methods
        // toggle whether the button is visible.
        addGetPaidLabel.setOnClickListener(v -> showAddSourceDialog());
        addGetPaidButton.setOnClickListener(v -> showAddSourceDialog());
        return view;
    }

    public final void openAddCardScreen() {
        NewCardActivity.startForResult(getActivity(), 2, false);
    }

    public final void showAddSourceDialog() {
        AlertDialogHelper.showSingleSelectionDialog(getContext(),
                                                    getResources().getStringArray(R.array.profile_get_paid),
                                                    (dialog, which) -> {
                                                        // Index 0 of the profile_get_paid array opens the
                                                        // new-card screen. Any other choice opens the
                                                        // new-bank-account screen.
                                                        if(which == 0) {
                                                            NewCardActivity.start(getActivity(), 2);
                                                        } else {
                                                            NewBankAccountActivity.start(getActivity());
                                                        }
                                                    });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, any late presenter callback sees a null view and skips its work.
        presenter.detachView();
    }

    @Override
    public void showNoInternet() {
        // The dialog's action retries the bank load.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> {
            presenter.loadBanks();
        }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads each time the fragment starts, so returning from the add or edit screens triggers
        // a fresh load.
        presenter.loadBanks();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void removeBankAt(int pos) {
        // pos here is a removal token from onRemove, not a list position. An unknown token is
        // ignored.
        BankViewModel removed = pendingRemovals.remove(pos);
        if(removed == null) {
            return;
        }
        // Searches by id because the row's position may have changed since the removal began. Only
        // the first match is removed, and the item-level notify lets the row animate out.
        for(int i = 0; i < adapter.bankAccounts.size(); i++) {
            if(Objects.equals(adapter.bankAccounts.get(i).getId(), removed.getId())) {
                adapter.bankAccounts.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public void showBanks(List<BankViewModel> viewModel) {
        // Adopts the given list object itself. Later removals in removeBankAt act on this same
        // list.
        adapter.bankAccounts = viewModel;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideCreateProfilePrompt() {
        createProfilePrompt.setVisibility(View.GONE);
    }

    @Override
    public void showCreateProfilePrompt() {
        createProfilePrompt.setVisibility(View.VISIBLE);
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
    public void hideEmptyState() {
        emptyListContainer.setVisibility(View.GONE);
        addGetPaidButton.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToWhite(backgroundView);
    }

    @Override
    public void showEmptyState() {
        // The grey background and the hidden add button mark the empty state. hideEmptyState
        // reverses both once rows exist.
        emptyListContainer.setVisibility(View.VISIBLE);
        addGetPaidButton.setVisibility(View.GONE);
        UiHelper.changeBackgroundToGrey(backgroundView);
    }
}
