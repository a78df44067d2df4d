/*
 * Gives hundreds of names each one fixed int value, so the rest of the program can refer to an id
 * by name instead of by a raw number. Every member is a public static final int set from a
 * literal, which makes it a compile-time constant. Callers can compare it with ==, use it as a
 * switch case label, or read it by name through reflection. The values rise strictly down the
 * list, so no two are equal. The list also skips numbers and sometimes breaks name order, so no id
 * can be worked out from another by arithmetic. The class holds no mutable state and runs no code
 * of its own.
 */
package app.resources;

/**
 * Final with only static members, so there is nothing to subclass or to keep per instance. Reading
 * a constant never needs an object. Under Java's rules, a reference to a constant variable does
 * not even trigger initialization of this class. Nothing here enforces that values stay unique or
 * ordered. The compiler accepts two fields with the same value, so any new field must take a
 * number not used elsewhere in the list if callers tell ids apart with == or switch.
 */
public final class ViewIds {

    /**
     * Lowest value in the class. The values run from here to 2131363176 at the bottom, a span of
     * 1378, and many numbers inside that span are not used by any field. Because each field is a
     * constant variable, the compiler copies its value into every class that names it. Changing a
     * number here therefore has no effect on callers compiled earlier until they are rebuilt.
     */
    public static final int accessibility_action_clickable_span = 2131361798;

    /**
     * Starts a run of 32 fields, suffixes 0 through 31, that take the contiguous values 2131361799
     * to 2131361830. They are numbered in text order of their names, not numeric order: 0, 1, 10
     * to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Adding an index to the _0 value does not reach
     * the field with that suffix. For example, 2131361799 + 2 gives 2131361801, which is _10,
     * while _2 is 2131361811.
     */
    public static final int accessibility_custom_action_0 = 2131361799;

    public static final int accessibility_custom_action_1 = 2131361800;

    /**
     * Holds the value directly after _1 (2131361800), because the suffix 10 sorts before 2 in text
     * order.
     */
    public static final int accessibility_custom_action_10 = 2131361801;

    public static final int accessibility_custom_action_11 = 2131361802;

    public static final int accessibility_custom_action_12 = 2131361803;

    public static final int accessibility_custom_action_13 = 2131361804;

    public static final int accessibility_custom_action_14 = 2131361805;

    public static final int accessibility_custom_action_15 = 2131361806;

    public static final int accessibility_custom_action_16 = 2131361807;

    public static final int accessibility_custom_action_17 = 2131361808;

    public static final int accessibility_custom_action_18 = 2131361809;

    public static final int accessibility_custom_action_19 = 2131361810;

    /**
     * The field named _2 lands eleven places after _0 (2131361811 - 2131361799 = 12, counting _0
     * itself), after all of _10 to _19. Code that maps a number to one of these fields has to name
     * each field or go through a lookup by name. A base-plus-index calculation will not work.
     */
    public static final int accessibility_custom_action_2 = 2131361811;

    public static final int accessibility_custom_action_20 = 2131361812;

    public static final int accessibility_custom_action_21 = 2131361813;

    public static final int accessibility_custom_action_22 = 2131361814;

    public static final int accessibility_custom_action_23 = 2131361815;

    public static final int accessibility_custom_action_24 = 2131361816;

    public static final int accessibility_custom_action_25 = 2131361817;

    public static final int accessibility_custom_action_26 = 2131361818;

    public static final int accessibility_custom_action_27 = 2131361819;

    public static final int accessibility_custom_action_28 = 2131361820;

    public static final int accessibility_custom_action_29 = 2131361821;

    public static final int accessibility_custom_action_3 = 2131361822;

    /**
     * _30 and _31 come straight after _3, then the run continues with _4 to _9.
     */
    public static final int accessibility_custom_action_30 = 2131361823;

    public static final int accessibility_custom_action_31 = 2131361824;

    public static final int accessibility_custom_action_4 = 2131361825;

    public static final int accessibility_custom_action_5 = 2131361826;

    public static final int accessibility_custom_action_6 = 2131361827;

    public static final int accessibility_custom_action_7 = 2131361828;

    public static final int accessibility_custom_action_8 = 2131361829;

    /**
     * Last and highest value of the 32-field run, 2131361830. The next field skips 2131361831, so
     * the run cannot be extended by counting upward without clashing with nothing here but also
     * matching no existing field.
     */
    public static final int accessibility_custom_action_9 = 2131361830;

    /**
     * First value after a gap, one above the run's end plus one. Gaps like this recur through the
     * whole list, for example 2131361832 followed by 2131361834, so the distance between two
     * neighbouring fields carries no meaning.
     */
    public static final int action0 = 2131361832;

    public static final int action_bar = 2131361834;

    public static final int action_bar_activity_content = 2131361835;

    public static final int action_bar_container = 2131361836;

    public static final int action_bar_root = 2131361837;

    public static final int action_bar_spinner = 2131361838;

    public static final int action_bar_subtitle = 2131361839;

    public static final int action_bar_title = 2131361840;

    public static final int action_container = 2131361843;

    public static final int action_context_bar = 2131361844;

    public static final int action_divider = 2131361845;

    public static final int action_image = 2131361847;

    public static final int action_menu_divider = 2131361848;

    public static final int action_menu_presenter = 2131361849;

    public static final int action_mode_bar = 2131361850;

    public static final int action_mode_bar_stub = 2131361851;

    public static final int action_mode_close_button = 2131361852;

    public static final int action_negative = 2131361853;

    public static final int action_positive = 2131361855;

    public static final int action_save = 2131361856;

    public static final int action_text = 2131361858;

    public static final int actions = 2131361861;

    public static final int actions_container = 2131361862;

    public static final int actions_foreground = 2131361863;

    public static final int activity_chooser_view_content = 2131361865;

    public static final int activity_filter_view = 2131361866;

    /**
     * Short single-word names such as this one are plain int ids like every other field. Their
     * value has no link to any setting or behaviour that the word might suggest.
     */
    public static final int add = 2131361867;

    public static final int add_external_accounts_root_view = 2131361868;

    public static final int add_source_card_entry_widget = 2131361869;

    public static final int add_source_error_container = 2131361870;

    public static final int adjust_height = 2131361873;

    public static final int adjust_width = 2131361874;

    /**
     * Names mix camelCase and snake_case. A lookup by field name through reflection, such as
     * Class.getField, is case-sensitive and must use the spelling exactly as declared here.
     */
    public static final int alertTitle = 2131361877;

    public static final int all = 2131361878;

    /**
     * always, alwaysHide and alwaysShow are three separate ids with consecutive values (2131361879
     * to 2131361881). They share a prefix, but nothing links them beyond their names.
     */
    public static final int always = 2131361879;

    public static final int alwaysHide = 2131361880;

    public static final int alwaysShow = 2131361881;

    public static final int app_bar = 2131361882;

    public static final int async = 2131361893;

    public static final int auto = 2131361894;

    public static final int autocomplete_country_cat = 2131361895;

    public static final int automatic = 2131361896;

    public static final int availability_root_view = 2131361897;

    public static final int background = 2131361899;

    public static final int background_view = 2131361900;

    public static final int beginning = 2131361905;

    public static final int blocking = 2131361908;

    public static final int bottom = 2131361914;

    public static final int bottom_shadow_view = 2131361916;

    public static final int box_count = 2131361917;

    public static final int browser_actions_header_text = 2131361926;

    public static final int browser_actions_menu_item_icon = 2131361927;

    public static final int browser_actions_menu_item_text = 2131361928;

    public static final int browser_actions_menu_items = 2131361929;

    public static final int browser_actions_menu_view = 2131361930;

    public static final int btn_action = 2131361933;

    public static final int btn_action_one = 2131361934;

    public static final int btn_action_two = 2131361935;

    /**
     * The btn_ fields are not consecutive. btn_action_two is 2131361935, yet
     * btn_add_payment_action is 2131361941. The numbering leaves room between related names, so
     * neighbours in this list are not guaranteed neighbours in value.
     */
    public static final int btn_add_payment_action = 2131361941;

    public static final int btn_cancel = 2131361950;

    public static final int btn_cancel_class = 2131361951;

    public static final int btn_card_action = 2131361952;

    public static final int btn_center = 2131361954;

    public static final int btn_company = 2131361960;

    public static final int btn_confirm_payment = 2131361961;

    public static final int btn_crop = 2131361963;

    public static final int btn_filter = 2131361968;

    public static final int btn_go_ahead = 2131361976;

    public static final int btn_left = 2131361980;

    public static final int btn_right = 2131362000;

    public static final int btn_save = 2131362003;

    public static final int btn_save_card = 2131362004;

    public static final int btn_self_employed = 2131362007;

    public static final int btn_share = 2131362009;

    public static final int button = 2131362016;

    public static final int buttonPanel = 2131362017;

    public static final int calendar_days_header = 2131362019;

    public static final int cancel_action = 2131362022;

    public static final int cancel_button = 2131362023;

    public static final int card_action_root_view = 2131362024;

    public static final int card_content_view = 2131362025;

    public static final int card_details_container = 2131362026;

    public static final int card_expires_cvc = 2131362027;

    public static final int card_number_label = 2131362029;

    public static final int card_root_view = 2131362030;

    public static final int card_view = 2131362031;

    public static final int cards_pager = 2131362032;

    public static final int center = 2131362038;

    public static final int center_horizontal = 2131362039;

    public static final int center_vertical = 2131362040;

    /**
     * checkbox, checked and unchecked (2131362042, 2131362045, 2131363122) are unrelated ints.
     * Switching on one of them says nothing about the others, and no pair of them forms a boolean
     * toggle in this class.
     */
    public static final int checkbox = 2131362042;

    public static final int checked = 2131362045;

    public static final int chip = 2131362047;

    public static final int chip_group = 2131362048;

    public static final int chronometer = 2131362049;

    public static final int circle = 2131362050;

    public static final int circle_square = 2131362051;

    public static final int class_notes_view = 2131362052;

    public static final int classes_group = 2131362053;

    public static final int clear_text = 2131362054;

    public static final int clip_horizontal = 2131362059;

    public static final int clip_vertical = 2131362060;

    public static final int close = 2131362061;

    public static final int collapseActionView = 2131362062;

    public static final int collapsed = 2131362063;

    public static final int color = 2131362065;

    /**
     * Starts ten fields with a shared name prefix and consecutive values 2131362066 to 2131362075.
     * Within this group, name order and value order happen to agree.
     */
    public static final int com_facebook_body_frame = 2131362066;

    public static final int com_facebook_button_xout = 2131362067;

    public static final int com_facebook_device_auth_instructions = 2131362068;

    public static final int com_facebook_fragment_container = 2131362069;

    public static final int com_facebook_login_fragment_progress_bar = 2131362070;

    public static final int com_facebook_smart_instructions_0 = 2131362071;

    public static final int com_facebook_smart_instructions_or = 2131362072;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362073;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362074;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362075;

    public static final int confirm_button = 2131362077;

    public static final int confirmation_code = 2131362078;

    public static final int container = 2131362079;

    public static final int container_filter = 2131362081;

    /**
     * content, contentPanel and later container are three distinct values. Names this close are
     * easy to swap by mistake, and the compiler cannot catch the swap because every field has the
     * same int type.
     */
    public static final int content = 2131362085;

    public static final int contentPanel = 2131362086;

    public static final int coordinator = 2131362089;

    public static final int country_autocomplete_aaw = 2131362090;

    public static final int crop_image_view = 2131362091;

    public static final int custom = 2131362092;

    public static final int customPanel = 2131362093;

    public static final int cut = 2131362094;

    public static final int dark = 2131362095;

    public static final int date_picker_actions = 2131362096;

    public static final int decor_content_parent = 2131362098;

    public static final int decorated_disabled = 2131362099;

    public static final int defaultMode = 2131362100;

    public static final int default_activity_button = 2131362101;

    public static final int defaults = 2131362102;

    public static final int description_error_view = 2131362103;

    public static final int description_view = 2131362104;

    public static final int design_bottom_sheet = 2131362105;

    public static final int design_menu_item_action_area = 2131362106;

    public static final int design_menu_item_action_area_stub = 2131362107;

    public static final int design_menu_item_text = 2131362108;

    public static final int design_navigation_view = 2131362109;

    public static final int dialog_button = 2131362110;

    public static final int disableHome = 2131362113;

    public static final int display_always = 2131362114;

    public static final int divider = 2131362115;

    public static final int drawer = 2131362117;

    public static final int drop = 2131362118;

    public static final int dropdown_menu = 2131362120;

    public static final int dummy_view = 2131362121;

    public static final int dv_activity = 2131362122;

    public static final int dv_type = 2131362128;

    /**
     * The edt-prefixed fields from here on run 2131362135 to 2131362148, then jump to 2131362160.
     * The prefix alone does not define a contiguous range.
     */
    public static final int edit_query = 2131362135;

    public static final int edtDone = 2131362136;

    public static final int edtNext = 2131362137;

    public static final int edtNumber = 2131362138;

    public static final int edtNumberPassword = 2131362139;

    public static final int edtText = 2131362140;

    public static final int edtTextCapSentences = 2131362141;

    public static final int edtTextCapWords = 2131362142;

    public static final int edtTextPassword = 2131362143;

    /**
     * The five edt_address_form fields take 2131362144 to 2131362148 in name order: city, state,
     * street_address, suite, zip. The matching til_address_form fields further down take
     * 2131362740 to 2131362744. Each pair differs by exactly 596, but nothing in the class
     * guarantees that spacing. Code that needs one id from its partner should name the partner
     * field rather than add 596.
     */
    public static final int edt_address_form_city = 2131362144;

    public static final int edt_address_form_state = 2131362145;

    public static final int edt_address_form_street_address = 2131362146;

    public static final int edt_address_form_suite = 2131362147;

    public static final int edt_address_form_zip = 2131362148;

    /**
     * Sits twelve values after edt_address_form_zip, so it does not belong to the address_form
     * numeric block despite the similar name.
     */
    public static final int edt_sign_up_street_address = 2131362160;

    public static final int edt_text = 2131362162;

    public static final int education_actions_container = 2131362164;

    public static final int education_separator = 2131362166;

    public static final int empty_container = 2131362171;

    public static final int end = 2131362176;

    public static final int end_padder = 2131362177;

    public static final int enterAlways = 2131362178;

    public static final int enterAlwaysCollapsed = 2131362179;

    /**
     * The four et_add_source fields take 2131362183 to 2131362186 in name order: card_number, cvc,
     * expiry, postal. Their tl_add_source partners further down take 2131362797 to 2131362800. The
     * gap between partners is 614 for each pair, which is again only how the values fall and not a
     * rule kept by the code.
     */
    public static final int et_add_source_card_number_ml = 2131362183;

    public static final int et_add_source_cvc_ml = 2131362184;

    public static final int et_add_source_expiry_ml = 2131362185;

    public static final int et_add_source_postal_ml = 2131362186;

    public static final int et_address_line_one_aaw = 2131362187;

    public static final int et_address_line_two_aaw = 2131362188;

    /**
     * et_card_number (2131362194), tet_card_number (2131362701) and tv_card_number (2131362895)
     * differ only in prefix. Each is its own id, so choosing the wrong one compiles cleanly but
     * refers to a different value.
     */
    public static final int et_card_number = 2131362194;

    /**
     * et_city and et_city_aaw (2131362195 and 2131362196) are adjacent but distinct. tet_city and
     * til_city are two more separate city ids.
     */
    public static final int et_city = 2131362195;

    public static final int et_city_aaw = 2131362196;

    public static final int et_cvc_number = 2131362199;

    public static final int et_expiry_date = 2131362202;

    public static final int et_multiline_view = 2131362206;

    public static final int et_name_aaw = 2131362207;

    public static final int et_phone_number_aaw = 2131362211;

    public static final int et_postal_code_aaw = 2131362212;

    public static final int et_state = 2131362221;

    public static final int et_state_aaw = 2131362222;

    public static final int et_zip = 2131362228;

    public static final int ev_schedule_time = 2131362231;

    public static final int exitUntilCollapsed = 2131362233;

    public static final int expand_activities_button = 2131362234;

    public static final int expanded = 2131362235;

    public static final int expanded_menu = 2131362236;

    public static final int expiry_date_label = 2131362237;

    public static final int fab_add = 2131362238;

    public static final int fade = 2131362239;

    public static final int fill = 2131362244;

    public static final int fill_horizontal = 2131362245;

    public static final int fill_vertical = 2131362246;

    public static final int filled = 2131362247;

    public static final int filter_button_container = 2131362248;

    public static final int filter_chip = 2131362249;

    public static final int fit_image = 2131362259;

    public static final int fixed = 2131362260;

    public static final int forever = 2131362262;

    public static final int frame_container = 2131362263;

    public static final int free = 2131362264;

    /**
     * The days of the week are scattered: friday 2131362265, monday 2131362406, saturday
     * 2131362576, sunday 2131362653, thursday 2131362735, tuesday 2131362829, wednesday
     * 2131363156. Their order matches neither the week nor any arithmetic pattern. Converting
     * between a day number and one of these ids needs an explicit table or switch.
     */
    public static final int friday = 2131362265;

    /**
     * The five daltavik_drop_down fields (2131362266 to 2131362270) break alphabetical order. By
     * name they would sit before dark, yet their values follow friday. The list is ordered
     * strictly by value, not by name, so a new field should be placed by its number.
     */
    public static final int daltavik_drop_down_arrow = 2131362266;

    public static final int daltavik_drop_down_content = 2131362267;

    public static final int daltavik_drop_down_header = 2131362268;

    public static final int daltavik_drop_down_hint = 2131362269;

    public static final int daltavik_drop_down_selection = 2131362270;

    public static final int ghost_view = 2131362282;

    public static final int gone = 2131362283;

    public static final int group_divider = 2131362285;

    public static final int header_separator = 2131362290;

    public static final int home = 2131362292;

    public static final int homeAsUp = 2131362293;

    public static final int horizontal = 2131362294;

    public static final int hybrid = 2131362295;

    public static final int ib_decrement = 2131362296;

    public static final int ib_increment = 2131362297;

    public static final int ib_payment_profile = 2131362298;

    public static final int ib_save = 2131362299;

    public static final int icon = 2131362300;

    public static final int icon_group = 2131362301;

    public static final int icon_only = 2131362302;

    public static final int ifRoom = 2131362303;

    public static final int image = 2131362304;

    public static final int image_container = 2131362306;

    public static final int img_lock = 2131362309;

    public static final int img_state = 2131362311;

    public static final int info = 2131362312;

    public static final int inline = 2131362315;

    public static final int invisible = 2131362316;

    public static final int italic = 2131362317;

    public static final int item_touch_helper_previous_elevation = 2131362321;

    public static final int iv_back = 2131362328;

    public static final int iv_background_image = 2131362329;

    public static final int iv_bottom_scroll_icon = 2131362332;

    public static final int iv_card_icon = 2131362335;

    public static final int iv_container_image = 2131362336;

    public static final int iv_default_label = 2131362337;

    public static final int iv_expand_arrow = 2131362341;

    public static final int iv_gradient = 2131362344;

    public static final int iv_gradient_image = 2131362345;

    public static final int iv_icon = 2131362346;

    public static final int iv_image = 2131362347;

    public static final int iv_indicator = 2131362348;

    public static final int iv_mag_icon = 2131362351;

    public static final int iv_payment_result_icon = 2131362353;

    public static final int iv_photo = 2131362354;

    public static final int iv_purchased = 2131362362;

    public static final int iv_selected_icon = 2131362365;

    public static final int iv_top_scroll_icon = 2131362366;

    /**
     * label, labeled, large and largeLabel are consecutive values 2131362368 to 2131362371. The
     * similar spellings make them easy to confuse.
     */
    public static final int label = 2131362368;

    public static final int labeled = 2131362369;

    public static final int large = 2131362370;

    public static final int largeLabel = 2131362371;

    public static final int lay_down = 2131362372;

    public static final int layout_refresh = 2131362373;

    public static final int learn_button = 2131362374;

    public static final int left = 2131362375;

    public static final int light = 2131362376;

    /**
     * line1 and line3 take consecutive values 2131362377 and 2131362378. The digit in the name is
     * not the offset of the value.
     */
    public static final int line1 = 2131362377;

    public static final int line3 = 2131362378;

    public static final int listMode = 2131362379;

    public static final int list_item = 2131362382;

    public static final int masked = 2131362390;

    public static final int masked_card_info_view = 2131362391;

    public static final int masked_card_item = 2131362392;

    public static final int masked_check_icon = 2131362393;

    public static final int masked_icon_view = 2131362394;

    /**
     * match_parent (2131362395) and wrap_content (2131363176) are ordinary distinct ids here.
     * Nothing in this class ties either one to a size or layout rule.
     */
    public static final int match_parent = 2131362395;

    public static final int mcv_pager = 2131362396;

    public static final int media_actions = 2131362397;

    public static final int menu_background_view = 2131362398;

    public static final int message = 2131362399;

    public static final int messenger_send_button = 2131362403;

    public static final int middle = 2131362404;

    public static final int mini = 2131362405;

    /**
     * monday is 2131362406 and tuesday is 2131362829, so the next day is not the next value. See
     * the note at friday for the full list of days.
     */
    public static final int monday = 2131362406;

    public static final int month = 2131362407;

    public static final int month_bar = 2131362408;

    public static final int month_drop_select = 2131362409;

    public static final int month_grid = 2131362410;

    public static final int month_next = 2131362411;

    public static final int month_pager = 2131362412;

    public static final int month_previous = 2131362413;

    public static final int mtrl_calendar_frame = 2131362414;

    public static final int mtrl_card_checked_layer_id = 2131362415;

    public static final int mtrl_child_content_container = 2131362416;

    public static final int mtrl_internal_children_alpha_tag = 2131362417;

    public static final int mtrl_picker_header = 2131362418;

    public static final int mtrl_picker_header_text = 2131362419;

    public static final int mtrl_picker_title_text = 2131362420;

    public static final int multiply = 2131362421;

    public static final int navigation_header_container = 2131362425;

    public static final int never = 2131362426;

    public static final int never_display = 2131362427;

    /**
     * Every value in this class is a positive number above two billion. No field equals 0 or -1,
     * so code can use either as a "no id" marker without clashing with any constant here. That
     * only holds as long as no new field takes that value.
     */
    public static final int none = 2131362433;

    public static final int normal = 2131362434;

    public static final int not_show = 2131362437;

    public static final int notification_background = 2131362438;

    public static final int notification_main_column = 2131362439;

    public static final int notification_main_column_container = 2131362440;

    public static final int number = 2131362442;

    /**
     * off and on are consecutive (2131362443, 2131362444), but they are just two ids and not a
     * boolean pair. Comparing an id against one of them says nothing about the other.
     */
    public static final int off = 2131362443;

    public static final int on = 2131362444;

    public static final int open_graph = 2131362445;

    public static final int other = 2131362449;

    public static final int other_months = 2131362450;

    public static final int out_of_range = 2131362451;

    public static final int outline = 2131362452;

    public static final int packed = 2131362454;

    public static final int page = 2131362455;

    public static final int pager_my_classes = 2131362458;

    public static final int pager_root_view = 2131362462;

    public static final int parallax = 2131362463;

    public static final int parent = 2131362464;

    public static final int parentPanel = 2131362465;

    public static final int parent_matrix = 2131362466;

    public static final int password_toggle = 2131362468;

    public static final int payment_details_container = 2131362469;

    public static final int payment_methods_add_payment_container = 2131362470;

    public static final int payment_methods_progress_bar = 2131362471;

    public static final int payment_methods_recycler = 2131362472;

    public static final int payment_methods_toolbar = 2131362473;

    public static final int payment_result_container = 2131362476;

    public static final int percent = 2131362478;

    public static final int photo_display_root_view = 2131362480;

    public static final int photo_grid_item_root = 2131362481;

    public static final int photo_selection_root_view = 2131362482;

    public static final int photo_selection_view = 2131362483;

    public static final int photo_viewer_content = 2131362485;

    public static final int photo_viewer_image = 2131362486;

    public static final int pin = 2131362488;

    public static final int place_autocomplete_clear_button = 2131362489;

    public static final int place_autocomplete_powered_by_google = 2131362490;

    public static final int place_autocomplete_prediction_primary_text = 2131362491;

    public static final int place_autocomplete_prediction_secondary_text = 2131362492;

    public static final int place_autocomplete_progress = 2131362493;

    public static final int place_autocomplete_search_button = 2131362494;

    public static final int place_autocomplete_search_input = 2131362495;

    public static final int place_autocomplete_separator = 2131362496;

    public static final int progress_bar = 2131362507;

    public static final int progress_bar_as = 2131362508;

    public static final int progress_circular = 2131362509;

    public static final int progress_horizontal = 2131362511;

    public static final int progress_view = 2131362512;

    public static final int pull_out = 2131362513;

    public static final int radio = 2131362514;

    public static final int range = 2131362515;

    /**
     * The four ratio fields take 2131362516 to 2131362519 in text order of their names: 16_9, 3_4,
     * 4_3, 9_16. The digits in each name play no part in its value, and the order says nothing
     * about the shape the names suggest.
     */
    public static final int ratio_16_9 = 2131362516;

    public static final int ratio_3_4 = 2131362517;

    public static final int ratio_4_3 = 2131362518;

    public static final int ratio_9_16 = 2131362519;

    public static final int right = 2131362524;

    public static final int right_icon = 2131362525;

    public static final int right_side = 2131362526;

    public static final int root_card_container = 2131362528;

    public static final int rounded = 2131362531;

    /**
     * The rv_ fields jump in value, for example rv_photos_view at 2131362557 and
     * rv_shipping_methods_ssmw at 2131362568. Other fields between them by name do not exist, so
     * the jumps are plain unused numbers.
     */
    public static final int rv_classes = 2131362544;

    public static final int rv_content = 2131362548;

    public static final int rv_education = 2131362549;

    public static final int rv_filter = 2131362550;

    public static final int rv_menu = 2131362552;

    public static final int rv_photo_selection = 2131362555;

    public static final int rv_photos = 2131362556;

    public static final int rv_photos_view = 2131362557;

    public static final int rv_shipping_methods_ssmw = 2131362568;

    public static final int satellite = 2131362575;

    public static final int saturday = 2131362576;

    public static final int save_image_matrix = 2131362577;

    public static final int save_non_transition_alpha = 2131362578;

    public static final int save_scale_type = 2131362579;

    public static final int scale = 2131362580;

    public static final int scale_down = 2131362581;

    public static final int schedule_calendar = 2131362582;

    public static final int screen = 2131362583;

    public static final int scroll = 2131362584;

    public static final int scrollIndicatorDown = 2131362585;

    public static final int scrollIndicatorUp = 2131362586;

    public static final int scrollView = 2131362587;

    public static final int scroll_view_container = 2131362590;

    public static final int scrollable = 2131362591;

    /**
     * The ten search_ fields take consecutive values 2131362592 to 2131362601. That is one of the
     * larger contiguous blocks in the list, but it is not a documented range to iterate over.
     */
    public static final int search_badge = 2131362592;

    public static final int search_bar = 2131362593;

    public static final int search_button = 2131362594;

    public static final int search_close_btn = 2131362595;

    public static final int search_edit_frame = 2131362596;

    public static final int search_go_btn = 2131362597;

    public static final int search_mag_icon = 2131362598;

    public static final int search_plate = 2131362599;

    public static final int search_src_text = 2131362600;

    public static final int search_voice_btn = 2131362601;

    public static final int second_row_layout = 2131362602;

    public static final int select_dialog_listview = 2131362603;

    public static final int select_shipping_method_widget = 2131362604;

    public static final int selected = 2131362605;

    public static final int selection = 2131362606;

    public static final int separator = 2131362608;

    public static final int separator_view = 2131362610;

    public static final int shipping_flow_viewpager = 2131362614;

    public static final int shipping_info_widget = 2131362615;

    public static final int shortcut = 2131362616;

    public static final int showCustom = 2131362617;

    public static final int showHome = 2131362618;

    public static final int showTitle = 2131362619;

    public static final int show_always = 2131362620;

    public static final int show_on_touch = 2131362621;

    public static final int single = 2131362624;

    public static final int slide = 2131362626;

    public static final int small = 2131362628;

    public static final int smallLabel = 2131362629;

    public static final int snackbar_action = 2131362630;

    public static final int snackbar_text = 2131362631;

    public static final int snap = 2131362632;

    public static final int spacer = 2131362634;

    public static final int split_action_bar = 2131362637;

    public static final int spread = 2131362638;

    public static final int spread_inside = 2131362639;

    public static final int square = 2131362640;

    public static final int src_atop = 2131362641;

    public static final int src_in = 2131362642;

    public static final int src_over = 2131362643;

    public static final int standard = 2131362644;

    public static final int start = 2131362645;

    public static final int status_bar_latest_event_content = 2131362646;

    public static final int stretch = 2131362647;

    public static final int sub_message = 2131362648;

    public static final int submenuarrow = 2131362649;

    public static final int submit_area = 2131362650;

    public static final int subtitle = 2131362652;

    public static final int sunday = 2131362653;

    public static final int sv_education_search_view = 2131362657;

    public static final int swap = 2131362658;

    public static final int tabMode = 2131362664;

    /**
     * The eight tag_ fields form the contiguous block 2131362676 to 2131362683. A value in that
     * range matches exactly one of them. A check such as "id >= tag_accessibility_actions && id <=
     * tag_unhandled_key_listeners" only stays correct while no other field is given a number
     * inside the block.
     */
    public static final int tag_accessibility_actions = 2131362676;

    public static final int tag_accessibility_clickable_spans = 2131362677;

    public static final int tag_accessibility_heading = 2131362678;

    public static final int tag_accessibility_pane_title = 2131362679;

    public static final int tag_screen_reader_focusable = 2131362680;

    public static final int tag_transition_group = 2131362681;

    public static final int tag_unhandled_key_event_manager = 2131362682;

    public static final int tag_unhandled_key_listeners = 2131362683;

    public static final int tb_filter_button = 2131362685;

    public static final int teach_button = 2131362694;

    public static final int terrain = 2131362695;

    /**
     * The tet_ fields run 2131362696 to 2131362720 without a gap, 25 names in text order. Like the
     * other prefixed groups, the name order inside decides each value, so for example tet_city
     * (2131362702) sits between tet_card_number and tet_city_and_state.
     */
    public static final int tet_account_number = 2131362696;

    public static final int tet_address_notes = 2131362697;

    public static final int tet_birthday = 2131362698;

    public static final int tet_business_name = 2131362699;

    public static final int tet_business_tax_id = 2131362700;

    public static final int tet_card_number = 2131362701;

    public static final int tet_city = 2131362702;

    public static final int tet_city_and_state = 2131362703;

    public static final int tet_class_size_view = 2131362704;

    public static final int tet_cvc = 2131362705;

    public static final int tet_date_view = 2131362706;

    public static final int tet_expiry_date = 2131362707;

    public static final int tet_first_name = 2131362708;

    public static final int tet_instructor_names_view = 2131362709;

    public static final int tet_last_name = 2131362710;

    public static final int tet_routing_number = 2131362711;

    public static final int tet_ssn = 2131362712;

    public static final int tet_ssn_last_numbers = 2131362713;

    public static final int tet_state = 2131362714;

    public static final int tet_street_address = 2131362715;

    public static final int tet_suite = 2131362716;

    public static final int tet_ticket_price_view = 2131362717;

    public static final int tet_tickets_view = 2131362718;

    public static final int tet_title_view = 2131362719;

    public static final int tet_zip = 2131362720;

    public static final int text = 2131362721;

    public static final int text2 = 2131362722;

    public static final int textSpacerNoButtons = 2131362724;

    public static final int textSpacerNoTitle = 2131362725;

    public static final int text_input_end_icon = 2131362727;

    public static final int text_input_start_icon = 2131362730;

    public static final int textinput_counter = 2131362731;

    public static final int textinput_error = 2131362732;

    public static final int textinput_helper_text = 2131362733;

    public static final int thinWorm = 2131362734;

    public static final int thursday = 2131362735;

    public static final int ticket_selection_container = 2131362736;

    public static final int ticket_selection_view = 2131362737;

    /**
     * Partners of the edt_address_form fields, with the same suffix order and each 596 above its
     * partner. See the note there before relying on that spacing.
     */
    public static final int til_address_form_city = 2131362740;

    public static final int til_address_form_state = 2131362741;

    public static final int til_address_form_street_address = 2131362742;

    public static final int til_address_form_suite = 2131362743;

    public static final int til_address_form_zip = 2131362744;

    /**
     * til_city, til_state and til_zip (2131362750, 2131362779, 2131362783) are far apart from the
     * til_address_form block. They have no numeric tie to it or to one another.
     */
    public static final int til_city = 2131362750;

    public static final int til_state = 2131362779;

    public static final int til_zip = 2131362783;

    public static final int time = 2131362784;

    public static final int time_seek_bar = 2131362785;

    public static final int title = 2131362788;

    public static final int titleDividerNoCustom = 2131362789;

    public static final int title_root_view = 2131362791;

    public static final int title_template = 2131362792;

    /**
     * Partners of the et_add_source fields, each 614 above its partner. Code should name the field
     * it needs rather than derive it.
     */
    public static final int tl_add_source_card_number_ml = 2131362797;

    public static final int tl_add_source_cvc_ml = 2131362798;

    public static final int tl_add_source_expiry_ml = 2131362799;

    public static final int tl_add_source_postal_ml = 2131362800;

    public static final int tl_address_line1_aaw = 2131362801;

    public static final int tl_address_line2_aaw = 2131362802;

    public static final int tl_city_aaw = 2131362803;

    public static final int tl_country_cat = 2131362804;

    public static final int tl_name_aaw = 2131362805;

    public static final int tl_phone_number_aaw = 2131362806;

    public static final int tl_postal_code_aaw = 2131362807;

    public static final int tl_state_aaw = 2131362808;

    public static final int toggle = 2131362809;

    public static final int toolbar = 2131362810;

    public static final int toolbar_as = 2131362811;

    public static final int top = 2131362813;

    public static final int topPanel = 2131362814;

    public static final int top_shadow_view = 2131362816;

    public static final int touch_outside = 2131362817;

    /**
     * The five transition_ fields take consecutive values 2131362818 to 2131362822, in name order.
     */
    public static final int transition_current_scene = 2131362818;

    public static final int transition_layout_save = 2131362819;

    public static final int transition_position = 2131362820;

    public static final int transition_scene_layoutid_cache = 2131362821;

    public static final int transition_transform = 2131362822;

    /**
     * The six tt_ fields take consecutive values 2131362823 to 2131362828 in name order: address,
     * availability, class_notes, class_size, instructors, schedule.
     */
    public static final int tt_address = 2131362823;

    public static final int tt_availability = 2131362824;

    public static final int tt_class_notes = 2131362825;

    public static final int tt_class_size = 2131362826;

    public static final int tt_instructors = 2131362827;

    public static final int tt_schedule = 2131362828;

    /**
     * tuesday is 2131362829, one above tt_schedule and unrelated to the other days. The days
     * differ by irregular amounts, for example 423 from monday and 327 to wednesday.
     */
    public static final int tuesday = 2131362829;

    public static final int tv_account_type_error_message = 2131362831;

    public static final int tv_action = 2131362832;

    public static final int tv_action_button = 2131362833;

    /**
     * The tv_ fields cover 2131362831 to 2131363105 but use only a scattered subset of that span.
     * tv_add_new_card_label is 2131362841, while tv_add_source_error is 2131362844.
     */
    public static final int tv_add_new_card_label = 2131362841;

    public static final int tv_add_source_error = 2131362844;

    public static final int tv_address_title = 2131362846;

    public static final int tv_agreement = 2131362847;

    public static final int tv_amount_smv = 2131362848;

    public static final int tv_apply_button = 2131362852;

    public static final int tv_bank = 2131362868;

    public static final int tv_bank_name = 2131362870;

    public static final int tv_board_name = 2131362872;

    public static final int tv_body = 2131362873;

    public static final int tv_card = 2131362887;

    public static final int tv_card_expires = 2131362888;

    public static final int tv_card_expires_label = 2131362889;

    public static final int tv_card_holder = 2131362890;

    public static final int tv_card_holder_label = 2131362891;

    /**
     * tv_card_number and tv_card_number_label are adjacent values (2131362895, 2131362896). The
     * same name with or without _label is always two separate ids here.
     */
    public static final int tv_card_number = 2131362895;

    public static final int tv_card_number_label = 2131362896;

    public static final int tv_card_title = 2131362897;

    public static final int tv_counter = 2131362909;

    public static final int tv_currency = 2131362914;

    public static final int tv_day = 2131362919;

    public static final int tv_detail_smv = 2131362924;

    public static final int tv_error_view = 2131362930;

    public static final int tv_hint = 2131362946;

    public static final int tv_info = 2131362950;

    public static final int tv_item = 2131362954;

    public static final int tv_label = 2131362955;

    public static final int tv_label_smv = 2131362956;

    public static final int tv_location = 2131362958;

    public static final int tv_message = 2131362962;

    public static final int tv_message_subtitle = 2131362963;

    public static final int tv_message_title = 2131362964;

    public static final int tv_my_classes = 2131362966;

    public static final int tv_negative_action = 2131362968;

    public static final int tv_no_card = 2131362972;

    public static final int tv_no_classes = 2131362973;

    public static final int tv_no_thanks = 2131362978;

    /**
     * The four tv_payment_result fields take consecutive values 2131363004 to 2131363007 in name
     * order: class_name, message, price, ticket_count.
     */
    public static final int tv_payment_result_class_name = 2131363004;

    public static final int tv_payment_result_message = 2131363005;

    public static final int tv_payment_result_price = 2131363006;

    public static final int tv_payment_result_ticket_count = 2131363007;

    public static final int tv_positive_action = 2131363011;

    public static final int tv_price = 2131363012;

    public static final int tv_profile_status_view = 2131363031;

    public static final int tv_reset = 2131363046;

    public static final int tv_sold_out_message = 2131363070;

    public static final int tv_stat_time = 2131363073;

    public static final int tv_subtitle = 2131363076;

    public static final int tv_summary = 2131363078;

    public static final int tv_summary_label = 2131363079;

    public static final int tv_tax = 2131363080;

    public static final int tv_tax_label = 2131363081;

    public static final int tv_text = 2131363086;

    public static final int tv_ticket_count = 2131363088;

    public static final int tv_ticket_price = 2131363089;

    public static final int tv_tickets_sold = 2131363090;

    public static final int tv_title = 2131363094;

    public static final int tv_total_price = 2131363101;

    public static final int tv_total_price_label = 2131363102;

    public static final int tv_upload_document_label = 2131363105;

    public static final int type_filter_view = 2131363120;

    public static final int type_group = 2131363121;

    public static final int unchecked = 2131363122;

    public static final int uniform = 2131363123;

    public static final int unknown = 2131363124;

    public static final int unlabeled = 2131363125;

    public static final int up = 2131363126;

    public static final int useLogo = 2131363128;

    public static final int vertical = 2131363129;

    public static final int vertical_action_positive = 2131363130;

    public static final int vertical_action_view = 2131363131;

    public static final int view_address_form_container = 2131363132;

    public static final int view_board_root = 2131363134;

    public static final int view_calendar = 2131363135;

    public static final int view_current_title = 2131363136;

    public static final int view_google_logo = 2131363139;

    public static final int view_next_title = 2131363141;

    public static final int view_offset_helper = 2131363142;

    public static final int view_prev_title = 2131363146;

    public static final int view_scroll_bar = 2131363148;

    public static final int view_underline = 2131363152;

    /**
     * visible (2131363153), invisible (2131362316) and gone (2131362283) are independent ids with
     * no numeric relation. Their values do not rank them or mark any state.
     */
    public static final int visible = 2131363153;

    public static final int wednesday = 2131363156;

    public static final int week = 2131363157;

    public static final int wide = 2131363170;

    public static final int widget_viewstub_as = 2131363171;

    public static final int withText = 2131363172;

    public static final int worm = 2131363174;

    public static final int wrap = 2131363175;

    /**
     * Highest value in the class, 2131363176. The headroom to Integer.MAX_VALUE (2147483647) is
     * 16120471, so adding 16120472 or more to this int overflows to a negative number. These ids
     * are only meant to be compared for equality, never used in arithmetic.
     */
    public static final int wrap_content = 2131363176;
}
