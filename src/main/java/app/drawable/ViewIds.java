/*
 * Defines a flat table of named int constants, and nothing else: no methods, no instance fields
 * and no mutable state, so there is no call order to keep. Each field is static final and set from
 * an int literal, so javac copies the value into every class that reads it; a changed value
 * reaches those classes only after they are recompiled as well. Values mostly rise with
 * declaration order but have gaps and a few swaps, so no field's value should be worked out from
 * another's by arithmetic.
 */
package app.drawable;

/**
 * Marking the class final only blocks subclassing. With no declared constructor, Java supplies a
 * public no-argument one, so instances can be created, but they carry no state because every field
 * is static.
 */
public final class ViewIds {
    /**
     * At 2131361798 this is the smallest value in the class. The next field is exactly one higher,
     * but that step of one does not hold across the whole class.
     */
    public static final int accessibility_action_clickable_span = 2131361798;
    /**
     * The 32 accessibility_custom_action_N fields follow the string order of their names, not the
     * numeric order of N. _0 is 2131361799 and _1 is 2131361800, then _10 through _19 take
     * 2131361801 to 2131361810, and only then does _2 come at 2131361811. So _0 plus N picks the
     * wrong field for every N from 2 to 31. For N = 2 it gives 2131361801, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131361799;
    public static final int accessibility_custom_action_1 = 2131361800;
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
     * _2 is declared after _19 for the same string ordering, and its value is eleven above _1
     * (2131361811 minus 2131361800).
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
    /**
     * _3 comes after _29 at 2131361822, and _30 and _31 follow it at 2131361823 and 2131361824,
     * before _4.
     */
    public static final int accessibility_custom_action_3 = 2131361822;
    public static final int accessibility_custom_action_30 = 2131361823;
    public static final int accessibility_custom_action_31 = 2131361824;
    public static final int accessibility_custom_action_4 = 2131361825;
    public static final int accessibility_custom_action_5 = 2131361826;
    public static final int accessibility_custom_action_6 = 2131361827;
    public static final int accessibility_custom_action_7 = 2131361828;
    public static final int accessibility_custom_action_8 = 2131361829;
    /**
     * _9 ends the run at 2131361830, so the 32 custom-action values are contiguous from
     * 2131361799. The next field, action0, is 2131361832, which leaves a step of two rather than
     * one between the runs.
     */
    public static final int accessibility_custom_action_9 = 2131361830;
    public static final int action0 = 2131361832;
    /**
     * The action_bar fields take the seven consecutive values 2131361834 to 2131361840. After them
     * the values of action_container and the later action_ fields skip by two or three, so a
     * prefix does not imply a contiguous range.
     */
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
    public static final int activity_chooser_view_content = 2131361865;
    public static final int add = 2131361867;
    public static final int add_source_card_entry_widget = 2131361869;
    public static final int add_source_error_container = 2131361870;
    public static final int adjust_height = 2131361873;
    public static final int adjust_width = 2131361874;
    public static final int alertTitle = 2131361877;
    public static final int all = 2131361878;
    public static final int always = 2131361879;
    public static final int alwaysHide = 2131361880;
    public static final int alwaysShow = 2131361881;
    public static final int async = 2131361893;
    public static final int auto = 2131361894;
    public static final int autocomplete_country_cat = 2131361895;
    public static final int automatic = 2131361896;
    public static final int background = 2131361899;
    public static final int beginning = 2131361905;
    public static final int blocking = 2131361908;
    public static final int bottom = 2131361914;
    public static final int bottom_shadow_view = 2131361916;
    public static final int box_count = 2131361917;
    /**
     * The browser_actions_ fields take five consecutive values, 2131361926 to 2131361930.
     */
    public static final int browser_actions_header_text = 2131361926;
    public static final int browser_actions_menu_item_icon = 2131361927;
    public static final int browser_actions_menu_item_text = 2131361928;
    public static final int browser_actions_menu_items = 2131361929;
    public static final int browser_actions_menu_view = 2131361930;
    /**
     * btn_go_ahead is 2131361976 and the next field, button, is 2131362016, a step of 40. Any
     * range check built from two neighbouring fields here would accept many values that match no
     * field in this class.
     */
    public static final int btn_go_ahead = 2131361976;
    public static final int button = 2131362016;
    public static final int buttonPanel = 2131362017;
    public static final int calendar_days_header = 2131362019;
    public static final int cancel_action = 2131362022;
    public static final int cancel_button = 2131362023;
    public static final int card_number_label = 2131362029;
    public static final int center = 2131362038;
    public static final int center_horizontal = 2131362039;
    public static final int center_vertical = 2131362040;
    public static final int checkbox = 2131362042;
    public static final int checked = 2131362045;
    public static final int chip = 2131362047;
    public static final int chip_group = 2131362048;
    public static final int chronometer = 2131362049;
    public static final int clear_text = 2131362054;
    public static final int clip_horizontal = 2131362059;
    public static final int clip_vertical = 2131362060;
    public static final int collapseActionView = 2131362062;
    public static final int collapsed = 2131362063;
    public static final int color = 2131362065;
    /**
     * The ten com_facebook_ fields run one apart, from 2131362066 to 2131362075, in declaration
     * order.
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
    public static final int content = 2131362085;
    public static final int contentPanel = 2131362086;
    public static final int coordinator = 2131362089;
    public static final int country_autocomplete_aaw = 2131362090;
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
    public static final int design_bottom_sheet = 2131362105;
    public static final int design_menu_item_action_area = 2131362106;
    public static final int design_menu_item_action_area_stub = 2131362107;
    public static final int design_menu_item_text = 2131362108;
    public static final int design_navigation_view = 2131362109;
    public static final int dialog_button = 2131362110;
    public static final int disableHome = 2131362113;
    public static final int display_always = 2131362114;
    public static final int divider = 2131362115;
    public static final int drop = 2131362118;
    public static final int dropdown_menu = 2131362120;
    public static final int edit_query = 2131362135;
    /**
     * The five edt_address_form_ fields take 2131362144 to 2131362148. Each is exactly 596 below
     * its til_address_form_ counterpart further down; city, for example, is 2131362740 minus 596.
     * That offset holds only for these five pairs.
     */
    public static final int edt_address_form_city = 2131362144;
    public static final int edt_address_form_state = 2131362145;
    public static final int edt_address_form_street_address = 2131362146;
    public static final int edt_address_form_suite = 2131362147;
    public static final int edt_address_form_zip = 2131362148;
    public static final int end = 2131362176;
    public static final int end_padder = 2131362177;
    public static final int enterAlways = 2131362178;
    public static final int enterAlwaysCollapsed = 2131362179;
    /**
     * The et_add_source_ fields take 2131362183 to 2131362186, and each is 614 below its
     * tl_add_source_ counterpart. The same 614 also links et_address_line_one_aaw (2131362187) and
     * et_address_line_two_aaw (2131362188) to tl_address_line1_aaw and tl_address_line2_aaw. It
     * breaks at et_city_aaw, whose tl_ counterpart is 607 higher.
     */
    public static final int et_add_source_card_number_ml = 2131362183;
    public static final int et_add_source_cvc_ml = 2131362184;
    public static final int et_add_source_expiry_ml = 2131362185;
    public static final int et_add_source_postal_ml = 2131362186;
    public static final int et_address_line_one_aaw = 2131362187;
    public static final int et_address_line_two_aaw = 2131362188;
    /**
     * et_city (2131362195) is declared before et_card_number (2131362194), so the source order
     * here follows neither name nor value. Each field is an independent constant, so swapping
     * these two lines changes no value.
     */
    public static final int et_city = 2131362195;
    public static final int et_card_number = 2131362194;
    public static final int et_city_aaw = 2131362196;
    public static final int et_cvc_number = 2131362199;
    public static final int et_expiry_date = 2131362202;
    public static final int et_name_aaw = 2131362207;
    public static final int et_phone_number_aaw = 2131362211;
    public static final int et_postal_code_aaw = 2131362212;
    /**
     * Here too the larger value comes first: et_state_aaw is 2131362222 and et_state is
     * 2131362221. Reordering the declarations has no effect on either value.
     */
    public static final int et_state_aaw = 2131362222;
    public static final int et_state = 2131362221;
    public static final int et_zip = 2131362228;
    public static final int exitUntilCollapsed = 2131362233;
    public static final int expand_activities_button = 2131362234;
    public static final int expanded = 2131362235;
    public static final int expanded_menu = 2131362236;
    public static final int expiry_date_label = 2131362237;
    public static final int fade = 2131362239;
    public static final int fill = 2131362244;
    public static final int fill_horizontal = 2131362245;
    public static final int fill_vertical = 2131362246;
    public static final int filled = 2131362247;
    public static final int filter_chip = 2131362249;
    public static final int fixed = 2131362260;
    public static final int forever = 2131362262;
    public static final int frame_container = 2131362263;
    /**
     * The seven weekday-named fields rise in alphabetical order of their names: friday 2131362265,
     * monday 2131362406, saturday 2131362576, sunday 2131362653, thursday 2131362735, tuesday
     * 2131362829, wednesday 2131363156. Sorting them by value therefore does not start from
     * monday.
     */
    public static final int friday = 2131362265;
    /**
     * These five daltavik_ fields take the consecutive values 2131362266 to 2131362270, placed
     * between friday and ghost_view in both position and value.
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
    public static final int icon = 2131362300;
    public static final int icon_group = 2131362301;
    public static final int icon_only = 2131362302;
    public static final int ifRoom = 2131362303;
    public static final int image = 2131362304;
    public static final int img_lock = 2131362309;
    public static final int img_state = 2131362311;
    public static final int info = 2131362312;
    public static final int inline = 2131362315;
    public static final int invisible = 2131362316;
    public static final int italic = 2131362317;
    public static final int item_touch_helper_previous_elevation = 2131362321;
    public static final int iv_bottom_scroll_icon = 2131362332;
    public static final int iv_card_icon = 2131362335;
    public static final int iv_icon = 2131362346;
    public static final int iv_indicator = 2131362348;
    public static final int iv_selected_icon = 2131362365;
    public static final int iv_top_scroll_icon = 2131362366;
    public static final int labeled = 2131362369;
    public static final int large = 2131362370;
    public static final int largeLabel = 2131362371;
    public static final int lay_down = 2131362372;
    public static final int left = 2131362375;
    public static final int light = 2131362376;
    /**
     * line1 is 2131362377 and line3 is 2131362378, only one apart. Digits inside a name are not
     * offsets into the values.
     */
    public static final int line1 = 2131362377;
    public static final int line3 = 2131362378;
    public static final int listMode = 2131362379;
    public static final int list_item = 2131362382;
    public static final int masked = 2131362390;
    /**
     * The masked_ fields take five consecutive values, 2131362390 to 2131362394.
     */
    public static final int masked_card_info_view = 2131362391;
    public static final int masked_card_item = 2131362392;
    public static final int masked_check_icon = 2131362393;
    public static final int masked_icon_view = 2131362394;
    public static final int match_parent = 2131362395;
    public static final int mcv_pager = 2131362396;
    public static final int media_actions = 2131362397;
    public static final int message = 2131362399;
    public static final int messenger_send_button = 2131362403;
    public static final int middle = 2131362404;
    public static final int mini = 2131362405;
    public static final int monday = 2131362406;
    public static final int month = 2131362407;
    public static final int month_bar = 2131362408;
    public static final int month_drop_select = 2131362409;
    public static final int month_grid = 2131362410;
    public static final int month_next = 2131362411;
    public static final int month_pager = 2131362412;
    public static final int month_previous = 2131362413;
    /**
     * The mtrl_ fields take seven consecutive values, 2131362414 to 2131362420.
     */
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
    public static final int none = 2131362433;
    public static final int normal = 2131362434;
    public static final int notification_background = 2131362438;
    public static final int notification_main_column = 2131362439;
    public static final int notification_main_column_container = 2131362440;
    public static final int number = 2131362442;
    public static final int off = 2131362443;
    public static final int on = 2131362444;
    public static final int open_graph = 2131362445;
    public static final int other = 2131362449;
    public static final int other_months = 2131362450;
    public static final int out_of_range = 2131362451;
    public static final int outline = 2131362452;
    public static final int packed = 2131362454;
    public static final int page = 2131362455;
    public static final int parallax = 2131362463;
    public static final int parent = 2131362464;
    public static final int parentPanel = 2131362465;
    public static final int parent_matrix = 2131362466;
    public static final int password_toggle = 2131362468;
    /**
     * The payment_methods_ fields take four consecutive values, 2131362470 to 2131362473.
     */
    public static final int payment_methods_add_payment_container = 2131362470;
    public static final int payment_methods_progress_bar = 2131362471;
    public static final int payment_methods_recycler = 2131362472;
    public static final int payment_methods_toolbar = 2131362473;
    public static final int percent = 2131362478;
    public static final int pin = 2131362488;
    /**
     * The eight place_autocomplete_ fields take the consecutive values 2131362489 to 2131362496.
     */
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
    public static final int right = 2131362524;
    public static final int right_icon = 2131362525;
    public static final int right_side = 2131362526;
    public static final int rounded = 2131362531;
    /**
     * rv_content is 2131362548 and rv_shipping_methods_ssmw is 2131362568, so two fields with a
     * shared prefix are 20 apart.
     */
    public static final int rv_content = 2131362548;
    public static final int rv_shipping_methods_ssmw = 2131362568;
    public static final int satellite = 2131362575;
    public static final int saturday = 2131362576;
    public static final int save_image_matrix = 2131362577;
    public static final int save_non_transition_alpha = 2131362578;
    public static final int save_scale_type = 2131362579;
    public static final int scale = 2131362580;
    public static final int scale_down = 2131362581;
    public static final int screen = 2131362583;
    public static final int scroll = 2131362584;
    public static final int scrollIndicatorDown = 2131362585;
    public static final int scrollIndicatorUp = 2131362586;
    public static final int scrollView = 2131362587;
    public static final int scrollable = 2131362591;
    /**
     * The ten search_ fields from search_badge to search_voice_btn take the consecutive values
     * 2131362592 to 2131362601.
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
    public static final int shipping_flow_viewpager = 2131362614;
    public static final int shipping_info_widget = 2131362615;
    public static final int shortcut = 2131362616;
    public static final int showCustom = 2131362617;
    public static final int showHome = 2131362618;
    public static final int showTitle = 2131362619;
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
    public static final int swap = 2131362658;
    public static final int tabMode = 2131362664;
    /**
     * The eight tag_ fields take the consecutive values 2131362676 to 2131362683.
     */
    public static final int tag_accessibility_actions = 2131362676;
    public static final int tag_accessibility_clickable_spans = 2131362677;
    public static final int tag_accessibility_heading = 2131362678;
    public static final int tag_accessibility_pane_title = 2131362679;
    public static final int tag_screen_reader_focusable = 2131362680;
    public static final int tag_transition_group = 2131362681;
    public static final int tag_unhandled_key_event_manager = 2131362682;
    public static final int tag_unhandled_key_listeners = 2131362683;
    public static final int terrain = 2131362695;
    /**
     * text and text2 are consecutive, 2131362721 and 2131362722. text_input_end_icon (2131362727)
     * and text_input_start_icon (2131362730) are three apart.
     */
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
    /**
     * These til_address_form_ values, 2131362740 to 2131362744, sit 596 above the matching
     * edt_address_form_ fields. til_city (2131362750), however, is 555 above et_city, so the 596
     * offset cannot be carried over to other pairs.
     */
    public static final int til_address_form_city = 2131362740;
    public static final int til_address_form_state = 2131362741;
    public static final int til_address_form_street_address = 2131362742;
    public static final int til_address_form_suite = 2131362743;
    public static final int til_address_form_zip = 2131362744;
    public static final int til_city = 2131362750;
    public static final int til_state = 2131362779;
    public static final int til_zip = 2131362783;
    public static final int time = 2131362784;
    public static final int title = 2131362788;
    public static final int titleDividerNoCustom = 2131362789;
    public static final int title_template = 2131362792;
    /**
     * The tl_ fields from here to tl_state_aaw take the twelve consecutive values 2131362797 to
     * 2131362808, even though the et_ fields they pair with by name are not all consecutive.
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
    public static final int toolbar_as = 2131362811;
    public static final int top = 2131362813;
    public static final int topPanel = 2131362814;
    public static final int top_shadow_view = 2131362816;
    public static final int touch_outside = 2131362817;
    /**
     * The five transition_ fields take the consecutive values 2131362818 to 2131362822.
     */
    public static final int transition_current_scene = 2131362818;
    public static final int transition_layout_save = 2131362819;
    public static final int transition_position = 2131362820;
    public static final int transition_scene_layoutid_cache = 2131362821;
    public static final int transition_transform = 2131362822;
    public static final int tuesday = 2131362829;
    /**
     * The tv_ fields are widely spaced: tv_action is 2131362832 and tv_title is 2131363094, a span
     * of 262 covering only eleven fields here.
     */
    public static final int tv_action = 2131362832;
    public static final int tv_add_source_error = 2131362844;
    public static final int tv_amount_smv = 2131362848;
    public static final int tv_board_name = 2131362872;
    public static final int tv_detail_smv = 2131362924;
    public static final int tv_hint = 2131362946;
    public static final int tv_label_smv = 2131362956;
    public static final int tv_no_thanks = 2131362978;
    public static final int tv_subtitle = 2131363076;
    public static final int tv_text = 2131363086;
    public static final int tv_title = 2131363094;
    public static final int unchecked = 2131363122;
    public static final int uniform = 2131363123;
    public static final int unknown = 2131363124;
    public static final int unlabeled = 2131363125;
    public static final int up = 2131363126;
    public static final int useLogo = 2131363128;
    public static final int vertical = 2131363129;
    /**
     * vertical, vertical_action_positive and vertical_action_view take the three consecutive
     * values 2131363129 to 2131363131.
     */
    public static final int vertical_action_positive = 2131363130;
    public static final int vertical_action_view = 2131363131;
    public static final int view_board_root = 2131363134;
    public static final int view_calendar = 2131363135;
    public static final int view_current_title = 2131363136;
    public static final int view_google_logo = 2131363139;
    public static final int view_next_title = 2131363141;
    public static final int view_offset_helper = 2131363142;
    public static final int view_prev_title = 2131363146;
    public static final int view_underline = 2131363152;
    public static final int visible = 2131363153;
    public static final int wednesday = 2131363156;
    public static final int week = 2131363157;
    public static final int wide = 2131363170;
    public static final int widget_viewstub_as = 2131363171;
    public static final int withText = 2131363172;
    public static final int worm = 2131363174;
    public static final int wrap = 2131363175;
    /**
     * At 2131363176 this is the largest value. The 453 fields lie between 2131361798 and
     * 2131363176, a span of 1379 integers, so only about a third of that interval is used.
     */
    public static final int wrap_content = 2131363176;
}
