/*
 * Text watcher that rewrites a card number field on each edit: it strips non-digits, picks a brand
 * from the prefix, cuts the digits to 15 for American Express or 16 otherwise, reinserts the
 * spaces and writes the text back.
 */
package com.daltavik.core.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a card number in fours while it is typed (4-6-5 for American Express) and reports the
 * brand its first digits name whenever that changes.
 */
public class CardNumberTextChangedListener implements TextWatcher {

    public interface OnBrandChangedListener {
        void onBrandChanged(String brand);
    }

    private final EditText editText;
    private final OnBrandChangedListener listener;
    /**
     * Set while this watcher writes the text itself, so the afterTextChanged that setText triggers
     * returns at once.
     */
    private boolean ignoreChanges;
    /**
     * Starts null, so the first edit always reports a brand, even Unknown.
     */
    private String lastBrand;

    public CardNumberTextChangedListener(EditText editText, OnBrandChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    /**
     * The brand the leading digits belong to, or "Unknown".
     */
    public static String brandOf(String digits) {
        // Order matters: a number starting 6221 matches Discover's 622 before the broader 62 rule
        // could call it UnionPay. An empty string gives Unknown.
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return "American Express";
        }
        if (digits.startsWith("4")) {
            return "Visa";
        }
        if (digits.matches("^(5[1-5]|2[2-7]).*")) {
            return "MasterCard";
        }
        if (digits.matches("^(6011|65|64[4-9]|622).*")) {
            return "Discover";
        }
        if (digits.matches("^(30[0-5]|36|38).*")) {
            return "Diners Club";
        }
        if (digits.startsWith("35")) {
            return "JCB";
        }
        if (digits.startsWith("62")) {
            return "UnionPay";
        }
        return "Unknown";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (ignoreChanges) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        String brand = brandOf(digits);
        boolean amex = "American Express".equals(brand);
        int max = amex ? 15 : 16;
        if (digits.length() > max) {
            digits = digits.substring(0, max);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: 15 Amex digits get spaces before indexes 4 and 10, giving 4-6-5; 16 other
            // digits get spaces before indexes 4, 8 and 12.
            boolean gap = amex ? (i == 4 || i == 10) : (i > 0 && i % 4 == 0);
            if (gap) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            ignoreChanges = true;
            editText.setText(formatted);
            // The cursor goes to the end because the inserted spaces shift positions.
            editText.setSelection(formatted.length());
            ignoreChanges = false;
        }
        if (!brand.equals(lastBrand)) {
            lastBrand = brand;
            if (listener != null) {
                listener.onBrandChanged(brand);
            }
        }
    }
}
