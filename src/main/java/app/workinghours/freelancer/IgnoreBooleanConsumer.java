package app.workinghours.freelancer;

import f.a.x.d_2;

// Ignores the emitted Boolean.
public final class IgnoreBooleanConsumer implements d_2 {

  public static final IgnoreBooleanConsumer INSTANCE = new IgnoreBooleanConsumer();

  private IgnoreBooleanConsumer() {}

  @Override
  public final void a(Object value) {
    // The cast still throws if a value that is neither Boolean nor null arrives.
    Boolean v = (Boolean) value;
  }
}
