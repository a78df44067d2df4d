/*
 * Keeps a multiline input's character counter in step with its text: after each edit it passes the
 * new text length, with the view and context it was built with, to the view's static counter
 * update.
 */
package education.input;

import android.content.Context;
import android.text.Editable;

import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.education.ui.widgets.EducationMultilineInputView;

public class MultilineTextWatcher extends OnTextChangeListener {

    public final EducationMultilineInputView inputView;

    public final Context context;

    public MultilineTextWatcher(EducationMultilineInputView inputView, Context context) {
        this.inputView = inputView;
        this.context = context;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EducationMultilineInputView.updateCounter(inputView, context, editable.length());
    }
}
