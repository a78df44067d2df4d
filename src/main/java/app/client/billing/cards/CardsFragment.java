/*
 * Hosts the saved-cards screen: onCreateView finds the widgets, onActivityCreated builds the
 * adapter and attaches this view to the presenter, and each onStart asks the presenter to reload
 * the cards. The presenter calls back through the CardsView methods to toggle progress, the empty
 * layout and the list contents. Row callbacks from the adapter go to the presenter or open the
 * edit screen. The presenter is created in inject and then used by onActivityCreated, onStart and
 * onDestroy, so inject has to run before those calls.
 */
package app.client.billing.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.card.edit.EditCardActivity;
import com.daltavik.core.base.listeners.OnPaymentSourceItemClickListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.ProfileDetailModule;
import app.di.client.ProfileItemFactory;
import app.di.client.ProfileTabPresenterFactory;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.CardSource;

import java.util.List;

public class CardsFragment extends BaseInjectFragment implements CardsView {
    public CardsPresenter presenter;

    public View background;
    public View emptyContainer;
    public TextView addFirstCardLabel;
    public RecyclerView cardsList;
    public Button addCardButton;
    public ProgressView progressView;
    public CardsAdapter adapter;

    /**
     * Both the empty-state label and the add button open the new-card screen with request code 0
     * and false as the last argument.
     */
    public final void openNewCard() {
        NewCardActivity.startForResult(getActivity(), 0, false);
    }

    /**
     * Position-based callbacks from the rows; each one looks up the card in the adapter when it is
     * called.
     */
    public OnPaymentSourceItemClickListener adapterListener = new OnPaymentSourceItemClickListener() {
        @Override
        public void onClick(int position) {
            CardSource card = adapter.getItem(position);
            Activity activity = getActivity();
            // Copies the row's card into a CardBundle with mode 0 and passes it as the "card"
            // extra to the edit screen.
            CardBundle data = new CardBundle();
            data.setId(card.id);
            data.setBrand(card.brand);
            data.setLastNumbers(card.last4);
            data.setExpiryMonth(card.expiryMonth);
            data.setExpiryYear(card.expiryYear);
            data.setMode(0);

            Intent i = new Intent(activity, EditCardActivity.class);
            i.putExtra("card", data);
            activity.startActivity(i);
            // Sets the enter and exit animations for the transition that startActivity has just
            // begun.
            activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }

        @Override
        public void onRemove(int position) {
            CardSource card = adapter.getItem(position);
            // Only the id matters for the shown presenter, which reloads the whole list after a
            // successful delete.
            presenter.deleteCard(card.id, position);
        }

        @Override
        public void onSetDefault(int position) {
            CardSource card = adapter.getItem(position);
            // A tap on set-default for a card that is already the default, or is expired, sends
            // nothing.
            if (!card.isDefault && !card.expired) {
                presenter.setDefaultCard(card.id);
            }
        }
    };

    @Override
    public void inject(FeatureScopeMarker marker) {
        // Casts the marker to the app component; any other marker type throws ClassCastException.
        AppComponentImpl component = (AppComponentImpl) marker;
        final ProfileDetailModule module = new ProfileDetailModule(this);
        ProfileItemFactory factory = new ProfileItemFactory(module, component.paymentSourceRepositoryProvider);
        // Wraps the item factory and the presenter factory in DoubleCheck providers, takes one
        // instance at once and casts it to CardsPresenter.
        presenter = (CardsPresenter) dagger.internal.DoubleCheck.provider(new ProfileTabPresenterFactory(module, dagger.internal.DoubleCheck.provider(factory),
                component.networkConnectionProvider, component.mainSchedulerProvider)).get();
    }

    @Override
    public void showNoInternet() {
        // The dialog's retry action always reloads the card list, even when the refused call was a
        // delete or a set-default.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadCards()).show();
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
    public void showCards(List<CardSource> cards) {
        // Hands the adapter the passed list object itself, so later removeCard calls edit that
        // same list.
        adapter.items = cards;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {
        // The content state shows the add button. The empty state hides it and shows the empty
        // container with its own add label instead.
        emptyContainer.setVisibility(View.GONE);
        addCardButton.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToWhite(background);
    }

    @Override
    public void showEmpty() {
        emptyContainer.setVisibility(View.VISIBLE);
        addCardButton.setVisibility(View.GONE);
        UiHelper.changeBackgroundToGrey(background);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UiHelper.setRightCompoundDrawables(getContext(), addFirstCardLabel, R.drawable.ic_arrow_right, R.color.blue);
        adapter = new CardsAdapter(adapterListener);

        cardsList.setLayoutManager(new LinearLayoutManager(getContext()));
        cardsList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        cardsList.setAdapter(adapter);
        // Attaches here rather than in onStart, so the first loadCards in onStart already finds a
        // view.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_cards, container, false);
        background = view.findViewById(R.id.background_view);
        emptyContainer = view.findViewById(R.id.empty_list_container);
        addFirstCardLabel = view.findViewById(R.id.tv_add_first_card);
        cardsList = view.findViewById(R.id.rv_client_cards);
        addCardButton = view.findViewById(R.id.btn_add_card);
        progressView = view.findViewById(R.id.progress_view);

        addFirstCardLabel.setOnClickListener(v -> openNewCard());
        addCardButton.setOnClickListener(v -> openNewCard());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Results that arrive after detaching are skipped by the presenter's null-view checks.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so coming back from the add-card or edit-card screen refreshes
        // the list.
        presenter.loadCards();
    }

    @Override
    public void removeCard(int position) {
        // Removes the row from the list the adapter holds and animates only that row; the position
        // must still be valid in that list.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
