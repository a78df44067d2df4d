/*
 * Maps each string name used across the app to a fixed int identifier, held as 653 public static
 * final int fields in one final class. Nothing here runs or changes at runtime: callers read a
 * field such as StringResources.common_ok and pass the int on to whatever lookup turns it into
 * text. Each field is a compile-time constant, so the Java compiler copies the number into every
 * class that reads it. Editing a value here therefore only reaches callers that are recompiled
 * too. The values rise strictly from the first field to the last, so no two fields share a number,
 * but the sequence has jumps.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so Java gives it a public no-argument one. An
 * instance holds no fields of its own and adds nothing, and every member is read statically.
 * Because the fields are constant ints, they are legal as case labels in a switch. Their values
 * are all distinct, so such a switch cannot hit a duplicate-label compile error.
 */
public final class StringResources {
  /**
   * The lowest value in the class is 2131820544, and every later field is larger than the one
   * above it. All values are positive and below Integer.MAX_VALUE (2147483647) by 15662022. So
   * none of them equals 0 or -1, and code can treat those as "no string" without colliding with a
   * real field.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  /**
   * This value is exactly one above abc_action_bar_home_description (2131820545 vs 2131820544),
   * and the abc_ fields keep stepping by one through abc_toolbar_collapse_description at
   * 2131820570. That adjacency is a fact of this listing only; later entries show larger steps, so
   * code must name the field it wants rather than derive it with +1.
   */
  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  /**
   * abc_capital_off (2131820550) and abc_capital_on (2131820551) form a pair. Choosing between
   * them should use a condition that picks one field or the other, since the numeric order carries
   * no meaning of its own.
   */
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
   * The four acc_label_ fields run 2131820571 to 2131820574 without a break. acc_label_zip and
   * acc_label_zip_short are separate ids, so switching from one to the other changes which text is
   * looked up, not just its length.
   */
  public static final int acc_label_card_number = 2131820571;

  public static final int acc_label_expiry_date = 2131820572;

  public static final int acc_label_zip = 2131820573;

  public static final int acc_label_zip_short = 2131820574;

  /**
   * add_card (2131820575) is one of several similarly named fields with different numbers:
   * education_label_add_card is 2131821013, payments_label_add_card is 2131821245, and
   * title_add_a_card is 2131821618. They are not interchangeable, because each resolves to its own
   * entry.
   */
  public static final int add_card = 2131820575;

  public static final int address_city_required = 2131820576;

  public static final int address_county_required = 2131820577;

  public static final int address_label_address = 2131820578;

  public static final int address_label_address_line1 = 2131820579;

  /**
   * Most address_label_ fields come in pairs, with the _optional variant one above its base. For
   * example, address_label_address_line1 is 2131820579 and address_label_address_line1_optional is
   * 2131820580. Code that shows a field as required or optional picks between the two named
   * constants.
   */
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
   * address_name_required through address_zip_postal_invalid (2131820609 to 2131820619) are
   * separate ids from the address_label_ ones. A validation path and a label path for the same
   * field, such as the postal code, therefore use different constants: 2131820611 for
   * address_postal_code_invalid against 2131820595 for address_label_postal_code.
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
   * Here the sequence first skips a number. amex_short is 2131820620, and the next field,
   * app_name, is 2131820622, so amex_short + 1 matches no field in this class. This is the
   * concrete case where arithmetic on ids fails.
   */
  public static final int amex_short = 2131820620;

  public static final int app_name = 2131820622;

  public static final int appbar_scrolling_view_behavior = 2131820623;

  /**
   * The jump after this field is larger still. appointment_details_appointment_cancel_message is
   * 2131820624 and auth_label_educator_sign_up is 2131820662, a step of 38. Ranges of ids cannot
   * be assumed to be dense.
   */
  public static final int appointment_details_appointment_cancel_message = 2131820624;

  public static final int auth_label_educator_sign_up = 2131820662;

  public static final int auth_label_enter = 2131820663;

  public static final int auth_label_log_in = 2131820664;

  public static final int auth_label_or = 2131820665;

  public static final int auth_label_sign_up = 2131820666;

  public static final int auth_message_educator_sign_up = 2131820667;

  /**
   * Fields whose names end in _behavior, such as this one and appbar_scrolling_view_behavior, are
   * plain int ids like every other field here. Nothing in this class links them to a type or
   * object; they only carry a number.
   */
  public static final int bottom_sheet_behavior = 2131820686;

  public static final int calendar = 2131820689;

  public static final int card_number_hint = 2131820696;

  /**
   * The three character_counter_ fields sit at 2131820697 to 2131820699.
   * character_counter_overflowed_content_description is a distinct id from
   * character_counter_content_description, so the overflowed case needs its own constant.
   */
  public static final int character_counter_content_description = 2131820697;

  public static final int character_counter_overflowed_content_description = 2131820698;

  public static final int character_counter_pattern = 2131820699;

  public static final int chip_text = 2131820700;

  public static final int clear_text_end_icon_content_description = 2131820701;

  /**
   * The com_facebook_ block is 23 consecutive values, 2131820725 through 2131820747, with no gaps
   * inside it. Its first value is 24 above clear_text_end_icon_content_description (2131820701).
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
   * The common_ block is the largest contiguous run in the class: 179 fields from 2131820748 to
   * 2131820926, each one above the last. Adding a field in the middle of this block here would not
   * shift the others; every value is written out as a literal.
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

  /**
   * Names ending in _template, like common_card_info_template and common_price_template, still
   * hold only an int. Any placeholder filling happens in whatever code resolves the id, not in
   * this class.
   */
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
   * The common_google_play_services_ subgroup takes 15 consecutive values, 2131820803 to
   * 2131820817. It sits inside the common_ run, so its numbers are bounded by common_get_paid
   * (2131820802) and common_hair (2131820818).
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
   * The common_hint_ subgroup is 47 consecutive values, 2131820819 to 2131820865. Hints and the
   * matching plain labels are separate constants; for example, common_hint_phone (2131820845) and
   * common_phone (2131820892) are different ids.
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

  /**
   * common_no (2131820882) and common_yes (2131820926) are 44 apart rather than adjacent. Code
   * that pairs answers must name both fields and cannot reach one from the other by offset.
   */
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
   * The four cvc_ fields run 2131820927 to 2131820930. The next field,
   * edit_text_error_business_website_empty, is 2131820932, a step of two.
   */
  public static final int cvc_amex_hint = 2131820927;

  public static final int cvc_multiline_helper = 2131820928;

  public static final int cvc_multiline_helper_amex = 2131820929;

  public static final int cvc_number_hint = 2131820930;

  /**
   * The edit_text_error_ run has 26 fields, 2131820932 to 2131820957. Several name the same input
   * as other groups; edit_text_error_cvc_not_valid (2131820935) and invalid_cvc (2131821180) are
   * different ids.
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
   * The education_ run is 148 consecutive values, 2131820958 through 2131821105. It is the
   * second-largest unbroken block after common_.
   */
  public static final int education_address_selector_text_google = 2131820958;

  public static final int education_address_selector_text_powered_by = 2131820959;

  public static final int education_button_label_cancel_class = 2131820960;

  public static final int education_cancel_class_message_template = 2131820961;

  public static final int education_cancel_class_tickets_sold_message_template = 2131820962;

  public static final int education_card_holder_name = 2131820963;

  public static final int education_card_location_template = 2131820964;

  public static final int education_card_price_dollar_template = 2131820965;

  public static final int education_card_price_template = 2131820966;

  public static final int education_card_start_time_template = 2131820967;

  public static final int education_card_tickets_sold_template = 2131820968;

  public static final int education_changes_made_message_template = 2131820969;

  public static final int education_counter_template = 2131820970;

  public static final int education_description_label = 2131820971;

  /**
   * A long name changes nothing about the field. It is still a single int, 2131820972, read like
   * any other constant.
   */
  public static final int education_edit_text_error_available_must_be_greater_than_class_size = 2131820972;

  public static final int education_edit_text_error_more_tickets_sold = 2131820973;

  public static final int education_edit_text_error_must_be_greater_than_zero = 2131820974;

  public static final int education_edit_text_error_select_activity = 2131820975;

  public static final int education_edit_text_error_select_schedule = 2131820976;

  public static final int education_edit_text_error_select_type = 2131820977;

  public static final int education_edit_text_error_write_description = 2131820978;

  public static final int education_get_paid_message = 2131820979;

  public static final int education_hint_address_selector_enter_address = 2131820980;

  public static final int education_hint_address_selector_enter_suite = 2131820981;

  public static final int education_hint_address_selector_enter_zip = 2131820982;

  public static final int education_hint_address_selector_suite = 2131820983;

  public static final int education_hint_business_account_name = 2131820984;

  public static final int education_hint_business_account_number = 2131820985;

  public static final int education_hint_business_routing_number = 2131820986;

  public static final int education_hint_card_cvc = 2131820987;

  public static final int education_hint_card_expiration_time = 2131820988;

  public static final int education_hint_card_expires = 2131820989;

  public static final int education_hint_card_holder = 2131820990;

  public static final int education_hint_card_number = 2131820991;

  public static final int education_hint_card_zip = 2131820992;

  public static final int education_hint_class_notes_view = 2131820993;

  public static final int education_hint_class_size_view = 2131820994;

  public static final int education_hint_date_view = 2131820995;

  public static final int education_hint_enter_card_number = 2131820996;

  public static final int education_hint_enter_notes = 2131820997;

  public static final int education_hint_enter_number = 2131820998;

  public static final int education_hint_enter_zip_code = 2131820999;

  public static final int education_hint_instructor_names_view = 2131821000;

  public static final int education_hint_message_class_notes_view = 2131821001;

  public static final int education_hint_message_date_view = 2131821002;

  public static final int education_hint_message_description = 2131821003;

  public static final int education_hint_message_enter_count = 2131821004;

  public static final int education_hint_message_instructor_names_view = 2131821005;

  public static final int education_hint_message_ticket_price_view = 2131821006;

  public static final int education_hint_message_title_view = 2131821007;

  public static final int education_hint_search_view = 2131821008;

  public static final int education_hint_ticket_price_view = 2131821009;

  public static final int education_hint_tickets_available_view = 2131821010;

  public static final int education_hint_title_view = 2131821011;

  public static final int education_label_activity = 2131821012;

  public static final int education_label_add_card = 2131821013;

  public static final int education_label_add_image = 2131821014;

  public static final int education_label_add_new_card = 2131821015;

  public static final int education_label_add_now = 2131821016;

  public static final int education_label_address = 2131821017;

  public static final int education_label_address_notes = 2131821018;

  public static final int education_label_apply_filters = 2131821019;

  public static final int education_label_availability = 2131821020;

  public static final int education_label_buy_now = 2131821021;

  public static final int education_label_buy_ticket = 2131821022;

  public static final int education_label_class_notes = 2131821023;

  public static final int education_label_class_size = 2131821024;

  public static final int education_label_collect_payments = 2131821025;

  public static final int education_label_confirm_payment = 2131821026;

  public static final int education_label_create_class = 2131821027;

  public static final int education_label_description = 2131821028;

  public static final int education_label_details = 2131821029;

  public static final int education_label_directions = 2131821030;

  public static final int education_label_education = 2131821031;

  public static final int education_label_filters = 2131821032;

  public static final int education_label_instructors = 2131821033;

  public static final int education_label_learn = 2131821034;

  public static final int education_label_lets_see = 2131821035;

  public static final int education_label_modify_class = 2131821036;

  public static final int education_label_my_classes = 2131821037;

  public static final int education_label_no_card = 2131821038;

  public static final int education_label_okay_thank_you = 2131821039;

  public static final int education_label_payment = 2131821040;

  public static final int education_label_payment_approved = 2131821041;

  public static final int education_label_please_add_new_card = 2131821042;

  public static final int education_label_profile_status_template = 2131821043;

  public static final int education_label_remove_bank = 2131821044;

  public static final int education_label_remove_card = 2131821045;

  public static final int education_label_save_card = 2131821046;

  public static final int education_label_save_now = 2131821047;

  public static final int education_label_schedule = 2131821048;

  public static final int education_label_share_class = 2131821049;

  public static final int education_label_sold_out_transition_declined = 2131821050;

  public static final int education_label_summary = 2131821051;

  public static final int education_label_tax = 2131821052;

  public static final int education_label_teach = 2131821053;

  public static final int education_label_total_price = 2131821054;

  public static final int education_label_transition_declined = 2131821055;

  public static final int education_label_type = 2131821056;

  public static final int education_label_use_another_card = 2131821057;

  public static final int education_label_use_as_cover = 2131821058;

  public static final int education_label_view_details = 2131821059;

  public static final int education_label_write_your_description_here = 2131821060;

  public static final int education_leave_message = 2131821061;

  public static final int education_leave_without_save_message = 2131821062;

  public static final int education_message_card_saved = 2131821063;

  public static final int education_message_move_sliders = 2131821064;

  public static final int education_message_no_classes = 2131821065;

  public static final int education_message_no_matches = 2131821066;

  public static final int education_message_not_enough_tickets = 2131821067;

  public static final int education_message_oh_no = 2131821068;

  public static final int education_message_save_bank_account = 2131821069;

  public static final int education_message_select_date = 2131821070;

  public static final int education_message_selling_fast_transition_declined = 2131821071;

  public static final int education_message_share_class_template = 2131821072;

  public static final int education_message_sold_out = 2131821073;

  public static final int education_message_sold_out_transition_declined = 2131821074;

  public static final int education_message_something_wrong = 2131821075;

  public static final int education_message_tickets_remaining = 2131821076;

  public static final int education_message_tickets_sold_out = 2131821077;

  public static final int education_payment_label_add_your_first = 2131821078;

  public static final int education_payment_profile_hint_enter_business_name = 2131821079;

  public static final int education_payment_profile_hint_enter_business_tax_id = 2131821080;

  public static final int education_payment_profile_hint_enter_last_4 = 2131821081;

  public static final int education_payment_profile_hint_enter_last_name = 2131821082;

  public static final int education_payment_profile_hint_enter_name = 2131821083;

  public static final int education_payment_profile_hint_enter_ssn = 2131821084;

  public static final int education_payment_remove = 2131821085;

  public static final int education_payment_remove_bank_account_template = 2131821086;

  public static final int education_payment_remove_card_template = 2131821087;

  public static final int education_permission_rationale_subtitle_phone_and_camera = 2131821088;

  public static final int education_permission_rationale_title_phone_and_camera = 2131821089;

  public static final int education_schedule_address_template = 2131821090;

  public static final int education_schedule_day_template = 2131821091;

  public static final int education_schedule_schedule_selector_template = 2131821092;

  public static final int education_schedule_time_template = 2131821093;

  public static final int education_select_activity_message = 2131821094;

  public static final int education_select_type_message = 2131821095;

  public static final int education_share_class_body_template = 2131821096;

  public static final int education_share_class_title = 2131821097;

  public static final int education_stay_message = 2131821098;

  public static final int education_ticket_selector_price_template = 2131821099;

  public static final int education_ticket_tax_template = 2131821100;

  public static final int education_warm_up_subtitle_auth = 2131821101;

  public static final int education_warm_up_subtitle_payment = 2131821102;

  public static final int education_warm_up_title_auth = 2131821103;

  public static final int education_warm_up_title_payment = 2131821104;

  /**
   * education_zero_price_free (2131821105) and price_free (2131821368) are distinct ids. Using one
   * in place of the other resolves a different entry even where both names mention a free price.
   */
  public static final int education_zero_price_free = 2131821105;

  /**
   * ending_in is 2131821110, five above the end of the education_ run at 2131821105.
   */
  public static final int ending_in = 2131821110;

  public static final int expiry_date_hint = 2131821112;

  public static final int expiry_label_short = 2131821113;

  public static final int exposed_dropdown_menu_content_description = 2131821114;

  public static final int fab_transformation_scrim_behavior = 2131821115;

  public static final int fab_transformation_sheet_behavior = 2131821116;

  /**
   * Despite its name, google_api_key holds the int 2131821170 like every neighbour, not key text.
   * Printing or sending this field yields only that lookup number. The value follows
   * fab_transformation_sheet_behavior (2131821116) after a step of 54.
   */
  public static final int google_api_key = 2131821170;

  public static final int hide_bottom_view_on_scroll_behavior = 2131821175;

  public static final int icon_content_description = 2131821176;

  /**
   * instagram_client_id (2131821177) and instagram_login_endpoint (2131821178) are also only ids.
   * Whatever text they name is obtained by resolving the number, exactly as for a label.
   */
  public static final int instagram_client_id = 2131821177;

  public static final int instagram_login_endpoint = 2131821178;

  /**
   * The six invalid_ fields are consecutive, 2131821179 to 2131821184. invalid_expiry_month and
   * invalid_expiry_year are separate ids, so month and year errors can be reported with different
   * constants.
   */
  public static final int invalid_card_number = 2131821179;

  public static final int invalid_cvc = 2131821180;

  public static final int invalid_expiry_month = 2131821181;

  public static final int invalid_expiry_year = 2131821182;

  public static final int invalid_shipping_information = 2131821183;

  public static final int invalid_zip = 2131821184;

  public static final int messenger_send_button_text = 2131821187;

  /**
   * The twelve mtrl_ fields run 2131821188 to 2131821199. The date and range picker header entries
   * are distinct from common_select_date (2131820906).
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

  /**
   * navigation_drawer_close (2131821200) and navigation_drawer_open (2131821201) are adjacent. As
   * with other pairs, the right one is chosen by naming it.
   */
  public static final int navigation_drawer_close = 2131821200;

  public static final int navigation_drawer_open = 2131821201;

  /**
   * next is 2131821202, while previous is 2131821367, 165 higher and far down the file. Pair-like
   * fields are not kept together by value.
   */
  public static final int next = 2131821202;

  public static final int no_payment_methods = 2131821203;

  public static final int password_toggle_content_description = 2131821226;

  /**
   * The four path_password_ fields, 2131821227 to 2131821230, are ints like the rest. Any drawing
   * data they name is obtained only by resolving the id.
   */
  public static final int path_password_eye = 2131821227;

  public static final int path_password_eye_mask_strike_through = 2131821228;

  public static final int path_password_eye_mask_visible = 2131821229;

  public static final int path_password_strike_through = 2131821230;

  public static final int payment_account_business_website_hint = 2131821231;

  public static final int payment_method_add_new_card = 2131821232;

  /**
   * The payments_ run has 85 consecutive values, 2131821233 through 2131821317. It starts two
   * above payment_method_add_new_card (2131821232).
   */
  public static final int payments_dialog_body_message = 2131821233;

  public static final int payments_dialog_title_message = 2131821234;

  public static final int payments_education_message_tap_to_add_scan = 2131821235;

  public static final int payments_error_date_of_birth_is_not_valid = 2131821236;

  public static final int payments_error_fill_in_all_data = 2131821237;

  public static final int payments_error_message_enter_ssn = 2131821238;

  public static final int payments_error_select_account_type = 2131821239;

  public static final int payments_error_total_price_is_zero = 2131821240;

  public static final int payments_error_year_of_birth_is_not_valid = 2131821241;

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
   * These two payments_label_ fields sort before payments_label_edit_card by name, yet carry
   * higher values, 2131821263 and 2131821264. Values follow position in this listing, not
   * alphabetical name order, so searching the fields by name order is unreliable.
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

  /**
   * payments_label_stripe_agreement_template (2131821285) and the two agreement labels after it
   * are separate from the stripe_..._url fields. Those are 2131821601 and 2131821603, so a label
   * id and a link id are never the same number.
   */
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
   * The thirteen permission_rationale_ fields (2131821318 to 2131821330) are followed directly by
   * the four permissions_error_ fields (2131821331 to 2131821334). Rationale text and error text
   * for the same permission are different ids.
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
   * The photo_selection_ run is 20 consecutive values, 2131821335 to 2131821354. Before and after
   * image prompts are separate fields, at 2131821349 and 2131821347.
   */
  public static final int photo_selection_label_choose_existing = 2131821335;

  public static final int photo_selection_label_choose_photo = 2131821336;

  public static final int photo_selection_label_choose_template = 2131821337;

  public static final int photo_selection_label_existing = 2131821338;

  public static final int photo_selection_label_no_artist_photo = 2131821339;

  public static final int photo_selection_label_no_photos = 2131821340;

  public static final int photo_selection_label_photo = 2131821341;

  public static final int photo_selection_label_remove_photo = 2131821342;

  public static final int photo_selection_label_take_a_photo = 2131821343;

  public static final int photo_selection_label_take_template = 2131821344;

  public static final int photo_selection_label_tap_image_to_view = 2131821345;

  public static final int photo_selection_label_tap_photo_to_view = 2131821346;

  public static final int photo_selection_label_tap_to_add_after_image = 2131821347;

  public static final int photo_selection_label_tap_to_add_artist_photo = 2131821348;

  public static final int photo_selection_label_tap_to_add_before_image = 2131821349;

  public static final int photo_selection_label_tap_to_add_image = 2131821350;

  public static final int photo_selection_label_tap_to_add_your_photo = 2131821351;

  public static final int photo_selection_label_view_photo = 2131821352;

  public static final int photo_selection_message_document_not_selected = 2131821353;

  public static final int photo_selection_message_photo_not_selected = 2131821354;

  /**
   * The two place_autocomplete_ fields are 2131821355 and 2131821356. After them the sequence
   * jumps to previous at 2131821367.
   */
  public static final int place_autocomplete_clear_button = 2131821355;

  public static final int place_autocomplete_search_hint = 2131821356;

  public static final int previous = 2131821367;

  public static final int price_free = 2131821368;

  /**
   * search_menu_title is 2131821557, 189 above price_free (2131821368). This is the largest single
   * step in the class.
   */
  public static final int search_menu_title = 2131821557;

  public static final int share_photo_template = 2131821579;

  public static final int status_bar_notification_info_overflow = 2131821600;

  public static final int stripe_connect_account_agreement_url = 2131821601;

  /**
   * stripe_service_agreement_url is 2131821603, two above stripe_connect_account_agreement_url
   * (2131821601), so the numbers between sibling fields are not guaranteed to be consecutive.
   */
  public static final int stripe_service_agreement_url = 2131821603;

  public static final int subscription_label_unsubscribe_alert_message = 2131821615;

  /**
   * The four title_ fields run 2131821618 to 2131821621 without a gap. title_add_an_address is
   * distinct from the address_label_ ids.
   */
  public static final int title_add_a_card = 2131821618;

  public static final int title_add_an_address = 2131821619;

  public static final int title_payment_method = 2131821620;

  public static final int title_select_shipping_method = 2131821621;

  public static final int valid_digits = 2131821622;

  /**
   * zip_helper holds the highest value, 2131821625. From the first field's 2131820544 that spans
   * 1082 possible numbers, of which this class names 653. zip_helper is also separate from
   * common_hint_zip, acc_label_zip and invalid_zip, which each carry their own id.
   */
  public static final int zip_helper = 2131821625;
}
