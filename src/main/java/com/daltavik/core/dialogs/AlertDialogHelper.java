/*
 * Builds the app's alert dialogs from resource strings, caller text and listeners. Most factories
 * pass their labels and listeners to a new DaltavikDialogBuilder. There, a null label hides that
 * button and a null listener leaves the button only dismissing. The get* methods and the short
 * create* overloads fill in resource strings or defaults and then delegate to the longer
 * overloads. The profile-notification, recommendation-error and selection dialogs build or inflate
 * their own views and use AlertDialog.Builder directly, so each of those methods sets its own
 * cancellability.
 */
package com.daltavik.core.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.daltavik.core.R;
import com.daltavik.core.dialogs.DaltavikDialogBuilder.OnDialogActionListener;

/**
 * Static factories for the app's dialogs. The ones built through DaltavikDialogBuilder cannot be
 * cancelled and are returned without being shown. The show* methods build the dialog and show it
 * in one step.
 */
public class AlertDialogHelper {

    /**
     * Passes only a positive listener, so the negative button just dismisses. No vertical label is
     * set, so the vertical action row is hidden.
     */
    public static AlertDialog createDoubleActionDialog(Context context, String message, String positiveActionLabel, String
            negativeActionLabel, OnDialogActionListener primaryActionListener) {
        return new DaltavikDialogBuilder(context).withMessage(message).withNegativeButton(negativeActionLabel).withPositiveButton
                (positiveActionLabel).withPositiveAction(primaryActionListener).build();
    }

    /**
     * Uses the vertical positive button in place of the horizontal one. The horizontal positive
     * label stays null, so that button is hidden, while the negative button and its divider show
     * when negativeLabel is non-null.
     */
    public static AlertDialog createDoubleVerticalActionDialog(Context context, String message, String positiveLabel, String
            negativeLabel, OnDialogActionListener primaryActionListener, OnDialogActionListener secondaryActionListener) {
        return new DaltavikDialogBuilder(context).withMessage(message).withVerticalPositiveButton(positiveLabel).withNegativeButton
                (negativeLabel).withVerticalPositiveAction(primaryActionListener).withNegativeAction(secondaryActionListener).build();
    }

    /**
     * Delegates with the dialog cancellable and the title in the roboto_bold font resource. The
     * sub-message is empty, which TextUtils.isEmpty treats as absent, so the sub-message view is
     * left as the layout defines it.
     */
    public static AlertDialog createProfileNotificationDialog(Context context, CharSequence title, CharSequence message, String
            actionText, View.OnClickListener actionListener) {

        return createProfileNotificationDialog(context, true, title, R.font.roboto_bold, message, "", actionText, actionListener);
    }


    /**
     * The platform OK label goes on the negative button, not the positive one. The dialog
     * therefore shows one button that only dismisses, and the positive button is hidden because
     * its label stays null.
     */
    public static AlertDialog createSimpleNoActionDialog(Context context, String message) {
        String positiveActionLabel = context.getResources().getString(android.R.string.ok);
        return new DaltavikDialogBuilder(context).withMessage(message).withNegativeButton(positiveActionLabel).build();
    }

    /**
     * No title and no negative label, so the title view, the negative button and its divider are
     * all hidden.
     */
    public static AlertDialog createSingleActionDialog(Context context, String message, String actionName, OnDialogActionListener
            primaryActionListener) {
        return new DaltavikDialogBuilder(context).withMessage(message).withPositiveButton(actionName).withPositiveAction
                (primaryActionListener).build();
    }


    /**
     * A null title hides the title view, while an empty string would keep it visible but blank.
     * Only the yes button gets a listener.
     */
    public static AlertDialog createYesNoConfirmationDialog(Context context, String title, String message, OnDialogActionListener
            primaryActionListener) {
        String positiveActionLabel = context.getResources().getString(R.string.common_yes);
        String negativeActionLabel = context.getResources().getString(R.string.common_no);
        return new DaltavikDialogBuilder(context).withTitle(title).withMessage(message).withNegativeButton(negativeActionLabel)
                .withPositiveButton(positiveActionLabel).withPositiveAction(primaryActionListener).build();
    }

    /**
     * Passes a null title, so no title row appears.
     */
    public static AlertDialog createYesNoDialog(Context context, String message, OnDialogActionListener primaryActionListener) {
        return createYesNoConfirmationDialog(context, null, message, primaryActionListener);
    }

    /**
     * Goes through the five-argument createDoubleActionDialog, so answering no only dismisses.
     */
    public static AlertDialog getAppointmentCancelConformationDialog(Context context, DaltavikDialogBuilder.OnDialogActionListener primaryActionListener) {
        String message = context.getResources().getString(R.string.appointment_details_appointment_cancel_message);
        String positiveLabel = context.getResources().getString(R.string.common_yes);
        String negativeLabel = context.getResources().getString(R.string.common_no);
        return createDoubleActionDialog(context, message, positiveLabel, negativeLabel, primaryActionListener);
    }

    public static AlertDialog getConformationDialog(Context context, String message, DaltavikDialogBuilder.OnDialogActionListener
            primaryActionListener) {
        return createYesNoDialog(context, message, primaryActionListener);
    }

    /**
     * Forwards to the six-argument overload, which also attaches secondaryActionListener to the
     * negative button.
     */
    public static AlertDialog getDoubleActionDialog(Context context, String message, String positiveActionLabel, String
            negativeActionLabel, DaltavikDialogBuilder.OnDialogActionListener primaryActionListener, DaltavikDialogBuilder
                                                            .OnDialogActionListener secondaryActionListener) {
        return createDoubleActionDialog(context, message, positiveActionLabel, negativeActionLabel, primaryActionListener,
                secondaryActionListener);
    }

    public static AlertDialog getDoubleVerticalActionDialog(Context context, String message, String positiveActionLabel, String
            negativeActionLabel, DaltavikDialogBuilder.OnDialogActionListener primaryActionListener, DaltavikDialogBuilder
                                                                    .OnDialogActionListener secondaryActionListener) {
        return createDoubleVerticalActionDialog(context, message, positiveActionLabel, negativeActionLabel,
                primaryActionListener, secondaryActionListener);
    }

    /**
     * The retry button is the only visible button, and the dialog cannot be cancelled, so that
     * button is the only control that closes it.
     */
    public static AlertDialog getNoInternetActionDialog(Context context, DaltavikDialogBuilder.OnDialogActionListener
            primaryActionListener) {
        String message = context.getResources().getString(R.string.common_no_internet);
        String positiveLabel = context.getResources().getString(R.string.common_retry);
        return createSingleActionDialog(context, message, positiveLabel, primaryActionListener);
    }

    /**
     * Resolves to the four-argument createYesNoDialog, whose second parameter is the title. As a
     * result, message becomes the title line and orderNumber the body text.
     */
    public static AlertDialog getPaymentOrderDialog(Context context, String message, String orderNumber,
                                                    DaltavikDialogBuilder.OnDialogActionListener primaryActionListener) {
        return createYesNoDialog(context, message, orderNumber, primaryActionListener);
    }

    /**
     * Matches the five-argument createSingleActionDialog(context, title, message, label,
     * listener). So message fills the title, actionName the body and actionLabel the button.
     */
    public static AlertDialog getSingleActionDialog(Context context, String message, String actionName,
                                                    String actionLabel, DaltavikDialogBuilder.OnDialogActionListener primaryActionListener) {
        return createSingleActionDialog(context, message, actionName, actionLabel, primaryActionListener);
    }


    public static AlertDialog getSingleActionOkDialog(Context context, String message) {
        return createSimpleNoActionDialog(context, message);
    }

    /**
     * Proceed and cancel labels come from resources, and only proceed gets a listener.
     */
    public static AlertDialog getUnsubscribeConformationDialog(Context context, DaltavikDialogBuilder.OnDialogActionListener
            primaryActionListener) {
        String message = context.getResources().getString(R.string.subscription_label_unsubscribe_alert_message);
        String positiveLabel = context.getResources().getString(R.string.common_proceed);
        String negativeLabel = context.getResources().getString(R.string.common_cancel);
        return createDoubleActionDialog(context, message, positiveLabel, negativeLabel, primaryActionListener);
    }

    /**
     * An item click reports the tapped position to clickListener, with the dialog as its
     * DialogInterface, and then dismisses. The dialog keeps the default cancellable setting, so
     * cancelling it closes it without calling clickListener.
     */
    public static void showDarkSingleSelectionDialog(final Context context, String[] items,
                                                     final DialogInterface.OnClickListener clickListener) {
        ListView view = new ListView(context);
        view.setAdapter(new ArrayAdapter<>(context, R.layout.item_education_simple, items));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // The dialog is created before the item listener is attached so the lambda can capture it
        // for both the callback and the dismiss.
        final AlertDialog dialog = builder.create();
        view.setOnItemClickListener((parent, itemView, position, id) -> {
            clickListener.onClick(dialog, position);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Not cancellable, so the OK action wired below is the only control that closes it.
     */
    public static void showRecommendationErrorDialog(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_recommendations_alert_dialog, null, false);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recommendations_error));

        TextView alertTitle = (TextView) view.findViewById(R.id.tv_title);
        alertTitle.setText(title);

        TextView alertOkAction = (TextView) view.findViewById(R.id.tv_action);
        alertOkAction.setText(R.string.common_ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view).setCancelable(false);

        AlertDialog dialog = builder.create();
        // This is the same view as alertOkAction. The listener is attached here because dismissing
        // needs the dialog, which exists only after create().
        view.findViewById(R.id.tv_action).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Same as the dark variant except that items use the R.layout.item_simple layout.
     */
    public static void showSingleSelectionDialog(final Context context, String[] items,
                                                 final DialogInterface.OnClickListener clickListener) {
        ListView view = new ListView(context);
        view.setAdapter(new ArrayAdapter<>(context, R.layout.item_simple, items));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        view.setOnItemClickListener((parent, itemView, position, id) -> {
            clickListener.onClick(dialog, position);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Returns the dialog without showing it. typeFaceId must be a font resource:
     * ResourcesCompat.getFont loads it and Typeface.create applies NORMAL style to that family.
     * The sub-message view is made visible and filled only for a non-empty subMessage, so null and
     * empty both leave it as inflated.
     */
    public static AlertDialog createProfileNotificationDialog(final Context context, boolean isCancelable, CharSequence title,
                                                              final int typeFaceId, CharSequence message, String subMessage, String actionText, View.OnClickListener actionListener) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_profile_notification, null, false);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        TextView actionView = (TextView) view.findViewById(R.id.action_positive);
        TextView subMessageView = (TextView) view.findViewById(R.id.sub_message);

        titleView.setText(title);
        titleView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, typeFaceId), Typeface.NORMAL));
        messageView.setText(message);
        actionView.setText(actionText);
        if (!TextUtils.isEmpty(subMessage)) {
            subMessageView.setVisibility(View.VISIBLE);
            subMessageView.setText(subMessage);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view).setCancelable(isCancelable);

        // Created before the click listener so the lambda can dismiss it.
        final AlertDialog dialog = builder.create();

        actionView.setOnClickListener(v -> {
            // With a null actionListener the button only dismisses.
            if (actionListener != null) {
                // Runs before the dismiss, unlike the DaltavikDialogBuilder buttons, where the
                // dismiss comes first.
                actionListener.onClick(v);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Title-taking overload that delegates unchanged to createYesNoConfirmationDialog.
     */
    public static AlertDialog createYesNoDialog(Context context, String title, String message,
                                                DaltavikDialogBuilder.OnDialogActionListener
                                                        primaryActionListener) {
        return createYesNoConfirmationDialog(context, title, message, primaryActionListener);
    }

    /**
     * Forwards to the eight-argument createDoubleActionDialog, which draws the icon under the
     * message text.
     */
    public static AlertDialog getDoubleActionDialog(Context context, String title, String message,
                                                    Drawable icon, String positiveActionLabel,
                                                    String negativeActionLabel, DaltavikDialogBuilder.OnDialogActionListener primaryActionListener,
                                                    DaltavikDialogBuilder.OnDialogActionListener secondaryActionListener) {
        return createDoubleActionDialog(context, title, message, icon, positiveActionLabel, negativeActionLabel, primaryActionListener,
                secondaryActionListener);
    }


    public static AlertDialog getSingleActionDialog(Context context, String title, String message,
                                                    Drawable icon, String positiveActionLabel,
                                                    DaltavikDialogBuilder.OnDialogActionListener primaryActionListener) {
        return createSingleActionDialog(context, title, message, icon, positiveActionLabel, primaryActionListener);
    }

    /**
     * One OK button whose listener runs after the dialog is dismissed. There is no title.
     */
    public static AlertDialog getSingleActionOkDialog(Context context, String message,
                                                      DaltavikDialogBuilder.OnDialogActionListener primaryActionListener) {
        return createSingleActionDialog(context, message, context.getResources().getString(android.R.string.ok),
                primaryActionListener);
    }

    public static AlertDialog getSingleActionOkDialog(Context context, String title, String message,
                                                      DaltavikDialogBuilder.OnDialogActionListener primaryActionListener) {
        return createSingleActionDialog(context, title, message, context.getResources().getString(android.R.string.ok),
                primaryActionListener);
    }

    /**
     * Title plus one positive button. With no negative or vertical label, the negative button, its
     * divider and the vertical row are hidden.
     */
    public static AlertDialog createSingleActionDialog(Context context, String title, String message,
                                                       String positiveActionLabel, OnDialogActionListener
                                                               primaryActionListener) {
        return new DaltavikDialogBuilder(context).withTitle(title).withMessage(message).withPositiveButton
                (positiveActionLabel
                ).withPositiveAction(primaryActionListener).build();
    }

    /**
     * The with* calls only set fields, so their order does not matter, because build() reads them
     * all at once. Both listeners run after the dialog is dismissed.
     */
    public static AlertDialog createDoubleActionDialog(Context context, String message,
                                                       String positiveActionLabel, String negativeActionLabel,
                                                       OnDialogActionListener primaryActionListener,
                                                       OnDialogActionListener secondaryActionListener) {
        return new DaltavikDialogBuilder(context).withMessage(message).withPositiveButton
                (positiveActionLabel).withNegativeButton(
                negativeActionLabel).withPositiveAction(primaryActionListener)
                .withNegativeAction(secondaryActionListener).build();
    }


    /**
     * The icon becomes the message's bottom compound drawable, so it appears below the text at its
     * intrinsic size. A null icon shows nothing.
     */
    public static AlertDialog createSingleActionDialog(Context context, String title, String message, Drawable icon,
                                                       String positiveActionLabel, OnDialogActionListener primaryActionListener) {
        return new DaltavikDialogBuilder(context).withTitle(title).withMessage(message).withIcon(icon)
                .withPositiveButton
                        (positiveActionLabel).withPositiveAction(primaryActionListener).build();
    }


    /**
     * Same as the six-argument version, plus a title and an icon under the message.
     */
    public static AlertDialog createDoubleActionDialog(Context context, String title, String message, Drawable icon,
                                                       String positiveActionLabel, String negativeActionLabel,
                                                       OnDialogActionListener primaryActionListener,
                                                       OnDialogActionListener secondaryActionListener) {
        return new DaltavikDialogBuilder(context).withTitle(title).withMessage(message).withIcon(icon)
                .withNegativeButton(
                        negativeActionLabel)
                .withNegativeAction
                        (secondaryActionListener).withPositiveButton(positiveActionLabel).withPositiveAction(primaryActionListener).build();
    }
}
