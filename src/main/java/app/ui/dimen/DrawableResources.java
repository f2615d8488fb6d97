/*
 * Declares 138 named int constants, and no method reads or changes them. Values rise strictly in
 * declaration order with no repeats, so a lookup by value meets at most one name, and sorting the
 * names alphabetically gives the same order as sorting the values. They come in runs of
 * consecutive numbers separated by unused gaps. Because each is static final with a literal
 * initializer, the compiler copies the value into any class that reads it, so editing a number
 * here has no effect on such classes until they are recompiled. Being distinct constant
 * expressions, any of them can stand together as case labels in one switch.
 */
package app.ui.dimen;

/**
 * Final forbids subclassing, and since every member is static, creating an instance gains nothing.
 */
public final class DrawableResources {

    /**
     * The 86 entries from here through abc_vector_test run without a gap from 2131230837 to
     * 2131230922, in the same alphabetical order as the rest of the file.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230837;
    public static final int abc_action_bar_item_background_material = 2131230838;
    public static final int abc_btn_borderless_material = 2131230839;
    public static final int abc_btn_check_material = 2131230840;
    public static final int abc_btn_check_material_anim = 2131230841;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230842;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230843;
    public static final int abc_btn_colored_material = 2131230844;
    public static final int abc_btn_default_mtrl_shape = 2131230845;
    public static final int abc_btn_radio_material = 2131230846;
    public static final int abc_btn_radio_material_anim = 2131230847;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230848;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230849;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230850;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230851;
    public static final int abc_cab_background_internal_bg = 2131230852;
    public static final int abc_cab_background_top_material = 2131230853;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230854;
    public static final int abc_control_background_material = 2131230855;
    public static final int abc_dialog_material_background = 2131230856;
    public static final int abc_edit_text_material = 2131230857;
    public static final int abc_ic_ab_back_material = 2131230858;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230859;
    public static final int abc_ic_clear_material = 2131230860;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230861;
    public static final int abc_ic_go_search_api_material = 2131230862;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230863;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230864;
    public static final int abc_ic_menu_overflow_material = 2131230865;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230866;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230867;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230868;
    public static final int abc_ic_search_api_material = 2131230869;
    public static final int abc_ic_star_black_16dp = 2131230870;
    public static final int abc_ic_star_black_36dp = 2131230871;
    public static final int abc_ic_star_black_48dp = 2131230872;
    public static final int abc_ic_star_half_black_16dp = 2131230873;
    public static final int abc_ic_star_half_black_36dp = 2131230874;
    public static final int abc_ic_star_half_black_48dp = 2131230875;
    public static final int abc_ic_voice_search_api_material = 2131230876;
    public static final int abc_item_background_holo_dark = 2131230877;
    public static final int abc_item_background_holo_light = 2131230878;
    public static final int abc_list_divider_material = 2131230879;
    public static final int abc_list_divider_mtrl_alpha = 2131230880;
    public static final int abc_list_focused_holo = 2131230881;
    public static final int abc_list_longpressed_holo = 2131230882;
    public static final int abc_list_pressed_holo_dark = 2131230883;
    public static final int abc_list_pressed_holo_light = 2131230884;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230885;
    public static final int abc_list_selector_background_transition_holo_light = 2131230886;
    public static final int abc_list_selector_disabled_holo_dark = 2131230887;
    public static final int abc_list_selector_disabled_holo_light = 2131230888;
    public static final int abc_list_selector_holo_dark = 2131230889;
    public static final int abc_list_selector_holo_light = 2131230890;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230891;
    public static final int abc_popup_background_mtrl_mult = 2131230892;
    public static final int abc_ratingbar_indicator_material = 2131230893;
    public static final int abc_ratingbar_material = 2131230894;
    public static final int abc_ratingbar_small_material = 2131230895;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230896;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230897;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230898;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230899;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230900;
    public static final int abc_seekbar_thumb_material = 2131230901;
    public static final int abc_seekbar_tick_mark_material = 2131230902;
    public static final int abc_seekbar_track_material = 2131230903;
    public static final int abc_spinner_mtrl_am_alpha = 2131230904;
    public static final int abc_spinner_textfield_background_material = 2131230905;
    public static final int abc_switch_thumb_material = 2131230906;
    public static final int abc_switch_track_mtrl_alpha = 2131230907;
    public static final int abc_tab_indicator_material = 2131230908;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230909;
    public static final int abc_text_cursor_material = 2131230910;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230911;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230912;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230913;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230914;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230915;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230916;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230917;
    public static final int abc_textfield_default_mtrl_alpha = 2131230918;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230919;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230920;
    public static final int abc_textfield_search_material = 2131230921;
    public static final int abc_vector_test = 2131230922;
    /**
     * The show and hide pair takes the adjacent values 2131230925 and 2131230926, after 2131230923
     * and 2131230924 go unused.
     */
    public static final int avd_hide_password = 2131230925;
    public static final int avd_show_password = 2131230926;
    /**
     * Each checkbox state is followed by its transition to the opposite state, so the four values
     * 2131230932 to 2131230935 alternate state and transition, while 2131230927 through 2131230931
     * belong to no constant here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230932;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230933;
    public static final int btn_checkbox_unchecked_mtrl = 2131230934;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230935;
    /**
     * The radio run repeats the checkbox layout at 2131230937 to 2131230940, with 2131230936
     * skipped between the two runs.
     */
    public static final int btn_radio_off_mtrl = 2131230937;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230938;
    public static final int btn_radio_on_mtrl = 2131230939;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230940;
    /**
     * After 47 unused numbers, 2131230941 through 2131230987, the design_ entries take six
     * consecutive values, with design_ic_visibility and its _off form as neighbours.
     */
    public static final int design_bottom_navigation_item_background = 2131230988;
    public static final int design_fab_background = 2131230989;
    public static final int design_ic_visibility = 2131230990;
    public static final int design_ic_visibility_off = 2131230991;
    public static final int design_password_eye = 2131230992;
    public static final int design_snackbar_background = 2131230993;
    /**
     * Four consecutive values, 2131231041 to 2131231044, follow another 47 unused numbers,
     * 2131230994 through 2131231040.
     */
    public static final int ic_mtrl_checked_circle = 2131231041;
    public static final int ic_mtrl_chip_checked_black = 2131231042;
    public static final int ic_mtrl_chip_checked_circle = 2131231043;
    public static final int ic_mtrl_chip_close_circle = 2131231044;
    /**
     * Seven material_ icons occupy 2131231055 to 2131231061, with the left and right arrows
     * adjacent and the menu down and up arrows adjacent.
     */
    public static final int material_ic_calendar_black_24dp = 2131231055;
    public static final int material_ic_clear_black_24dp = 2131231056;
    public static final int material_ic_edit_black_24dp = 2131231057;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231058;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231059;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231060;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231061;
    /**
     * Nine mtrl_ entries run from 2131231072 to 2131231080, and popupmenu_background and its _dark
     * form sit next to each other at 2131231078 and 2131231079.
     */
    public static final int mtrl_dialog_background = 2131231072;
    public static final int mtrl_dropdown_arrow = 2131231073;
    public static final int mtrl_ic_arrow_drop_down = 2131231074;
    public static final int mtrl_ic_arrow_drop_up = 2131231075;
    public static final int mtrl_ic_cancel = 2131231076;
    public static final int mtrl_ic_error = 2131231077;
    public static final int mtrl_popupmenu_background = 2131231078;
    public static final int mtrl_popupmenu_background_dark = 2131231079;
    public static final int mtrl_tabs_default_indicator = 2131231080;
    /**
     * This entry stands alone at 2131231082, with 2131231081 unused before it and 2131231083
     * through 2131231094 unused after it.
     */
    public static final int navigation_empty_icon = 2131231082;
    /**
     * Twelve entries run consecutively from 2131231095 to 2131231106, the last being
     * notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 2131231095;
    public static final int notification_bg = 2131231096;
    public static final int notification_bg_low = 2131231097;
    public static final int notification_bg_low_normal = 2131231098;
    public static final int notification_bg_low_pressed = 2131231099;
    public static final int notification_bg_normal = 2131231100;
    public static final int notification_bg_normal_pressed = 2131231101;
    public static final int notification_icon_background = 2131231102;
    public static final int notification_template_icon_bg = 2131231103;
    public static final int notification_template_icon_low_bg = 2131231104;
    public static final int notification_tile_bg = 2131231105;
    public static final int notify_panel_notification_icon_bg = 2131231106;
    /**
     * The widest gap in the file comes before this entry: the 827 numbers from 2131231107 to
     * 2131231933 belong to no constant here.
     */
    public static final int test_custom_background = 2131231934;
    /**
     * The tooltip pair sits at 2131231936 and 2131231937, past a skipped 2131231935, and holds the
     * file's highest values.
     */
    public static final int tooltip_frame_dark = 2131231936;
    public static final int tooltip_frame_light = 2131231937;
}
