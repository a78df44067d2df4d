/*
 * Bridges a list item click to a DialogInterface click listener and then closes the dialog. The
 * item position is passed as the listener's "which" argument. The listener runs before dismiss, so
 * it can still read the dialog while it is showing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

public final class ItemClickDismissHandler implements AdapterView.OnItemClickListener {
  public final DialogInterface.OnClickListener clickListener;
  public final AlertDialog dialog;

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    DialogInterface.OnClickListener listener = clickListener;
    Dialog d = dialog;
    listener.onClick(d, position);
    d.dismiss();
  }

  public ItemClickDismissHandler(DialogInterface.OnClickListener clickListener, AlertDialog dialog) {
    this.clickListener = clickListener;
    this.dialog = dialog;
  }
}
