/*
 * Named integer constants that code elsewhere uses as resource identifiers, mostly one per input
 * field's validation-error set. Every value shares one high prefix, and each name maps to exactly
 * one number.
 */
package app.resources2;

/**
 * The class is final and holds only static fields, so it is never subclassed and is used only
 * through its constants.
 */
public final class ResourceIds {
    /**
     * These are compile-time constants, so Java copies each value into the classes that read it,
     * and those classes must be recompiled if a value here changes.
     */
    public static final int document_selection_add_new = 0x7F030002;
    public static final int edit_view_account_number_errors = 0x7F030003;
    public static final int edit_view_business_tax_id_errors = 0x7F030004;
    public static final int edit_view_business_website_errors = 0x7F030005;
    public static final int edit_view_cvc_errors = 0x7F030006;
    public static final int edit_view_email_errors = 0x7F030007;
    public static final int edit_view_expiry_date_errors = 0x7F030008;
    public static final int edit_view_name_errors = 0x7F030009;
    public static final int edit_view_password_errors = 0x7F03000A;
    public static final int edit_view_phone_errors = 0x7F03000B;
    public static final int edit_view_routing_number_errors = 0x7F03000C;
    public static final int edit_view_salon_name_errors = 0x7F03000D;
    public static final int edit_view_security_code_errors = 0x7F03000E;
    public static final int edit_view_ssn_errors = 0x7F03000F;
    public static final int edit_view_ssn_last_numbers_errors = 0x7F030010;
    public static final int edit_view_street_address_errors = 0x7F030011;
    public static final int edit_view_zip_errors = 0x7F030012;
    public static final int education_edit_view_size_availability_errors = 0x7F030013;
    /**
     * This value does not follow straight on from the run above, which ends at 0x7F030013.
     */
    public static final int profile_get_paid = 0x7F03001A;
}
