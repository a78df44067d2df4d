/*
 * Ticket quantity picker. The increment and decrement buttons change ticketCount between 1 and
 * maxTicketCount, and each change redraws the counter and the total price. The price has to come
 * from setTicketPrice, because the constructor sets the count to 1 but shows no total.
 */
package com.daltavik.education.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.spannable.SingleBoldFormatter;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;

import java.text.DecimalFormat;

/**
 * Ticket quantity counter with a running total. The total is in cents and shown with two decimals:
 * 3 tickets at 1250 give 3750, shown as $37.50.
 */
public class EducationTicketSelectionView extends FrameLayout {
    public TextView counterText;
    public TextView totalPriceText;
    public Button payButton;
    /**
     * Price of one ticket in cents. The total is derived from it on each change.
     */
    public long ticketPrice;
    public int ticketCount;
    /**
     * incrementTicket only raises the count while it is below this value.
     */
    public int maxTicketCount;
    public SingleBoldFormatter priceFormatter;
    public TextView soldOutMessage;
    public FrameLayout ticketSelectionContainer;

    public EducationTicketSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, EducationLayouts.view_education_ticket_selection, this);

        if (!isInEditMode()) {
            counterText = findViewById(ViewIds.tv_counter);
            totalPriceText = findViewById(ViewIds.tv_total_price);
            payButton = findViewById(ViewIds.btn_action);
            ticketSelectionContainer = findViewById(ViewIds.ticket_selection_container);
            soldOutMessage = findViewById(ViewIds.tv_sold_out_message);
            findViewById(ViewIds.ib_increment).setOnClickListener(view -> incrementTicket());
            findViewById(ViewIds. ib_decrement).setOnClickListener(view -> decrementTicket());

            // The count starts at 1, the lowest value decrementTicket allows.
            ticketCount = 1;
            priceFormatter = new SingleBoldFormatter(getResources().getString(StringResources.education_ticket_selector_price_template));
            counterText.setText(String.valueOf(ticketCount));
        }
    }

    public final void decrementTicket() {
        // At 1 the tap is ignored, so the count never drops below one ticket.
        if (ticketCount > 1) {
            ticketCount--;
            counterText.setText(String.valueOf(ticketCount));
            showTotalPrice();
        }
    }

    public final void incrementTicket() {
        if (ticketCount < maxTicketCount) {
            ticketCount++;
            counterText.setText(String.valueOf(ticketCount));
            showTotalPrice();
        }
    }

    /**
     * ticketCount is widened to long before the multiplication, so the product is computed in long
     * arithmetic.
     */
    public long calculateTotalPrice() {
        return ticketCount * ticketPrice;
    }

    public int getSelectedTicketCount() {
        return ticketCount;
    }

    public void setOnPayClickListener(View.OnClickListener onPayClickListener) {
        payButton.setOnClickListener(onPayClickListener);
    }

    public void setTicketPrice(long ticket) {
        ticketPrice = ticket;
        showTotalPrice();
    }

    /**
     * Divides the cents total by 100.0 and formats it with a fixed two decimals, then passes the
     * "$"-prefixed string to priceFormatter, which was built from the price template string.
     */
    private void showTotalPrice() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        totalPriceText.setText(priceFormatter.convert(String.format("$%1$s", decimalFormat.format(calculateTotalPrice() / 100.0))));
    }
}
