package app.education.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Row taps of a list shown in a dialog: the tapped position goes to the dialog's listener, then
 * the dialog closes.
 */
public class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final DialogInterface.OnClickListener listener;
    public final DialogInterface dialog;

    public DialogItemClickListener(DialogInterface.OnClickListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onClick(dialog, position);
        dialog.dismiss();
    }
}
