/*
 * Republishes drawable resource IDs from the generated R.drawable class as public static final int
 * fields of one final class, each field named exactly like the R entry it copies. There are no
 * methods and no instance state: callers read a field such as DrawableResourceIds.bag_icon and
 * pass the int wherever a drawable ID is expected. Most fields get their value in an inline
 * initializer, while some are blank finals assigned in a static block of their own. Every
 * initializer and static block runs once, in textual order, when the class is first initialized,
 * and no field can change afterwards.
 */
package tw.com.velmedor.sdk;

/**
 * Holds only static members, so an instance would carry nothing; final stops any subclass from
 * being declared. Each field here and the R entry it reads must keep the same name by hand,
 * because renaming or removing a resource makes the matching line fail to compile, and renaming a
 * field breaks every caller that uses it.
 */
public final class DrawableResourceIds {
    /**
     * An inline field copies one R.drawable value. If that R field is itself a constant variable,
     * this field becomes one too, because Java treats a final int set from a constant's qualified
     * name as a constant expression. Code reading it then has the number copied in when it is
     * compiled and never loads this class, so a rebuilt R with new numbers also needs those
     * callers recompiled. If the R field is not a constant, reads go through this class and see
     * whatever R held when this class was initialized.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
    public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
    /**
     * Pairs that differ only by a numeric suffix, such as _000 and _015 here, are two separate
     * fields; nothing in this class links them, orders them or supplies the numbers between them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
    public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
    public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = R.drawable.abc_control_background_material;
    public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
    public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
    public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
    public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
    public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
    public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
    public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
    public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
    public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
    public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
    public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
    public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
    public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
    public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;
    public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
    public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
    public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
    public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
    public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
    public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
    public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
    public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
    public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
    public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    /**
     * Copied like any other entry; being present here does not mean any code reads it, and
     * removing the R entry would still break compilation of this line.
     */
    public static final int abc_vector_test = R.drawable.abc_vector_test;
    public static final int avd_hide_password = R.drawable.avd_hide_password;
    public static final int avd_show_password = R.drawable.avd_show_password;
    public static final int background_item_selected = R.drawable.background_item_selected;
    public static final int bag_icon = R.drawable.bag_icon;
    public static final int bag_white = R.drawable.bag_white;

    /**
     * bottom_sub_icon is a blank final, so it is never a constant variable even if the R value is
     * one. Every read goes through this class and triggers its initialization, and the field
     * cannot serve as a switch case label or an annotation value. Java demands that the static
     * block below assign it exactly once; deleting that assignment or adding a second one stops
     * compilation.
     */
    public static final int bottom_sub_icon;

    static {
        // Runs after every initializer declared above it. Code in those earlier initializers that
        // read DrawableResourceIds.bottom_sub_icon by its qualified name would get the default 0
        // rather than the ID, while reading it there by simple name is rejected by the compiler.
        bottom_sub_icon = R.drawable.bottom_sub_icon;
    }

    /**
     * Same blank-final pattern as bottom_sub_icon: the value is fixed only when the static block
     * below runs during class initialization.
     */
    public static final int bottom_sub_off;

    static {
        bottom_sub_off = R.drawable.bottom_sub_off;
    }

    /**
     * Blank final; as with the fields before it, any code that must switch on this ID has to use
     * an if chain, because a case label needs a constant.
     */
    public static final int circle_border_black;

    static {
        circle_border_black = R.drawable.circle_border_black;
    }

    /**
     * The com_facebook_ fields copy R entries of exactly those names. They compile only while
     * resources with those names are part of the build, so dropping those resources means deleting
     * these lines as well.
     */
    public static final int com_facebook_auth_dialog_background = R.drawable.com_facebook_auth_dialog_background;
    public static final int com_facebook_auth_dialog_cancel_background = R.drawable.com_facebook_auth_dialog_cancel_background;
    public static final int com_facebook_auth_dialog_header_background = R.drawable.com_facebook_auth_dialog_header_background;
    public static final int com_facebook_button_background = R.drawable.com_facebook_button_background;
    public static final int com_facebook_button_icon = R.drawable.com_facebook_button_icon;
    public static final int com_facebook_button_like_background = R.drawable.com_facebook_button_like_background;
    public static final int com_facebook_button_like_icon_selected = R.drawable.com_facebook_button_like_icon_selected;
    public static final int com_facebook_button_send_background = R.drawable.com_facebook_button_send_background;
    public static final int com_facebook_button_send_icon_blue = R.drawable.com_facebook_button_send_icon_blue;
    public static final int com_facebook_button_send_icon_white = R.drawable.com_facebook_button_send_icon_white;
    public static final int com_facebook_close = R.drawable.com_facebook_close;
    public static final int com_facebook_favicon_blue = R.drawable.com_facebook_favicon_blue;
    public static final int com_facebook_profile_picture_blank_portrait = R.drawable.com_facebook_profile_picture_blank_portrait;
    public static final int com_facebook_profile_picture_blank_square = R.drawable.com_facebook_profile_picture_blank_square;
    public static final int com_facebook_send_button_icon = R.drawable.com_facebook_send_button_icon;
    public static final int com_facebook_tooltip_black_background = R.drawable.com_facebook_tooltip_black_background;
    public static final int com_facebook_tooltip_black_bottomnub = R.drawable.com_facebook_tooltip_black_bottomnub;
    public static final int com_facebook_tooltip_black_topnub = R.drawable.com_facebook_tooltip_black_topnub;
    public static final int com_facebook_tooltip_black_xout = R.drawable.com_facebook_tooltip_black_xout;
    public static final int com_facebook_tooltip_blue_background = R.drawable.com_facebook_tooltip_blue_background;
    public static final int com_facebook_tooltip_blue_bottomnub = R.drawable.com_facebook_tooltip_blue_bottomnub;
    public static final int com_facebook_tooltip_blue_topnub = R.drawable.com_facebook_tooltip_blue_topnub;
    public static final int com_facebook_tooltip_blue_xout = R.drawable.com_facebook_tooltip_blue_xout;
    /**
     * The design_ entries follow the same one-to-one copying; design_ic_visibility and
     * design_ic_visibility_off are unrelated ints here, and choosing between them is left to the
     * caller.
     */
    public static final int design_bottom_navigation_item_background = R.drawable.design_bottom_navigation_item_background;
    public static final int design_fab_background = R.drawable.design_fab_background;
    public static final int design_ic_visibility = R.drawable.design_ic_visibility;
    public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
    public static final int design_password_eye = R.drawable.design_password_eye;
    public static final int design_snackbar_background = R.drawable.design_snackbar_background;
    public static final int drop_shadow_bottom = R.drawable.drop_shadow_bottom;
    public static final int drop_shadow_top = R.drawable.drop_shadow_top;
    /**
     * full_icon and the two ic_fullscreen_ fields are three independent IDs; nothing here marks
     * one as the replacement of another.
     */
    public static final int full_icon = R.drawable.full_icon;
    public static final int ic_fullscreen_24dp = R.drawable.ic_fullscreen_24dp;
    public static final int ic_fullscreen_exit_24dp = R.drawable.ic_fullscreen_exit_24dp;
    public static final int ic_info_24dp = R.drawable.ic_info_24dp;
    public static final int ic_launcher_background = R.drawable.ic_launcher_background;
    public static final int ic_menu_24dp = R.drawable.ic_menu_24dp;
    public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
    public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
    public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
    /**
     * ic_pause_36dp and ic_play_36dp are separate fields, so toggling between them means the
     * caller holds both values and picks one.
     */
    public static final int ic_pause_36dp = R.drawable.ic_pause_36dp;
    public static final int ic_play_36dp = R.drawable.ic_play_36dp;
    public static final int ic_youtube_24dp = R.drawable.ic_youtube_24dp;
    /**
     * The messenger_ fields are plain inline copies; large/small and blue/white variants share no
     * derived value, each reading its own R entry.
     */
    public static final int messenger_bubble_large_blue = R.drawable.messenger_bubble_large_blue;
    public static final int messenger_bubble_large_white = R.drawable.messenger_bubble_large_white;
    public static final int messenger_bubble_small_blue = R.drawable.messenger_bubble_small_blue;
    public static final int messenger_bubble_small_white = R.drawable.messenger_bubble_small_white;
    public static final int messenger_button_blue_bg_round = R.drawable.messenger_button_blue_bg_round;
    public static final int messenger_button_blue_bg_selector = R.drawable.messenger_button_blue_bg_selector;
    public static final int messenger_button_send_round_shadow = R.drawable.messenger_button_send_round_shadow;
    public static final int messenger_button_white_bg_round = R.drawable.messenger_button_white_bg_round;
    public static final int messenger_button_white_bg_selector = R.drawable.messenger_button_white_bg_selector;
    /**
     * minus_icon and plus_icon sit apart in alphabetical order; declaration order only affects
     * when each value is set during initialization, never how a field is looked up.
     */
    public static final int minus_icon = R.drawable.minus_icon;
    public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;
    public static final int nav_top = R.drawable.nav_top;
    public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
    /**
     * The notification_ fields are inline copies like the rest; each keeps whatever R supplies for
     * its name, and names that share a prefix share nothing else.
     */
    public static final int notification_action_background = R.drawable.notification_action_background;
    public static final int notification_bg = R.drawable.notification_bg;
    public static final int notification_bg_low = R.drawable.notification_bg_low;
    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public static final int notification_bg_normal = R.drawable.notification_bg_normal;
    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public static final int notification_icon_background = R.drawable.notification_icon_background;
    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public static final int notification_tile_bg = R.drawable.notification_tile_bg;
    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    public static final int oval_gray = R.drawable.oval_gray;
    public static final int pink_heart = R.drawable.pink_heart;
    public static final int pink_promotions = R.drawable.pink_promotions;

    /**
     * Blank final set in the block below; reads of it always go through this class, so it reflects
     * R as loaded at run time even if R's field is a compile-time constant.
     */
    public static final int play_icon;

    static {
        play_icon = R.drawable.play_icon;
    }

    public static final int plus_icon = R.drawable.plus_icon;
    public static final int promotions = R.drawable.promotions;

    /**
     * Another blank final; because its static block sits between inline initializers, it runs
     * after the fields declared before it and before round_black_bottom.
     */
    public static final int round_black;

    static {
        round_black = R.drawable.round_black;
    }

    /**
     * The round_ and rounded_ families are inline copies that callers pick from by name; no lookup
     * by color or corner exists here.
     */
    public static final int round_black_bottom = R.drawable.round_black_bottom;
    public static final int round_border = R.drawable.round_border;
    public static final int round_gray_top = R.drawable.round_gray_top;
    public static final int round_left_black = R.drawable.round_left_black;
    public static final int round_red_top = R.drawable.round_red_top;
    public static final int round_sharp_blue = R.drawable.round_sharp_blue;
    public static final int round_sharp_green = R.drawable.round_sharp_green;
    public static final int round_sharp_lightpink = R.drawable.round_sharp_lightpink;
    public static final int round_sharp_pink = R.drawable.round_sharp_pink;

    /**
     * Blank final assigned by the block below; as with the others, it cannot appear as a case
     * label.
     */
    public static final int round_white;

    static {
        round_white = R.drawable.round_white;
    }

    public static final int round_white_noborder = R.drawable.round_white_noborder;
    public static final int round_white_top = R.drawable.round_white_top;
    public static final int rounded_gray = R.drawable.rounded_gray;
    public static final int rounded_lightgray = R.drawable.rounded_lightgray;
    public static final int rounded_pink = R.drawable.rounded_pink;
    /**
     * rounded_lorrevo_chat breaks the alphabetical run but needs no special place; a field can be
     * declared anywhere in the class as long as its name matches an R entry.
     */
    public static final int rounded_lorrevo_chat = R.drawable.rounded_lorrevo_chat;
    public static final int search_icon = R.drawable.search_icon;
    public static final int shape_rounded_corners = R.drawable.shape_rounded_corners;

    /**
     * Blank final; taken together with star_n_s_icon below, a caller that alternates between them
     * must compare ints read at run time rather than constants.
     */
    public static final int star_a_s_icon;

    static {
        // Assigns the only value this field will ever hold, once, during class initialization.
        star_a_s_icon = R.drawable.star_a_s_icon;
    }

    /**
     * Blank final assigned in its own block; kept apart from star_a_s_icon, so changing one never
     * affects the other.
     */
    public static final int star_n_s_icon;

    static {
        star_n_s_icon = R.drawable.star_n_s_icon;
    }

    /**
     * Inline copy that sits between two blank finals; it is set after star_n_s_icon and before
     * stop_icon.
     */
    public static final int star_play_progress_seek = R.drawable.star_play_progress_seek;

    /**
     * Blank final; its block runs after star_play_progress_seek's initializer in the single
     * top-to-bottom initialization pass.
     */
    public static final int stop_icon;

    static {
        stop_icon = R.drawable.stop_icon;
    }

    /**
     * tooltip_frame_dark and tooltip_frame_light are two IDs; choosing one for a theme is left to
     * the caller.
     */
    public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
    public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
    public static final int top_shadow_gradient = R.drawable.top_shadow_gradient;
    public static final int view_rounded_corner = R.drawable.view_rounded_corner;
    /**
     * The lorrevo_ fields come after view_rounded_corner rather than in alphabetical position;
     * that only moves when they are set during initialization and changes no value.
     */
    public static final int lorrevo_apply = R.drawable.lorrevo_apply;
    public static final int lorrevo_back = R.drawable.lorrevo_back;
    public static final int lorrevo_buy = R.drawable.lorrevo_buy;
    public static final int lorrevo_chat = R.drawable.lorrevo_chat;

    /**
     * Blank final assigned in the block below; reads cannot be inlined into callers at compile
     * time.
     */
    public static final int lorrevo_dot3;

    static {
        lorrevo_dot3 = R.drawable.lorrevo_dot3;
    }

    public static final int lorrevo_drag_icon = R.drawable.lorrevo_drag_icon;

    /**
     * lorrevo_emogi_0 through lorrevo_emogi_4 are five separate blank-final fields with no array
     * behind them. Choosing one by number needs an explicit mapping, and only 0 to 4 have a field.
     */
    public static final int lorrevo_emogi_0;

    static {
        // Because the emogi fields are blank finals, a number-to-ID mapping can only be built at
        // run time, for example new int[]{lorrevo_emogi_0, lorrevo_emogi_1, lorrevo_emogi_2,
        // lorrevo_emogi_3, lorrevo_emogi_4}, where index 2 gives lorrevo_emogi_2 and index 5
        // throws ArrayIndexOutOfBoundsException.
        lorrevo_emogi_0 = R.drawable.lorrevo_emogi_0;
    }

    public static final int lorrevo_emogi_1;

    static {
        lorrevo_emogi_1 = R.drawable.lorrevo_emogi_1;
    }

    public static final int lorrevo_emogi_2;

    static {
        lorrevo_emogi_2 = R.drawable.lorrevo_emogi_2;
    }

    public static final int lorrevo_emogi_3;

    static {
        lorrevo_emogi_3 = R.drawable.lorrevo_emogi_3;
    }

    public static final int lorrevo_emogi_4;

    static {
        lorrevo_emogi_4 = R.drawable.lorrevo_emogi_4;
    }

    /**
     * Back to inline initializers after the five emogi blocks; these run after lorrevo_emogi_4 is
     * set.
     */
    public static final int lorrevo_eye = R.drawable.lorrevo_eye;
    public static final int lorrevo_follow = R.drawable.lorrevo_follow;
    public static final int lorrevo_live = R.drawable.lorrevo_live;
    public static final int lorrevo_no_msg = R.drawable.lorrevo_no_msg;
    public static final int lorrevo_product = R.drawable.lorrevo_product;
    /**
     * lorrevo_report_close and lorrevo_report_success are separate IDs with no shared state; any
     * choice between them is made outside this class.
     */
    public static final int lorrevo_report_close = R.drawable.lorrevo_report_close;
    public static final int lorrevo_report_success = R.drawable.lorrevo_report_success;
    public static final int lorrevo_share = R.drawable.lorrevo_share;

    /**
     * Last field in the class; its static block is the final step of class initialization, so once
     * any read of this class returns, every field already holds its R value.
     */
    public static final int white_close;

    static {
        white_close = R.drawable.white_close;
    }
}
