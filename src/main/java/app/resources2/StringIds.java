/*
 * Declares 509 named int identifiers as public static final fields, so other code can refer to
 * each entry by name instead of by raw number. The class has no methods, and it holds no state
 * beyond these fields, which cannot change once the class is initialized. Five hundred fields get
 * their value in the declaration, which makes them compile-time constants that the Java compiler
 * copies into each class that reads them. The other nine are blank finals set in the static
 * initializer at the bottom, and they are read from this class at run time. Values rise in
 * declaration order but leave gaps, so no value can be derived from another by arithmetic.
 */
package app.resources2;

/**
 * Marked final so no subclass can exist. Since there are no instance fields or methods, all use
 * goes through the static fields by class name.
 */
public final class StringIds {


    /**
     * The first group is 27 fields with the abc_ prefix, running without gaps from 2131820544 to
     * 2131820570. 2131820544 is also the smallest value declared anywhere in this class.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The slots here are packed with no spare value: acc_label_zip_short is 2131820574 and
     * add_card is the very next integer, 2131820575. A field inserted in name order here cannot
     * get a value in sequence without renumbering everything after it.
     */
    public static final int acc_label_card_number = 2131820571;
    public static final int acc_label_expiry_date = 2131820572;
    public static final int acc_label_zip = 2131820573;
    public static final int acc_label_zip_short = 2131820574;
    public static final int add_card = 2131820575;
    /**
     * The 44 address_ fields occupy 2131820576 through 2131820619 with no gap. Many labels sit
     * next to their _optional variant, such as address_label_city at 2131820586 and
     * address_label_city_optional at 2131820587. Not all of them do: address_label_address is
     * 2131820578 and address_label_address_optional is 2131820583, five apart. The optional
     * variant therefore cannot be found by adding one.
     */
    public static final int address_city_required = 2131820576;
    public static final int address_county_required = 2131820577;
    public static final int address_label_address = 2131820578;
    public static final int address_label_address_line1 = 2131820579;
    public static final int address_label_address_line1_optional = 2131820580;
    public static final int address_label_address_line2 = 2131820581;
    public static final int address_label_address_line2_optional = 2131820582;
    public static final int address_label_address_optional = 2131820583;
    public static final int address_label_apt = 2131820584;
    public static final int address_label_apt_optional = 2131820585;
    public static final int address_label_city = 2131820586;
    public static final int address_label_city_optional = 2131820587;
    public static final int address_label_country = 2131820588;
    public static final int address_label_county = 2131820589;
    public static final int address_label_county_optional = 2131820590;
    public static final int address_label_name = 2131820591;
    public static final int address_label_name_optional = 2131820592;
    public static final int address_label_phone_number = 2131820593;
    public static final int address_label_phone_number_optional = 2131820594;
    public static final int address_label_postal_code = 2131820595;
    public static final int address_label_postal_code_optional = 2131820596;
    public static final int address_label_postcode = 2131820597;
    public static final int address_label_postcode_optional = 2131820598;
    public static final int address_label_province = 2131820599;
    public static final int address_label_province_optional = 2131820600;
    public static final int address_label_region_generic = 2131820601;
    public static final int address_label_region_generic_optional = 2131820602;
    public static final int address_label_state = 2131820603;
    public static final int address_label_state_optional = 2131820604;
    public static final int address_label_zip_code = 2131820605;
    public static final int address_label_zip_code_optional = 2131820606;
    public static final int address_label_zip_postal_code = 2131820607;
    public static final int address_label_zip_postal_code_optional = 2131820608;
    /**
     * The required and invalid entries come after the labels in the same unbroken run, from
     * 2131820609 here to 2131820619 on address_zip_postal_invalid.
     */
    public static final int address_name_required = 2131820609;
    public static final int address_phone_number_required = 2131820610;
    public static final int address_postal_code_invalid = 2131820611;
    public static final int address_postcode_invalid = 2131820612;
    public static final int address_province_required = 2131820613;
    public static final int address_region_generic_required = 2131820614;
    public static final int address_required = 2131820615;
    public static final int address_shipping_address = 2131820616;
    public static final int address_state_required = 2131820617;
    public static final int address_zip_invalid = 2131820618;
    public static final int address_zip_postal_invalid = 2131820619;
    /**
     * amex_short is 2131820620 and app_name below is 2131820622, so the integer between them
     * belongs to no field in this class. This is the first of several holes in the sequence.
     */
    public static final int amex_short = 2131820620;
    public static final int app_name = 2131820622;
    public static final int appbar_scrolling_view_behavior = 2131820623;
    public static final int appointment_details_appointment_cancel_message = 2131820624;
    /**
     * After appointment_details_appointment_cancel_message at 2131820624, the next value jumps to
     * 2131820662, a gap of 38. Counting fields from the top therefore does not give a field's
     * offset from 2131820544.
     */
    public static final int auth_label_educator_sign_up = 2131820662;
    public static final int auth_label_enter = 2131820663;
    public static final int auth_label_log_in = 2131820664;
    public static final int auth_label_or = 2131820665;
    public static final int auth_label_sign_up = 2131820666;
    public static final int auth_message_educator_sign_up = 2131820667;
    /**
     * From bottom_sheet_behavior to clear_text_end_icon_content_description the values are
     * scattered: 2131820686, 2131820689, then 2131820696 to 2131820701. Nearby names do not imply
     * nearby values.
     */
    public static final int bottom_sheet_behavior = 2131820686;
    public static final int calendar = 2131820689;
    public static final int card_number_hint = 2131820696;
    public static final int character_counter_content_description = 2131820697;
    public static final int character_counter_overflowed_content_description = 2131820698;
    public static final int character_counter_pattern = 2131820699;
    public static final int chip_text = 2131820700;
    public static final int clear_text_end_icon_content_description = 2131820701;
    /**
     * The 23 com_ fields run from 2131820725 to 2131820747 without gaps, starting 24 above
     * clear_text_end_icon_content_description at 2131820701.
     */
    public static final int com_facebook_device_auth_instructions = 2131820725;
    public static final int com_facebook_image_download_unknown_error = 2131820726;
    public static final int com_facebook_internet_permission_error_message = 2131820727;
    public static final int com_facebook_internet_permission_error_title = 2131820728;
    public static final int com_facebook_like_button_liked = 2131820729;
    public static final int com_facebook_like_button_not_liked = 2131820730;
    public static final int com_facebook_loading = 2131820731;
    public static final int com_facebook_loginview_cancel_action = 2131820732;
    public static final int com_facebook_loginview_log_in_button = 2131820733;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820734;
    public static final int com_facebook_loginview_log_in_button_long = 2131820735;
    public static final int com_facebook_loginview_log_out_action = 2131820736;
    public static final int com_facebook_loginview_log_out_button = 2131820737;
    public static final int com_facebook_loginview_logged_in_as = 2131820738;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820739;
    public static final int com_facebook_send_button_text = 2131820740;
    public static final int com_facebook_share_button_text = 2131820741;
    public static final int com_facebook_smart_device_instructions = 2131820742;
    public static final int com_facebook_smart_device_instructions_or = 2131820743;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820744;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820745;
    public static final int com_facebook_smart_login_confirmation_title = 2131820746;
    public static final int com_facebook_tooltip_default = 2131820747;
    /**
     * The common_ group is the largest block: 179 fields from 2131820748 to 2131820926. It starts
     * one above the last com_ field, 2131820747, so no gap separates the two prefixes even though
     * they are separate groups.
     */
    public static final int common_add = 2131820748;
    public static final int common_add_client = 2131820749;
    public static final int common_add_image = 2131820750;
    public static final int common_address = 2131820751;
    public static final int common_after = 2131820752;
    public static final int common_all = 2131820753;
    public static final int common_any = 2131820754;
    public static final int common_app_not_available = 2131820755;
    public static final int common_apply = 2131820756;
    public static final int common_appointment = 2131820757;
    public static final int common_appointments = 2131820758;
    public static final int common_artist = 2131820759;
    public static final int common_artist_not_available = 2131820760;
    public static final int common_artists = 2131820761;
    public static final int common_assign = 2131820762;
    public static final int common_before = 2131820763;
    public static final int common_block = 2131820764;
    public static final int common_book = 2131820765;
    public static final int common_brands = 2131820766;
    public static final int common_by_artist_first_and_last_name = 2131820767;
    public static final int common_cancel = 2131820768;
    public static final int common_card = 2131820769;
    public static final int common_card_info_template = 2131820770;
    public static final int common_category = 2131820771;
    public static final int common_category_services = 2131820772;
    public static final int common_clear = 2131820773;
    public static final int common_client = 2131820774;
    public static final int common_client_products = 2131820775;
    public static final int common_clients = 2131820776;
    public static final int common_close = 2131820777;
    public static final int common_color = 2131820778;
    public static final int common_comment = 2131820779;
    public static final int common_company = 2131820780;
    public static final int common_congratulations = 2131820781;
    public static final int common_continue = 2131820782;
    public static final int common_copied_to_clipboard = 2131820783;
    public static final int common_copy_link = 2131820784;
    public static final int common_create = 2131820785;
    public static final int common_create_class = 2131820786;
    public static final int common_crop_photo = 2131820787;
    public static final int common_date = 2131820788;
    public static final int common_delete = 2131820789;
    public static final int common_done = 2131820790;
    public static final int common_duration = 2131820791;
    public static final int common_edit = 2131820792;
    public static final int common_education = 2131820793;
    public static final int common_expired = 2131820794;
    public static final int common_favorites = 2131820795;
    public static final int common_filter = 2131820796;
    public static final int common_for = 2131820797;
    public static final int common_freelancer = 2131820798;
    public static final int common_gallery = 2131820799;
    public static final int common_gender = 2131820800;
    public static final int common_get_new_clients = 2131820801;
    public static final int common_get_paid = 2131820802;
    /**
     * These fifteen consecutive fields, 2131820803 through 2131820817, share a longer common_
     * prefix. They are numbered in the same unbroken run as the rest of common_, so a sub-prefix
     * gets no range of its own.
     */
    public static final int common_google_play_services_enable_button = 2131820803;
    public static final int common_google_play_services_enable_text = 2131820804;
    public static final int common_google_play_services_enable_title = 2131820805;
    public static final int common_google_play_services_install_button = 2131820806;
    public static final int common_google_play_services_install_text = 2131820807;
    public static final int common_google_play_services_install_title = 2131820808;
    public static final int common_google_play_services_notification_channel_name = 2131820809;
    public static final int common_google_play_services_notification_ticker = 2131820810;
    public static final int common_google_play_services_unknown_issue = 2131820811;
    public static final int common_google_play_services_unsupported_text = 2131820812;
    public static final int common_google_play_services_update_button = 2131820813;
    public static final int common_google_play_services_update_text = 2131820814;
    public static final int common_google_play_services_update_title = 2131820815;
    public static final int common_google_play_services_updating_text = 2131820816;
    public static final int common_google_play_services_wear_update_text = 2131820817;
    public static final int common_hair = 2131820818;
    /**
     * The common_hint_ fields hold 47 consecutive values, 2131820819 to 2131820865. Sibling hints
     * differ by one: common_hint_tax_currency is 2131820860 and common_hint_tax_percent is
     * 2131820861, and the tip pair is 2131820862 and 2131820863.
     */
    public static final int common_hint_account_name = 2131820819;
    public static final int common_hint_account_number = 2131820820;
    public static final int common_hint_account_type = 2131820821;
    public static final int common_hint_address = 2131820822;
    public static final int common_hint_address_type = 2131820823;
    public static final int common_hint_business_account_name = 2131820824;
    public static final int common_hint_business_name = 2131820825;
    public static final int common_hint_business_tax_id = 2131820826;
    public static final int common_hint_business_website = 2131820827;
    public static final int common_hint_card_number = 2131820828;
    public static final int common_hint_city = 2131820829;
    public static final int common_hint_city_and_state = 2131820830;
    public static final int common_hint_cvc = 2131820831;
    public static final int common_hint_date = 2131820832;
    public static final int common_hint_date_of_birth = 2131820833;
    public static final int common_hint_default_price = 2131820834;
    public static final int common_hint_duration = 2131820835;
    public static final int common_hint_email = 2131820836;
    public static final int common_hint_expiry_date = 2131820837;
    public static final int common_hint_gender = 2131820838;
    public static final int common_hint_individual = 2131820839;
    public static final int common_hint_last_name = 2131820840;
    public static final int common_hint_name = 2131820841;
    public static final int common_hint_on_location = 2131820842;
    public static final int common_hint_password = 2131820843;
    public static final int common_hint_percent = 2131820844;
    public static final int common_hint_phone = 2131820845;
    public static final int common_hint_price = 2131820846;
    public static final int common_hint_price_currency = 2131820847;
    public static final int common_hint_processing = 2131820848;
    public static final int common_hint_recommendation_for = 2131820849;
    public static final int common_hint_recommended_by = 2131820850;
    public static final int common_hint_referral_code = 2131820851;
    public static final int common_hint_routing_number = 2131820852;
    public static final int common_hint_salon_business_name = 2131820853;
    public static final int common_hint_salon_name = 2131820854;
    public static final int common_hint_ssn = 2131820855;
    public static final int common_hint_ssn_last_number = 2131820856;
    public static final int common_hint_state = 2131820857;
    public static final int common_hint_street_address = 2131820858;
    public static final int common_hint_suite = 2131820859;
    public static final int common_hint_tax_currency = 2131820860;
    public static final int common_hint_tax_percent = 2131820861;
    public static final int common_hint_tip_currency = 2131820862;
    public static final int common_hint_tip_percent = 2131820863;
    public static final int common_hint_total_currency = 2131820864;
    public static final int common_hint_zip = 2131820865;
    public static final int common_home = 2131820866;
    public static final int common_image_delete_conformation_message = 2131820867;
    public static final int common_import_clients = 2131820868;
    public static final int common_inspire = 2131820869;
    public static final int common_invoice = 2131820870;
    public static final int common_length = 2131820871;
    public static final int common_location = 2131820872;
    public static final int common_log_out = 2131820873;
    public static final int common_log_out_conformation_message = 2131820874;
    public static final int common_makeup = 2131820875;
    public static final int common_message = 2131820876;
    public static final int common_modify = 2131820877;
    public static final int common_more = 2131820878;
    public static final int common_multiple_dates_selected = 2131820879;
    public static final int common_nails = 2131820880;
    public static final int common_next = 2131820881;
    public static final int common_no = 2131820882;
    public static final int common_no_internet = 2131820883;
    public static final int common_no_search_results = 2131820884;
    public static final int common_no_thanks = 2131820885;
    public static final int common_not_available = 2131820886;
    public static final int common_ok = 2131820887;
    public static final int common_on_location = 2131820888;
    public static final int common_open_on_phone = 2131820889;
    public static final int common_pay = 2131820890;
    public static final int common_payment_profile = 2131820891;
    public static final int common_phone = 2131820892;
    public static final int common_price = 2131820893;
    public static final int common_price_template = 2131820894;
    public static final int common_pro_products = 2131820895;
    public static final int common_proceed = 2131820896;
    public static final int common_processing = 2131820897;
    public static final int common_receipt = 2131820898;
    public static final int common_remove = 2131820899;
    public static final int common_reset = 2131820900;
    public static final int common_retry = 2131820901;
    public static final int common_salon = 2131820902;
    public static final int common_salon_artist = 2131820903;
    public static final int common_salon_owner = 2131820904;
    public static final int common_save = 2131820905;
    public static final int common_select_date = 2131820906;
    public static final int common_self_employed = 2131820907;
    public static final int common_send = 2131820908;
    public static final int common_send_link = 2131820909;
    public static final int common_service = 2131820910;
    public static final int common_services = 2131820911;
    public static final int common_share = 2131820912;
    public static final int common_share_to = 2131820913;
    public static final int common_signin_button_text = 2131820914;
    public static final int common_signin_button_text_long = 2131820915;
    public static final int common_something_went_wrong = 2131820916;
    public static final int common_submit = 2131820917;
    public static final int common_sure = 2131820918;
    public static final int common_time = 2131820919;
    public static final int common_title = 2131820920;
    public static final int common_today = 2131820921;
    public static final int common_try_again = 2131820922;
    public static final int common_update = 2131820923;
    public static final int common_view = 2131820924;
    public static final int common_volume = 2131820925;
    public static final int common_yes = 2131820926;
    /**
     * The four cvc_ fields continue directly after common_yes, taking 2131820927 to 2131820930.
     * The next value used, 2131820932 on the first edit_text_error_ field, skips one integer.
     */
    public static final int cvc_amex_hint = 2131820927;
    public static final int cvc_multiline_helper = 2131820928;
    public static final int cvc_multiline_helper_amex = 2131820929;
    public static final int cvc_number_hint = 2131820930;
    /**
     * The 26 edit_text_error_ fields span 2131820932 to 2131820957 with no holes, so each integer
     * in that range, 26 values wide, names exactly one of them.
     */
    public static final int edit_text_error_business_website_empty = 2131820932;
    public static final int edit_text_error_business_website_not_valid = 2131820933;
    public static final int edit_text_error_card_number_not_valid = 2131820934;
    public static final int edit_text_error_cvc_not_valid = 2131820935;
    public static final int edit_text_error_email_not_valid = 2131820936;
    public static final int edit_text_error_expiry_date_not_valid = 2131820937;
    public static final int edit_text_error_field_empty = 2131820938;
    public static final int edit_text_error_legal_doc_digits = 2131820939;
    public static final int edit_text_error_minimum_account_number_digits = 2131820940;
    public static final int edit_text_error_minimum_cvc_digits = 2131820941;
    public static final int edit_text_error_minimum_email_symbols = 2131820942;
    public static final int edit_text_error_minimum_expiry_date_digits = 2131820943;
    public static final int edit_text_error_minimum_name_symbols = 2131820944;
    public static final int edit_text_error_minimum_password_symbols = 2131820945;
    public static final int edit_text_error_minimum_routing_number_digits = 2131820946;
    public static final int edit_text_error_name_start_letter = 2131820947;
    public static final int edit_text_error_phone_digits = 2131820948;
    public static final int edit_text_error_pick_from_list = 2131820949;
    public static final int edit_text_error_price_can_not_be_null = 2131820950;
    public static final int edit_text_error_security_code_digits = 2131820951;
    public static final int edit_text_error_select_account_type = 2131820952;
    public static final int edit_text_error_select_gender = 2131820953;
    public static final int edit_text_error_ssn_field_empty = 2131820954;
    public static final int edit_text_error_start_letter_or_digit = 2131820955;
    public static final int edit_text_error_symbols_not_permitted = 2131820956;
    public static final int edit_text_error_zip_digits = 2131820957;
    /**
     * The education_ fields come in two runs: three at 2131820972 to 2131820974, then two at
     * 2131821088 and 2131821089, 114 further on. One prefix therefore does not guarantee one
     * contiguous range.
     */
    public static final int education_edit_text_error_available_must_be_greater_than_class_size = 2131820972;
    public static final int education_edit_text_error_more_tickets_sold = 2131820973;
    public static final int education_edit_text_error_must_be_greater_than_zero = 2131820974;
    public static final int education_permission_rationale_subtitle_phone_and_camera = 2131821088;
    public static final int education_permission_rationale_title_phone_and_camera = 2131821089;
    /**
     * ending_in is 2131821110 and expiry_date_hint is 2131821112, another skipped integer.
     * expiry_label_short through fab_transformation_sheet_behavior then pack 2131821113 to
     * 2131821116.
     */
    public static final int ending_in = 2131821110;
    public static final int expiry_date_hint = 2131821112;
    public static final int expiry_label_short = 2131821113;
    public static final int exposed_dropdown_menu_content_description = 2131821114;
    public static final int fab_transformation_scrim_behavior = 2131821115;
    public static final int fab_transformation_sheet_behavior = 2131821116;
    /**
     * Like every field here, this holds an int identifier, 2131821170, and not the key text
     * itself. It sits 54 above fab_transformation_sheet_behavior.
     */
    public static final int google_api_key = 2131821170;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821175;
    public static final int icon_content_description = 2131821176;
    public static final int instagram_client_id = 2131821177;
    public static final int instagram_login_endpoint = 2131821178;
    /**
     * The six invalid_ fields run 2131821179 to 2131821184. Counting from
     * hide_bottom_view_on_scroll_behavior at 2131821175, that makes ten unbroken values.
     */
    public static final int invalid_card_number = 2131821179;
    public static final int invalid_cvc = 2131821180;
    public static final int invalid_expiry_month = 2131821181;
    public static final int invalid_expiry_year = 2131821182;
    public static final int invalid_shipping_information = 2131821183;
    public static final int invalid_zip = 2131821184;
    public static final int messenger_send_button_text = 2131821187;
    /**
     * messenger_send_button_text, just above, is 2131821187, three above invalid_zip at
     * 2131821184. The 12 mtrl_ fields then take 2131821188 to 2131821199, and the run continues
     * unbroken through no_payment_methods at 2131821203.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821188;
    public static final int mtrl_chip_close_icon_content_description = 2131821189;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821190;
    public static final int mtrl_picker_cancel = 2131821191;
    public static final int mtrl_picker_confirm = 2131821192;
    public static final int mtrl_picker_date_format = 2131821193;
    public static final int mtrl_picker_date_header_selected = 2131821194;
    public static final int mtrl_picker_date_header_title = 2131821195;
    public static final int mtrl_picker_date_header_unselected = 2131821196;
    public static final int mtrl_picker_range_header_selected = 2131821197;
    public static final int mtrl_picker_range_header_title = 2131821198;
    public static final int mtrl_picker_range_header_unselected = 2131821199;
    public static final int navigation_drawer_close = 2131821200;
    public static final int navigation_drawer_open = 2131821201;
    public static final int next = 2131821202;
    public static final int no_payment_methods = 2131821203;
    /**
     * A new run starts at 2131821226, 23 above no_payment_methods, and the four path_ fields
     * follow at 2131821227 to 2131821230.
     */
    public static final int password_toggle_content_description = 2131821226;
    public static final int path_password_eye = 2131821227;
    public static final int path_password_eye_mask_strike_through = 2131821228;
    public static final int path_password_eye_mask_visible = 2131821229;
    public static final int path_password_strike_through = 2131821230;
    /**
     * payment_account_, payment_method_ and payments_dialog_ fields fill 2131821231 to 2131821234.
     * The first payments_error_ field is 2131821236, so 2131821235 belongs to no field in this
     * class.
     */
    public static final int payment_account_business_website_hint = 2131821231;
    public static final int payment_method_add_new_card = 2131821232;
    public static final int payments_dialog_body_message = 2131821233;
    public static final int payments_dialog_title_message = 2131821234;
    /**
     * Six payments_error_ fields (2131821236 to 2131821241), 56 payments_label_ fields and 20
     * payments_message_ fields follow each other without a break up to 2131821317. All 82 share
     * one unbroken range.
     */
    public static final int payments_error_date_of_birth_is_not_valid = 2131821236;
    public static final int payments_error_fill_in_all_data = 2131821237;
    public static final int payments_error_message_enter_ssn = 2131821238;
    public static final int payments_error_select_account_type = 2131821239;
    public static final int payments_error_total_price_is_zero = 2131821240;
    public static final int payments_error_year_of_birth_is_not_valid = 2131821241;
    /**
     * payments_label_ is the second largest prefix group, 56 fields from 2131821242 to 2131821297.
     * Its values follow declaration order rather than sorted name order.
     */
    public static final int payments_label_accept_cash = 2131821242;
    public static final int payments_label_account_holder = 2131821243;
    public static final int payments_label_add_bank_account = 2131821244;
    public static final int payments_label_add_card = 2131821245;
    public static final int payments_label_add_new = 2131821246;
    public static final int payments_label_add_new_bank_account = 2131821247;
    public static final int payments_label_bank_account = 2131821248;
    public static final int payments_label_canceled = 2131821249;
    public static final int payments_label_cards_and_bank = 2131821250;
    public static final int payments_label_cash = 2131821251;
    public static final int payments_label_charges_breakdown = 2131821252;
    public static final int payments_label_client_invoice = 2131821253;
    public static final int payments_label_client_receipt = 2131821254;
    public static final int payments_label_create_payment_profile = 2131821255;
    public static final int payments_label_credit = 2131821256;
    public static final int payments_label_credit_card = 2131821257;
    public static final int payments_label_debit_card = 2131821258;
    public static final int payments_label_decline = 2131821259;
    public static final int payments_label_done = 2131821260;
    public static final int payments_label_edit_card = 2131821261;
    public static final int payments_label_edit_card_template = 2131821262;
    /**
     * This field and the next are declared after payments_label_edit_card_template (2131821262)
     * and before payments_label_individual (2131821265), and get the values between. Sorting these
     * names alphabetically would not keep their numbers in ascending order.
     */
    public static final int payments_label_daltavik_operated = 2131821263;
    public static final int payments_label_daltavik_referral_bonus = 2131821264;
    public static final int payments_label_individual = 2131821265;
    public static final int payments_label_no_payment_profile = 2131821266;
    public static final int payments_label_no_tip = 2131821267;
    public static final int payments_label_no_transactions = 2131821268;
    public static final int payments_label_not_verified = 2131821269;
    public static final int payments_label_ok_fair_enough = 2131821270;
    public static final int payments_label_other = 2131821271;
    public static final int payments_label_paid_by = 2131821272;
    public static final int payments_label_pay_now = 2131821273;
    public static final int payments_label_payment_approval = 2131821274;
    public static final int payments_label_payment_confirmation = 2131821275;
    public static final int payments_label_pending = 2131821276;
    public static final int payments_label_pricing = 2131821277;
    public static final int payments_label_request_for_payment = 2131821278;
    public static final int payments_label_requesting_your_payment = 2131821279;
    public static final int payments_label_returned = 2131821280;
    public static final int payments_label_see_pricing = 2131821281;
    public static final int payments_label_service_and_tax = 2131821282;
    public static final int payments_label_service_total = 2131821283;
    public static final int payments_label_set_default = 2131821284;
    public static final int payments_label_stripe_agreement_template = 2131821285;
    public static final int payments_label_stripe_connect_account_agreement = 2131821286;
    public static final int payments_label_stripe_service_agreement = 2131821287;
    public static final int payments_label_tax = 2131821288;
    public static final int payments_label_tax_at = 2131821289;
    public static final int payments_label_thank_you_for_choosing_daltavik = 2131821290;
    public static final int payments_label_tip = 2131821291;
    public static final int payments_label_total = 2131821292;
    public static final int payments_label_total_charges = 2131821293;
    public static final int payments_label_transactions = 2131821294;
    public static final int payments_label_unpaid = 2131821295;
    public static final int payments_label_verified = 2131821296;
    public static final int payments_label_you_pay = 2131821297;
    /**
     * The 20 payments_message_ fields run 2131821298 to 2131821317. A base entry and its with_cash
     * variant sit next to each other, such as payments_message_payment_order_created at 2131821310
     * and payments_message_payment_order_with_cash_created at 2131821311.
     */
    public static final int payments_message_accept_payment_order = 2131821298;
    public static final int payments_message_accept_payment_order_with_cash = 2131821299;
    public static final int payments_message_body = 2131821300;
    public static final int payments_message_client_accept_payment_request = 2131821301;
    public static final int payments_message_client_cancel_payment_order = 2131821302;
    public static final int payments_message_client_decline_payment_request = 2131821303;
    public static final int payments_message_client_may_add_tip = 2131821304;
    public static final int payments_message_footer = 2131821305;
    public static final int payments_message_get_paid_info = 2131821306;
    public static final int payments_message_header = 2131821307;
    public static final int payments_message_no_card_on_file = 2131821308;
    public static final int payments_message_no_valid_card_on_file = 2131821309;
    public static final int payments_message_payment_order_created = 2131821310;
    public static final int payments_message_payment_order_with_cash_created = 2131821311;
    public static final int payments_message_please_approve_pending_payments = 2131821312;
    public static final int payments_message_scan_photo_uploaded = 2131821313;
    public static final int payments_message_scan_successfully_uploaded = 2131821314;
    public static final int payments_message_scan_uploaded = 2131821315;
    public static final int payments_message_stripe_help_us_to_process_payments = 2131821316;
    public static final int payments_message_tap_to_add_scan = 2131821317;
    /**
     * The 13 permission_rationale_ fields (2131821318 to 2131821330) and the four
     * permissions_error_ fields (2131821331 to 2131821334) form one run. It ends just below the
     * photo_selection_ group.
     */
    public static final int permission_rationale_label_go_ahead = 2131821318;
    public static final int permission_rationale_label_no_thanks = 2131821319;
    public static final int permission_rationale_subtitle_camera = 2131821320;
    public static final int permission_rationale_subtitle_contacts = 2131821321;
    public static final int permission_rationale_subtitle_gallery_client = 2131821322;
    public static final int permission_rationale_subtitle_gallery_pro = 2131821323;
    public static final int permission_rationale_subtitle_location = 2131821324;
    public static final int permission_rationale_subtitle_phone = 2131821325;
    public static final int permission_rationale_title_camera = 2131821326;
    public static final int permission_rationale_title_contacts = 2131821327;
    public static final int permission_rationale_title_gallery = 2131821328;
    public static final int permission_rationale_title_location = 2131821329;
    public static final int permission_rationale_title_phone = 2131821330;
    public static final int permissions_error_contacts = 2131821331;
    public static final int permissions_error_location = 2131821332;
    public static final int permissions_error_phone = 2131821333;
    public static final int permissions_error_storage = 2131821334;
    /**
     * Declared without a value, so this is a blank final rather than a constant variable, and the
     * static initializer below must assign it exactly once or the class fails to compile. Code
     * elsewhere reads it from StringIds at run time instead of having 2131821335 inlined. It
     * cannot be a switch case label or an annotation element value, unlike initialized neighbours.
     */
    public static final int photo_selection_label_choose_existing;
    /**
     * This field is an ordinary initialized constant at 2131821336. The group mixes the two kinds,
     * so whether a given photo_selection_ field is inlined depends only on whether its declaration
     * carries a value.
     */
    public static final int photo_selection_label_choose_photo = 2131821336;
    public static final int photo_selection_label_choose_template = 2131821337;
    public static final int photo_selection_label_existing = 2131821338;
    public static final int photo_selection_label_no_artist_photo = 2131821339;
    public static final int photo_selection_label_no_photos = 2131821340;
    public static final int photo_selection_label_photo = 2131821341;
    /**
     * Both are blank finals, assigned 2131821342 and 2131821343 in the static initializer. Their
     * initialized neighbours are photo_selection_label_photo at 2131821341 and
     * photo_selection_label_take_template at 2131821344, so the run stays unbroken.
     */
    public static final int photo_selection_label_remove_photo;
    public static final int photo_selection_label_take_a_photo;
    public static final int photo_selection_label_take_template = 2131821344;
    /**
     * Two more blank finals, later set to 2131821345 and 2131821346. They sit between
     * photo_selection_label_take_template at 2131821344 and
     * photo_selection_label_tap_to_add_after_image at 2131821347.
     */
    public static final int photo_selection_label_tap_image_to_view;
    public static final int photo_selection_label_tap_photo_to_view;
    public static final int photo_selection_label_tap_to_add_after_image = 2131821347;
    public static final int photo_selection_label_tap_to_add_artist_photo = 2131821348;
    public static final int photo_selection_label_tap_to_add_before_image = 2131821349;
    public static final int photo_selection_label_tap_to_add_image = 2131821350;
    /**
     * The last four photo_selection_ fields are blank finals, so their values, 2131821351 to
     * 2131821354, exist only once StringIds has been initialized. Reading any of them from another
     * class triggers that initialization, which reading an inlined constant does not.
     */
    public static final int photo_selection_label_tap_to_add_your_photo;
    public static final int photo_selection_label_view_photo;
    public static final int photo_selection_message_document_not_selected;
    public static final int photo_selection_message_photo_not_selected;
    /**
     * Plain constants resume at 2131821355 and 2131821356, one above the last blank final at
     * 2131821354. The 20 photo_selection_ fields thus stay contiguous from 2131821335.
     */
    public static final int place_autocomplete_clear_button = 2131821355;
    public static final int place_autocomplete_search_hint = 2131821356;
    /**
     * previous (2131821367) and price_free (2131821368) come after ten unused integers following
     * 2131821356. search_menu_title then jumps a further 189 to 2131821557.
     */
    public static final int previous = 2131821367;
    public static final int price_free = 2131821368;
    public static final int search_menu_title = 2131821557;
    /**
     * share_photo_template at 2131821579 and status_bar_notification_info_overflow at 2131821600
     * are 21 apart, another spread-out stretch where neighbours in the source are not neighbours
     * in value.
     */
    public static final int share_photo_template = 2131821579;
    public static final int status_bar_notification_info_overflow = 2131821600;
    /**
     * The two fields ending in _url take 2131821601 and 2131821603, skipping 2131821602. They are
     * not a consecutive pair even though they are declared one after the other.
     */
    public static final int stripe_connect_account_agreement_url = 2131821601;
    public static final int stripe_service_agreement_url = 2131821603;
    public static final int subscription_label_unsubscribe_alert_message = 2131821615;
    /**
     * The four title_ fields run 2131821618 to 2131821621, and valid_digits continues at
     * 2131821622.
     */
    public static final int title_add_a_card = 2131821618;
    public static final int title_add_an_address = 2131821619;
    public static final int title_payment_method = 2131821620;
    public static final int title_select_shipping_method = 2131821621;
    public static final int valid_digits = 2131821622;
    /**
     * zip_helper, at 2131821625, is the largest value in the class. It is 15662022 below
     * Integer.MAX_VALUE (2147483647), so adding two of these identifiers overflows int.
     */
    public static final int zip_helper = 2131821625;

    static {
        // Runs once, when StringIds is first initialized, and gives each of the nine blank finals
        // its only value. The assignments follow declaration order, but the order does not change
        // the result, since no assignment reads another field.
        photo_selection_label_choose_existing = 2131821335;
        photo_selection_label_remove_photo = 2131821342;
        photo_selection_label_take_a_photo = 2131821343;
        photo_selection_label_tap_image_to_view = 2131821345;
        photo_selection_label_tap_photo_to_view = 2131821346;
        photo_selection_label_tap_to_add_your_photo = 2131821351;
        photo_selection_label_view_photo = 2131821352;
        photo_selection_message_document_not_selected = 2131821353;
        // After this last assignment all 509 fields hold their final values. The nine values set
        // here fill exactly the holes between the initialized photo_selection_ fields, and values
        // rise strictly across the class, so no two fields share a value.
        photo_selection_message_photo_not_selected = 2131821354;
    }
}
