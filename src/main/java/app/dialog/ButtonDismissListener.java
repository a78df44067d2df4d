package app.dialog;

import android.view.View;

import b.b.k.h_2;

/**
 * Closes the given dialog on any click, whatever view was tapped.
 */
public final class ButtonDismissListener implements View.OnClickListener {
  public final h_2 dialog;

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }

  public ButtonDismissListener(h_2 dialog) {
    this.dialog = dialog;
  }
}
