/*
 * Mutable holder for two CharSequence values kept in public fields.
 */
package app.model.text;

public class TextPair {

  public CharSequence first;

  public CharSequence second;

  public TextPair(CharSequence first, CharSequence second) {

    this.first = first;
    this.second = second;
  }
}
