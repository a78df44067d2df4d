/*
 * Builds an expandable block for a client comment: a custom header with title, hint, arrow and
 * separator, and an EditText as the collapsible content. The separator shows while the block is
 * collapsed and hides while it is expanded. setComment fills both the header and the input from a
 * stored comment, and getComment reads back the trimmed input.
 */
package com.daltavik.Daltavik.ui.professional.client;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltavik.daltavik.R;

import app.ui.expandable.ExpandableLayout;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public class ClientCommentView extends ExpandableLayout {
    public EditText commentInput;
    public View headerSeparator;

    public TextView expandHint;
    public TextView expandTitle;
    public ImageView expandArrow;

    public ClientCommentView(Context context, AttributeSet attrs) {
        // The header is inflated without a parent and then added to the base layout's header
        // container; the arrow is handed to the base class through arrowView.
        super(context, attrs);

        LayoutInflater headerInflater = LayoutInflater.from(context);
        View header = headerInflater.inflate(R.layout.view_comment_header_expandable_view, null, false);
        expandHint = header.findViewById(R.id.tv_expand_hint);
        expandTitle = header.findViewById(R.id.tv_expand_title);
        // The default title is the comment label in upper case, using Locale.ROOT so the casing
        // does not depend on the device language.
        expandTitle.setText(context.getResources().getString(R.string.common_comment).toUpperCase(Locale.ROOT));
        headerSeparator = header.findViewById(R.id.view_header_separator);
        TextView counterText = header.findViewById(R.id.tv_counter);

        expandArrow = header.findViewById(R.id.iv_expand_arrow);
        expandArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.frz_gray), PorterDuff.Mode.SRC_ATOP);
        this.header.addView(header);
        arrowView = expandArrow;

        LayoutInflater inflater = LayoutInflater.from(context);
        commentInput = (EditText) inflater.inflate(R.layout.view_comment_content_expandable_view, null, false);
        setContentView(commentInput);

        collapseListeners.add(() -> headerSeparator.setVisibility(View.VISIBLE));
        expandListeners.add(() -> headerSeparator.setVisibility(View.GONE));
    }

    public String getComment() {
        return commentInput.getText().toString().trim();
    }

    /**
     * A null or empty comment leaves the view untouched, keeping the upper-case label, hidden hint
     * and gray arrow. A non-empty comment replaces the title with the comment text, shows the
     * hint, darkens title and arrow, and puts the same text in the input.
     */
    public void setComment(String comment) {
        if (!TextUtils.isEmpty(comment)) {
            expandHint.setVisibility(View.VISIBLE);
            expandTitle.setText(comment);
            expandTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            expandArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_black), PorterDuff.Mode.SRC_ATOP);
            commentInput.setText(comment);
        }
    }
}
