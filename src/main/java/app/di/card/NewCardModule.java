/*
 * Stateless; the NewCardActivity passed to the constructor is not kept.
 */
package app.di.card;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;

public class NewCardModule {

  public NewCardModule(NewCardActivity activity) {
  }
}
