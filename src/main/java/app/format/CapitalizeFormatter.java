/*
 * Capitalizes the first character with Locale.ROOT and keeps the rest; null or blank input gives "
 * - ", and " anna" stays unchanged.
 */
package app.format;

import app.spannable.Converter;

import java.util.Locale;

public class CapitalizeFormatter implements Converter<String, String> {

  public CapitalizeFormatter() {

  }

  @Override public String convert(String input) {
    if (input == null || input.trim().length() == 0) {
      return " - ";
    }

    return input.substring(0, 1).toUpperCase(Locale.ROOT) + input.substring(1);
  }
}
