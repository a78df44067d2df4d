/*
 * Inflates a row of appointment action buttons and turns each button tap into a call on the
 * assigned AppointmentActionListener, always passing the presenter field. The host sets presenter
 * and the listener after construction. Both are read only when a button is tapped, so a later
 * reassignment takes effect on the next tap. Cancel is the one action that goes through a
 * confirmation dialog before the listener is reached.
 */
package com.daltavik.Daltavik.ui.appointmentDetails.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.daltavik.R;

import app.ui.appointmentdetails.AppointmentActionListener;
import app.ui.model.form.AppointmentActionsPresenter;

public class AppointmentActionsView extends FrameLayout {

    public Button modifyButton;
    public Button cancelButton;
    public Button noShowButton;
    public Button getPaidButton;
    public Button invoiceButton;
    public Button receiptButton;
    public Button payNowButton;
    public AppointmentActionsPresenter presenter;

    public AppointmentActionListener actionListener;

    public AppointmentActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_appointment_actions, this);
        // In the layout editor preview the lookups and click wiring are skipped, which leaves
        // every button field null.
        if (!isInEditMode()) {
            modifyButton = findViewById(R.id.btn_modify);
            noShowButton = findViewById(R.id.btn_no_show);
            cancelButton = findViewById(R.id.btn_cancel);

            getPaidButton = findViewById(R.id.btn_get_paid);
            invoiceButton = findViewById(R.id.btn_invoice);
            payNowButton = findViewById(R.id.btn_pay_now);
            receiptButton = findViewById(R.id.btn_receipt);

            // Book-again has no field of its own; it is only wired here.
            findViewById(R.id.btn_book_again).setOnClickListener(v -> actionListener.onSelected(presenter));
            findViewById(R.id.btn_modify).setOnClickListener(v -> actionListener.onConfirmed(presenter));
            findViewById(R.id.btn_no_show).setOnClickListener(v -> actionListener.onNoShow(presenter));
            // The listener's onCancel is handed to the confirmation dialog as its callback instead
            // of being called on the tap itself.
            findViewById(R.id.btn_cancel).setOnClickListener(v -> AlertDialogHelper.getAppointmentCancelConformationDialog(getContext(), () -> actionListener.onCancel(presenter)).show());

            findViewById(R.id.btn_get_paid).setOnClickListener(v -> actionListener.onPastAction(presenter));
            findViewById(R.id.btn_invoice).setOnClickListener(v -> actionListener.onNoShowAction(presenter));
            findViewById(R.id.btn_receipt).setOnClickListener(v -> actionListener.onCompletedAction(presenter));
            findViewById(R.id.btn_pay_now).setOnClickListener(v -> actionListener.onCompleted(presenter));
        }
    }

    public void setOnAppointmentActionListener(AppointmentActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
