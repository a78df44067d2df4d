/*
 * Price panel that shows a PricingSheet's service total, tax and total, with an editable
 * tax-percent field. setViewModel renders the sheet and writes its taxPercent into the field as a
 * percent. The text watcher accepts only text that matches a percent pattern and otherwise puts
 * the previous text back. The Done action and the focus-clear action both parse the field, divide
 * by 100 and store the result in viewModel, so setViewModel must have been called before either
 * can run.
 */
package com.daltavik.Daltavik.ui.professional.paymentOrder;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.model.PricingSheet;
import d.d.a.i.m.payment.ActionCallback;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Price summary with an editable percentage field. The field's value is stored in
 * viewModel.taxPercent as a fraction.
 */
public class PaymentOrderPriceView extends LinearLayout {
    public PricingSheet viewModel;

    public TextView serviceTotalView;
    public TextView taxValueView;
    public TextView serviceAndTaxView;

    public TextInputLayout taxPercentLayout;
    public ClearableEditText taxPercentEdit;

    public TaxPercentWatcher taxTextWatcher;
    public ActionCallback taxChangeListener;

    public PaymentOrderPriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(context, R.layout.view_payment_order, this);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.lightest_green));

        if (!isInEditMode()) {
            serviceTotalView = findViewById(R.id.tv_service_total);
            taxValueView = findViewById(R.id.tv_tax_value);
            serviceAndTaxView = findViewById(R.id.tv_service_and_tax);

            taxPercentLayout = findViewById(R.id.til_tax_percent);
            taxPercentEdit = findViewById(R.id.et_tax_percent);
            // Returning true consumes every editor action, so the keyboard's own handling never
            // runs; only DONE is acted on.
            taxPercentEdit.setOnEditorActionListener((v, actionId, event) -> {
                onEditorAction(actionId);
                return true;
            });
        }

        taxPercentEdit.setEnabledInputLayout(taxPercentLayout);
        taxTextWatcher = new TaxPercentWatcher();
        taxPercentEdit.addTextChangedListener(taxTextWatcher);
    }

    public final boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String inputNumber = taxPercentEdit.getText().toString();
            // An empty field or a lone "." counts as 0. For example, "7.5" parses to 7.5 and is
            // stored as 0.075, while "5." parses to 5.0.
            float discountPercent = TextUtils.isEmpty(inputNumber) || TextUtils.equals(inputNumber, ".")
                    ? 0
                    : Float.parseFloat(inputNumber);
            // Writes the field directly, unlike the focus-clear path, which goes through
            // setTaxPercent.
            viewModel.taxPercent = discountPercent / 100;

            // The tax listener is optional and runs after the new value is stored, so it sees the
            // updated viewModel.
            if (taxChangeListener != null) taxChangeListener.onAction();
            DeviceUtils.clearFocusAndHideKeyboard(getContext());
        }
        return true;
    }

    public PricingSheet getViewModel() {
        return viewModel;
    }

    /**
     * Passing false locks the field and greys it out. Passing true changes nothing, so it does not
     * unlock a field that was locked earlier.
     */
    public void setIdEditable(boolean charges) {
        if (!charges) {
            taxPercentEdit.setFocusable(false);
            taxPercentEdit.setClickable(true);
            taxPercentEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.frz_gray));
        }
    }

    /**
     * Parses the field the same way as onEditorAction, but stores the result through setTaxPercent
     * before telling the listener.
     */
    public void setOnFocusClearListener(FocusClearListener listener) {
        taxPercentEdit.setSimpleFocusClearAction(() -> {
            String inputNumber = taxPercentEdit.getText().toString();
            float discountPercent = TextUtils.isEmpty(inputNumber) || TextUtils.equals(inputNumber, ".")
                    ? 0
                    : Float.parseFloat(inputNumber);
            viewModel.setTaxPercent(discountPercent / 100);
            // The listener runs after setTaxPercent, so it sees the new value.
            listener.onClearAction();
        });
    }

    public void setOnTaxChangedListener(ActionCallback taxChangeListener) {
        this.taxChangeListener = taxChangeListener;
    }

    public void setViewModel(PricingSheet pricingSheet) {
        viewModel = pricingSheet;
        // The service total is shown unformatted through String.valueOf, unlike the two-decimal
        // tax and total below.
        serviceTotalView.setText(String.valueOf(pricingSheet.serviceTotal));
        taxValueView.setText(String.format(Locale.getDefault(), "%.2f", viewModel.tax));
        serviceAndTaxView.setText(String.format(Locale.getDefault(), "%.2f", viewModel.total));

        // Converts the fraction to a percent and rounds it to four decimals. For example, 0.0825
        // becomes 8.25, then round(82500.0) / 10000 = 8.25, which is shown as "8.25".
        double totalValue = viewModel.taxPercent * 100;
        double scale = Math.pow(10, 4);
        double res = Math.round(totalValue * scale) / scale;
        float discountPercent = (float) res;

        // Values of 0.0009 or less, including 0 and negatives, use fixed four-decimal US
        // formatting, because Float.toString would print small values such as 0.0005 as "5.0E-4".
        // For example, 0 is shown as "0.0000".
        String amountString = discountPercent <= 0.0009F
                ? String.format(Locale.US, "%.4f", discountPercent)
                : String.valueOf(discountPercent);
        setTaxPercentValue(amountString);
    }

    /**
     * The watcher is detached around setText, so this programmatic change does not re-enter
     * onTextChanged and loop. The caret is then moved to the end.
     */
    private void setTaxPercentValue(String value) {
        taxPercentEdit.removeTextChangedListener(taxTextWatcher);
        taxPercentEdit.setText(value);
        taxPercentEdit.addTextChangedListener(taxTextWatcher);
        Selection.setSelection(taxPercentEdit.getText(), taxPercentEdit.getText().toString().length());
    }

    public interface FocusClearListener {
        void onClearAction();
    }

    public class TaxPercentWatcher extends OnTextChangeListener {
        /**
         * Accepts one or two digits optionally followed by a dot and up to four more digits, or an
         * empty string, or a lone dot. For example, "12.3456", "5." and "." pass, while "123" and
         * "1.23456" fail.
         */
        public final Pattern percentPattern = Pattern.compile("[0-9]{1,2}+((\\.[0-9]{0,4})?)||(\\.)?");
        /**
         * Snapshot of the field taken before each edit; it is what gets restored when the new text
         * fails the pattern.
         */
        public String lastText;

        @Override
        public void afterTextChanged(Editable s) {
            // Once the text has a dot, the allowed keys no longer include a dot, so a second one
            // cannot be typed. Deleting the dot allows it again.
            boolean containsDot = s.toString().contains(".");
            String parsableNumberChars = containsDot ? "0123456789" : "0123456789.";
            taxPercentEdit.setKeyListener(DigitsKeyListener.getInstance(parsableNumberChars));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = taxPercentEdit.getText().toString();
        }

        /**
         * Invalid text is replaced by lastText. Valid text is written back unchanged, which also
         * moves the caret to the end.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = percentPattern.matcher(s).matches()
                    ? s.toString()
                    : lastText;
            updateTaxPercent(PaymentOrderPriceView.this, text);
        }
    }

    /**
     * Delegates to the private setter, so the write happens with the watcher detached.
     */
    public static void updateTaxPercent(PaymentOrderPriceView view, String text) {
        view.setTaxPercentValue(text);
    }
}
