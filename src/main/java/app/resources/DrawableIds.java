/*
 * Holds a flat table of int constants, one per drawable name, with no methods, no shared state
 * beyond the constants themselves and no order of calls to keep. Every value lies between
 * 2131230740 and 2131231251, and the values rise strictly from each declaration to the next, so no
 * two names share a value and any of them can serve as a distinct map key or switch label. The 496
 * names cover a span of 512 possible values, and the 16 values that no name holds all sit in the
 * ic_ and selector_ blocks. Each field is a static final int set by a literal, so the compiler
 * copies its value into any class that reads it, and a renumbered value here only reaches callers
 * that are compiled again.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed, and all use goes through its static fields. It
 * offers no way back from a value to a name: a caller holding one of these ints must compare it
 * against the fields itself, for example in a switch. Such a switch compiles only because every
 * field is a compile-time constant and no two of them are equal; giving two fields the same number
 * here would make a switch that lists both fail to compile.
 */
public final class DrawableIds {
    /**
     * The next 86 constants, all named with the abc_ prefix, take the unbroken run 2131230740 to
     * 2131230825, one value per field in declaration order. Within this run a value equals the
     * first value plus the field's distance from the first field: abc_vector_test is 85 fields
     * after abc_ab_share_pack_mtrl_alpha, and 2131230740 + 85 gives its 2131230825. That
     * arithmetic stops holding further down, where the run has gaps, so code that needs one of
     * these ints should read the field by name rather than compute it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha  = 2131230740;
    public static final int abc_action_bar_item_background_material  = 2131230741;
    public static final int abc_btn_borderless_material  = 2131230742;
    public static final int abc_btn_check_material  = 2131230743;
    public static final int abc_btn_check_material_anim  = 2131230744;
    /**
     * Names that differ only in a numeric suffix, like _000 and _015 here or _00001 and _00012
     * below, still take plain neighbouring values, 2131230745 and 2131230746 in this case. The
     * digits in the suffix have no arithmetic link to the value.
     */
    public static final int abc_btn_check_to_on_mtrl_000  = 2131230745;
    public static final int abc_btn_check_to_on_mtrl_015  = 2131230746;
    public static final int abc_btn_colored_material  = 2131230747;
    public static final int abc_btn_default_mtrl_shape  = 2131230748;
    public static final int abc_btn_radio_material  = 2131230749;
    public static final int abc_btn_radio_material_anim  = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_000  = 2131230751;
    public static final int abc_btn_radio_to_on_mtrl_015  = 2131230752;
    public static final int abc_btn_switch_to_on_mtrl_00001  = 2131230753;
    public static final int abc_btn_switch_to_on_mtrl_00012  = 2131230754;
    public static final int abc_cab_background_internal_bg  = 2131230755;
    public static final int abc_cab_background_top_material  = 2131230756;
    public static final int abc_cab_background_top_mtrl_alpha  = 2131230757;
    public static final int abc_control_background_material  = 2131230758;
    public static final int abc_dialog_material_background  = 2131230759;
    public static final int abc_edit_text_material  = 2131230760;
    public static final int abc_ic_ab_back_material  = 2131230761;
    public static final int abc_ic_arrow_drop_right_black_24dp  = 2131230762;
    public static final int abc_ic_clear_material  = 2131230763;
    public static final int abc_ic_commit_search_api_mtrl_alpha  = 2131230764;
    public static final int abc_ic_go_search_api_material  = 2131230765;
    public static final int abc_ic_menu_copy_mtrl_am_alpha  = 2131230766;
    public static final int abc_ic_menu_cut_mtrl_alpha  = 2131230767;
    public static final int abc_ic_menu_overflow_material  = 2131230768;
    public static final int abc_ic_menu_paste_mtrl_am_alpha  = 2131230769;
    public static final int abc_ic_menu_selectall_mtrl_alpha  = 2131230770;
    public static final int abc_ic_menu_share_mtrl_alpha  = 2131230771;
    public static final int abc_ic_search_api_material  = 2131230772;
    public static final int abc_ic_star_black_16dp  = 2131230773;
    public static final int abc_ic_star_black_36dp  = 2131230774;
    public static final int abc_ic_star_black_48dp  = 2131230775;
    public static final int abc_ic_star_half_black_16dp  = 2131230776;
    public static final int abc_ic_star_half_black_36dp  = 2131230777;
    public static final int abc_ic_star_half_black_48dp  = 2131230778;
    public static final int abc_ic_voice_search_api_material  = 2131230779;
    public static final int abc_item_background_holo_dark  = 2131230780;
    public static final int abc_item_background_holo_light  = 2131230781;
    public static final int abc_list_divider_material  = 2131230782;
    public static final int abc_list_divider_mtrl_alpha  = 2131230783;
    public static final int abc_list_focused_holo  = 2131230784;
    public static final int abc_list_longpressed_holo  = 2131230785;
    public static final int abc_list_pressed_holo_dark  = 2131230786;
    public static final int abc_list_pressed_holo_light  = 2131230787;
    /**
     * Dark and light forms of one name are always declared as a pair here, dark first, on adjacent
     * values, such as 2131230788 and 2131230789 for the transition selectors. Code that picks
     * between the two forms must still name each field, since the ordering is a fact of this table
     * and nothing enforces it.
     */
    public static final int abc_list_selector_background_transition_holo_dark  = 2131230788;
    public static final int abc_list_selector_background_transition_holo_light  = 2131230789;
    public static final int abc_list_selector_disabled_holo_dark  = 2131230790;
    public static final int abc_list_selector_disabled_holo_light  = 2131230791;
    public static final int abc_list_selector_holo_dark  = 2131230792;
    public static final int abc_list_selector_holo_light  = 2131230793;
    public static final int abc_menu_hardkey_panel_mtrl_mult  = 2131230794;
    public static final int abc_popup_background_mtrl_mult  = 2131230795;
    public static final int abc_ratingbar_indicator_material  = 2131230796;
    public static final int abc_ratingbar_material  = 2131230797;
    public static final int abc_ratingbar_small_material  = 2131230798;
    public static final int abc_scrubber_control_off_mtrl_alpha  = 2131230799;
    public static final int abc_scrubber_control_to_pressed_mtrl_000  = 2131230800;
    public static final int abc_scrubber_control_to_pressed_mtrl_005  = 2131230801;
    public static final int abc_scrubber_primary_mtrl_alpha  = 2131230802;
    public static final int abc_scrubber_track_mtrl_alpha  = 2131230803;
    public static final int abc_seekbar_thumb_material  = 2131230804;
    public static final int abc_seekbar_tick_mark_material  = 2131230805;
    public static final int abc_seekbar_track_material  = 2131230806;
    public static final int abc_spinner_mtrl_am_alpha  = 2131230807;
    public static final int abc_spinner_textfield_background_material  = 2131230808;
    public static final int abc_switch_thumb_material  = 2131230809;
    public static final int abc_switch_track_mtrl_alpha  = 2131230810;
    public static final int abc_tab_indicator_material  = 2131230811;
    public static final int abc_tab_indicator_mtrl_alpha  = 2131230812;
    public static final int abc_text_cursor_material  = 2131230813;
    public static final int abc_text_select_handle_left_mtrl_dark  = 2131230814;
    public static final int abc_text_select_handle_left_mtrl_light  = 2131230815;
    public static final int abc_text_select_handle_middle_mtrl_dark  = 2131230816;
    public static final int abc_text_select_handle_middle_mtrl_light  = 2131230817;
    public static final int abc_text_select_handle_right_mtrl_dark  = 2131230818;
    public static final int abc_text_select_handle_right_mtrl_light  = 2131230819;
    public static final int abc_textfield_activated_mtrl_alpha  = 2131230820;
    public static final int abc_textfield_default_mtrl_alpha  = 2131230821;
    public static final int abc_textfield_search_activated_mtrl_alpha  = 2131230822;
    public static final int abc_textfield_search_default_mtrl_alpha  = 2131230823;
    public static final int abc_textfield_search_material  = 2131230824;
    public static final int abc_vector_test  = 2131230825;
    /**
     * arrow_down and arrow_up continue the run at 2131230826 and 2131230827 with no value skipped
     * after the abc_ block. Names that read alike elsewhere, such as ic_arrow_down and
     * ic_menu_arrow_down_black_24dp, hold values of their own, so similar names are never
     * interchangeable ints.
     */
    public static final int arrow_down  = 2131230826;
    public static final int arrow_up  = 2131230827;
    /**
     * The avd_ pair sits on 2131230828 and 2131230829, hide before show, following the
     * alphabetical order of the two names.
     */
    public static final int avd_hide_password  = 2131230828;
    public static final int avd_show_password  = 2131230829;
    /**
     * The 87 bg_ constants run without a break from 2131230830 to 2131230916. Because no value is
     * skipped, each one is 2131230830 plus its position within the block counted from zero;
     * bg_transparent, the last, is at position 86 and so holds 2131230916.
     */
    public static final int bg_badge_orange  = 2131230830;
    public static final int bg_border_blue  = 2131230831;
    public static final int bg_border_brand_item  = 2131230832;
    public static final int bg_border_rounded_corners_bright_green  = 2131230833;
    public static final int bg_border_rounded_corners_bright_red  = 2131230834;
    public static final int bg_border_rounded_corners_green  = 2131230835;
    public static final int bg_border_rounded_corners_orange  = 2131230836;
    public static final int bg_border_rounded_corners_product_green  = 2131230837;
    public static final int bg_border_rounded_corners_product_orange  = 2131230838;
    public static final int bg_border_rounded_corners_product_red  = 2131230839;
    public static final int bg_border_rounded_corners_red  = 2131230840;
    public static final int bg_bordered_circle_white  = 2131230841;
    public static final int bg_brand_item_selector  = 2131230842;
    public static final int bg_button_with_border  = 2131230843;
    public static final int bg_circle_blue  = 2131230844;
    public static final int bg_circle_bordered_light_gray  = 2131230845;
    public static final int bg_circle_green  = 2131230846;
    public static final int bg_circle_red  = 2131230847;
    public static final int bg_circle_white  = 2131230848;
    public static final int bg_clearable_edit_text_underline  = 2131230849;
    /**
     * The bg_education_button family comes in a plain form and blue, green and red variants, first
     * as base names, then as _selected names, then as _selector names, twelve fields on 2131230850
     * to 2131230861. Each variant lands four values after its match in the previous group:
     * bg_education_button_red is 2131230853 and bg_education_button_selected_red is 2131230857.
     * That stride comes only from declaration order and no code checks it.
     */
    public static final int bg_education_button  = 2131230850;
    public static final int bg_education_button_blue  = 2131230851;
    public static final int bg_education_button_green  = 2131230852;
    public static final int bg_education_button_red  = 2131230853;
    public static final int bg_education_button_selected  = 2131230854;
    public static final int bg_education_button_selected_blue  = 2131230855;
    public static final int bg_education_button_selected_green  = 2131230856;
    public static final int bg_education_button_selected_red  = 2131230857;
    public static final int bg_education_button_selector  = 2131230858;
    public static final int bg_education_button_selector_blue  = 2131230859;
    public static final int bg_education_button_selector_green  = 2131230860;
    public static final int bg_education_button_selector_red  = 2131230861;
    public static final int bg_education_classes_toggle_selected  = 2131230862;
    public static final int bg_education_filter_button  = 2131230863;
    public static final int bg_education_filter_button_selected  = 2131230864;
    public static final int bg_education_gradient_green  = 2131230865;
    public static final int bg_education_gradient_orange  = 2131230866;
    public static final int bg_education_gradient_red  = 2131230867;
    public static final int bg_education_placeholder  = 2131230868;
    public static final int bg_education_placeholder_wide  = 2131230869;
    public static final int bg_education_round_button  = 2131230870;
    public static final int bg_education_rounded_corners  = 2131230871;
    public static final int bg_education_separator  = 2131230872;
    public static final int bg_education_ticket_selection_rounded_corners  = 2131230873;
    public static final int bg_education_transparent_gradient_separator  = 2131230874;
    public static final int bg_error_education_separator  = 2131230875;
    public static final int bg_find_rounded_button  = 2131230876;
    public static final int bg_find_rounded_button_selected  = 2131230877;
    /**
     * bg_daltavik_toggle and bg_daltavik_toggle_with_side break the alphabetical order by coming
     * after bg_find_rounded_button_selected, yet their values still continue the run at 2131230878
     * and 2131230879. Position in the class, not the sort order of the name, decides each value,
     * so a binary search over the names would not line up with a search over the values.
     */
    public static final int bg_daltavik_toggle  = 2131230878;
    public static final int bg_daltavik_toggle_with_side  = 2131230879;
    public static final int bg_hair_color_checked  = 2131230880;
    public static final int bg_hair_color_unchecked  = 2131230881;
    public static final int bg_item_black  = 2131230882;
    public static final int bg_item_grey  = 2131230883;
    public static final int bg_item_transparent  = 2131230884;
    public static final int bg_line_blue  = 2131230885;
    public static final int bg_notification_profile  = 2131230886;
    public static final int bg_payment_card_rounded_blue  = 2131230887;
    public static final int bg_payment_card_rounded_magenta  = 2131230888;
    public static final int bg_payment_card_rounded_orange  = 2131230889;
    public static final int bg_payment_card_rounded_red  = 2131230890;
    public static final int bg_rectangle_white  = 2131230891;
    public static final int bg_rounded_border_gray  = 2131230892;
    public static final int bg_rounded_corners_blue  = 2131230893;
    /**
     * The bg_rounded_corners_button_ names pair a _common form with a _selected form, always
     * common first and on adjacent values, as in 2131230894 and 2131230895 for the blue pair. Blue
     * and green also have _small pairs; red has only the full-size pair, so no field combines red
     * with _small.
     */
    public static final int bg_rounded_corners_button_blue_common  = 2131230894;
    public static final int bg_rounded_corners_button_blue_selected  = 2131230895;
    public static final int bg_rounded_corners_button_blue_small_common  = 2131230896;
    public static final int bg_rounded_corners_button_blue_small_selected  = 2131230897;
    public static final int bg_rounded_corners_button_green_common  = 2131230898;
    public static final int bg_rounded_corners_button_green_selected  = 2131230899;
    public static final int bg_rounded_corners_button_green_small_common  = 2131230900;
    public static final int bg_rounded_corners_button_green_small_selected  = 2131230901;
    public static final int bg_rounded_corners_button_red_common  = 2131230902;
    public static final int bg_rounded_corners_button_red_selected  = 2131230903;
    public static final int bg_rounded_corners_green  = 2131230904;
    public static final int bg_rounded_corners_label_gray  = 2131230905;
    public static final int bg_rounded_corners_label_green  = 2131230906;
    public static final int bg_rounded_corners_label_orange  = 2131230907;
    public static final int bg_rounded_corners_label_red  = 2131230908;
    public static final int bg_rounded_corners_white  = 2131230909;
    public static final int bg_selected_view_border_blue  = 2131230910;
    public static final int bg_shadow_fade_bottom  = 2131230911;
    public static final int bg_share_screen_button_footer  = 2131230912;
    public static final int bg_share_screen_content_footer  = 2131230913;
    public static final int bg_share_screen_header  = 2131230914;
    public static final int bg_sharing_errors  = 2131230915;
    public static final int bg_transparent  = 2131230916;
    /**
     * The eight btn_ names on 2131230917 to 2131230924 describe a checked form, an unchecked form
     * and an animation between them for the checkbox, then the same layout with off and on for the
     * radio. Each still or animated form is its own int, and none of these values are derived from
     * one another.
     */
    public static final int btn_checkbox_checked_mtrl  = 2131230917;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation  = 2131230918;
    public static final int btn_checkbox_unchecked_mtrl  = 2131230919;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation  = 2131230920;
    public static final int btn_radio_off_mtrl  = 2131230921;
    public static final int btn_radio_off_to_on_mtrl_animation  = 2131230922;
    public static final int btn_radio_on_mtrl  = 2131230923;
    public static final int btn_radio_on_to_off_mtrl_animation  = 2131230924;
    /**
     * The five c*_image names take the consecutive values 2131230925 to 2131230929, so the digit
     * in each name matches the value's offset from 2131230924: c3_image is 2131230927. The same
     * relation holds for p1_image to p5_image below, measured from 2131231180.
     */
    public static final int c1_image  = 2131230925;
    public static final int c2_image  = 2131230926;
    public static final int c3_image  = 2131230927;
    public static final int c4_image  = 2131230928;
    public static final int c5_image  = 2131230929;
    /**
     * The next 23 names, all sharing the com_ prefix, fill 2131230930 to 2131230952 without a
     * break. The tooltip names at the end form two colour groups of four, background, bottomnub,
     * topnub and xout, in that order on consecutive values, so matching names in the black and
     * blue groups are always four apart, for example 2131230945 and 2131230949.
     */
    public static final int com_facebook_auth_dialog_background  = 2131230930;
    public static final int com_facebook_auth_dialog_cancel_background  = 2131230931;
    public static final int com_facebook_auth_dialog_header_background  = 2131230932;
    public static final int com_facebook_button_background  = 2131230933;
    public static final int com_facebook_button_icon  = 2131230934;
    public static final int com_facebook_button_like_background  = 2131230935;
    public static final int com_facebook_button_like_icon_selected  = 2131230936;
    public static final int com_facebook_button_send_background  = 2131230937;
    public static final int com_facebook_button_send_icon_blue  = 2131230938;
    public static final int com_facebook_button_send_icon_white  = 2131230939;
    public static final int com_facebook_close  = 2131230940;
    public static final int com_facebook_favicon_blue  = 2131230941;
    public static final int com_facebook_profile_picture_blank_portrait  = 2131230942;
    public static final int com_facebook_profile_picture_blank_square  = 2131230943;
    public static final int com_facebook_send_button_icon  = 2131230944;
    public static final int com_facebook_tooltip_black_background  = 2131230945;
    public static final int com_facebook_tooltip_black_bottomnub  = 2131230946;
    public static final int com_facebook_tooltip_black_topnub  = 2131230947;
    public static final int com_facebook_tooltip_black_xout  = 2131230948;
    public static final int com_facebook_tooltip_blue_background  = 2131230949;
    public static final int com_facebook_tooltip_blue_bottomnub  = 2131230950;
    public static final int com_facebook_tooltip_blue_topnub  = 2131230951;
    public static final int com_facebook_tooltip_blue_xout  = 2131230952;
    /**
     * The first of 19 common_ names, which together run from 2131230953 to 2131230971. After it,
     * 18 names split into an icon set and a text set of nine each with the same layout: dark, then
     * its focused, normal and normal_background forms, then disabled, then light with the same
     * three forms. Matching names in the two sets are always nine apart, as with the icon dark
     * value 2131230954 and the text dark value 2131230963.
     */
    public static final int common_full_open_on_phone  = 2131230953;
    public static final int common_google_signin_btn_icon_dark  = 2131230954;
    public static final int common_google_signin_btn_icon_dark_focused  = 2131230955;
    public static final int common_google_signin_btn_icon_dark_normal  = 2131230956;
    public static final int common_google_signin_btn_icon_dark_normal_background  = 2131230957;
    public static final int common_google_signin_btn_icon_disabled  = 2131230958;
    public static final int common_google_signin_btn_icon_light  = 2131230959;
    public static final int common_google_signin_btn_icon_light_focused  = 2131230960;
    public static final int common_google_signin_btn_icon_light_normal  = 2131230961;
    public static final int common_google_signin_btn_icon_light_normal_background  = 2131230962;
    public static final int common_google_signin_btn_text_dark  = 2131230963;
    public static final int common_google_signin_btn_text_dark_focused  = 2131230964;
    public static final int common_google_signin_btn_text_dark_normal  = 2131230965;
    public static final int common_google_signin_btn_text_dark_normal_background  = 2131230966;
    public static final int common_google_signin_btn_text_disabled  = 2131230967;
    public static final int common_google_signin_btn_text_light  = 2131230968;
    public static final int common_google_signin_btn_text_light_focused  = 2131230969;
    public static final int common_google_signin_btn_text_light_normal  = 2131230970;
    public static final int common_google_signin_btn_text_light_normal_background  = 2131230971;
    /**
     * The single names and small groups from default_dot to googleg_standard_color_18 continue the
     * unbroken run through 2131230984, each one above the last.
     */
    public static final int default_dot  = 2131230972;
    /**
     * Six design_ names on 2131230973 to 2131230978; visibility and visibility_off sit on adjacent
     * values 2131230975 and 2131230976.
     */
    public static final int design_bottom_navigation_item_background  = 2131230973;
    public static final int design_fab_background  = 2131230974;
    public static final int design_ic_visibility  = 2131230975;
    public static final int design_ic_visibility_off  = 2131230976;
    public static final int design_password_eye  = 2131230977;
    public static final int design_snackbar_background  = 2131230978;
    public static final int drawable_circle  = 2131230979;
    public static final int education_edit_text_cursor_drawable  = 2131230980;
    public static final int favorites_dislike  = 2131230981;
    public static final int favorites_like  = 2131230982;
    public static final int googleg_disabled_color_18  = 2131230983;
    public static final int googleg_standard_color_18  = 2131230984;
    /**
     * The ic_ block holds 146 names spread over 158 values, 2131230985 to 2131231142. Up to
     * ic_label_default at 2131231065 each value is one more than the last; after it, twelve values
     * inside the block belong to no name in this class, so the gap between two fields no longer
     * equals their distance in declaration order.
     */
    public static final int ic_action_block  = 2131230985;
    public static final int ic_action_book  = 2131230986;
    public static final int ic_action_unblock  = 2131230987;
    public static final int ic_add  = 2131230988;
    public static final int ic_add_black_32dp  = 2131230989;
    public static final int ic_add_circle  = 2131230990;
    /**
     * Several names here share a stem and differ by suffix, such as a bare form, a _card form and
     * a _template_32 form. Each is a separate int, and no field or method groups the forms of one
     * stem, so code that wants all forms must list them itself.
     */
    public static final int ic_american_express_card  = 2131230991;
    public static final int ic_amex  = 2131230992;
    public static final int ic_amex_template_32  = 2131230993;
    public static final int ic_appointment_gallery  = 2131230994;
    public static final int ic_arrow_down  = 2131230995;
    public static final int ic_arrow_left  = 2131230996;
    public static final int ic_arrow_left_without_border  = 2131230997;
    public static final int ic_arrow_right  = 2131230998;
    public static final int ic_arrow_right_without_border  = 2131230999;
    public static final int ic_arrow_right_without_border_small  = 2131231000;
    public static final int ic_back  = 2131231001;
    public static final int ic_bank  = 2131231002;
    public static final int ic_bank_account  = 2131231003;
    public static final int ic_block  = 2131231004;
    public static final int ic_bubble  = 2131231005;
    public static final int ic_calls_permission  = 2131231006;
    public static final int ic_camera_permission  = 2131231007;
    public static final int ic_checkmark  = 2131231008;
    public static final int ic_checkmark_tinted  = 2131231009;
    public static final int ic_clear  = 2131231010;
    public static final int ic_close  = 2131231011;
    public static final int ic_close_white  = 2131231012;
    public static final int ic_contact_book  = 2131231013;
    public static final int ic_contacts_permission  = 2131231014;
    public static final int ic_credit_card  = 2131231015;
    public static final int ic_cvc  = 2131231016;
    public static final int ic_cvc_amex  = 2131231017;
    public static final int ic_diners  = 2131231018;
    public static final int ic_diners_club_card  = 2131231019;
    public static final int ic_diners_template_32  = 2131231020;
    public static final int ic_discover  = 2131231021;
    public static final int ic_discover_card  = 2131231022;
    public static final int ic_discover_template_32  = 2131231023;
    public static final int ic_dollar  = 2131231024;
    public static final int ic_done  = 2131231025;
    public static final int ic_double_photo  = 2131231026;
    /**
     * The eleven ic_education_ names take the consecutive values 2131231027 to 2131231037, in
     * alphabetical order from ic_education_add to ic_education_search.
     */
    public static final int ic_education_add  = 2131231027;
    public static final int ic_education_button_close  = 2131231028;
    public static final int ic_education_button_minus  = 2131231029;
    public static final int ic_education_button_plus  = 2131231030;
    public static final int ic_education_check  = 2131231031;
    public static final int ic_education_expand  = 2131231032;
    public static final int ic_education_filter  = 2131231033;
    public static final int ic_education_navigation_arrow_left  = 2131231034;
    public static final int ic_education_payment_declined  = 2131231035;
    public static final int ic_education_plus  = 2131231036;
    public static final int ic_education_search  = 2131231037;
    public static final int ic_error  = 2131231038;
    public static final int ic_error_amex  = 2131231039;
    public static final int ic_facebook  = 2131231040;
    public static final int ic_facebook_share_btn  = 2131231041;
    public static final int ic_facebook_share_disabled_btn  = 2131231042;
    public static final int ic_facebook_white  = 2131231043;
    public static final int ic_filter  = 2131231044;
    public static final int ic_filter_on  = 2131231045;
    public static final int ic_fingerprint  = 2131231046;
    public static final int ic_daltavik_splash_screen_logo  = 2131231047;
    public static final int ic_gallery  = 2131231048;
    public static final int ic_gallery_permission  = 2131231049;
    public static final int ic_gallery_small  = 2131231050;
    public static final int ic_image_verify  = 2131231051;
    public static final int ic_img_gift  = 2131231052;
    public static final int ic_img_gift_watermark  = 2131231053;
    public static final int ic_img_not_enough  = 2131231054;
    public static final int ic_img_share  = 2131231055;
    public static final int ic_img_sold_out  = 2131231056;
    public static final int ic_info  = 2131231057;
    public static final int ic_info_small  = 2131231058;
    public static final int ic_instagram_share_btn  = 2131231059;
    public static final int ic_instagram_share_disabled_btn  = 2131231060;
    public static final int ic_jcb  = 2131231061;
    public static final int ic_jcb_template_32  = 2131231062;
    public static final int ic_keyboard_arrow_left_black_24dp  = 2131231063;
    public static final int ic_keyboard_arrow_right_black_24dp  = 2131231064;
    public static final int ic_label_default  = 2131231065;
    /**
     * ic_like_salons is 2131231067, two above ic_label_default, and no name in this class holds
     * 2131231066, the first value skipped in declaration order. Counting fields from zero,
     * ic_like_salons has index 326, while its offset from 2131230740 is 327; every later field
     * keeps at least this lead of one, and the lead grows at each later skipped value.
     */
    public static final int ic_like_salons  = 2131231067;
    public static final int ic_location_permission  = 2131231068;
    public static final int ic_lock  = 2131231069;
    public static final int ic_maestro_card  = 2131231070;
    public static final int ic_map_pin  = 2131231071;
    public static final int ic_mark_checked  = 2131231072;
    public static final int ic_mark_checked_blue  = 2131231073;
    public static final int ic_mark_checked_instagram  = 2131231074;
    public static final int ic_mark_checked_small  = 2131231075;
    public static final int ic_mark_unchecked  = 2131231076;
    public static final int ic_mark_unchecked_small  = 2131231077;
    public static final int ic_mastercard  = 2131231078;
    public static final int ic_mastercard_card  = 2131231079;
    public static final int ic_mastercard_template_32  = 2131231080;
    public static final int ic_menu_arrow_down_black_24dp  = 2131231081;
    public static final int ic_menu_arrow_up_black_24dp  = 2131231082;
    public static final int ic_message_confirmed  = 2131231083;
    public static final int ic_message_sent  = 2131231084;
    public static final int ic_minus_small_blue  = 2131231085;
    public static final int ic_mtrl_checked_circle  = 2131231086;
    public static final int ic_mtrl_chip_checked_black  = 2131231087;
    public static final int ic_mtrl_chip_checked_circle  = 2131231088;
    public static final int ic_mtrl_chip_close_circle  = 2131231089;
    public static final int ic_no_price  = 2131231090;
    public static final int ic_orders  = 2131231091;
    public static final int ic_payment_approved  = 2131231092;
    public static final int ic_payment_card  = 2131231093;
    public static final int ic_payment_cash  = 2131231094;
    public static final int ic_payment_declined  = 2131231095;
    public static final int ic_pinterest_share_btn  = 2131231096;
    public static final int ic_pinterest_share_disabled_btn  = 2131231097;
    public static final int ic_plus_small_blue  = 2131231098;
    public static final int ic_powered_by_google_on_non_white  = 2131231099;
    public static final int ic_powered_by_google_on_white  = 2131231100;
    public static final int ic_product_preview_icon_dark  = 2131231101;
    public static final int ic_product_preview_icon_light  = 2131231102;
    public static final int ic_profile_image_holder  = 2131231103;
    public static final int ic_profile_photo  = 2131231104;
    public static final int ic_purchased  = 2131231105;
    public static final int ic_recommendations_error  = 2131231106;
    public static final int ic_salon_artists_image_holder  = 2131231107;
    public static final int ic_scroll_down  = 2131231108;
    public static final int ic_scroll_left  = 2131231109;
    public static final int ic_scroll_right  = 2131231110;
    public static final int ic_scroll_up  = 2131231111;
    /**
     * ic_social_close_button is 2131231112, and the next field starts at 2131231114, so 2131231113
     * belongs to no name here.
     */
    public static final int ic_social_close_button  = 2131231112;
    /**
     * The nine ic_tab_bar_ names spread over 2131231114 to 2131231132, a span of 19 values, and
     * ten values between them have no name here; the steps between neighbours run 3, 4, 2, 1, 3,
     * 2, 2, 1. Only favorites and gallery, and product_tip and profile, sit on adjacent values, so
     * stepping by one from the first tab value lands on ints that match none of these fields.
     */
    public static final int ic_tab_bar_appointments  = 2131231114;
    public static final int ic_tab_bar_book  = 2131231117;
    public static final int ic_tab_bar_clients  = 2131231121;
    public static final int ic_tab_bar_favorites  = 2131231123;
    public static final int ic_tab_bar_gallery  = 2131231124;
    public static final int ic_tab_bar_home  = 2131231127;
    public static final int ic_tab_bar_orders  = 2131231129;
    public static final int ic_tab_bar_product_tip  = 2131231131;
    public static final int ic_tab_bar_profile  = 2131231132;
    /**
     * From ic_thumb at 2131231133 up to ic_visa_template_32 at 2131231142 the run is unbroken
     * again, ten names on ten values, which closes the ic_ block.
     */
    public static final int ic_thumb  = 2131231133;
    public static final int ic_toggle  = 2131231134;
    public static final int ic_toggle_bg  = 2131231135;
    public static final int ic_union_pay_card  = 2131231136;
    public static final int ic_unionpay  = 2131231137;
    public static final int ic_unionpay_template_32  = 2131231138;
    public static final int ic_unknown  = 2131231139;
    public static final int ic_visa  = 2131231140;
    public static final int ic_visa_card  = 2131231141;
    public static final int ic_visa_template_32  = 2131231142;
    /**
     * The img_ and item_ names continue without a break from 2131231143 to 2131231148, the four
     * dividers in a row on 2131231145 to 2131231148.
     */
    public static final int img_camera_gallery  = 2131231143;
    public static final int img_money  = 2131231144;
    public static final int item_divider_gray  = 2131231145;
    public static final int item_divider_light_gray  = 2131231146;
    public static final int item_divider_white  = 2131231147;
    public static final int item_education_divider  = 2131231148;
    /**
     * The mcv_ pair holds 2131231149 and 2131231150, next before previous, following alphabetical
     * order.
     */
    public static final int mcv_action_next  = 2131231149;
    public static final int mcv_action_previous  = 2131231150;
    /**
     * Nine messenger_ names on 2131231151 to 2131231159: four bubble names, large before small and
     * blue before white, then five button names.
     */
    public static final int messenger_bubble_large_blue  = 2131231151;
    public static final int messenger_bubble_large_white  = 2131231152;
    public static final int messenger_bubble_small_blue  = 2131231153;
    public static final int messenger_bubble_small_white  = 2131231154;
    public static final int messenger_button_blue_bg_round  = 2131231155;
    public static final int messenger_button_blue_bg_selector  = 2131231156;
    public static final int messenger_button_send_round_shadow  = 2131231157;
    public static final int messenger_button_white_bg_round  = 2131231158;
    public static final int messenger_button_white_bg_selector  = 2131231159;
    /**
     * Eight mtrl_ names on 2131231160 to 2131231167, distinct from the ic_mtrl_ icons declared
     * earlier under values near 2131231086.
     */
    public static final int mtrl_dialog_background  = 2131231160;
    public static final int mtrl_dropdown_arrow  = 2131231161;
    public static final int mtrl_ic_arrow_drop_down  = 2131231162;
    public static final int mtrl_ic_arrow_drop_up  = 2131231163;
    public static final int mtrl_ic_cancel  = 2131231164;
    public static final int mtrl_popupmenu_background  = 2131231165;
    public static final int mtrl_popupmenu_background_dark  = 2131231166;
    public static final int mtrl_tabs_default_indicator  = 2131231167;
    public static final int navigation_empty_icon  = 2131231168;
    /**
     * Eleven notification_ names on 2131231169 to 2131231179, then
     * notify_panel_notification_icon_bg at 2131231180; the bg variants in the middle run low,
     * low_normal, low_pressed, normal, normal_pressed on consecutive values.
     */
    public static final int notification_action_background  = 2131231169;
    public static final int notification_bg  = 2131231170;
    public static final int notification_bg_low  = 2131231171;
    public static final int notification_bg_low_normal  = 2131231172;
    public static final int notification_bg_low_pressed  = 2131231173;
    public static final int notification_bg_normal  = 2131231174;
    public static final int notification_bg_normal_pressed  = 2131231175;
    public static final int notification_icon_background  = 2131231176;
    public static final int notification_template_icon_bg  = 2131231177;
    public static final int notification_template_icon_low_bg  = 2131231178;
    public static final int notification_tile_bg  = 2131231179;
    public static final int notify_panel_notification_icon_bg  = 2131231180;
    public static final int p1_image  = 2131231181;
    public static final int p2_image  = 2131231182;
    public static final int p3_image  = 2131231183;
    public static final int p4_image  = 2131231184;
    public static final int p5_image  = 2131231185;
    /**
     * The four names from places_ic_clear to powered_by_google_light take 2131231186 to
     * 2131231189, and the scroll and selected_ names after them continue unbroken through
     * 2131231193.
     */
    public static final int places_ic_clear  = 2131231186;
    public static final int places_ic_search  = 2131231187;
    public static final int powered_by_google_dark  = 2131231188;
    public static final int powered_by_google_light  = 2131231189;
    public static final int scroll_gallery_left  = 2131231190;
    public static final int scroll_gallery_right  = 2131231191;
    public static final int selected_day_rectangle  = 2131231192;
    public static final int selected_dot  = 2131231193;
    /**
     * The 37 selector_ names cover 2131231194 to 2131231234, a span of 41 values; four values
     * inside it have no name here, one just below selector_recommendation_item and three just
     * below selector_tab_title. selector_daltavik_toggle_text again breaks alphabetical order
     * after selector_form_tab_title, yet keeps the next value, 2131231223.
     */
    public static final int selector_button_black  = 2131231194;
    public static final int selector_button_blue  = 2131231195;
    public static final int selector_button_blue_small_transparent  = 2131231196;
    public static final int selector_button_blue_transparent  = 2131231197;
    public static final int selector_button_facebook  = 2131231198;
    public static final int selector_button_green  = 2131231199;
    public static final int selector_button_green_small_transparent  = 2131231200;
    public static final int selector_button_green_transparent  = 2131231201;
    public static final int selector_button_grey  = 2131231202;
    public static final int selector_button_light_green  = 2131231203;
    public static final int selector_button_light_red  = 2131231204;
    public static final int selector_button_orange  = 2131231205;
    public static final int selector_button_red  = 2131231206;
    public static final int selector_button_red_transparent  = 2131231207;
    public static final int selector_button_sharing  = 2131231208;
    public static final int selector_button_violet  = 2131231209;
    public static final int selector_calendar_education_selected_day  = 2131231210;
    public static final int selector_calendar_selected_day  = 2131231211;
    public static final int selector_checkbox  = 2131231212;
    public static final int selector_education_classes_toggle  = 2131231213;
    public static final int selector_education_drop_down_item  = 2131231214;
    public static final int selector_education_filter_button  = 2131231215;
    public static final int selector_facebook_share_btn  = 2131231216;
    public static final int selector_favorite_toggle_button  = 2131231217;
    public static final int selector_filter_category_item  = 2131231218;
    public static final int selector_filter_category_service_item  = 2131231219;
    public static final int selector_filter_what_item  = 2131231220;
    public static final int selector_find_rounded_button  = 2131231221;
    public static final int selector_form_tab_title  = 2131231222;
    public static final int selector_daltavik_toggle_text  = 2131231223;
    public static final int selector_instagram_share_btn  = 2131231224;
    public static final int selector_item_time_selection  = 2131231225;
    public static final int selector_photo_gallery_item  = 2131231226;
    public static final int selector_pinterest_share_btn  = 2131231227;
    /**
     * selector_recommendation_item is 2131231229, so 2131231228, between it and the share selector
     * before it, is not held by any field here.
     */
    public static final int selector_recommendation_item  = 2131231229;
    public static final int selector_sub_item_grey  = 2131231230;
    /**
     * selector_tab_title is 2131231234, three above selector_sub_item_grey at 2131231230;
     * 2131231231 to 2131231233 belong to no name in this class.
     */
    public static final int selector_tab_title  = 2131231234;
    /**
     * The last 17 names, from shadow_fade_bottom to transparent_thumb_drawable, sit on 17
     * consecutive values ending at 2131231251, the highest value in the class. That is far below
     * Integer.MAX_VALUE, 2147483647, so adding a small offset to any value here stays within int
     * range.
     */
    public static final int shadow_fade_bottom  = 2131231235;
    public static final int shadow_fade_top  = 2131231236;
    public static final int shape_calendar_pressed_background  = 2131231237;
    public static final int shape_calendar_selection_background  = 2131231238;
    public static final int shape_dot  = 2131231239;
    public static final int shape_education_calendar_pressed_background  = 2131231240;
    public static final int shape_transparent_circle  = 2131231241;
    public static final int simple_button_background  = 2131231242;
    public static final int tab_select_dot  = 2131231243;
    public static final int test_custom_background  = 2131231244;
    /**
     * The three toggle_button_ names take 2131231245 to 2131231247, the color selector first and
     * then off before on.
     */
    public static final int toggle_button_color_selector  = 2131231245;
    public static final int toggle_button_off_state  = 2131231246;
    public static final int toggle_button_on_state  = 2131231247;
    public static final int tooltip_frame_dark  = 2131231248;
    public static final int tooltip_frame_light  = 2131231249;
    /**
     * The two final names, transparent_drawable_circle and transparent_thumb_drawable, hold
     * 2131231250 and 2131231251.
     */
    public static final int transparent_drawable_circle  = 2131231250;
    public static final int transparent_thumb_drawable  = 2131231251;
}
