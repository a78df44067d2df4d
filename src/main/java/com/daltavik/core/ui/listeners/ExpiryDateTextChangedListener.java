/*
 * Formats an expiry date typed into an EditText as a two-digit month, a slash, then the remaining
 * digits, and rewrites the field on every edit. beforeTextChanged records where the edit starts
 * and how many characters it inserts. onTextChanged strips slashes, pads or trims the month,
 * rebuilds the text and places the cursor through updateSelectionIndex. The watcher's own setText
 * fires the callbacks again, so ignoreChanges is set around that call and both callbacks return at
 * once while it holds.
 */
package com.daltavik.core.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class ExpiryDateTextChangedListener implements TextWatcher {

    public static final int INVALID_INPUT = -1;

    public EditText mEditTextView;

    /**
     * Offset and inserted-character count from the last beforeTextChanged; onTextChanged reads
     * both and raises latestInsertionSize by one when it pads the month.
     */
    public int latestChangeStart;
    public int latestInsertionSize;

    public boolean ignoreChanges = false;

    public String[] dateParts = new String[2];

    public ExpiryDateTextChangedListener(EditText editText) {
        mEditTextView = editText;
    }

    //Validates that the provided month string if valid JAN-DEC
    private boolean isValidMonth(String input) {

        if (TextUtils.isEmpty(input)) return false;

        boolean isValid = false;

        try {
            // Only 1 to 12 pass, so "00", "13" and non-digit text such as "1a" all give false.
            final int month = Integer.parseInt(input);
            if (month > 0 && month <= 12) isValid = true;
        } catch (NumberFormatException e) {
            isValid = false;
        }

        return isValid;
    }

    //Returns an array of strings containing the month and year parts of a date string
    private String[] separateDateStringParts(String string) {
        String[] dateParts = new String[2];
        // Shorter input is all month, e.g. "1" gives ["1", ""], while "1225" gives ["12", "25"].
        if (string.length() >= 2) {
            dateParts[0] = string.substring(0, 2);
            dateParts[1] = string.substring(2);
        } else {
            dateParts[0] = string;
            dateParts[1] = "";
        }
        return dateParts;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (ignoreChanges) return;

        latestChangeStart = start;
        latestInsertionSize = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (ignoreChanges) return;

        String date = s.toString().replaceAll("/", "");

        // A single digit from 2 to 9 typed into an empty field can only be a one-digit month, so
        // "5" becomes "05" and counts as two inserted characters.
        if (date.length() == 1 && latestChangeStart == 0 && latestInsertionSize == 1) {
            final char c = date.charAt(0);

            if (c != '0' && c != '1') {
                date = "0" + date;
                latestInsertionSize = latestInsertionSize + 1 ;
            }

        } else if (date.length() == 2 && latestChangeStart == 2 && latestInsertionSize == 0) {
            // Deleting the slash of "05/" leaves "05" with the edit at offset 2 and nothing
            // inserted; the month's second digit is dropped as well, giving "0".
            date = date.substring(0,1);
        }

        dateParts = separateDateStringParts(date);

        final boolean isMonthValid = isValidMonth(dateParts[0]);

        final StringBuilder builder = new StringBuilder();
        builder.append(dateParts[0]);
        // While typing, the slash follows a valid two-digit month, but not while deleting, so
        // backspacing "12/3" to "12/" leaves "12"; once year digits exist it is always added, e.g.
        // "1225" becomes "12/25".
        if (dateParts[0].length() == 2 && latestInsertionSize > 0 && isMonthValid
                || date.length() > 2) builder.append("/");
        builder.append(dateParts[1]);
        date = builder.toString();

        final int cursorPosition = updateSelectionIndex(date.length(), latestChangeStart,
                latestInsertionSize);

        ignoreChanges = true;
        mEditTextView.setText(date);
        mEditTextView.setSelection(cursorPosition);
        ignoreChanges = false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //Allow the cursor to move naturally when inserting and deleting by determining if we should
    //incrementing the selection by 1 to account for the /
    private int updateSelectionIndex(int textLength, int start, int insertionSize) {
        int selectionIncrement = 0;
        int selectionIndex = start + insertionSize;

        //when inserting
        if (start <= 2 && selectionIndex >= 2) {
            // Example: typing "5" into an empty field gives start 0 and size 2 after padding, so
            // index 2 becomes 3, just past "05/".
            selectionIndex+=1;
        }

        //when deleting over splitter
        if (insertionSize == 0 && start == 3 && textLength < start) {
            // Deleting the only year digit of "12/3" gives start 3, size 0 and text "12", so the
            // cursor steps back from 3 to 2.
            selectionIncrement = 1;
        }

        selectionIndex -= selectionIncrement;

        // The clamp covers text that shrank, e.g. deleting the slash of "05/" aims at 3 but the
        // text is "0", so the result is 1.
        return selectionIndex <= textLength ? selectionIndex : textLength;
    }
}
