/*
 * Stateless singleton consumer that casts each emitted value to Boolean and otherwise discards it,
 * so a non-Boolean value throws.
 */
package app.workinghours.freelancer;

import io.reactivex.functions.Consumer;

// Ignores the emitted Boolean.
public final class IgnoreBooleanConsumer implements Consumer {

  public static final IgnoreBooleanConsumer INSTANCE = new IgnoreBooleanConsumer();

  private IgnoreBooleanConsumer() {}

  @Override
  public final void accept(Object value) {
    Boolean v = (Boolean) value;
  }
}
