/*
 * Gives each string name a fixed int id, so callers refer to text through a field such as
 * StringResources.common_ok rather than through a bare number. Every member is a public static
 * final int, and the class holds no other state or behaviour. Most fields get their value in the
 * declaration, which makes them compile-time constants that the Java compiler copies into any
 * class that reads them. The 26 fields declared without a value are each assigned exactly once in
 * the static block at the end, which the JVM runs when the class is initialized, for example on
 * the first read of one of those 26 fields. The values rise strictly in the same order as the
 * alphabetically sorted names, so no two fields share an id.
 */
package app.drawable;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a public no-argument one. An instance carries no data of its own, because every field is static.
 * Read the ids through the class name. Treat each id as an opaque key that you compare or pass
 * along, never as a quantity. For example, 2131820544 + 2131820545 is larger than
 * Integer.MAX_VALUE (2147483647), so summing two ids wraps around to a negative int.
 */
public final class StringResources {
  /**
   * This is the smallest id in the class, 2131820544. Each run of neighbouring names counts up by
   * one: the 27 fields from here to abc_toolbar_collapse_description take 2131820544 through
   * 2131820570. Because this value is a literal in the declaration, a class compiled against it
   * keeps its own copy of 2131820544. If you change the number here, every class that reads it
   * must be recompiled, or it will go on using the old value.
   */
  public final static int abc_action_bar_home_description = 2131820544;
  public final static int abc_action_bar_up_description = 2131820545;
  public final static int abc_action_menu_overflow_description = 2131820546;
  public final static int abc_action_mode_done = 2131820547;
  public final static int abc_activity_chooser_view_see_all = 2131820548;
  public final static int abc_activitychooserview_choose_application = 2131820549;
  public final static int abc_capital_off = 2131820550;
  public final static int abc_capital_on = 2131820551;
  public final static int abc_menu_alt_shortcut_label = 2131820552;
  public final static int abc_menu_ctrl_shortcut_label = 2131820553;
  public final static int abc_menu_delete_shortcut_label = 2131820554;
  public final static int abc_menu_enter_shortcut_label = 2131820555;
  public final static int abc_menu_function_shortcut_label = 2131820556;
  public final static int abc_menu_meta_shortcut_label = 2131820557;
  public final static int abc_menu_shift_shortcut_label = 2131820558;
  public final static int abc_menu_space_shortcut_label = 2131820559;
  public final static int abc_menu_sym_shortcut_label = 2131820560;
  public final static int abc_prepend_shortcut_label = 2131820561;
  public final static int abc_search_hint = 2131820562;
  public final static int abc_searchview_description_clear = 2131820563;
  public final static int abc_searchview_description_query = 2131820564;
  public final static int abc_searchview_description_search = 2131820565;
  public final static int abc_searchview_description_submit = 2131820566;
  public final static int abc_searchview_description_voice = 2131820567;
  public final static int abc_shareactionprovider_share_with = 2131820568;
  public final static int abc_shareactionprovider_share_with_application = 2131820569;
  public final static int abc_toolbar_collapse_description = 2131820570;
  /**
   * The acc_label_ names carry on the count directly after the previous run, from 2131820571 to
   * 2131820574. Ordering by value therefore matches ordering by name across the boundary between
   * name prefixes.
   */
  public final static int acc_label_card_number = 2131820571;
  public final static int acc_label_expiry_date = 2131820572;
  public final static int acc_label_zip = 2131820573;
  public final static int acc_label_zip_short = 2131820574;
  public final static int add_card = 2131820575;
  public final static int address_city_required = 2131820576;
  public final static int address_county_required = 2131820577;
  /**
   * A plain label and its _optional partner do not always have adjacent ids. address_label_address
   * is 2131820578, but address_label_address_optional is 2131820583, because the line1 and line2
   * names sort between them and take the ids in between. Look up each id through its own field;
   * never work one out from another by adding or subtracting.
   */
  public final static int address_label_address = 2131820578;
  public final static int address_label_address_line1 = 2131820579;
  public final static int address_label_address_line1_optional = 2131820580;
  public final static int address_label_address_line2 = 2131820581;
  public final static int address_label_address_line2_optional = 2131820582;
  public final static int address_label_address_optional = 2131820583;
  public final static int address_label_apt = 2131820584;
  public final static int address_label_apt_optional = 2131820585;
  public final static int address_label_city = 2131820586;
  public final static int address_label_city_optional = 2131820587;
  public final static int address_label_country = 2131820588;
  public final static int address_label_county = 2131820589;
  public final static int address_label_county_optional = 2131820590;
  public final static int address_label_name = 2131820591;
  public final static int address_label_name_optional = 2131820592;
  public final static int address_label_phone_number = 2131820593;
  public final static int address_label_phone_number_optional = 2131820594;
  public final static int address_label_postal_code = 2131820595;
  public final static int address_label_postal_code_optional = 2131820596;
  public final static int address_label_postcode = 2131820597;
  public final static int address_label_postcode_optional = 2131820598;
  public final static int address_label_province = 2131820599;
  public final static int address_label_province_optional = 2131820600;
  public final static int address_label_region_generic = 2131820601;
  public final static int address_label_region_generic_optional = 2131820602;
  public final static int address_label_state = 2131820603;
  public final static int address_label_state_optional = 2131820604;
  public final static int address_label_zip_code = 2131820605;
  public final static int address_label_zip_code_optional = 2131820606;
  public final static int address_label_zip_postal_code = 2131820607;
  public final static int address_label_zip_postal_code_optional = 2131820608;
  /**
   * The address_..._required and ..._invalid names follow the label names in alphabetical order,
   * so their ids (2131820609 onward) come after all the address_label_ ids. A new field that does
   * not sort into place here would break the rising order the rest of the class keeps.
   */
  public final static int address_name_required = 2131820609;
  public final static int address_phone_number_required = 2131820610;
  public final static int address_postal_code_invalid = 2131820611;
  public final static int address_postcode_invalid = 2131820612;
  public final static int address_province_required = 2131820613;
  public final static int address_region_generic_required = 2131820614;
  public final static int address_required = 2131820615;
  public final static int address_shipping_address = 2131820616;
  public final static int address_state_required = 2131820617;
  public final static int address_zip_invalid = 2131820618;
  public final static int address_zip_postal_invalid = 2131820619;
  public final static int amex_short = 2131820620;
  public final static int app_name = 2131820622;
  public final static int appbar_scrolling_view_behavior = 2131820623;
  /**
   * This field is a blank final: it has no initializer, so its value, 2131820624, comes only from
   * the static block. It is therefore not a constant expression. Using it as a case label in a
   * switch, or as an annotation element value, fails to compile, while the literal-initialized
   * fields around it are allowed in both places.
   */
  public final static int appointment_details_appointment_cancel_message;
  public final static int auth_label_educator_sign_up = 2131820662;
  public final static int auth_label_enter = 2131820663;
  public final static int auth_label_log_in = 2131820664;
  public final static int auth_label_or = 2131820665;
  public final static int auth_label_sign_up = 2131820666;
  public final static int auth_message_educator_sign_up = 2131820667;
  public final static int bottom_sheet_behavior = 2131820686;
  public final static int calendar = 2131820689;
  public final static int card_number_hint = 2131820696;
  public final static int character_counter_content_description = 2131820697;
  public final static int character_counter_overflowed_content_description = 2131820698;
  public final static int character_counter_pattern = 2131820699;
  public final static int chip_text = 2131820700;
  public final static int clear_text_end_icon_content_description = 2131820701;
  /**
   * The com_facebook_ run takes consecutive ids from 2131820725 to 2131820747. All of them are
   * literal constants, so reading any of them never triggers initialization of this class.
   */
  public final static int com_facebook_device_auth_instructions = 2131820725;
  public final static int com_facebook_image_download_unknown_error = 2131820726;
  public final static int com_facebook_internet_permission_error_message = 2131820727;
  public final static int com_facebook_internet_permission_error_title = 2131820728;
  public final static int com_facebook_like_button_liked = 2131820729;
  public final static int com_facebook_like_button_not_liked = 2131820730;
  public final static int com_facebook_loading = 2131820731;
  public final static int com_facebook_loginview_cancel_action = 2131820732;
  public final static int com_facebook_loginview_log_in_button = 2131820733;
  public final static int com_facebook_loginview_log_in_button_continue = 2131820734;
  public final static int com_facebook_loginview_log_in_button_long = 2131820735;
  public final static int com_facebook_loginview_log_out_action = 2131820736;
  public final static int com_facebook_loginview_log_out_button = 2131820737;
  public final static int com_facebook_loginview_logged_in_as = 2131820738;
  public final static int com_facebook_loginview_logged_in_using_facebook = 2131820739;
  public final static int com_facebook_send_button_text = 2131820740;
  public final static int com_facebook_share_button_text = 2131820741;
  public final static int com_facebook_smart_device_instructions = 2131820742;
  public final static int com_facebook_smart_device_instructions_or = 2131820743;
  public final static int com_facebook_smart_login_confirmation_cancel = 2131820744;
  public final static int com_facebook_smart_login_confirmation_continue_as = 2131820745;
  public final static int com_facebook_smart_login_confirmation_title = 2131820746;
  public final static int com_facebook_tooltip_default = 2131820747;
  public final static int common_add = 2131820748;
  public final static int common_add_client = 2131820749;
  public final static int common_add_image = 2131820750;
  public final static int common_address = 2131820751;
  public final static int common_after = 2131820752;
  public final static int common_all = 2131820753;
  public final static int common_any = 2131820754;
  public final static int common_app_not_available = 2131820755;
  public final static int common_apply = 2131820756;
  public final static int common_appointment = 2131820757;
  public final static int common_appointments = 2131820758;
  public final static int common_artist = 2131820759;
  public final static int common_artist_not_available = 2131820760;
  public final static int common_artists = 2131820761;
  public final static int common_assign = 2131820762;
  public final static int common_before = 2131820763;
  public final static int common_block = 2131820764;
  public final static int common_book = 2131820765;
  public final static int common_brands = 2131820766;
  public final static int common_by_artist_first_and_last_name = 2131820767;
  /**
   * common_cancel sits between two literal constants: common_by_artist_first_and_last_name is
   * 2131820767 and common_card is 2131820769. The static block gives it 2131820768, which keeps
   * the rising order even though its value is written far from its declaration. Keep that order
   * when you edit either place.
   */
  public final static int common_cancel;
  public final static int common_card = 2131820769;
  public final static int common_card_info_template = 2131820770;
  public final static int common_category = 2131820771;
  public final static int common_category_services = 2131820772;
  public final static int common_clear = 2131820773;
  public final static int common_client = 2131820774;
  public final static int common_client_products = 2131820775;
  public final static int common_clients = 2131820776;
  public final static int common_close = 2131820777;
  public final static int common_color = 2131820778;
  public final static int common_comment = 2131820779;
  public final static int common_company = 2131820780;
  public final static int common_congratulations = 2131820781;
  public final static int common_continue = 2131820782;
  public final static int common_copied_to_clipboard = 2131820783;
  public final static int common_copy_link = 2131820784;
  public final static int common_create = 2131820785;
  public final static int common_create_class = 2131820786;
  public final static int common_crop_photo = 2131820787;
  public final static int common_date = 2131820788;
  public final static int common_delete = 2131820789;
  public final static int common_done = 2131820790;
  public final static int common_duration = 2131820791;
  public final static int common_edit = 2131820792;
  public final static int common_education = 2131820793;
  public final static int common_expired = 2131820794;
  public final static int common_favorites = 2131820795;
  public final static int common_filter = 2131820796;
  public final static int common_for = 2131820797;
  public final static int common_freelancer = 2131820798;
  public final static int common_gallery = 2131820799;
  public final static int common_gender = 2131820800;
  public final static int common_get_new_clients = 2131820801;
  public final static int common_get_paid = 2131820802;
  /**
   * The common_google_play_services_ names fill 2131820803 through 2131820817. They sit in the
   * common_ run purely by alphabetical order, so their values fall between common_get_paid
   * (2131820802) and common_hair (2131820818).
   */
  public final static int common_google_play_services_enable_button = 2131820803;
  public final static int common_google_play_services_enable_text = 2131820804;
  public final static int common_google_play_services_enable_title = 2131820805;
  public final static int common_google_play_services_install_button = 2131820806;
  public final static int common_google_play_services_install_text = 2131820807;
  public final static int common_google_play_services_install_title = 2131820808;
  public final static int common_google_play_services_notification_channel_name = 2131820809;
  public final static int common_google_play_services_notification_ticker = 2131820810;
  public final static int common_google_play_services_unknown_issue = 2131820811;
  public final static int common_google_play_services_unsupported_text = 2131820812;
  public final static int common_google_play_services_update_button = 2131820813;
  public final static int common_google_play_services_update_text = 2131820814;
  public final static int common_google_play_services_update_title = 2131820815;
  public final static int common_google_play_services_updating_text = 2131820816;
  public final static int common_google_play_services_wear_update_text = 2131820817;
  public final static int common_hair = 2131820818;
  /**
   * The common_hint_ group is the longest unbroken run in the class. It has 47 fields,
   * common_hint_account_name at 2131820819 through common_hint_zip at 2131820865, each one greater
   * than the one before.
   */
  public final static int common_hint_account_name = 2131820819;
  public final static int common_hint_account_number = 2131820820;
  public final static int common_hint_account_type = 2131820821;
  public final static int common_hint_address = 2131820822;
  public final static int common_hint_address_type = 2131820823;
  public final static int common_hint_business_account_name = 2131820824;
  public final static int common_hint_business_name = 2131820825;
  public final static int common_hint_business_tax_id = 2131820826;
  public final static int common_hint_business_website = 2131820827;
  public final static int common_hint_card_number = 2131820828;
  public final static int common_hint_city = 2131820829;
  public final static int common_hint_city_and_state = 2131820830;
  public final static int common_hint_cvc = 2131820831;
  public final static int common_hint_date = 2131820832;
  public final static int common_hint_date_of_birth = 2131820833;
  public final static int common_hint_default_price = 2131820834;
  public final static int common_hint_duration = 2131820835;
  public final static int common_hint_email = 2131820836;
  public final static int common_hint_expiry_date = 2131820837;
  public final static int common_hint_gender = 2131820838;
  public final static int common_hint_individual = 2131820839;
  public final static int common_hint_last_name = 2131820840;
  public final static int common_hint_name = 2131820841;
  public final static int common_hint_on_location = 2131820842;
  public final static int common_hint_password = 2131820843;
  public final static int common_hint_percent = 2131820844;
  public final static int common_hint_phone = 2131820845;
  public final static int common_hint_price = 2131820846;
  public final static int common_hint_price_currency = 2131820847;
  public final static int common_hint_processing = 2131820848;
  public final static int common_hint_recommendation_for = 2131820849;
  public final static int common_hint_recommended_by = 2131820850;
  public final static int common_hint_referral_code = 2131820851;
  public final static int common_hint_routing_number = 2131820852;
  public final static int common_hint_salon_business_name = 2131820853;
  public final static int common_hint_salon_name = 2131820854;
  public final static int common_hint_ssn = 2131820855;
  public final static int common_hint_ssn_last_number = 2131820856;
  public final static int common_hint_state = 2131820857;
  public final static int common_hint_street_address = 2131820858;
  public final static int common_hint_suite = 2131820859;
  public final static int common_hint_tax_currency = 2131820860;
  public final static int common_hint_tax_percent = 2131820861;
  public final static int common_hint_tip_currency = 2131820862;
  public final static int common_hint_tip_percent = 2131820863;
  public final static int common_hint_total_currency = 2131820864;
  public final static int common_hint_zip = 2131820865;
  public final static int common_home = 2131820866;
  public final static int common_image_delete_conformation_message = 2131820867;
  public final static int common_import_clients = 2131820868;
  public final static int common_inspire = 2131820869;
  public final static int common_invoice = 2131820870;
  public final static int common_length = 2131820871;
  public final static int common_location = 2131820872;
  public final static int common_log_out = 2131820873;
  public final static int common_log_out_conformation_message = 2131820874;
  public final static int common_makeup = 2131820875;
  public final static int common_message = 2131820876;
  public final static int common_modify = 2131820877;
  public final static int common_more = 2131820878;
  public final static int common_multiple_dates_selected = 2131820879;
  public final static int common_nails = 2131820880;
  public final static int common_next = 2131820881;
  /**
   * common_no and common_no_internet are both blank finals, assigned 2131820882 and 2131820883 in
   * the static block. The literal constant common_no_search_results, at 2131820884, follows them
   * directly. Mixing the two kinds here is allowed, but only the literal fields are constant
   * expressions.
   */
  public final static int common_no;
  public final static int common_no_internet;
  public final static int common_no_search_results = 2131820884;
  public final static int common_no_thanks = 2131820885;
  public final static int common_not_available = 2131820886;
  /**
   * common_ok gets 2131820887 at class initialization. Code that reads it reads the live static
   * field, so a change to the value in the static block takes effect without recompiling the
   * readers. That is the opposite of the inlined literal fields.
   */
  public final static int common_ok;
  public final static int common_on_location = 2131820888;
  public final static int common_open_on_phone = 2131820889;
  public final static int common_pay = 2131820890;
  public final static int common_payment_profile = 2131820891;
  public final static int common_phone = 2131820892;
  public final static int common_price = 2131820893;
  public final static int common_price_template = 2131820894;
  public final static int common_pro_products = 2131820895;
  public final static int common_proceed;
  public final static int common_processing = 2131820897;
  public final static int common_receipt = 2131820898;
  public final static int common_remove = 2131820899;
  public final static int common_reset = 2131820900;
  /**
   * common_retry (2131820901), common_share_to (2131820913) and common_something_went_wrong
   * (2131820916) are further deferred fields in the common_ run. Each must be assigned exactly
   * once before the static block ends; a missing or second assignment is a compile error for a
   * final field.
   */
  public final static int common_retry;
  public final static int common_salon = 2131820902;
  public final static int common_salon_artist = 2131820903;
  public final static int common_salon_owner = 2131820904;
  public final static int common_save = 2131820905;
  public final static int common_select_date = 2131820906;
  public final static int common_self_employed = 2131820907;
  public final static int common_send = 2131820908;
  public final static int common_send_link = 2131820909;
  public final static int common_service = 2131820910;
  public final static int common_services = 2131820911;
  public final static int common_share = 2131820912;
  public final static int common_share_to;
  public final static int common_signin_button_text = 2131820914;
  public final static int common_signin_button_text_long = 2131820915;
  public final static int common_something_went_wrong;
  public final static int common_submit = 2131820917;
  public final static int common_sure = 2131820918;
  public final static int common_time = 2131820919;
  public final static int common_title = 2131820920;
  public final static int common_today = 2131820921;
  public final static int common_try_again = 2131820922;
  public final static int common_update = 2131820923;
  public final static int common_view = 2131820924;
  public final static int common_volume = 2131820925;
  /**
   * common_yes, assigned 2131820926, is the last deferred field of the common_ run. cvc_amex_hint
   * follows at 2131820927 as a literal constant.
   */
  public final static int common_yes;
  public final static int cvc_amex_hint = 2131820927;
  public final static int cvc_multiline_helper = 2131820928;
  public final static int cvc_multiline_helper_amex = 2131820929;
  public final static int cvc_number_hint = 2131820930;
  /**
   * The edit_text_error_ fields cover 2131820932 through 2131820957, one per name in alphabetical
   * order. Each is an independent id; nothing in this class links an error name to a check or to a
   * field that shows it.
   */
  public final static int edit_text_error_business_website_empty = 2131820932;
  public final static int edit_text_error_business_website_not_valid = 2131820933;
  public final static int edit_text_error_card_number_not_valid = 2131820934;
  public final static int edit_text_error_cvc_not_valid = 2131820935;
  public final static int edit_text_error_email_not_valid = 2131820936;
  public final static int edit_text_error_expiry_date_not_valid = 2131820937;
  public final static int edit_text_error_field_empty = 2131820938;
  public final static int edit_text_error_legal_doc_digits = 2131820939;
  public final static int edit_text_error_minimum_account_number_digits = 2131820940;
  public final static int edit_text_error_minimum_cvc_digits = 2131820941;
  public final static int edit_text_error_minimum_email_symbols = 2131820942;
  public final static int edit_text_error_minimum_expiry_date_digits = 2131820943;
  public final static int edit_text_error_minimum_name_symbols = 2131820944;
  public final static int edit_text_error_minimum_password_symbols = 2131820945;
  public final static int edit_text_error_minimum_routing_number_digits = 2131820946;
  public final static int edit_text_error_name_start_letter = 2131820947;
  public final static int edit_text_error_phone_digits = 2131820948;
  public final static int edit_text_error_pick_from_list = 2131820949;
  public final static int edit_text_error_price_can_not_be_null = 2131820950;
  public final static int edit_text_error_security_code_digits = 2131820951;
  public final static int edit_text_error_select_account_type = 2131820952;
  public final static int edit_text_error_select_gender = 2131820953;
  public final static int edit_text_error_ssn_field_empty = 2131820954;
  public final static int edit_text_error_start_letter_or_digit = 2131820955;
  public final static int edit_text_error_symbols_not_permitted = 2131820956;
  public final static int edit_text_error_zip_digits = 2131820957;
  /**
   * These three education_ fields are literal constants (2131820972 to 2131820974). The two
   * education_permission_rationale_ fields below are deferred, so one name prefix can mix both
   * kinds, and you must check each declaration for an initializer rather than go by its prefix.
   */
  public final static int education_edit_text_error_available_must_be_greater_than_class_size = 2131820972;
  public final static int education_edit_text_error_more_tickets_sold = 2131820973;
  public final static int education_edit_text_error_must_be_greater_than_zero = 2131820974;
  public final static int education_permission_rationale_subtitle_phone_and_camera;
  public final static int education_permission_rationale_title_phone_and_camera;
  public final static int ending_in = 2131821110;
  public final static int expiry_date_hint = 2131821112;
  public final static int expiry_label_short = 2131821113;
  public final static int exposed_dropdown_menu_content_description = 2131821114;
  public final static int fab_transformation_scrim_behavior = 2131821115;
  public final static int fab_transformation_sheet_behavior = 2131821116;
  /**
   * google_api_key is a deferred field holding the int id 2131821170. Like every member here it
   * stores only an id number, not any text. It is assigned in the static block, so it cannot
   * appear in a switch case label.
   */
  public final static int google_api_key;
  public final static int hide_bottom_view_on_scroll_behavior = 2131821175;
  public final static int icon_content_description = 2131821176;
  public final static int invalid_card_number = 2131821179;
  public final static int invalid_cvc = 2131821180;
  public final static int invalid_expiry_month = 2131821181;
  public final static int invalid_expiry_year = 2131821182;
  public final static int invalid_shipping_information = 2131821183;
  public final static int invalid_zip = 2131821184;
  public final static int messenger_send_button_text = 2131821187;
  /**
   * The mtrl_ run takes 2131821188 through 2131821199. The navigation_drawer_ fields and next come
   * straight after at 2131821200 to 2131821202, following the same alphabetical rule.
   */
  public final static int mtrl_badge_numberless_content_description = 2131821188;
  public final static int mtrl_chip_close_icon_content_description = 2131821189;
  public final static int mtrl_exceed_max_badge_number_suffix = 2131821190;
  public final static int mtrl_picker_cancel = 2131821191;
  public final static int mtrl_picker_confirm = 2131821192;
  public final static int mtrl_picker_date_format = 2131821193;
  public final static int mtrl_picker_date_header_selected = 2131821194;
  public final static int mtrl_picker_date_header_title = 2131821195;
  public final static int mtrl_picker_date_header_unselected = 2131821196;
  public final static int mtrl_picker_range_header_selected = 2131821197;
  public final static int mtrl_picker_range_header_title = 2131821198;
  public final static int mtrl_picker_range_header_unselected = 2131821199;
  public final static int navigation_drawer_close = 2131821200;
  public final static int navigation_drawer_open = 2131821201;
  public final static int next = 2131821202;
  public final static int no_payment_methods = 2131821203;
  public final static int password_toggle_content_description = 2131821226;
  public final static int path_password_eye = 2131821227;
  public final static int path_password_eye_mask_strike_through = 2131821228;
  public final static int path_password_eye_mask_visible = 2131821229;
  public final static int path_password_strike_through = 2131821230;
  public final static int payment_account_business_website_hint = 2131821231;
  public final static int payment_method_add_new_card = 2131821232;
  public final static int payments_dialog_body_message = 2131821233;
  public final static int payments_dialog_title_message = 2131821234;
  /**
   * The payments_ names fill 2131821236 through 2131821317 in alphabetical order. For example,
   * payments_label_tax is 2131821288 and payments_label_tax_at is 2131821289, because the longer
   * name sorts directly after the shorter one.
   */
  public final static int payments_error_date_of_birth_is_not_valid = 2131821236;
  public final static int payments_error_fill_in_all_data = 2131821237;
  public final static int payments_error_message_enter_ssn = 2131821238;
  public final static int payments_error_select_account_type = 2131821239;
  public final static int payments_error_total_price_is_zero = 2131821240;
  public final static int payments_error_year_of_birth_is_not_valid = 2131821241;
  public final static int payments_label_accept_cash = 2131821242;
  public final static int payments_label_account_holder = 2131821243;
  public final static int payments_label_add_bank_account = 2131821244;
  public final static int payments_label_add_card = 2131821245;
  public final static int payments_label_add_new = 2131821246;
  public final static int payments_label_add_new_bank_account = 2131821247;
  public final static int payments_label_bank_account = 2131821248;
  public final static int payments_label_canceled = 2131821249;
  public final static int payments_label_cards_and_bank = 2131821250;
  public final static int payments_label_cash = 2131821251;
  public final static int payments_label_charges_breakdown = 2131821252;
  public final static int payments_label_client_invoice = 2131821253;
  public final static int payments_label_client_receipt = 2131821254;
  public final static int payments_label_create_payment_profile = 2131821255;
  public final static int payments_label_credit = 2131821256;
  public final static int payments_label_credit_card = 2131821257;
  public final static int payments_label_debit_card = 2131821258;
  public final static int payments_label_decline = 2131821259;
  public final static int payments_label_done = 2131821260;
  public final static int payments_label_edit_card = 2131821261;
  public final static int payments_label_edit_card_template = 2131821262;
  public final static int payments_label_daltavik_operated = 2131821263;
  public final static int payments_label_daltavik_referral_bonus = 2131821264;
  public final static int payments_label_individual = 2131821265;
  public final static int payments_label_no_payment_profile = 2131821266;
  public final static int payments_label_no_tip = 2131821267;
  public final static int payments_label_no_transactions = 2131821268;
  public final static int payments_label_not_verified = 2131821269;
  public final static int payments_label_ok_fair_enough = 2131821270;
  public final static int payments_label_other = 2131821271;
  public final static int payments_label_paid_by = 2131821272;
  public final static int payments_label_pay_now = 2131821273;
  public final static int payments_label_payment_approval = 2131821274;
  public final static int payments_label_payment_confirmation = 2131821275;
  public final static int payments_label_pending = 2131821276;
  public final static int payments_label_pricing = 2131821277;
  public final static int payments_label_request_for_payment = 2131821278;
  public final static int payments_label_requesting_your_payment = 2131821279;
  public final static int payments_label_returned = 2131821280;
  public final static int payments_label_see_pricing = 2131821281;
  public final static int payments_label_service_and_tax = 2131821282;
  public final static int payments_label_service_total = 2131821283;
  public final static int payments_label_set_default = 2131821284;
  public final static int payments_label_stripe_agreement_template = 2131821285;
  public final static int payments_label_stripe_connect_account_agreement = 2131821286;
  public final static int payments_label_stripe_service_agreement = 2131821287;
  public final static int payments_label_tax = 2131821288;
  public final static int payments_label_tax_at = 2131821289;
  public final static int payments_label_thank_you_for_choosing_daltavik = 2131821290;
  public final static int payments_label_tip = 2131821291;
  public final static int payments_label_total = 2131821292;
  public final static int payments_label_total_charges = 2131821293;
  public final static int payments_label_transactions = 2131821294;
  public final static int payments_label_unpaid = 2131821295;
  public final static int payments_label_verified = 2131821296;
  public final static int payments_label_you_pay = 2131821297;
  public final static int payments_message_accept_payment_order = 2131821298;
  public final static int payments_message_accept_payment_order_with_cash = 2131821299;
  public final static int payments_message_body = 2131821300;
  public final static int payments_message_client_accept_payment_request = 2131821301;
  public final static int payments_message_client_cancel_payment_order = 2131821302;
  public final static int payments_message_client_decline_payment_request = 2131821303;
  public final static int payments_message_client_may_add_tip = 2131821304;
  public final static int payments_message_footer = 2131821305;
  public final static int payments_message_get_paid_info = 2131821306;
  public final static int payments_message_header = 2131821307;
  public final static int payments_message_no_card_on_file = 2131821308;
  public final static int payments_message_no_valid_card_on_file = 2131821309;
  public final static int payments_message_payment_order_created = 2131821310;
  public final static int payments_message_payment_order_with_cash_created = 2131821311;
  public final static int payments_message_please_approve_pending_payments = 2131821312;
  public final static int payments_message_scan_photo_uploaded = 2131821313;
  public final static int payments_message_scan_successfully_uploaded = 2131821314;
  public final static int payments_message_scan_uploaded = 2131821315;
  public final static int payments_message_stripe_help_us_to_process_payments = 2131821316;
  public final static int payments_message_tap_to_add_scan = 2131821317;
  /**
   * The permission_rationale_label_ fields are literal constants (2131821318 and 2131821319). The
   * eleven subtitle and title fields after them are deferred, with ids 2131821320 through
   * 2131821330 set in the static block. The permissions_error_ literals then resume the count at
   * 2131821331.
   */
  public final static int permission_rationale_label_go_ahead = 2131821318;
  public final static int permission_rationale_label_no_thanks = 2131821319;
  public final static int permission_rationale_subtitle_camera;
  public final static int permission_rationale_subtitle_contacts;
  public final static int permission_rationale_subtitle_gallery_client;
  public final static int permission_rationale_subtitle_gallery_pro;
  public final static int permission_rationale_subtitle_location;
  public final static int permission_rationale_subtitle_phone;
  public final static int permission_rationale_title_camera;
  public final static int permission_rationale_title_contacts;
  public final static int permission_rationale_title_gallery;
  public final static int permission_rationale_title_location;
  public final static int permission_rationale_title_phone;
  public final static int permissions_error_contacts = 2131821331;
  public final static int permissions_error_location = 2131821332;
  public final static int permissions_error_phone = 2131821333;
  public final static int permissions_error_storage = 2131821334;
  public final static int place_autocomplete_clear_button = 2131821355;
  public final static int place_autocomplete_search_hint = 2131821356;
  public final static int previous = 2131821367;
  public final static int price_free = 2131821368;
  public final static int search_menu_title = 2131821557;
  /**
   * share_photo_template and subscription_label_unsubscribe_alert_message are the last two
   * deferred declarations. Their values, 2131821579 and 2131821615, are set at the end of the
   * static block and still fall between the literal neighbours on either side.
   */
  public final static int share_photo_template;
  public final static int status_bar_notification_info_overflow = 2131821600;
  /**
   * stripe_connect_account_agreement_url is 2131821601 and stripe_service_agreement_url is
   * 2131821603. Like every other field, these hold int ids only.
   */
  public final static int stripe_connect_account_agreement_url = 2131821601;
  public final static int stripe_service_agreement_url = 2131821603;
  public final static int subscription_label_unsubscribe_alert_message;
  public final static int title_add_a_card = 2131821618;
  public final static int title_add_an_address = 2131821619;
  public final static int title_payment_method = 2131821620;
  public final static int title_select_shipping_method = 2131821621;
  public final static int valid_digits = 2131821622;
  /**
   * zip_helper, at 2131821625, is the largest id in the class. Its distance to Integer.MAX_VALUE
   * is 2147483647 − 2131821625 = 15662022, so any arithmetic on ids has little room before it
   * wraps to negative.
   */
  public final static int zip_helper = 2131821625;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // The assignments follow the same alphabetical order as the declarations, so each value can be
    // checked against the ids of its declared neighbours. For example, 2131820624 falls between
    // appbar_scrolling_view_behavior (2131820623) and auth_label_educator_sign_up (2131820662).
    // The block only stores literals and calls nothing, so no code in this class can see these
    // fields at their default 0 before they are set.
    appointment_details_appointment_cancel_message = 2131820624;
    common_cancel = 2131820768;
    common_no = 2131820882;
    common_no_internet = 2131820883;
    common_ok = 2131820887;
    common_proceed = 2131820896;
    common_retry = 2131820901;
    common_share_to = 2131820913;
    common_something_went_wrong = 2131820916;
    common_yes = 2131820926;
    // The two education_permission_rationale_ ids, 2131821088 and 2131821089, are consecutive,
    // like the title and subtitle names they belong to. Both lie between
    // education_edit_text_error_must_be_greater_than_zero (2131820974) and ending_in (2131821110).
    education_permission_rationale_subtitle_phone_and_camera = 2131821088;
    education_permission_rationale_title_phone_and_camera = 2131821089;
    // This assignment and its neighbours run under the JVM's class-initialization lock. Any thread
    // that reads google_api_key after initialization has finished sees 2131821170, not 0.
    google_api_key = 2131821170;
    // The eleven permission_rationale_ assignments from here to permission_rationale_title_phone
    // take the consecutive values 2131821320 to 2131821330. The subtitle names sort before the
    // title names, so every subtitle id is smaller than every title id.
    permission_rationale_subtitle_camera = 2131821320;
    permission_rationale_subtitle_contacts = 2131821321;
    permission_rationale_subtitle_gallery_client = 2131821322;
    permission_rationale_subtitle_gallery_pro = 2131821323;
    permission_rationale_subtitle_location = 2131821324;
    permission_rationale_subtitle_phone = 2131821325;
    permission_rationale_title_camera = 2131821326;
    permission_rationale_title_contacts = 2131821327;
    permission_rationale_title_gallery = 2131821328;
    permission_rationale_title_location = 2131821329;
    permission_rationale_title_phone = 2131821330;
    // share_photo_template gets 2131821579, which lies between search_menu_title (2131821557) and
    // status_bar_notification_info_overflow (2131821600). This matches where its declaration sits
    // among the literal fields.
    share_photo_template = 2131821579;
    // This is the final assignment; it makes the 26th value set in the block, one for each field
    // declared without an initializer. Once the block completes, every field in the class holds
    // its id.
    subscription_label_unsubscribe_alert_message = 2131821615;
  }
}
