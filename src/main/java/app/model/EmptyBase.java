/*
 * An empty class with a no-argument constructor and no state.
 */
package app.model;

public class EmptyBase {
  public EmptyBase() {
  }
}
