package app.education.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.daltavik.core.dialogs.DaltavikDialogBuilder;

import app.resources.StringResources;

/**
 * The education screens' confirmation dialogs, in the education alert style.
 */
public final class EducationDialogs {

    public EducationDialogs() {
    }

    /**
     * Asks before a class is cancelled: "cancel class" runs the action, "no" keeps the class.
     */
    public static AlertDialog cancelClassDialog(Context context, CharSequence message, DaltavikDialogBuilder.OnDialogActionListener cancelAction) {
        return new EducationAlertDialogBuilder(context)
                .withMessage(message)
                .withPositiveButton(context.getString(StringResources.education_button_label_cancel_class))
                .withPositiveAction(cancelAction)
                .withNegativeButton(context.getString(StringResources.common_no))
                .build();
    }

    /**
     * Asks what to do with unsaved changes: save or leave without saving.
     */
    public static AlertDialog unsavedChangesDialog(Context context, CharSequence message, DaltavikDialogBuilder.OnDialogActionListener saveAction,
                                                   DaltavikDialogBuilder.OnDialogActionListener leaveAction) {
        return new EducationAlertDialogBuilder(context)
                .withMessage(message)
                .withPositiveButton(context.getString(StringResources.common_save))
                .withPositiveAction(saveAction)
                .withNegativeButton(context.getString(StringResources.common_no))
                .withNegativeAction(leaveAction)
                .build();
    }

    /**
     * Asks before a card or bank account is removed: "remove" runs the action, "cancel" keeps it.
     */
    public static AlertDialog removeAccountDialog(Context context, String message, DaltavikDialogBuilder.OnDialogActionListener removeAction) {
        return new EducationAlertDialogBuilder(context)
                .withMessage(message)
                .withPositiveButton(context.getString(StringResources.common_remove))
                .withPositiveAction(removeAction)
                .withNegativeButton(context.getString(StringResources.common_cancel))
                .build();
    }
}
