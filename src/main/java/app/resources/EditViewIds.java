/*
 * Holds named integer identifiers as static final constants, with no instances or behaviour. The
 * values rise by one in declaration order from card_background_array through
 * education_edit_view_size_availability_errors. Java inlines static final int constants into the
 * classes that read them, so changing a value here only reaches callers once they are recompiled.
 */
package app.resources;

public final class EditViewIds {
  public static final int card_background_array = 2130903041;

  public static final int document_selection_add_new = 2130903042;

  public static final int edit_view_account_number_errors = 2130903043;

  public static final int edit_view_business_tax_id_errors = 2130903044;

  public static final int edit_view_business_website_errors = 2130903045;

  public static final int edit_view_cvc_errors = 2130903046;

  public static final int edit_view_email_errors = 2130903047;

  public static final int edit_view_expiry_date_errors = 2130903048;

  public static final int edit_view_name_errors = 2130903049;

  public static final int edit_view_password_errors = 2130903050;

  public static final int edit_view_phone_errors = 2130903051;

  public static final int edit_view_routing_number_errors = 2130903052;

  public static final int edit_view_salon_name_errors = 2130903053;

  public static final int edit_view_security_code_errors = 2130903054;

  public static final int edit_view_ssn_errors = 2130903055;

  public static final int edit_view_ssn_last_numbers_errors = 2130903056;

  public static final int edit_view_street_address_errors = 2130903057;

  public static final int edit_view_zip_errors = 2130903058;

  public static final int education_edit_view_size_availability_errors = 2130903059;

  /**
   * This value breaks the run: it is seven above the previous entry rather than one, so a new
   * entry can't take the next number simply by following the last constant.
   */
  public static final int profile_get_paid = 2130903066;
}
