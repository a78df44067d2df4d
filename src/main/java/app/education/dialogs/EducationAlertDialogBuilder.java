/*
 * Builds a dialog whose view tree comes from the education alert layout. initViews inflates that
 * layout and stores the title, message, action container, divider and three buttons in fields
 * inherited from DaltavikDialogBuilder.
 */
package app.education.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.daltavik.core.dialogs.DaltavikDialogBuilder;

import app.resources.EducationLayouts;
import app.resources.ViewIds;

public class EducationAlertDialogBuilder extends DaltavikDialogBuilder {

    public EducationAlertDialogBuilder(Context context) {
        super(context);


    }

    @Override
    public void initViews(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null root with attachToRoot false returns the inflated view itself, not attached to
        // any parent.
        mDialogView = inflater.inflate(EducationLayouts.view_education_alert_dialog, null, false);

        mTitle = (TextView) mDialogView.findViewById(ViewIds.title);
        mMessage = (TextView) mDialogView.findViewById(ViewIds.message);
        mVerticalActionView = mDialogView.findViewById(ViewIds.vertical_action_view);
        mActionDivider = mDialogView.findViewById(ViewIds.action_divider);

        // These casts throw ClassCastException if the view with that id is not a TextView.
        mVerticalPositiveButton = (TextView) mDialogView.findViewById(ViewIds.vertical_action_positive);
        mNegativeButton = (TextView) mDialogView.findViewById(ViewIds.action_negative);
        mPositiveButton = (TextView) mDialogView.findViewById(ViewIds.action_positive);

    }


}
