/*
 * Holds nothing; its constructor accepts an EditCardActivity and discards it.
 */
package app.di.card;

import com.daltavik.Daltavik.ui.card.edit.EditCardActivity;

public class EditCardModule {

  public EditCardModule(EditCardActivity activity) {
  }
}
