/*
 * An empty class with only a no-argument constructor and no state.
 */
package app.model;

public class EmptyMarker {
  public EmptyMarker() {
  }
}
