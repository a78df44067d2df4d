/*
 * Assembles the app's standard non-cancellable alert dialog on one inflated layout. The
 * constructor inflates the layout and looks up its views, and the with* methods only store labels,
 * text, icon and listeners in fields. build() hands those fields to createDialog, which shows or
 * hides each part depending on whether its value is null, then wraps the view in an AlertDialog.
 * Each button dismisses the dialog and then runs its listener if one was set. Every dialog built
 * from one instance reuses that instance's single view.
 */
package com.daltavik.core.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltavik.core.R;

public class DaltavikDialogBuilder {

    /**
     * Drawn below the message text at its intrinsic size. Null shows no icon.
     */
    public Drawable mBodyIcon;
    public CharSequence mBodyMessage;
    public Context mContext;
    public View mDialogView;
    public TextView mMessage;
    public OnDialogActionListener mNegativeAction;

    public TextView mNegativeButton;
    /**
     * Null hides the negative button and also the action divider.
     */
    public String mNegativeButtonLabel;
    public OnDialogActionListener mPositiveAction;

    public TextView mPositiveButton;
    public String mPositiveButtonLabel;
    public TextView mTitle;
    public String mTitleMessage;
    /**
     * Container of the vertical button, hidden when mVerticalPositiveButtonLabel is null.
     */
    public View mVerticalActionView;
    public OnDialogActionListener mVerticalPositiveAction;
    public TextView mVerticalPositiveButton;
    public String mVerticalPositiveButtonLabel;
    public View mActionDivider;


    /**
     * Inflates and binds the views at once, so every view field is set before any with* call or
     * build().
     */
    public DaltavikDialogBuilder(Context context) {
        initViews(context);
    }

    /**
     * Does not show the dialog. Calling it twice puts the same view into both dialogs.
     */
    public AlertDialog build() {
        return createDialog(mTitleMessage, mBodyMessage, mBodyIcon, mVerticalPositiveButtonLabel, mNegativeButtonLabel,
                mPositiveButtonLabel, mVerticalPositiveAction, mNegativeAction, mPositiveAction);
    }

    /**
     * Takes explicit values, so it can also be called directly without the stored fields.
     */
    public AlertDialog createDialog(String titleMessage, CharSequence bodyMessage, Drawable icon, String
            verticalPositiveLabel, String negativeLabel, String positiveLabel, final OnDialogActionListener
                                            verticalPositiveAction, final OnDialogActionListener negativeAction, final
    OnDialogActionListener positiveAction) {

        // Only null hides the title; an empty string leaves a visible blank row.
        mTitle.setVisibility(titleMessage == null ? View.GONE : View.VISIBLE);
        mTitle.setText(titleMessage);
        mMessage.setText(bodyMessage);

        mMessage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
        mVerticalActionView.setVisibility(verticalPositiveLabel == null ? View.GONE : View.VISIBLE);
        mVerticalPositiveButton.setText(verticalPositiveLabel);
        mNegativeButton.setVisibility(negativeLabel == null ? View.GONE : View.VISIBLE);
        mNegativeButton.setVisibility(negativeLabel == null ? View.GONE : View.VISIBLE);
        mNegativeButton.setText(negativeLabel);
        // The divider follows the negative button, not the positive one.
        mActionDivider.setVisibility(negativeLabel == null ? View.GONE : View.VISIBLE);
        mPositiveButton.setVisibility(positiveLabel == null ? View.GONE : View.VISIBLE);
        mPositiveButton.setText(positiveLabel);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A back press cannot close these dialogs, so only the buttons or code dismiss them.
        builder.setView(mDialogView).setCancelable(false);
        final AlertDialog dialog = builder.create();

        // Each button dismisses before its listener runs, so the listener runs with this dialog
        // already dismissed.
        mVerticalPositiveButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (verticalPositiveAction != null) {
                verticalPositiveAction.onClick();
            }
        });

        mPositiveButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (positiveAction != null) {
                positiveAction.onClick();
            }
        });

        mNegativeButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (negativeAction != null) {
                negativeAction.onClick();
            }
        });

        return dialog;
    }

    public void initViews(Context context) {
        mContext = context;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null, false);
        mTitle = (TextView) mDialogView.findViewById(R.id.title);
        mMessage = (TextView) mDialogView.findViewById(R.id.message);
        mVerticalActionView = mDialogView.findViewById(R.id.vertical_action_view);
        mVerticalPositiveButton = (TextView) mDialogView.findViewById(R.id.vertical_action_positive);
        mNegativeButton = (TextView) mDialogView.findViewById(R.id.action_negative);
        mPositiveButton = (TextView) mDialogView.findViewById(R.id.action_positive);
        mActionDivider = mDialogView.findViewById(R.id.action_divider);

    }

    public DaltavikDialogBuilder withIcon(Drawable daltavikDialogBody) {
        this.mBodyIcon = daltavikDialogBody;
        return this;
    }

    public DaltavikDialogBuilder withMessage(CharSequence message) {
        this.mBodyMessage = message;
        return this;
    }

    public DaltavikDialogBuilder withNegativeAction(OnDialogActionListener negativeAction) {
        this.mNegativeAction = negativeAction;
        return this;
    }

    public DaltavikDialogBuilder withNegativeButton(String negativeButton) {
        this.mNegativeButtonLabel = negativeButton;
        return this;
    }

    public DaltavikDialogBuilder withPositiveAction(OnDialogActionListener positiveAction) {
        this.mPositiveAction = positiveAction;
        return this;
    }

    public DaltavikDialogBuilder withPositiveButton(String positiveButton) {
        this.mPositiveButtonLabel = positiveButton;
        return this;
    }

    public DaltavikDialogBuilder withTitle(String title) {
        this.mTitleMessage = title;
        return this;
    }

    public DaltavikDialogBuilder withVerticalPositiveAction(OnDialogActionListener verticalPositiveAction) {
        this.mVerticalPositiveAction = verticalPositiveAction;
        return this;
    }

    public DaltavikDialogBuilder withVerticalPositiveButton(String verticalPositiveButton) {
        this.mVerticalPositiveButtonLabel = verticalPositiveButton;
        return this;
    }

    /**
     * No-argument callback, so listeners receive neither the dialog nor the clicked view.
     */
    public interface OnDialogActionListener {
        void onClick();

    }

}
