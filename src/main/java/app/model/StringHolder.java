/*
 * A mutable holder for a single public String value.
 */
package app.model;

public class StringHolder {
  public String value;

  public StringHolder(String value) {
    this.value = value;
  }
}
