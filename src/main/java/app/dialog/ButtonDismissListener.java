/*
 * Dismisses the AlertDialog it was built with whenever the clicked view fires.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ButtonDismissListener implements View.OnClickListener {
  public final AlertDialog dialog;

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }

  public ButtonDismissListener(AlertDialog dialog) {
    this.dialog = dialog;
  }
}
