/*
 * Holds a fixed table of named int constants, one per field, so other code can refer to each
 * number by name instead of writing it out. Every field is public static final with a literal
 * initializer, which makes each one a compile-time constant: javac copies the number into every
 * class that reads it, so a class compiled against an old value keeps that value until it is
 * recompiled. The values rise in the same order as the names, and all share the upper 16 bits
 * 32529, since 2131820544 is exactly 32529 × 65536. Only the lower half, from 0 to 410, tells them
 * apart. The class keeps no other state and needs no call order.
 */
package tw.com.velmedor.sdk;

/**
 * Being final, the class cannot be extended, so no subclass can add entries under it or hide a
 * field by redeclaring it. Java still supplies a public no-argument constructor because none is
 * written, but an instance has nothing of its own to hold, since all 120 fields are static.
 */
public final class StringIds {
    /**
     * This is the lowest value in the class. 2131820544 − 32529 × 65536 = 0, so its lower half is
     * zero, and each abc_ line below adds one, reaching 2131820570 at the 27th entry.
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
     * The run breaks here: 2131820571 is skipped, and 2131820576 is skipped further down between
     * add_wish_success and already_follow, so no field in this class holds either number.
     */
    public static final int add_fail = 2131820572;
    public static final int add_success = 2131820573;
    public static final int add_wish_fail = 2131820574;
    public static final int add_wish_success = 2131820575;
    public static final int already_follow = 2131820577;
    /**
     * Despite the api_ prefix, these eighteen fields hold plain int values like the rest, not
     * text. They run without a gap from 2131820578 to 2131820595.
     */
    public static final int api_app_cart_edit = 2131820578;
    public static final int api_app_cart_store = 2131820579;
    public static final int api_app_editpersonal = 2131820580;
    public static final int api_app_follow_user = 2131820581;
    public static final int api_app_followers = 2131820582;
    public static final int api_app_followlivehost = 2131820583;
    public static final int api_app_helpbuy = 2131820584;
    public static final int api_app_itemdata = 2131820585;
    public static final int api_app_livechats = 2131820586;
    public static final int api_app_report_cats = 2131820587;
    public static final int api_app_report_store = 2131820588;
    public static final int api_app_updateViewCount = 2131820589;
    public static final int api_app_vid = 2131820590;
    public static final int api_app_vidShopItems = 2131820591;
    public static final int api_app_vidcomments = 2131820592;
    public static final int api_app_viditem = 2131820593;
    public static final int api_app_vidshare_count = 2131820594;
    public static final int api_update_cart = 2131820595;
    /**
     * Like every field here, this is a constant variable, so it can serve as a case label in a
     * switch on an int. Two labels with the same value in one switch would not compile, and the
     * values in this class are all distinct.
     */
    public static final int app_name = 2131820596;
    public static final int appbar_scrolling_view_behavior = 2131820597;
    public static final int bottom_sheet_behavior = 2131820598;
    /**
     * The value jumps by 32 from bottom_sheet_behavior (2131820598), so 2131820599 through
     * 2131820629 belong to no field here. character_counter_pattern then skips 2131820631 as well.
     */
    public static final int character_counter_content_description = 2131820630;
    public static final int character_counter_pattern = 2131820632;
    /**
     * ViewIds declares a field with this same name but the value 2131296417, so they are two
     * unrelated constants. If both classes are statically imported, the simple name is ambiguous
     * and will not compile; it has to be qualified with its class.
     */
    public static final int com_facebook_device_auth_instructions = 2131820636;
    /**
     * The com_facebook_ run is unbroken, 23 consecutive values from 2131820636 to 2131820658.
     */
    public static final int com_facebook_image_download_unknown_error = 2131820637;
    public static final int com_facebook_internet_permission_error_message = 2131820638;
    public static final int com_facebook_internet_permission_error_title = 2131820639;
    public static final int com_facebook_like_button_liked = 2131820640;
    public static final int com_facebook_like_button_not_liked = 2131820641;
    public static final int com_facebook_loading = 2131820642;
    public static final int com_facebook_loginview_cancel_action = 2131820643;
    public static final int com_facebook_loginview_log_in_button = 2131820644;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820645;
    public static final int com_facebook_loginview_log_in_button_long = 2131820646;
    public static final int com_facebook_loginview_log_out_action = 2131820647;
    public static final int com_facebook_loginview_log_out_button = 2131820648;
    public static final int com_facebook_loginview_logged_in_as = 2131820649;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820650;
    public static final int com_facebook_send_button_text = 2131820651;
    public static final int com_facebook_share_button_text = 2131820652;
    public static final int com_facebook_smart_device_instructions = 2131820653;
    public static final int com_facebook_smart_device_instructions_or = 2131820654;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820655;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820656;
    public static final int com_facebook_smart_login_confirmation_title = 2131820657;
    public static final int com_facebook_tooltip_default = 2131820658;
    public static final int fab_transformation_scrim_behavior = 2131820721;
    public static final int fab_transformation_sheet_behavior = 2131820722;
    public static final int follow = 2131820739;
    public static final int full_screen_button = 2131820740;
    public static final int get_product = 2131820743;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820751;
    public static final int live = 2131820818;
    public static final int live_notice = 2131820819;
    public static final int live_stream = 2131820820;
    /**
     * ViewIds also has a loading_text, with the value 2131296695, so the two must not be swapped.
     * Passing one where the other is expected still compiles, because both are just ints.
     */
    public static final int loading_text = 2131820821;
    public static final int messenger_send_button_text = 2131820827;
    public static final int mtrl_chip_close_icon_content_description = 2131820831;
    /**
     * The lines from null_time to please_login form ten consecutive values, 2131820866 to
     * 2131820875.
     */
    public static final int null_time = 2131820866;
    public static final int open_video_in_youtube = 2131820867;
    public static final int os_not_support = 2131820868;
    public static final int password_toggle_content_description = 2131820869;
    public static final int path_password_eye = 2131820870;
    public static final int path_password_eye_mask_strike_through = 2131820871;
    public static final int path_password_eye_mask_visible = 2131820872;
    public static final int path_password_strike_through = 2131820873;
    public static final int play_button = 2131820874;
    public static final int please_login = 2131820875;
    public static final int report = 2131820881;
    /**
     * report_1 through report_9 each equal report plus their digit, for example report_4 =
     * 2131820881 + 4 = 2131820885, and report_apply comes next at report + 10. This only holds
     * while these lines stay consecutive, so changing one value inside the run breaks it.
     */
    public static final int report_1 = 2131820882;
    public static final int report_2 = 2131820883;
    public static final int report_3 = 2131820884;
    public static final int report_4 = 2131820885;
    public static final int report_5 = 2131820886;
    public static final int report_6 = 2131820887;
    public static final int report_7 = 2131820888;
    public static final int report_8 = 2131820889;
    public static final int report_9 = 2131820890;
    public static final int report_apply = 2131820891;
    public static final int report_success = 2131820892;
    public static final int report_word = 2131820893;
    /**
     * After report_word (2131820893), the values skip ten to 2131820904 and then seven more to
     * 2131820912.
     */
    public static final int search_menu_title = 2131820904;
    public static final int status_bar_notification_info_overflow = 2131820912;
    public static final int stream_end = 2131820913;
    public static final int stream_owner = 2131820914;
    public static final int video_privacy_status = 2131820951;
    public static final int video_youtube_error = 2131820952;
    /**
     * This is the highest value here, with a lower half of 410. It is 15662693 below
     * Integer.MAX_VALUE (2147483647), so every value in the class fits as a positive int.
     */
    public static final int write_message = 2131820954;
}
