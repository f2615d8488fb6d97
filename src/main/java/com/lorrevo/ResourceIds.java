/*
 * Holds 782 named int constants and nothing else, each of them public, static and final, with no
 * methods and no state that changes at run time. Each value is exactly one more than the value on
 * the line before it, from 2131296256 up to 2131297037. The names run in code-point order, so a
 * name's place in the list fixes its value, and no two names share one. Because every field is a
 * compile-time constant, code that reads a field gets its value copied in when that code is
 * compiled.
 */
package com.lorrevo;

/**
 * The class is final, so it cannot be subclassed, and every member is a static constant, so
 * callers read the values straight from the class name without making an instance. Each field is a
 * constant expression, so it can also be used as a case label in a switch. Since all values
 * differ, a switch over several of these names never hits a duplicate-label compile error.
 * Changing a value here only reaches other classes once they are recompiled.
 */
public final class ResourceIds {
  /**
   * Sets the base of the sequence, at index 0, and every later field equals 2131296256 plus its
   * zero-based position. For example, SHIFT is the seventh field, index 6, so it holds 2131296256
   * + 6 = 2131296262.
   */
  public static final int ALT = 2131296256;
  public static final int BOTTOM_END = 2131296257;
  public static final int BOTTOM_START = 2131296258;
  public static final int CTRL = 2131296259;
  public static final int FUNCTION = 2131296260;
  public static final int META = 2131296261;
  public static final int SHIFT = 2131296262;
  public static final int SYM = 2131296263;
  public static final int TOP_END = 2131296264;
  /**
   * Closes the uppercase block of ten names at index 9, value 2131296265. Uppercase letters come
   * before lowercase ones in code-point order, so all ten sort ahead of every lowercase name.
   */
  public static final int TOP_START = 2131296265;
  /**
   * Starts the lowercase names at index 10, value 2131296266, directly after the uppercase block
   * with no gap. From here on, names that share a prefix sit next to each other, and their values
   * form an unbroken run.
   */
  public static final int accessibility_action_clickable_span = 2131296266;
  public static final int accessibility_actions = 2131296267;
  /**
   * The numbered suffixes are compared as text, not as numbers. As a result _1 (2131296269) is
   * followed by _10 (2131296270) through _19, and only then by _2 (2131296280). A loop that adds a
   * number to the _0 value to reach a given suffix would therefore land on the wrong field.
   */
  public static final int accessibility_custom_action_0 = 2131296268;
  public static final int accessibility_custom_action_1 = 2131296269;
  public static final int accessibility_custom_action_10 = 2131296270;
  public static final int accessibility_custom_action_11 = 2131296271;
  public static final int accessibility_custom_action_12 = 2131296272;
  public static final int accessibility_custom_action_13 = 2131296273;
  public static final int accessibility_custom_action_14 = 2131296274;
  public static final int accessibility_custom_action_15 = 2131296275;
  public static final int accessibility_custom_action_16 = 2131296276;
  public static final int accessibility_custom_action_17 = 2131296277;
  public static final int accessibility_custom_action_18 = 2131296278;
  public static final int accessibility_custom_action_19 = 2131296279;
  public static final int accessibility_custom_action_2 = 2131296280;
  public static final int accessibility_custom_action_20 = 2131296281;
  public static final int accessibility_custom_action_21 = 2131296282;
  public static final int accessibility_custom_action_22 = 2131296283;
  public static final int accessibility_custom_action_23 = 2131296284;
  public static final int accessibility_custom_action_24 = 2131296285;
  public static final int accessibility_custom_action_25 = 2131296286;
  public static final int accessibility_custom_action_26 = 2131296287;
  public static final int accessibility_custom_action_27 = 2131296288;
  public static final int accessibility_custom_action_28 = 2131296289;
  public static final int accessibility_custom_action_29 = 2131296290;
  public static final int accessibility_custom_action_3 = 2131296291;
  public static final int accessibility_custom_action_30 = 2131296292;
  public static final int accessibility_custom_action_31 = 2131296293;
  public static final int accessibility_custom_action_4 = 2131296294;
  public static final int accessibility_custom_action_5 = 2131296295;
  public static final int accessibility_custom_action_6 = 2131296296;
  public static final int accessibility_custom_action_7 = 2131296297;
  public static final int accessibility_custom_action_8 = 2131296298;
  /**
   * Ends the run of 32 numbered names at index 43, value 2131296299, and the run covers 2131296268
   * through 2131296299 with no gaps. The next name sorts after it because 'h' comes after 'c' in
   * "accessibility_".
   */
  public static final int accessibility_custom_action_9 = 2131296299;
  public static final int accessibility_hint = 2131296300;
  public static final int accessibility_label = 2131296301;
  public static final int accessibility_role = 2131296302;
  public static final int accessibility_state = 2131296303;
  public static final int accessibility_value = 2131296304;
  /**
   * A bare name sorts before any longer name it is a prefix of. After it, '0' (code 48) sorts
   * before '_' (code 95), so action = 2131296305, action0 = 2131296306 and action_bar =
   * 2131296307.
   */
  public static final int action = 2131296305;
  public static final int action0 = 2131296306;
  public static final int action_bar = 2131296307;
  public static final int action_bar_activity_content = 2131296308;
  public static final int action_bar_container = 2131296309;
  public static final int action_bar_root = 2131296310;
  public static final int action_bar_spinner = 2131296311;
  public static final int action_bar_subtitle = 2131296312;
  public static final int action_bar_title = 2131296313;
  public static final int action_container = 2131296314;
  public static final int action_context_bar = 2131296315;
  public static final int action_divider = 2131296316;
  public static final int action_helper = 2131296317;
  public static final int action_image = 2131296318;
  public static final int action_menu_divider = 2131296319;
  public static final int action_menu_presenter = 2131296320;
  public static final int action_mode_bar = 2131296321;
  public static final int action_mode_bar_stub = 2131296322;
  public static final int action_mode_close_button = 2131296323;
  public static final int action_text = 2131296324;
  /**
   * This name follows action_text and not action because '_' (95) sorts below 's' (115). Every
   * "action_" name therefore comes first and this one closes the group at 2131296325.
   */
  public static final int actions = 2131296325;
  public static final int activity_chooser_view_content = 2131296326;
  public static final int add = 2131296327;
  public static final int adjust_height = 2131296328;
  public static final int adjust_width = 2131296329;
  /**
   * The ordering compares character by character, so "alertTitle" sorts before "all" because 'e'
   * is lower than 'l' at the third character. The camel-case capital only matters once the earlier
   * characters are equal.
   */
  public static final int alertTitle = 2131296330;
  public static final int all = 2131296331;
  public static final int allsize_textview = 2131296332;
  public static final int always = 2131296333;
  public static final int amu_text = 2131296334;
  public static final int android_pay = 2131296335;
  public static final int android_pay_dark = 2131296336;
  public static final int android_pay_light = 2131296337;
  public static final int android_pay_light_with_border = 2131296338;
  public static final int appsize_textview = 2131296339;
  public static final int async = 2131296340;
  public static final int auto = 2131296341;
  public static final int automatic = 2131296342;
  public static final int back = 2131296343;
  public static final int banner_body = 2131296344;
  public static final int banner_content_root = 2131296345;
  public static final int banner_image = 2131296346;
  public static final int banner_root = 2131296347;
  public static final int banner_title = 2131296348;
  /**
   * Once "bar" matches, the uppercase 'L' (76) is compared with the lowercase 'r' (114). That puts
   * this field at 2131296349, one before barrier at 2131296350.
   */
  public static final int barLayout = 2131296349;
  public static final int barrier = 2131296350;
  public static final int beginning = 2131296351;
  public static final int blocking = 2131296352;
  public static final int bodyTv = 2131296353;
  public static final int body_scroll = 2131296354;
  public static final int book_now = 2131296355;
  /**
   * The six digit-suffixed names form a run in which each value is 2131296356 plus the digit:
   * bord_3 = 2131296359. This holds only because the suffixes stay at 0 through 5, single digits,
   * so text order and numeric order match.
   */
  public static final int bord_0 = 2131296356;
  public static final int bord_1 = 2131296357;
  public static final int bord_2 = 2131296358;
  public static final int bord_3 = 2131296359;
  public static final int bord_4 = 2131296360;
  public static final int bord_5 = 2131296361;
  /**
   * The shorter name sorts first, and the names it prefixes follow it. Here that means bottom =
   * 2131296362, then bottomContentSv and bottomSheetLayout, because 'C' sorts before 'S'.
   */
  public static final int bottom = 2131296362;
  public static final int bottomContentSv = 2131296363;
  public static final int bottomSheetLayout = 2131296364;
  public static final int box_count = 2131296365;
  public static final int browser_actions_header_text = 2131296366;
  public static final int browser_actions_menu_item_icon = 2131296367;
  public static final int browser_actions_menu_item_text = 2131296368;
  public static final int browser_actions_menu_items = 2131296369;
  public static final int browser_actions_menu_view = 2131296370;
  /**
   * Starts a group ordered by the first character after "button": the bare name, then 'C', then
   * 'P', then '_'. That puts button_attribute, button_event and button_position after buttonPanel,
   * ending at 2131296376.
   */
  public static final int button = 2131296371;
  public static final int buttonContainer = 2131296372;
  public static final int buttonPanel = 2131296373;
  public static final int button_attribute = 2131296374;
  public static final int button_event = 2131296375;
  public static final int button_position = 2131296376;
  /**
   * The capital 'B' (66) sorts before '_' (95), so this camel-case name, at 2131296377, comes
   * before the three underscore names that share its first three letters.
   */
  public static final int buyButton = 2131296377;
  public static final int buy_now = 2131296378;
  public static final int buy_with = 2131296379;
  public static final int buy_with_google = 2131296380;
  public static final int cancel = 2131296381;
  public static final int cancel_action = 2131296382;
  public static final int cancel_bg = 2131296383;
  public static final int cancel_button = 2131296384;
  public static final int cancel_imageview = 2131296385;
  public static final int card_content_root = 2131296386;
  public static final int card_root = 2131296387;
  public static final int carouselIconIv = 2131296388;
  public static final int catalyst_redbox_title = 2131296389;
  /**
   * Same pattern as the other groups: the bare name at 2131296390, then the 'C' and 'I' camel-case
   * names, then the three underscore names. center_vertical, at 2131296395, ends the run.
   */
  public static final int center = 2131296390;
  public static final int centerCrop = 2131296391;
  public static final int centerInside = 2131296392;
  public static final int center_horizontal = 2131296393;
  public static final int center_play_btn = 2131296394;
  public static final int center_vertical = 2131296395;
  public static final int chains = 2131296396;
  public static final int chat_linearlayout = 2131296397;
  public static final int checkbox = 2131296398;
  public static final int checked = 2131296399;
  public static final int chip = 2131296400;
  /**
   * The digits 1 to 3 sort below '_', so chip1, chip2 and chip3 (2131296401 to 2131296403) come
   * between chip and chip_group (2131296404).
   */
  public static final int chip1 = 2131296401;
  public static final int chip2 = 2131296402;
  public static final int chip3 = 2131296403;
  public static final int chip_group = 2131296404;
  public static final int chronometer = 2131296405;
  public static final int classic = 2131296406;
  public static final int clear_text = 2131296407;
  public static final int clip_horizontal = 2131296408;
  public static final int clip_vertical = 2131296409;
  public static final int closeBt = 2131296410;
  public static final int closeView = 2131296411;
  public static final int collapseActionView = 2131296412;
  public static final int collapse_button = 2131296413;
  public static final int color_picker = 2131296414;
  /**
   * The ten names sharing this prefix are contiguous, 2131296415 through 2131296424, because they
   * differ only after that prefix. A check of whether a value falls in this group can therefore
   * use a simple range test, but only while no name with the same prefix is added out of order.
   */
  public static final int com_facebook_body_frame = 2131296415;
  public static final int com_facebook_button_xout = 2131296416;
  public static final int com_facebook_device_auth_instructions = 2131296417;
  public static final int com_facebook_fragment_container = 2131296418;
  public static final int com_facebook_login_fragment_progress_bar = 2131296419;
  public static final int com_facebook_smart_instructions_0 = 2131296420;
  public static final int com_facebook_smart_instructions_or = 2131296421;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296422;
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296423;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296424;
  public static final int confirm = 2131296425;
  public static final int confirm_button = 2131296426;
  public static final int confirmation_code = 2131296427;
  public static final int constraintLayout = 2131296428;
  public static final int container = 2131296429;
  public static final int content = 2131296430;
  public static final int contentLayout = 2131296431;
  public static final int contentPanel = 2131296432;
  /**
   * content_0 to content_5 hold 2131296433 to 2131296438. That is the base plus the digit, the
   * same shape as the other digit-suffixed runs further down.
   */
  public static final int content_0 = 2131296433;
  public static final int content_1 = 2131296434;
  public static final int content_2 = 2131296435;
  public static final int content_3 = 2131296436;
  public static final int content_4 = 2131296437;
  public static final int content_5 = 2131296438;
  /**
   * content_layout sorts after content_5 because the letter 'l' (108) is above the digit '5' (53).
   * So it gets 2131296439, right after the numbered run.
   */
  public static final int content_layout = 2131296439;
  public static final int content_textview = 2131296440;
  public static final int control_layout = 2131296441;
  public static final int controls_root = 2131296442;
  public static final int controls_shadow = 2131296443;
  public static final int controls_wrapper = 2131296444;
  public static final int coordinator = 2131296445;
  public static final int custom = 2131296446;
  public static final int customPanel = 2131296447;
  public static final int custom_action_left_button = 2131296448;
  public static final int custom_action_right_button = 2131296449;
  public static final int cut = 2131296450;
  public static final int dark = 2131296451;
  public static final int date_picker_actions = 2131296452;
  public static final int decor_content_parent = 2131296453;
  public static final int default_activity_button = 2131296454;
  public static final int design_bottom_sheet = 2131296455;
  public static final int design_menu_item_action_area = 2131296456;
  public static final int design_menu_item_action_area_stub = 2131296457;
  public static final int design_menu_item_text = 2131296458;
  public static final int design_navigation_view = 2131296459;
  public static final int dialog_button = 2131296460;
  public static final int dimensions = 2131296461;
  public static final int direct = 2131296462;
  public static final int disableHome = 2131296463;
  public static final int discoveryIconIv = 2131296464;
  public static final int display_always = 2131296465;
  public static final int divider = 2131296466;
  public static final int donate_with = 2131296467;
  public static final int donate_with_google = 2131296468;
  public static final int download_info_progress = 2131296469;
  public static final int drop_shadow_bottom = 2131296470;
  public static final int drop_shadow_top = 2131296471;
  public static final int dropdown_menu = 2131296472;
  public static final int duration = 2131296473;
  public static final int edit_chat = 2131296474;
  public static final int edit_query = 2131296475;
  public static final int edit_sheet = 2131296476;
  public static final int edittext = 2131296477;
  public static final int enable_service_text = 2131296478;
  public static final int end = 2131296479;
  public static final int end_padder = 2131296480;
  public static final int enterAlways = 2131296481;
  public static final int enterAlwaysCollapsed = 2131296482;
  public static final int error_layout = 2131296483;
  public static final int error_text = 2131296484;
  public static final int exitUntilCollapsed = 2131296485;
  /**
   * Starts a run of 22 names with the same prefix, 2131296486 through exo_track_selection_view at
   * 2131296507. Within the run the order is purely by the characters after the prefix, so exo_ffwd
   * comes before exo_next.
   */
  public static final int exo_artwork = 2131296486;
  public static final int exo_buffering = 2131296487;
  public static final int exo_content_frame = 2131296488;
  public static final int exo_controller = 2131296489;
  public static final int exo_controller_placeholder = 2131296490;
  public static final int exo_duration = 2131296491;
  public static final int exo_error_message = 2131296492;
  public static final int exo_ffwd = 2131296493;
  public static final int exo_next = 2131296494;
  public static final int exo_overlay = 2131296495;
  public static final int exo_pause = 2131296496;
  public static final int exo_play = 2131296497;
  public static final int exo_play_pause_container = 2131296498;
  public static final int exo_position = 2131296499;
  public static final int exo_prev = 2131296500;
  public static final int exo_progress = 2131296501;
  public static final int exo_repeat_toggle = 2131296502;
  public static final int exo_rew = 2131296503;
  public static final int exo_shuffle = 2131296504;
  public static final int exo_shutter = 2131296505;
  public static final int exo_subtitles = 2131296506;
  public static final int exo_track_selection_view = 2131296507;
  /**
   * The first name after the run sorts above it because 'p' is greater than 'o' in the third
   * character. So it takes 2131296508, right after the run's last value.
   */
  public static final int expand_activities_button = 2131296508;
  public static final int expanded_menu = 2131296509;
  public static final int extra_views_container = 2131296510;
  public static final int fade = 2131296511;
  public static final int fill = 2131296512;
  public static final int fill_horizontal = 2131296513;
  public static final int fill_vertical = 2131296514;
  public static final int filled = 2131296515;
  public static final int fingerprint_container = 2131296516;
  public static final int fingerprint_description = 2131296517;
  public static final int fingerprint_error = 2131296518;
  public static final int fingerprint_icon = 2131296519;
  public static final int fingerprint_sensor_description = 2131296520;
  public static final int fingerprint_status = 2131296521;
  public static final int fingerprint_subtitle = 2131296522;
  public static final int fit = 2131296523;
  public static final int fitBottomStart = 2131296524;
  public static final int fitCenter = 2131296525;
  public static final int fitEnd = 2131296526;
  public static final int fitStart = 2131296527;
  public static final int fitToContents = 2131296528;
  public static final int fitXY = 2131296529;
  public static final int fixed = 2131296530;
  public static final int fixed_height = 2131296531;
  public static final int fixed_width = 2131296532;
  public static final int floating = 2131296533;
  public static final int focusCrop = 2131296534;
  public static final int forever = 2131296535;
  public static final int fps_text = 2131296536;
  public static final int fragment_container_view_tag = 2131296537;
  public static final int front = 2131296538;
  public static final int fullscreen_button = 2131296539;
  public static final int ghost_view = 2131296540;
  public static final int ghost_view_holder = 2131296541;
  public static final int gifIv = 2131296542;
  public static final int glide_custom_view_target_tag = 2131296543;
  public static final int gone = 2131296544;
  /**
   * Here the camel-case 'M' puts this name, at 2131296545, ahead of the three "google_" names. '_'
   * ranks above every uppercase letter.
   */
  public static final int googleMaterial2 = 2131296545;
  public static final int google_wallet_classic = 2131296546;
  public static final int google_wallet_grayscale = 2131296547;
  public static final int google_wallet_monochrome = 2131296548;
  public static final int grayscale = 2131296549;
  public static final int group_divider = 2131296550;
  public static final int groups = 2131296551;
  public static final int hardware = 2131296552;
  public static final int has_played = 2131296553;
  public static final int headerTv = 2131296554;
  public static final int hideable = 2131296555;
  public static final int hintTextView = 2131296556;
  public static final int hms_message_text = 2131296557;
  public static final int hms_progress_bar = 2131296558;
  public static final int hms_progress_text = 2131296559;
  public static final int holo_dark = 2131296560;
  public static final int holo_light = 2131296561;
  public static final int home = 2131296562;
  public static final int homeAsUp = 2131296563;
  public static final int htmlView = 2131296564;
  public static final int hybrid = 2131296565;
  public static final int icon = 2131296566;
  public static final int icon_group = 2131296567;
  public static final int icon_only = 2131296568;
  public static final int ifRoom = 2131296569;
  public static final int image = 2131296570;
  public static final int image_close = 2131296571;
  public static final int image_close_goods = 2131296572;
  public static final int image_comment = 2131296573;
  public static final int image_content_root = 2131296574;
  public static final int image_dot3 = 2131296575;
  public static final int image_goods = 2131296576;
  public static final int image_no_msg = 2131296577;
  public static final int image_photo = 2131296578;
  public static final int image_popup_arrow = 2131296579;
  public static final int image_product = 2131296580;
  public static final int image_root = 2131296581;
  public static final int image_share = 2131296582;
  public static final int image_view = 2131296583;
  public static final int image_view_crop = 2131296584;
  public static final int image_view_logo = 2131296585;
  public static final int image_view_state_aspect_ratio = 2131296586;
  public static final int image_view_state_rotate = 2131296587;
  public static final int image_view_state_scale = 2131296588;
  /**
   * img_0 through img_5 take 2131296589 to 2131296594, and img_back follows at 2131296595.
   * Lowercase letters sort above digits.
   */
  public static final int img_0 = 2131296589;
  public static final int img_1 = 2131296590;
  public static final int img_2 = 2131296591;
  public static final int img_3 = 2131296592;
  public static final int img_4 = 2131296593;
  public static final int img_5 = 2131296594;
  public static final int img_back = 2131296595;
  public static final int img_buy = 2131296596;
  public static final int img_buy_back = 2131296597;
  public static final int img_buy_minus = 2131296598;
  public static final int img_buy_plus = 2131296599;
  public static final int img_buy_text = 2131296600;
  public static final int img_carticon = 2131296601;
  public static final int img_follow = 2131296602;
  public static final int img_item = 2131296603;
  public static final int img_main = 2131296604;
  public static final int img_photo = 2131296605;
  public static final int img_report_close = 2131296606;
  /**
   * The bare name sits at 2131296607. Then come img_star0 to img_star4 (2131296608 to 2131296612),
   * and img_star_close (2131296613) comes last because '_' outranks the digits.
   */
  public static final int img_star = 2131296607;
  public static final int img_star0 = 2131296608;
  public static final int img_star1 = 2131296609;
  public static final int img_star2 = 2131296610;
  public static final int img_star3 = 2131296611;
  public static final int img_star4 = 2131296612;
  public static final int img_star_close = 2131296613;
  public static final int img_success = 2131296614;
  public static final int info = 2131296615;
  public static final int inline = 2131296616;
  /**
   * The six numbered names run 2131296617 to 2131296622. inner_color_k equals 2131296617 + k for k
   * from 0 to 5.
   */
  public static final int inner_color_0 = 2131296617;
  public static final int inner_color_1 = 2131296618;
  public static final int inner_color_2 = 2131296619;
  public static final int inner_color_3 = 2131296620;
  public static final int inner_color_4 = 2131296621;
  public static final int inner_color_5 = 2131296622;
  public static final int ins_direction_bt = 2131296623;
  public static final int ins_dis_title = 2131296624;
  public static final int ins_discovery_background = 2131296625;
  public static final int insiderLayout = 2131296626;
  public static final int insider_adjacent1 = 2131296627;
  public static final int insider_adjacent2 = 2131296628;
  public static final int insider_coupon_content = 2131296629;
  public static final int insider_coupon_layout = 2131296630;
  public static final int insider_lead_content = 2131296631;
  public static final int insider_lead_layout = 2131296632;
  public static final int insider_single = 2131296633;
  public static final int insider_stacked1 = 2131296634;
  public static final int insider_stacked2 = 2131296635;
  public static final int introBackgroundView = 2131296636;
  public static final int introGroup = 2131296637;
  public static final int introTextView = 2131296638;
  public static final int invisible = 2131296639;
  public static final int isTermsOkCb = 2131296640;
  public static final int isTermsOkTv = 2131296641;
  public static final int italic = 2131296642;
  public static final int item_touch_helper_previous_elevation = 2131296643;
  public static final int ivBtnBack = 2131296644;
  public static final int ivBtnClose = 2131296645;
  public static final int labeled = 2131296646;
  public static final int large = 2131296647;
  public static final int largeLabel = 2131296648;
  /**
   * layout_0 to layout_5 hold 2131296649 to 2131296654. The lettered layout_ names that follow
   * start at 2131296655 and run in text order.
   */
  public static final int layout_0 = 2131296649;
  public static final int layout_1 = 2131296650;
  public static final int layout_2 = 2131296651;
  public static final int layout_3 = 2131296652;
  public static final int layout_4 = 2131296653;
  public static final int layout_5 = 2131296654;
  public static final int layout_aspect_ratio = 2131296655;
  public static final int layout_bottom = 2131296656;
  public static final int layout_buy = 2131296657;
  public static final int layout_buy_bottom = 2131296658;
  public static final int layout_buy_title = 2131296659;
  public static final int layout_comment = 2131296660;
  public static final int layout_follow = 2131296661;
  public static final int layout_goods = 2131296662;
  public static final int layout_heart = 2131296663;
  public static final int layout_items = 2131296664;
  public static final int layout_live = 2131296665;
  public static final int layout_mask_drag = 2131296666;
  public static final int layout_num = 2131296667;
  public static final int layout_one = 2131296668;
  public static final int layout_online = 2131296669;
  public static final int layout_page1 = 2131296670;
  public static final int layout_page2 = 2131296671;
  public static final int layout_report = 2131296672;
  public static final int layout_report_sub = 2131296673;
  public static final int layout_rotate_wheel = 2131296674;
  public static final int layout_scale_wheel = 2131296675;
  public static final int layout_search = 2131296676;
  public static final int layout_share = 2131296677;
  public static final int layout_star = 2131296678;
  public static final int layout_test = 2131296679;
  public static final int layout_tools = 2131296680;
  public static final int layout_two = 2131296681;
  public static final int left = 2131296682;
  public static final int leftBt = 2131296683;
  public static final int light = 2131296684;
  /**
   * There is no name between these two, so line1 = 2131296685 and line3 = 2131296686 are adjacent
   * values. The digits in a name say nothing about how far apart the values are.
   */
  public static final int line1 = 2131296685;
  public static final int line3 = 2131296686;
  public static final int listMode = 2131296687;
  public static final int list_item = 2131296688;
  public static final int live_video_indicator = 2131296689;
  public static final int loadingBackgroundView = 2131296690;
  public static final int loadingGroup = 2131296691;
  public static final int loadingImageView = 2131296692;
  public static final int loadingTextView = 2131296693;
  public static final int loading_layout = 2131296694;
  public static final int loading_text = 2131296695;
  public static final int logo_only = 2131296696;
  /**
   * Number words are ordered as text, so One, Three, Two is the sequence: 2131296697, 2131296698,
   * 2131296699.
   */
  public static final int loopViewOne = 2131296697;
  public static final int loopViewThree = 2131296698;
  public static final int loopViewTwo = 2131296699;
  public static final int lottie_layer_name = 2131296700;
  public static final int mainButton = 2131296701;
  public static final int makeupShadeMatchingView = 2131296702;
  public static final int makeupView = 2131296703;
  public static final int makeup_view = 2131296704;
  public static final int masked = 2131296705;
  public static final int match_parent = 2131296706;
  public static final int material = 2131296707;
  public static final int media_actions = 2131296708;
  public static final int menu_button = 2131296709;
  public static final int menu_crop = 2131296710;
  public static final int menu_loader = 2131296711;
  public static final int menu_root = 2131296712;
  public static final int message = 2131296713;
  public static final int message_body = 2131296714;
  public static final int message_title = 2131296715;
  public static final int messenger_send_button = 2131296716;
  public static final int middle = 2131296717;
  public static final int mini = 2131296718;
  public static final int modal_content_root = 2131296719;
  public static final int modal_root = 2131296720;
  public static final int monochrome = 2131296721;
  public static final int month_grid = 2131296722;
  public static final int month_navigation_bar = 2131296723;
  public static final int month_navigation_fragment_toggle = 2131296724;
  public static final int month_navigation_next = 2131296725;
  public static final int month_navigation_previous = 2131296726;
  public static final int month_title = 2131296727;
  /**
   * Starts a run of 21 names with the same prefix, 2131296728 to 2131296748. The calendar-named
   * entries come first, followed by the card, child, internal, motion and picker entries, all by
   * character order.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296728;
  public static final int mtrl_calendar_days_of_week = 2131296729;
  public static final int mtrl_calendar_frame = 2131296730;
  public static final int mtrl_calendar_main_pane = 2131296731;
  public static final int mtrl_calendar_months = 2131296732;
  public static final int mtrl_calendar_selection_frame = 2131296733;
  public static final int mtrl_calendar_text_input_frame = 2131296734;
  public static final int mtrl_calendar_year_selector_frame = 2131296735;
  public static final int mtrl_card_checked_layer_id = 2131296736;
  public static final int mtrl_child_content_container = 2131296737;
  public static final int mtrl_internal_children_alpha_tag = 2131296738;
  public static final int mtrl_motion_snapshot_view = 2131296739;
  public static final int mtrl_picker_fullscreen = 2131296740;
  public static final int mtrl_picker_header = 2131296741;
  public static final int mtrl_picker_header_selection_text = 2131296742;
  public static final int mtrl_picker_header_title_and_selection = 2131296743;
  public static final int mtrl_picker_header_toggle = 2131296744;
  public static final int mtrl_picker_text_input_date = 2131296745;
  public static final int mtrl_picker_text_input_range_end = 2131296746;
  public static final int mtrl_picker_text_input_range_start = 2131296747;
  public static final int mtrl_picker_title_text = 2131296748;
  /**
   * The first name after the run, at 2131296749, sorts above it because 'u' is greater than 't' in
   * the second character.
   */
  public static final int multiply = 2131296749;
  public static final int name_layout = 2131296750;
  public static final int name_textview = 2131296751;
  public static final int navigation_header_container = 2131296752;
  public static final int never = 2131296753;
  /**
   * A name followed by a longer name it prefixes, then other names: never (2131296753),
   * never_display (2131296754), then noScroll, because 'o' is greater than 'e'.
   */
  public static final int never_display = 2131296754;
  public static final int noScroll = 2131296755;
  public static final int none = 2131296756;
  public static final int normal = 2131296757;
  public static final int notDescTv = 2131296758;
  public static final int notTitleTv = 2131296759;
  public static final int notification_background = 2131296760;
  public static final int notification_main_column = 2131296761;
  public static final int notification_main_column_container = 2131296762;
  public static final int notify_icon = 2131296763;
  public static final int off = 2131296764;
  public static final int on = 2131296765;
  public static final int one = 2131296766;
  public static final int open_graph = 2131296767;
  public static final int outline = 2131296768;
  public static final int packed = 2131296769;
  public static final int page = 2131296770;
  public static final int panel = 2131296771;
  public static final int parallax = 2131296772;
  public static final int parent = 2131296773;
  public static final int parentOfInapp = 2131296774;
  public static final int parentPanel = 2131296775;
  public static final int parent_matrix = 2131296776;
  public static final int password_toggle = 2131296777;
  public static final int peekHeight = 2131296778;
  public static final int percent = 2131296779;
  public static final int periscope = 2131296780;
  public static final int pickerLayout = 2131296781;
  public static final int pickerViewAlone = 2131296782;
  public static final int pickerViewAloneLayout = 2131296783;
  public static final int pickerViewLinkage = 2131296784;
  public static final int pin = 2131296785;
  public static final int playGifBt = 2131296786;
  public static final int play_pause_button = 2131296787;
  public static final int player_linearlayout = 2131296788;
  public static final int primary_button = 2131296789;
  public static final int production = 2131296790;
  /**
   * Three names differ only by case and an underscore, yet each gets its own value. progress =
   * 2131296791, progressBar = 2131296792 and progress_bar = 2131296793, so code must use the exact
   * spelling it means.
   */
  public static final int progress = 2131296791;
  public static final int progressBar = 2131296792;
  public static final int progress_bar = 2131296793;
  public static final int progress_circular = 2131296794;
  public static final int progress_horizontal = 2131296795;
  public static final int radio = 2131296796;
  public static final int ratingBar = 2131296797;
  public static final int react_test_id = 2131296798;
  /**
   * With and without an underscore, these are two separate fields. recycler_view = 2131296799
   * comes before recyclerview = 2131296800 because '_' (95) is below 'v' (118).
   */
  public static final int recycler_view = 2131296799;
  public static final int recyclerview = 2131296800;
  public static final int redEye = 2131296801;
  /**
   * Comparison is case-sensitive, so relativeLayout (2131296802) and relativelayout (2131296803)
   * are distinct. The capital 'L' sorts first.
   */
  public static final int relativeLayout = 2131296802;
  public static final int relativelayout = 2131296803;
  public static final int restart = 2131296804;
  public static final int reverse = 2131296805;
  public static final int right = 2131296806;
  public static final int rightBt = 2131296807;
  public static final int right_icon = 2131296808;
  public static final int right_side = 2131296809;
  public static final int rl_basket = 2131296810;
  /**
   * Starts a run of nine names with the same prefix, 2131296811 through 2131296819. The run sits
   * between rl_basket and root because 'n' falls between 'l' and 'o'.
   */
  public static final int rn_frame_file = 2131296811;
  public static final int rn_frame_method = 2131296812;
  public static final int rn_redbox_dismiss_button = 2131296813;
  public static final int rn_redbox_line_separator = 2131296814;
  public static final int rn_redbox_loading_indicator = 2131296815;
  public static final int rn_redbox_reload_button = 2131296816;
  public static final int rn_redbox_report_button = 2131296817;
  public static final int rn_redbox_report_label = 2131296818;
  public static final int rn_redbox_stack = 2131296819;
  public static final int root = 2131296820;
  public static final int rotate_scroll_wheel = 2131296821;
  public static final int rounded = 2131296822;
  public static final int row_index_key = 2131296823;
  public static final int sandbox = 2131296824;
  public static final int satellite = 2131296825;
  public static final int save_non_transition_alpha = 2131296826;
  public static final int save_overlay_view = 2131296827;
  public static final int scale = 2131296828;
  public static final int scale_button = 2131296829;
  public static final int scale_scroll_wheel = 2131296830;
  public static final int screen = 2131296831;
  public static final int scroll = 2131296832;
  public static final int scrollIndicatorDown = 2131296833;
  public static final int scrollIndicatorUp = 2131296834;
  public static final int scrollView = 2131296835;
  public static final int scroll_layout = 2131296836;
  public static final int scrollable = 2131296837;
  public static final int search_badge = 2131296838;
  public static final int search_bar = 2131296839;
  public static final int search_button = 2131296840;
  public static final int search_close_btn = 2131296841;
  public static final int search_edit_frame = 2131296842;
  public static final int search_go_btn = 2131296843;
  public static final int search_mag_icon = 2131296844;
  public static final int search_plate = 2131296845;
  public static final int search_src_text = 2131296846;
  public static final int search_voice_btn = 2131296847;
  public static final int secondary_button = 2131296848;
  /**
   * The same underscore split appears again. seek_bar = 2131296849 and seekbar = 2131296850 are
   * separate values, and the underscore form sorts first.
   */
  public static final int seek_bar = 2131296849;
  public static final int seekbar = 2131296850;
  /**
   * These three names show the three-way ordering. select_dialog_listview (2131296851) has '_'
   * after "select", selected has 'e', and selectionDetails has 'i', so they run 95, 101, 105 in
   * code points.
   */
  public static final int select_dialog_listview = 2131296851;
  public static final int selected = 2131296852;
  public static final int selectionDetails = 2131296853;
  public static final int separator = 2131296854;
  public static final int sheet_linearlayout = 2131296855;
  public static final int shortcut = 2131296856;
  public static final int showCustom = 2131296857;
  public static final int showHome = 2131296858;
  public static final int showTitle = 2131296859;
  public static final int size_layout = 2131296860;
  public static final int skipCollapsed = 2131296861;
  public static final int slide = 2131296862;
  public static final int sliderLayout = 2131296863;
  public static final int small = 2131296864;
  public static final int smallLabel = 2131296865;
  public static final int snackbar_action = 2131296866;
  public static final int snackbar_text = 2131296867;
  public static final int snap = 2131296868;
  public static final int snapMargins = 2131296869;
  public static final int software = 2131296870;
  public static final int spacer = 2131296871;
  public static final int special_effects_controller_view_tag = 2131296872;
  public static final int spherical_view = 2131296873;
  public static final int split_action_bar = 2131296874;
  public static final int spread = 2131296875;
  public static final int spread_inside = 2131296876;
  public static final int src_atop = 2131296877;
  public static final int src_in = 2131296878;
  public static final int src_over = 2131296879;
  public static final int standard = 2131296880;
  public static final int start = 2131296881;
  public static final int state_aspect_ratio = 2131296882;
  public static final int state_rotate = 2131296883;
  public static final int state_scale = 2131296884;
  public static final int status_bar_latest_event_content = 2131296885;
  public static final int stretch = 2131296886;
  public static final int strict_sandbox = 2131296887;
  public static final int submenuarrow = 2131296888;
  public static final int submit_area = 2131296889;
  public static final int surface_view = 2131296890;
  public static final int tabMode = 2131296891;
  /**
   * Starts a run of 13 names with the same prefix, 2131296892 to 2131296904. Its last member,
   * tag_window_insets_animation_callback, sorts after tag_unhandled_key_listeners because 'w' is
   * greater than 'u'.
   */
  public static final int tag_accessibility_actions = 2131296892;
  public static final int tag_accessibility_clickable_spans = 2131296893;
  public static final int tag_accessibility_heading = 2131296894;
  public static final int tag_accessibility_pane_title = 2131296895;
  public static final int tag_on_apply_window_listener = 2131296896;
  public static final int tag_on_receive_content_listener = 2131296897;
  public static final int tag_on_receive_content_mime_types = 2131296898;
  public static final int tag_screen_reader_focusable = 2131296899;
  public static final int tag_state_description = 2131296900;
  public static final int tag_transition_group = 2131296901;
  public static final int tag_unhandled_key_event_manager = 2131296902;
  public static final int tag_unhandled_key_listeners = 2131296903;
  public static final int tag_window_insets_animation_callback = 2131296904;
  public static final int termsView = 2131296905;
  public static final int termsViewLayout = 2131296906;
  public static final int terms_view = 2131296907;
  public static final int terrain = 2131296908;
  public static final int test = 2131296909;
  public static final int test_checkbox_android_button_tint = 2131296910;
  public static final int test_checkbox_app_button_tint = 2131296911;
  public static final int test_radiobutton_android_button_tint = 2131296912;
  public static final int test_radiobutton_app_button_tint = 2131296913;
  /**
   * This block shows every rank at once: text (2131296914), then digits (text1, text2), then
   * uppercase (textContainer to textStart), then '_' from text_apply (2131296922), then lowercase
   * from textinput_counter.
   */
  public static final int text = 2131296914;
  public static final int text1 = 2131296915;
  public static final int text2 = 2131296916;
  public static final int textContainer = 2131296917;
  public static final int textEnd = 2131296918;
  public static final int textSpacerNoButtons = 2131296919;
  public static final int textSpacerNoTitle = 2131296920;
  public static final int textStart = 2131296921;
  public static final int text_apply = 2131296922;
  public static final int text_buy_count = 2131296923;
  public static final int text_buy_desc = 2131296924;
  public static final int text_buy_preprice = 2131296925;
  public static final int text_buy_price = 2131296926;
  public static final int text_buy_title = 2131296927;
  public static final int text_chat = 2131296928;
  public static final int text_comment_count = 2131296929;
  public static final int text_content = 2131296930;
  public static final int text_desc = 2131296931;
  public static final int text_follow = 2131296932;
  public static final int text_goods = 2131296933;
  public static final int text_input_end_icon = 2131296934;
  public static final int text_input_start_icon = 2131296935;
  public static final int text_liked = 2131296936;
  public static final int text_live = 2131296937;
  public static final int text_name = 2131296938;
  public static final int text_no_msg = 2131296939;
  public static final int text_preprice = 2131296940;
  public static final int text_price = 2131296941;
  public static final int text_product_count = 2131296942;
  public static final int text_share = 2131296943;
  public static final int text_sharp_pink = 2131296944;
  public static final int text_sheet = 2131296945;
  public static final int text_star_num = 2131296946;
  public static final int text_test = 2131296947;
  public static final int text_title = 2131296948;
  public static final int text_view_crop = 2131296949;
  public static final int text_view_rotate = 2131296950;
  public static final int text_view_scale = 2131296951;
  public static final int text_viewers = 2131296952;
  /**
   * This name sorts after text_viewers (2131296952) because 'i' (105) is greater than '_' (95) at
   * the fifth character. So it takes 2131296953, even though it reads as unrelated to the text_
   * group.
   */
  public static final int textinput_counter = 2131296953;
  public static final int textinput_error = 2131296954;
  public static final int textinput_helper_text = 2131296955;
  public static final int textinput_placeholder = 2131296956;
  public static final int textinput_prefix_text = 2131296957;
  public static final int textinput_suffix_text = 2131296958;
  public static final int texture_view = 2131296959;
  public static final int third_app_dl_progress_text = 2131296960;
  public static final int third_app_dl_progressbar = 2131296961;
  public static final int third_app_warn_text = 2131296962;
  public static final int time = 2131296963;
  public static final int title = 2131296964;
  public static final int titleDividerNoCustom = 2131296965;
  /**
   * title_0 to title_5 take 2131296966 to 2131296971. They sit after titleDividerNoCustom because
   * 'D' ranks below '_'.
   */
  public static final int title_0 = 2131296966;
  public static final int title_1 = 2131296967;
  public static final int title_2 = 2131296968;
  public static final int title_3 = 2131296969;
  public static final int title_4 = 2131296970;
  public static final int title_5 = 2131296971;
  public static final int title_template = 2131296972;
  public static final int tmp_blue = 2131296973;
  public static final int tmp_green = 2131296974;
  /**
   * The capital 'B' in toolBarBtnBack (2131296975) puts it ahead of toolbar (2131296976). The two
   * names differ only in the case of that one letter.
   */
  public static final int toolBarBtnBack = 2131296975;
  public static final int toolbar = 2131296976;
  public static final int toolbar_title = 2131296977;
  public static final int top = 2131296978;
  public static final int topPanel = 2131296979;
  public static final int torch = 2131296980;
  public static final int touch_outside = 2131296981;
  public static final int transition_current_scene = 2131296982;
  public static final int transition_layout_save = 2131296983;
  public static final int transition_position = 2131296984;
  public static final int transition_scene_layoutid_cache = 2131296985;
  public static final int transition_transform = 2131296986;
  public static final int turn_button = 2131296987;
  public static final int tvBasketCount = 2131296988;
  public static final int tvLeft = 2131296989;
  public static final int tvRight = 2131296990;
  public static final int tvTitle = 2131296991;
  public static final int ucrop = 2131296992;
  public static final int ucrop_frame = 2131296993;
  public static final int ucrop_photobox = 2131296994;
  public static final int unchecked = 2131296995;
  public static final int uniform = 2131296996;
  public static final int unknown = 2131296997;
  public static final int unlabeled = 2131296998;
  public static final int up = 2131296999;
  /**
   * The value crosses a decimal boundary here, from up at 2131296999 to 2131297000, but the step
   * is still exactly one. A range test over these values must not assume anything about decimal
   * digits.
   */
  public static final int useLogo = 2131297000;
  public static final int version_layout = 2131297001;
  public static final int version_textview = 2131297002;
  /**
   * The seven names with this prefix run 2131297003 to 2131297009. The ones with "_ishow_" in them
   * stay together because their shared text keeps them adjacent.
   */
  public static final int video_current_time = 2131297003;
  public static final int video_duration = 2131297004;
  public static final int video_ishow_load = 2131297005;
  public static final int video_ishow_media_controller = 2131297006;
  public static final int video_ishow_view = 2131297007;
  public static final int video_title = 2131297008;
  public static final int video_youtube_player_view = 2131297009;
  public static final int view_flipper = 2131297010;
  public static final int view_offset_helper = 2131297011;
  public static final int view_overlay = 2131297012;
  public static final int view_tag_instance_handle = 2131297013;
  public static final int view_tag_native_id = 2131297014;
  public static final int view_tree_lifecycle_owner = 2131297015;
  public static final int view_tree_saved_state_registry_owner = 2131297016;
  public static final int view_tree_view_model_store_owner = 2131297017;
  /**
   * This name comes after every "view_" name, ending with 2131297017, because '_' is lower than
   * 'p'. So it takes 2131297018 and sits apart from that group.
   */
  public static final int viewpager = 2131297018;
  public static final int visible = 2131297019;
  public static final int visible_removing_fragment_view_tag = 2131297020;
  public static final int webViewTitle = 2131297021;
  /**
   * Again, case alone separates two fields. webViewTitle = 2131297021 sorts before webview =
   * 2131297022 because 'V' is lower than 'v'.
   */
  public static final int webview = 2131297022;
  public static final int when_playing = 2131297023;
  public static final int wide = 2131297024;
  public static final int window = 2131297025;
  /**
   * withText (2131297026) comes before withinBounds (2131297027) because the uppercase 'T' ranks
   * below the lowercase 'i' at the fifth character.
   */
  public static final int withText = 2131297026;
  public static final int withinBounds = 2131297027;
  public static final int wrap = 2131297028;
  public static final int wrap_content = 2131297029;
  public static final int wrapper_controls = 2131297030;
  public static final int wrapper_reset_rotate = 2131297031;
  public static final int wrapper_rotate_by_angle = 2131297032;
  public static final int wrapper_states = 2131297033;
  /**
   * This two-letter name follows the "wrap" names because its second character, 'v', is greater
   * than 'r'. Its value is 2131297034.
   */
  public static final int wv = 2131297034;
  public static final int youtube_button = 2131297035;
  public static final int zero_corner_chip = 2131297036;
  /**
   * Closes the sequence at index 781. 2131296256 + 781 = 2131297037, which confirms that all 782
   * values are consecutive. Adding a name in sorted order while keeping them consecutive would
   * shift every later value by one.
   */
  public static final int zoom = 2131297037;
}
