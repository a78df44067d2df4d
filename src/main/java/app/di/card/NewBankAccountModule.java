/*
 * Holds no state; the NewBankAccountActivity given to its constructor is discarded.
 */
package app.di.card;

import com.daltavik.Daltavik.ui.bank.NewBankAccountActivity;

public class NewBankAccountModule {

  public NewBankAccountModule(NewBankAccountActivity activity) {
  }
}
