/*
 * Shows the user's payout bank accounts and cards as a swipeable card pager, with actions on the
 * selected entry and a coloured profile verification status line. The activity is the passive view
 * of a BankAccountPresenter: it attaches in onCreate, asks for the account state on every onStart,
 * and the presenter calls back through the BankAccountView methods to switch between the loading,
 * error, empty-list and list states. currentPosition is the shared index that the action buttons
 * and removal callbacks read. showBankList and the page listener keep it current. Add, edit and
 * profile taps hand off to other payment screens.
 */
package com.daltavik.education.ui.payment.getPaid;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.resources.AnimRes;
import app.education.common.ArrayResources;
import app.resources.ColorRes;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.education.ticket.payment.CardPageTransformer;
import app.payments.bankaccounts.BankAccountPresenter;
import app.payments.bankaccounts.BankAccountView;
import app.payments.bankaccounts.BankCardPagerAdapter;

import app.education.dialogs.EducationDialogs;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.base.listeners.OnPageChangeListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.education.ui.payment.bank.EducationNewAccountActivity;
import com.daltavik.education.ui.payment.card.add.EducationPaymentCardActivity;
import com.daltavik.education.ui.payment.card.edit.EducationPaymentCardEditActivity;
import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;

import java.util.List;
import java.util.Locale;

/**
 * Every view reference here is filled in onCreate, so none may be used before setContentView has
 * run there.
 */
public class EducationGetPaidActivity extends BaseActivity implements BankAccountView {

    public Toolbar toolbar;
    public TextView statusView;
    public TextView positiveActionView;
    public TextView negativeActionView;
    public TextView actionButton;
    public ViewPager cardsPager;
    public TextView titleView;
    public ProgressView progressView;
    public Button addPaymentButton;
    public View addExternalAccountsRoot;
    public View cardActionRoot;

    /**
     * Pixel size read from a dimension resource and truncated to int, so a value of 48.6 px
     * becomes 48. CardPageTransformer uses it to lay out neighbouring cards.
     */
    public int clickAreaSize;
    /**
     * Index of the pager page the actions apply to. It starts at 0 and is reassigned by
     * showBankList and onPageSelected.
     */
    public int currentPosition = 0;

    /**
     * Order matters: onAddPaymentClick maps row 0 to adding a card and every other row to adding a
     * bank account.
     */
    public String[] paidOptions;
    public String statusTemplate;

    public BankAccountPresenter presenter;
    public BankCardPagerAdapter pagerAdapter;
    /**
     * Holds the action button's original text colours so the verified and pending states can undo
     * the red set by showUnverifiedStatus.
     */
    private ColorStateList defaultActionColors;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EducationGetPaidActivity.class));
        // Must follow startActivity, because the override only applies to the transition just
        // started.
        activity.overridePendingTransition(AnimRes.animation1, AnimRes.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EducationLayouts.activity_education_payment_source_profile);
        toolbar = findViewById(ViewIds.toolbar);
        titleView = findViewById(ViewIds.tv_title);
        cardsPager = findViewById(ViewIds.cards_pager);
        addPaymentButton = findViewById(ViewIds.btn_add_payment_action);
        progressView = findViewById(ViewIds.progress_view);
        actionButton = findViewById(ViewIds.tv_action_button);
        // Captured right after lookup, before any status callback can recolour the button.
        defaultActionColors = actionButton.getTextColors();
        statusView = findViewById(ViewIds.tv_profile_status_view);
        cardActionRoot = findViewById(ViewIds.card_action_root_view);
        positiveActionView = findViewById(ViewIds.tv_positive_action);
        negativeActionView = findViewById(ViewIds.tv_negative_action);
        addExternalAccountsRoot = findViewById(ViewIds.add_external_accounts_root_view);
        findViewById(ViewIds.tv_positive_action).setOnClickListener(this::onPositiveActionClick);
        findViewById(ViewIds.tv_negative_action).setOnClickListener(this::onNegativeActionClick);
        findViewById(ViewIds.btn_add_payment_action).setOnClickListener(this::onAddPaymentClick);
        findViewById(ViewIds.tv_card).setOnClickListener(this::onAddCardClick);
        findViewById(ViewIds.tv_bank).setOnClickListener(this::onAddBankClick);
        findViewById(ViewIds.tv_action_button).setOnClickListener(this::onProfileClick);

        paidOptions = getResources().getStringArray(ArrayResources.profile_get_paid);
        statusTemplate = getResources().getString(StringResources.education_label_profile_status_template);
        clickAreaSize = (int) getResources().getDimension(DimenRes.normal_click_area_size);

        initActionBar(toolbar);
        titleView.setText(StringResources.education_label_collect_payments);
        addPaymentButton.setText(StringResources.education_label_add_now);
        cardsPager.setPageTransformer(false, new CardPageTransformer(clickAreaSize));
        cardsPager.addOnPageChangeListener(pageChangeListener);
        // Attach is paired with detachView in onDestroy, so presenter callbacks reach this view
        // only between those two points.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible. The account state is therefore reloaded after
        // returning from the add, edit or profile screens this activity starts.
        presenter.checkProAccount();
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showLoading()
     */
    @Override
    public void showLoading() {
        progressView.show();
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#hideLoading()
     */
    @Override
    public void hideLoading() {
        progressView.hide();
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showLoadFailed()
     */
    @Override
    public void showLoadFailed() {
        UiHelper.showSomethingWrong(getRootView());
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showNoNetwork()
     */
    @Override
    public void showNoNetwork() {
        // The dialog's retry action repeats the same checkProAccount request that onStart makes.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.checkProAccount()).show();
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showBankList(List, int)
     */
    @Override
    public void showBankList(List<BankViewModel> banks, int position) {
        // Switching to the list state reverses every visibility that showNoCardsState sets.
        cardsPager.setVisibility(View.VISIBLE);
        cardActionRoot.setVisibility(View.VISIBLE);
        addPaymentButton.setVisibility(View.VISIBLE);
        addExternalAccountsRoot.setVisibility(View.GONE);
        // A new adapter is built on each call, so the pager always shows exactly the list just
        // received. Tapping a card page routes to openCardEditor with that page's index.
        pagerAdapter = new BankCardPagerAdapter(banks, this::openCardEditor);
        cardsPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so swiping between nearby cards
        // does not rebuild them.
        cardsPager.setOffscreenPageLimit(3);
        cardsPager.setCurrentItem(position);
        // The index and both action views are set here directly rather than left to
        // pageChangeListener, so they match the chosen position even if the pager reports no
        // selection change.
        currentPosition = position;
        // INVISIBLE rather than GONE keeps the button's layout space, so the remove action does
        // not shift when the default entry is selected.
        positiveActionView.setVisibility(pagerAdapter.getBankAt(position).isDefault() ? View.INVISIBLE : View.VISIBLE);
        negativeActionView.setText(pagerAdapter.getBankAt(position).isCard() ? StringResources.education_label_remove_card : StringResources.education_label_remove_bank);
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showErrorMessage(String)
     */
    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(getRootView(), message);
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showVerifiedStatus()
     */
    @Override
    public void showVerifiedStatus() {
        actionButton.setText(getString(StringResources.common_view));
        actionButton.setTextColor(defaultActionColors);
        // All three status methods share this helper. Only the state word and background differ,
        // and the verified and pending states restore the captured colours.
        showProfileStatus(statusTemplate, StringResources.payments_label_verified, DrawableIds.bg_education_gradient_green);
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showPendingVerification()
     */
    @Override
    public void showPendingVerification() {
        actionButton.setText(getString(StringResources.common_view));
        actionButton.setTextColor(defaultActionColors);
        showProfileStatus(statusTemplate, StringResources.payments_label_pending, DrawableIds.bg_education_gradient_orange);
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showUnverifiedStatus()
     */
    @Override
    public void showUnverifiedStatus() {
        actionButton.setText(getString(StringResources.common_update));
        actionButton.setTextColor(ContextCompat.getColor(this, ColorRes.red));
        showProfileStatus(statusTemplate, StringResources.payments_label_not_verified, DrawableIds.bg_education_gradient_red);
    }

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showDocumentUploaded()
     */
    @Override
    public void showDocumentUploaded() {
        UiHelper.showSuccess(getRootView(), getString(StringResources.payments_message_scan_successfully_uploaded));
    }

    /**
     * Opens a dialog to ask the payment account the user wants to add
     *
     * @param v a reference to the calling view
     */
    public void onAddPaymentClick(View v) {
        ListView dialogList;
        DialogInterface.OnClickListener listener;
        AlertDialog dialog;

        // position is the tapped row of paidOptions. For example, tapping row 0 opens the card
        // screen in mode 2, and row 1 opens the new bank account screen.
        listener = (dialog1, position) -> {
            if (position == 0) {
                EducationPaymentCardActivity.startForMode(this, 2);
            } else {
                EducationNewAccountActivity.start(this);
            }
        };
        dialogList = new ListView(this);
        // Each option string is shown in its own row using the item_education_simple layout.
        dialogList.setAdapter(new ArrayAdapter<>(this, EducationLayouts.item_education_simple, paidOptions));
        dialog = new AlertDialog.Builder(this).setView(dialogList).create();
        // The click listener is given both the row listener and the dialog it belongs to.
        dialogList.setOnItemClickListener(new app.education.dialogs.DialogItemClickListener(listener, dialog));
        dialog.show();
    }

    /**
     * Redirects the user to the card activity so they can add a new card
     *
     * @param v a reference to the calling view
     */
    public void onAddCardClick(View v) {
        EducationPaymentCardActivity.startForMode(this, 2);
    }

    /**
     * Redirects the user to an activity that allows them to add a new bank account
     *
     * @param v a reference to the calling view
     */
    public void onAddBankClick(View v) {
        EducationNewAccountActivity.start(this);
    }

    /**
     * Redirects the user to the payment profile activity when they click on the profile action button
     *
     * @param v a reference to the calling view
     */
    public void onProfileClick(View v) {
        EducationPaymentProfileActivity.start(this);
    }

    /**
     * Passes the id of the selected account to the presenter
     *
     * @param v a reference to the calling view
     */
    public void onPositiveActionClick(View v) {
        // currentPosition changes in pageChangeListener and showBankList, so this acts on the last
        // page shown.
        presenter.loadBankAccounts(getBankAt(currentPosition).getId());
    }

    /**
     * Picks the confirmation text from the page the pager currently shows. On confirmation, it
     * passes the id and index of the entry at currentPosition to presenter.addBankAccount.
     */
    public void onNegativeActionClick(View v) {
        int position = cardsPager.getCurrentItem();
        if (pagerAdapter.getBankAt(position).isCard()) {
            EducationDialogs.removeAccountDialog(this, getString(StringResources.education_payment_remove_card_template), () -> presenter.addBankAccount(getBankAt(currentPosition).getId(), currentPosition)).show();
        } else {
            EducationDialogs.removeAccountDialog(this, getString(StringResources.education_payment_remove_bank_account_template), () -> presenter.addBankAccount(getBankAt(currentPosition).getId(), currentPosition)).show();
        }
    }

    /**
     * Opens the card editor for the card at the given position; bank accounts are ignored
     *
     * @param position pager position
     */
    public void openCardEditor(int position) {
        // Reads the entry from the adapter, so this is only valid after showBankList has created
        // it.
        BankViewModel bankAccount = pagerAdapter.getBankAt(position);
        if (bankAccount.isCard()) {
            CardBundle card = new CardBundle();
            card.setId(bankAccount.getId());
            card.setBrand(bankAccount.getBrand());
            card.setLastNumbers(bankAccount.getLastNumbers());
            card.setExpiryMonth(bankAccount.getExpiryMonth());
            card.setExpiryYear(bankAccount.getExpiryYear());
            // Uses the same mode value, 2, that onAddCardClick and the add dialog pass to
            // EducationPaymentCardActivity.
            card.setMode(2);

            Intent intent = new Intent(this, EducationPaymentCardEditActivity.class);
            // The edit screen receives the copied card fields under the "card" extra key rather
            // than the view model itself.
            intent.putExtra("card", card);
            startActivity(intent);
        }
    }

    /**
     * Shows the profile status with the state text in bold and the given background
     *
     * @param template       the message template to be used
     * @param verifyTypeText string resource of the text to use in the template
     * @param colorId        background drawable resource
     */
    private void showProfileStatus(String template, int verifyTypeText, int colorId) {
        // Lowercased with Locale.ROOT so the result does not depend on the device's language
        // rules, for example a Turkish dotless i.
        String verifyType = getString(verifyTypeText).toLowerCase(Locale.ROOT);
        String verifyState = String.format(template, verifyType);
        // The bold range begins where the first '%' stands, which assumes the state word replaces
        // the first format specifier. For a template such as "Profile is %s" and the word
        // "verified", start is 11 and end is 19. With a leading '%', split yields an empty first
        // part and start is 0.
        int start = template.split("%")[0].length();
        int end = start + verifyType.length();
        SpannableString spannableString = new SpannableString(verifyState);
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge of the
        // range.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusView.setText(spannableString);
        // colorId names a drawable, here a gradient background, not a colour value.
        statusView.setBackground(ContextCompat.getDrawable(this, colorId));
    }

    /**
     * Gets the bank account at the given position
     *
     * @param index position of the account to get
     * @return an instance of {@link BankViewModel}
     */
    public final BankViewModel getBankAt(int index) {
        return pagerAdapter.getBankAt(index);
    }

    /**
     * Simple view pager listener
     */
    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Does the same updates as showBankList for the newly selected page, so the action row
            // always describes the visible card.
            positiveActionView.setVisibility(pagerAdapter.getBankAt(position).isDefault() ? View.INVISIBLE : View.VISIBLE);
            negativeActionView.setText(pagerAdapter.getBankAt(position).isCard() ? StringResources.education_label_remove_card : StringResources.education_label_remove_bank);
            // Updated last, after both action views, so the remove and positive callbacks that
            // read currentPosition act on this page.
            currentPosition = position;
        }
    };

    /**
     * Implemented from BankAccountView
     *
     * @link BankAccountView#showNoCardsState()
     */
    @Override
    public void showNoCardsState() {
        // The empty state hides the pager and its actions and shows the add-card and add-bank
        // options, which are wired to onAddCardClick and onAddBankClick.
        addExternalAccountsRoot.setVisibility(View.VISIBLE);
        cardsPager.setVisibility(View.GONE);
        addPaymentButton.setVisibility(View.GONE);
        cardActionRoot.setVisibility(View.GONE);
    }
}
