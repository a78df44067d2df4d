/*
 * Runs the ticket payment screen as a view for TicketOrderPresenter. onCreate binds the views,
 * attaches the presenter and calls selectTicket with the course id and ticket count taken from the
 * launch extras. The presenter then calls back into the show* methods, which fill the order
 * details or switch the result overlay to a declined, approved, sold-out, not-enough or failed
 * state. currentPage is shared by the pager listener, showCards and submitPayment, so the confirm
 * button always pays with the card on the page being shown. paymentPresenter must already be set
 * when onCreate runs, because it is used before any view callback.
 */
package com.daltavik.education.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.base.listeners.OnPageChangeListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.education.ui.payment.card.add.EducationPaymentCardActivity;

import com.daltavik.daltavik.R;
import app.education.ticket.payment.CardPageTransformer;
import app.education.ticket.payment.CardPagerAdapter;
import app.education.ticket.payment.CardSelection;
import app.education.ticket.payment.PaymentCard;
import app.education.ticket.payment.PaymentOrderDetails;
import app.education.ticket.payment.TicketOrderPresenter;
import app.education.ticket.payment.TicketOrderView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Простой экран оплаты билетика. Работает эдаким кошельком (с карточками), показывает детали заказа и позволяет оплатить его и т.п.
 */
public class EducationPaymentActivity extends BaseActivity implements TicketOrderView {

   /**
    * Keys written by launch and read back by extractIntentData; both sides must use the same
    * strings.
    */
   private final static String EXTRA_COURSE_ID = "education_course_id";
   private final static String EXTRA_TICKET_COUNT = "education_ticket_count";

   public TicketOrderPresenter paymentPresenter;
   public CardPagerAdapter cardAdapter;
   /**
    * Index of the pager page on screen, which submitPayment uses to pick the card to charge.
    */
   public int currentPage;
   public long courseId;
   public int requestedTicketCount;

   public ViewPager cardsPager;
   public View paymentDetailsContainer;
   public View paymentResultContainer;
   public ImageView paymentResultIcon;
   public TextView paymentResultMessage;
   public TextView paymentResultPrice;
   public TextView paymentResultClassName;
   public TextView paymentResultTicketCount;

   public TextView currencyLabel;
   public TextView summaryLabel;
   public TextView ticketCountLabel;
   public TextView ticketPriceLabel;
   public TextView taxLabel;
   public TextView taxTitleLabel;
   public TextView totalPriceLabel;
   public TextView addNewCardLabel;
   public TextView soldOutMessage;
   public Button confirmButton;
   public Button cardActionButton;

   public ProgressView progressView;

   /**
    * Reconfigures the buttons first and then stores the position, so currentPage always matches
    * the page the user settled on.
    */
   public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
         super.onPageSelected(position);
         updateButtonsForPage(position);
         currentPage = position;
      }
   };

   @Override
   public void showNoInternet() {
      // The retry action repeats the first request with the same course id and ticket count.
      AlertDialogHelper.getNoInternetActionDialog(this, () -> paymentPresenter.selectTicket(courseId, requestedTicketCount))
            .show();
   }

   @Override
   public void showNotEnoughTickets() {
      paymentResultContainer.setVisibility(View.VISIBLE);
      paymentResultIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_img_not_enough));
      paymentResultMessage.setText(getString(R.string.education_message_not_enough_tickets));
      paymentResultMessage.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_sunny_yellow));
      // Hides the price rows and the confirm button so that only the icon, message and action
      // button remain.
      hideResultViews();
      soldOutMessage.setVisibility(View.VISIBLE);
      soldOutMessage.setText(getString(R.string.education_message_selling_fast_transition_declined));
      cardActionButton.setVisibility(View.VISIBLE);
      cardActionButton.setText(getString(R.string.education_label_buy_now));
      cardActionButton.setOnClickListener(v -> {
         paymentPresenter.addCard();
         closeScreen();
      });
   }

   /**
    * Treats the last pager page as the add-card slot, e.g. with an adapter count of 4, position 3
    * hides the order details and shows the add button, and positions 0 to 2 show confirm. The
    * adapter must already be set, since getAdapter() is dereferenced here.
    */
   public final void updateButtonsForPage(int position) {
      if (position == cardsPager.getAdapter().getCount() - 1) {
         // INVISIBLE keeps the space of these views, so the layout does not jump when paging.
         paymentDetailsContainer.setVisibility(View.INVISIBLE);
         confirmButton.setVisibility(View.INVISIBLE);
         addNewCardLabel.setVisibility(View.VISIBLE);
         cardActionButton.setVisibility(View.VISIBLE);
         cardActionButton.setText(R.string.education_label_add_now);
      } else {
         paymentDetailsContainer.setVisibility(View.VISIBLE);
         confirmButton.setVisibility(View.VISIBLE);
         addNewCardLabel.setVisibility(View.INVISIBLE);
         cardActionButton.setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public void showPurchase(PaymentOrderDetails details) {
      // Showing order details always clears any result overlay left by an earlier state.
      paymentResultContainer.setVisibility(View.GONE);
      summaryLabel.setText(details.orderCode);
      ticketCountLabel.setText(getResources().getQuantityString(
            R.plurals.education_label_ticket_count,
            details.ticketCount,
            details.ticketCount
      ));
      // Amounts arrive as cents and are divided by 100, e.g. 1999 becomes "$19.99". The "#.00"
      // pattern gives no leading zero, so 50 becomes "$.50".
      ticketPriceLabel.setText(String.format("$%1$s", new DecimalFormat("#.00").format(((double) details.orderNumber) / 100)));
      taxLabel.setText(String.format("$%1$s", new DecimalFormat("#.00").format(((double) details.classId) / 100)));
      totalPriceLabel.setText(String.format("$%1$s", new DecimalFormat("#.00").format(((double) details.amount) / 100)));
      taxTitleLabel.setText(getString(R.string.education_ticket_tax_template, details.courseName));
      cardActionButton.setText(R.string.education_label_add_now);
      // On the add-card page this button opens the card entry screen.
      cardActionButton.setOnClickListener(view -> {
         EducationPaymentCardActivity.start(this);
      });
   }

   @Override
   public void showCardAdded() {
      UiHelper.showSuccess(getRootView(), getString(R.string.education_message_card_saved));
   }

   /**
    * Shared by the message-only states (not enough tickets, sold out, failed), which show text in
    * soldOutMessage rather than a price.
    */
   public final void hideResultViews() {
      paymentResultClassName.setVisibility(View.INVISIBLE);
      paymentResultPrice.setVisibility(View.INVISIBLE);
      paymentResultTicketCount.setVisibility(View.INVISIBLE);
      confirmButton.setVisibility(View.INVISIBLE);
      currencyLabel.setVisibility(View.INVISIBLE);
   }

   @Override
   public void showSelection(CardSelection selection) {
      // Fills the overlay with the declined icon, red message and the charged order's code, price
      // and ticket count.
      paymentResultContainer.setVisibility(View.VISIBLE);
      paymentResultIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_education_payment_declined));
      paymentResultMessage.setText(getString(R.string.education_label_transition_declined));
      paymentResultMessage.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_red));
      paymentResultClassName.setText(selection.orderCode);
      final DecimalFormat decimalFormat = new DecimalFormat("#.00");
      final String value = decimalFormat.format(((double) selection.amount) / 100);
      final SpannableString spannableText = new SpannableString(value);
      // Shrinks the text from the decimal separator to the end to half size, e.g. "19.99" shows
      // ".99" smaller. The separator comes from the same DecimalFormat that built the string, and
      // the pattern always emits one, so the start index is never -1.
      spannableText.setSpan(new RelativeSizeSpan(0.5f), value.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      paymentResultPrice.setText(spannableText);
      // ticketId supplies both the plural quantity and the number shown.
      paymentResultTicketCount.setText(getResources().getQuantityString(
            R.plurals.education_label_ticket_count,
            selection.ticketId,
            selection.ticketId
      ));
      confirmButton.setVisibility(View.INVISIBLE);
      cardActionButton.setVisibility(View.VISIBLE);
      cardActionButton.setText(R.string.education_label_use_another_card);
      // Hides the overlay and sets the buttons as for page 0. The pager position and currentPage
      // are left as they were.
      cardActionButton.setOnClickListener(view -> {
         paymentPresenter.addCard();
         paymentResultContainer.setVisibility(View.GONE);
         updateButtonsForPage(0);
      });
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
   public void showSelectionError(CardSelection selection) {
      // Shows the approved icon and green message with the same price formatting as showSelection.
      paymentResultContainer.setVisibility(View.VISIBLE);
      paymentResultIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_payment_approved));
      paymentResultMessage.setText(getString(R.string.education_label_payment_approved));
      paymentResultMessage.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_green));
      paymentResultClassName.setText(selection.orderCode);
      final DecimalFormat decimalFormat = new DecimalFormat("#.00");
      final String value = decimalFormat.format(((double) selection.amount) / 100);
      final SpannableString spannableText = new SpannableString(value);
      spannableText.setSpan(new RelativeSizeSpan(0.5f), value.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      paymentResultPrice.setText(spannableText);
      paymentResultTicketCount.setText(getResources().getQuantityString(
            R.plurals.education_label_ticket_count,
            selection.ticketId,
            selection.ticketId
      ));
      confirmButton.setVisibility(View.INVISIBLE);
      cardActionButton.setVisibility(View.VISIBLE);
      cardActionButton.setText(getString(R.string.education_label_okay_thank_you));
      // Only this state changes the button's text color and background, and no other method sets
      // them back.
      cardActionButton.setTextColor(getResources().getColor(R.color.color_green));
      cardActionButton.setBackgroundResource(R.drawable.bg_education_button_selector_green);
      // closeScreen also calls addCard, so addCard runs twice on this click.
      cardActionButton.setOnClickListener(v -> {
         paymentPresenter.addCard();
         closeScreen();
      });
   }

   @Override
   public void showSoldOut() {
      paymentResultContainer.setVisibility(View.VISIBLE);
      paymentResultIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_img_sold_out));
      paymentResultMessage.setText(getString(R.string.education_label_sold_out_transition_declined));
      paymentResultMessage.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_orange_yellow));
      // Hides the price rows before the sold-out text is shown in soldOutMessage.
      hideResultViews();
      soldOutMessage.setVisibility(View.VISIBLE);
      soldOutMessage.setText(getString(R.string.education_message_sold_out_transition_declined));
      cardActionButton.setVisibility(View.VISIBLE);
      cardActionButton.setText(getString(R.string.education_label_lets_see));
      cardActionButton.setOnClickListener(v -> {
         paymentPresenter.addCard();
         closeScreen();
      });
   }

   @Override
   public void showPurchaseFailed() {
      paymentResultContainer.setVisibility(View.VISIBLE);
      paymentResultIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_education_payment_declined));
      paymentResultMessage.setText(getString(R.string.education_message_oh_no));
      paymentResultMessage.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_red));
      hideResultViews();
      soldOutMessage.setVisibility(View.VISIBLE);
      soldOutMessage.setText(getString(R.string.education_message_something_wrong));
      cardActionButton.setVisibility(View.VISIBLE);
      cardActionButton.setText(getString(R.string.common_try_again));
      // Retries the whole request. The overlay stays visible until a later callback, such as
      // showPurchase, hides it.
      cardActionButton.setOnClickListener(v -> {
         paymentPresenter.selectTicket(courseId, requestedTicketCount);
      });
   }

   /**
    * Called for each throttled confirm click, with the click event as the ignored argument. It
    * returns without placing an order when showCards has not yet created an adapter, or when the
    * adapter has no card for currentPage.
    */
   public void submitPayment(Object o) throws Exception {
      if (cardAdapter == null) {
         return;
      }
      PaymentCard card = cardAdapter.getCard(currentPage);
      if (card == null) {
         return;
      }
      paymentPresenter.placeOrder(
            card.holderName,
            card.fullNumber
      );
   }

   /**
    * Notifies the presenter through addCard before the activity finishes.
    */
   public final void closeScreen() {
      paymentPresenter.addCard();
      onBackPressed();
   }

   @Override
   public void onBackPressed() {
      finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_education_payment);
      // Attached before selectTicket is called below, so the presenter has a view for its first
      // callback.
      paymentPresenter.attachView(this);
      cardsPager = (ViewPager) findViewById(R.id.cards_pager);
      paymentDetailsContainer = findViewById(R.id.payment_details_container);
      paymentResultContainer = findViewById(R.id.payment_result_container);
      paymentResultIcon = (ImageView) findViewById(R.id.iv_payment_result_icon);
      paymentResultMessage = (TextView) findViewById(R.id.tv_payment_result_message);
      paymentResultPrice = (TextView) findViewById(R.id.tv_payment_result_price);
      paymentResultClassName = (TextView) findViewById(R.id.tv_payment_result_class_name);
      paymentResultTicketCount = (TextView) findViewById(R.id.tv_payment_result_ticket_count);
      currencyLabel = (TextView) findViewById(R.id.tv_currency);
      summaryLabel = (TextView) findViewById(R.id.tv_summary);
      ticketCountLabel = (TextView) findViewById(R.id.tv_ticket_count);
      ticketPriceLabel = (TextView) findViewById(R.id.tv_ticket_price);
      taxLabel = (TextView) findViewById(R.id.tv_tax);
      taxTitleLabel = (TextView) findViewById(R.id.tv_tax_label);
      totalPriceLabel = (TextView) findViewById(R.id.tv_total_price);
      addNewCardLabel = (TextView) findViewById(R.id.tv_add_new_card_label);
      soldOutMessage = (TextView) findViewById(R.id.tv_sold_out_message);
      confirmButton = (Button) findViewById(R.id.btn_confirm_payment);
      cardActionButton = (Button) findViewById(R.id.btn_card_action);
      progressView = (ProgressView) findViewById(R.id.progress_view);
      // The close control goes through closeScreen, so the presenter is notified before the
      // activity finishes.
      findViewById(R.id.close).setOnClickListener(v -> closeScreen());
      // The dimension is cast to int, dropping any fractional pixels, and passed as the page
      // offset to the transformer.
      cardsPager.setPageTransformer(false, new CardPageTransformer(
            (int) getResources().getDimension(R.dimen.normal_click_area_size)
      ));
      cardsPager.addOnPageChangeListener(pageChangeListener);
      // Confirm clicks are throttled to one per 5 seconds
      com.jakewharton.rxbinding2.view.RxView.clicks(confirmButton)
            .throttleFirst(5000, TimeUnit.MILLISECONDS)
            .subscribe(this::submitPayment, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
      // Runs last, after every view and listener is bound, because the callbacks it triggers write
      // straight into those views.
      paymentPresenter.selectTicket(courseId, requestedTicketCount);
   }

   @Override
   public void extractIntentData(Intent intent) {
      // Both values default to 0 when the extra is missing.
      courseId = intent.getLongExtra(EXTRA_COURSE_ID, 0);
      requestedTicketCount = intent.getIntExtra(EXTRA_TICKET_COUNT, 0);
   }

   @Override
   public void showCards(List<PaymentCard> cards, int activeCard) {
      cardAdapter = new CardPagerAdapter(cards);
      cardsPager.setAdapter(cardAdapter);
      cardsPager.setOffscreenPageLimit(3);
      // Refresh the buttons after the pager has handled the new adapter
      cardsPager.post(() -> updateButtonsForPage(0));
      cardsPager.setCurrentItem(activeCard);
      // Set directly because setCurrentItem may not report a selection, e.g. when activeCard is 0
      // on a new adapter.
      currentPage = activeCard;
   }

   /**
    * Entry point that writes both extras read by extractIntentData.
    */
   public static void launch(Activity activity, long courseId, int requestedTicketCount) {
      Intent intent = new Intent(activity, EducationPaymentActivity.class);
      intent.putExtra(EXTRA_COURSE_ID, courseId);
      intent.putExtra(EXTRA_TICKET_COUNT, requestedTicketCount);
      activity.startActivity(intent);
   }
}
