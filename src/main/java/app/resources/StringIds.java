/*
 * Holds integer identifiers for text entries as static constants. The values skip one number
 * between the third and fourth entries.
 */
package app.resources;

public final class StringIds {
  public static final int education_class_size_template = 2131755008;

  public static final int education_label_ticket_count = 2131755009;

  public static final int education_tickets_available_template = 2131755010;

  public static final int mtrl_badge_content_description = 2131755012;
}
