// Stand-in for redmadrobot's input-mask-android MaskedTextChangedListener (not served): formats
// the text of an EditText as it is typed to a mask such as "([000]) [000]-[0000]". In brackets:
// 0 a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter or digit, - an
// optional one; other characters are inserted as they stand. With autocomplete, the characters
// that follow a typed value are added at once (not while deleting).
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements only TextWatcher, whereas the library's listener is also a focus-change listener that
 * autocompletes the field when it gains focus.
 */
public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private static final class Token {
        final char symbol;
        final boolean slot;

        Token(char symbol, boolean slot) {
            this.symbol = symbol;
            this.slot = slot;
        }

        boolean optional() {
            return symbol == '9' || symbol == 'a' || symbol == '-';
        }

        boolean accepts(char c) {
            switch (symbol) {
                case '0': case '9': return Character.isDigit(c);
                case 'A': case 'a': return Character.isLetter(c);
                default: return Character.isLetterOrDigit(c);
            }
        }
    }

    private final List<Token> tokens = new ArrayList<>();
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean deleting;
    private boolean formatting;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field, TextWatcher listener,
                                     ValueListener valueListener) {
        boolean inSlot = false;
        for (char c : format.toCharArray()) {
            // Only [ and ] are read as markers, so braces are taken as plain characters; in
            // input-mask-android, braces put fixed characters into the extracted value.
            if (c == '[' || c == ']') {
                inSlot = c == '[';
            } else {
                tokens.add(new Token(c, inSlot));
            }
        }
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deleting = before > 0 && count == 0;
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        StringBuilder out = new StringBuilder();
        StringBuilder value = new StringBuilder();
        int i = 0;
        int t = 0;
        while (t < tokens.size() && !text.isEmpty()) {
            Token token = tokens.get(t);
            if (!token.slot) {
                if (i < text.length()) {
                    if (text.charAt(i) == token.symbol) {
                        i++;
                    }
                } else if (!autocomplete || deleting) {
                    break;
                }
                out.append(token.symbol);
                t++;
                continue;
            }
            while (i < text.length() && !token.accepts(text.charAt(i))) {
                i++;
            }
            if (i >= text.length()) {
                break;
            }
            out.append(text.charAt(i));
            value.append(text.charAt(i));
            i++;
            t++;
        }
        boolean filled = true;
        for (int rest = t; rest < tokens.size(); rest++) {
            filled &= !tokens.get(rest).slot || tokens.get(rest).optional();
        }
        if (!out.toString().equals(text)) {
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
            // The library moves the caret to where the edit was; this always puts it at the end
            // after a reformat.
            field.setSelection(s.length());
        }
        if (valueListener != null) {
            valueListener.onTextChanged(filled, value.toString());
        }
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }
}
