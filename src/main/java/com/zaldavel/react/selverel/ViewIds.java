/*
 * Gives fixed int identifiers readable names, so other code can refer to them without bare
 * numbers. Most constants get their value in the declaration, which makes them compile-time
 * constants. Nineteen are declared blank and filled once by the static block at the end, so they
 * only take a value when the class is initialised. Every value starts with 0x7F09 in its upper 16
 * bits. Values rise strictly in the order the names sort by character code, so no two names share
 * a value.
 */
package com.zaldavel.react.selverel;

/**
 * Final and holding only static fields, so it cannot be subclassed and an instance carries no
 * data; nothing needs to construct it to read the ids.
 */
public final class ViewIds {
  /**
   * The eighteen fields from here to tvTitle, plus constraintLayout at the end, are blank finals:
   * Java requires the static block to assign each exactly once, and a missing or second assignment
   * is a compile error. They are not constant variables, so the compiler does not copy their
   * values into other classes and they cannot be switch case labels. For example, case
   * ViewIds.tvTitle does not compile while case ViewIds.title does.
   */
  public static final int hintTextView;
  public static final int introBackgroundView;
  public static final int introGroup;
  public static final int introTextView;
  public static final int ivBtnBack;
  public static final int ivBtnClose;
  public static final int loadingBackgroundView;
  public static final int loadingGroup;
  public static final int loadingImageView;
  public static final int loadingTextView;
  public static final int mainButton;
  public static final int makeupShadeMatchingView;
  public static final int makeupView;
  public static final int rl_basket;
  public static final int tvBasketCount;
  public static final int tvLeft;
  public static final int tvRight;
  public static final int tvTitle;
  /**
   * From here on each constant has its value in the declaration, so javac copies the number into
   * every class that reads it. A class compiled earlier keeps the old number after a value here
   * changes, until that class is recompiled. Reading one of these constants does not by itself
   * initialise ViewIds.
   */
  public static final int accessibility_action_clickable_span = 0x7F09000A;
  public static final int accessibility_actions = 0x7F09000B;
  /**
   * The custom action ids follow the text order of their names, not the numeric suffix: _1 is
   * 0x7F09000D, then _10 through _19 take 0x7F09000E to 0x7F090017, and _2 is 0x7F090018. Adding
   * an index to accessibility_custom_action_0 therefore gives the wrong id: 0x7F09000C + 2 is
   * 0x7F09000E, which is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7F09000C;
  public static final int accessibility_custom_action_1 = 0x7F09000D;
  public static final int accessibility_custom_action_10 = 0x7F09000E;
  public static final int accessibility_custom_action_11 = 0x7F09000F;
  public static final int accessibility_custom_action_12 = 0x7F090010;
  public static final int accessibility_custom_action_13 = 0x7F090011;
  public static final int accessibility_custom_action_14 = 0x7F090012;
  public static final int accessibility_custom_action_15 = 0x7F090013;
  public static final int accessibility_custom_action_16 = 0x7F090014;
  public static final int accessibility_custom_action_17 = 0x7F090015;
  public static final int accessibility_custom_action_18 = 0x7F090016;
  public static final int accessibility_custom_action_19 = 0x7F090017;
  public static final int accessibility_custom_action_2 = 0x7F090018;
  public static final int accessibility_custom_action_20 = 0x7F090019;
  public static final int accessibility_custom_action_21 = 0x7F09001A;
  public static final int accessibility_custom_action_22 = 0x7F09001B;
  public static final int accessibility_custom_action_23 = 0x7F09001C;
  public static final int accessibility_custom_action_24 = 0x7F09001D;
  public static final int accessibility_custom_action_25 = 0x7F09001E;
  public static final int accessibility_custom_action_26 = 0x7F09001F;
  public static final int accessibility_custom_action_27 = 0x7F090020;
  public static final int accessibility_custom_action_28 = 0x7F090021;
  public static final int accessibility_custom_action_29 = 0x7F090022;
  public static final int accessibility_custom_action_3 = 0x7F090023;
  public static final int accessibility_custom_action_30 = 0x7F090024;
  public static final int accessibility_custom_action_31 = 0x7F090025;
  public static final int accessibility_custom_action_4 = 0x7F090026;
  public static final int accessibility_custom_action_5 = 0x7F090027;
  public static final int accessibility_custom_action_6 = 0x7F090028;
  public static final int accessibility_custom_action_7 = 0x7F090029;
  public static final int accessibility_custom_action_8 = 0x7F09002A;
  public static final int accessibility_custom_action_9 = 0x7F09002B;
  public static final int accessibility_hint = 0x7F09002C;
  public static final int accessibility_label = 0x7F09002D;
  public static final int accessibility_role = 0x7F09002E;
  public static final int accessibility_state = 0x7F09002F;
  public static final int accessibility_value = 0x7F090030;
  /**
   * Values are not contiguous: after accessibility_value at 0x7F090030 the next value is
   * 0x7F090033. Counting names therefore does not give the span of values.
   */
  public static final int action_bar = 0x7F090033;
  public static final int action_bar_activity_content = 0x7F090034;
  public static final int action_bar_container = 0x7F090035;
  public static final int action_bar_root = 0x7F090036;
  public static final int action_bar_spinner = 0x7F090037;
  public static final int action_bar_subtitle = 0x7F090038;
  public static final int action_bar_title = 0x7F090039;
  public static final int action_container = 0x7F09003A;
  public static final int action_context_bar = 0x7F09003B;
  public static final int action_divider = 0x7F09003C;
  public static final int action_image = 0x7F09003E;
  public static final int action_menu_divider = 0x7F09003F;
  public static final int action_menu_presenter = 0x7F090040;
  public static final int action_mode_bar = 0x7F090041;
  public static final int action_mode_bar_stub = 0x7F090042;
  public static final int action_mode_close_button = 0x7F090043;
  public static final int action_text = 0x7F090044;
  public static final int actions = 0x7F090045;
  public static final int activity_chooser_view_content = 0x7F090046;
  public static final int add = 0x7F090047;
  public static final int alertTitle = 0x7F09004A;
  public static final int async = 0x7F090054;
  public static final int blocking = 0x7F090060;
  public static final int bottom = 0x7F09006A;
  public static final int buttonPanel = 0x7F090075;
  public static final int catalyst_redbox_title = 0x7F090085;
  public static final int center = 0x7F090086;
  public static final int centerCrop = 0x7F090087;
  public static final int centerInside = 0x7F090088;
  public static final int checkbox = 0x7F09008E;
  public static final int checked = 0x7F09008F;
  public static final int chronometer = 0x7F090095;
  public static final int color_picker = 0x7F09009E;
  public static final int content = 0x7F0900AE;
  public static final int contentPanel = 0x7F0900B0;
  public static final int custom = 0x7F0900BE;
  public static final int customPanel = 0x7F0900BF;
  public static final int decor_content_parent = 0x7F0900C5;
  public static final int default_activity_button = 0x7F0900C6;
  public static final int dialog_button = 0x7F0900CC;
  public static final int edit_query = 0x7F0900DB;
  public static final int end = 0x7F0900DF;
  public static final int expand_activities_button = 0x7F0900FC;
  public static final int expanded_menu = 0x7F0900FD;
  public static final int fitBottomStart = 0x7F09010C;
  public static final int fitCenter = 0x7F09010D;
  public static final int fitEnd = 0x7F09010E;
  public static final int fitStart = 0x7F09010F;
  public static final int fitXY = 0x7F090111;
  public static final int focusCrop = 0x7F090116;
  public static final int forever = 0x7F090117;
  public static final int fps_text = 0x7F090118;
  public static final int fragment_container_view_tag = 0x7F090119;
  public static final int glide_custom_view_target_tag = 0x7F09011F;
  public static final int gone = 0x7F090120;
  public static final int group_divider = 0x7F090126;
  public static final int home = 0x7F090132;
  public static final int icon = 0x7F090136;
  public static final int icon_group = 0x7F090137;
  public static final int image = 0x7F09013A;
  public static final int info = 0x7F090167;
  public static final int invisible = 0x7F09017F;
  public static final int italic = 0x7F090182;
  public static final int left = 0x7F0901AA;
  public static final int line1 = 0x7F0901AD;
  public static final int line3 = 0x7F0901AE;
  public static final int listMode = 0x7F0901AF;
  public static final int list_item = 0x7F0901B0;
  /**
   * makeupShadeMatchingView (0x7F0901BE) and makeupView (0x7F0901BF), both set in the static
   * block, come just before this one because 'S' and 'V' have lower character codes than '_'. By
   * the same rule digits and capitals sort before '_' and lowercase letters throughout the list.
   */
  public static final int makeup_view = 0x7F0901C0;
  public static final int message = 0x7F0901C9;
  public static final int multiply = 0x7F0901ED;
  public static final int none = 0x7F0901F4;
  public static final int normal = 0x7F0901F5;
  public static final int notification_background = 0x7F0901F8;
  public static final int notification_main_column = 0x7F0901F9;
  public static final int notification_main_column_container = 0x7F0901FA;
  public static final int off = 0x7F0901FC;
  public static final int on = 0x7F0901FD;
  public static final int packed = 0x7F090201;
  public static final int parent = 0x7F090205;
  public static final int parentPanel = 0x7F090207;
  public static final int percent = 0x7F09020B;
  public static final int progress_circular = 0x7F09021A;
  public static final int progress_horizontal = 0x7F09021B;
  public static final int radio = 0x7F09021C;
  public static final int react_test_id = 0x7F09021E;
  public static final int right = 0x7F090226;
  public static final int right_icon = 0x7F090228;
  public static final int right_side = 0x7F090229;
  public static final int rn_frame_file = 0x7F09022B;
  public static final int rn_frame_method = 0x7F09022C;
  public static final int rn_redbox_dismiss_button = 0x7F09022D;
  public static final int rn_redbox_line_separator = 0x7F09022E;
  public static final int rn_redbox_loading_indicator = 0x7F09022F;
  public static final int rn_redbox_reload_button = 0x7F090230;
  public static final int rn_redbox_report_button = 0x7F090231;
  public static final int rn_redbox_report_label = 0x7F090232;
  public static final int rn_redbox_stack = 0x7F090233;
  public static final int screen = 0x7F09023F;
  public static final int scrollIndicatorDown = 0x7F090241;
  public static final int scrollIndicatorUp = 0x7F090242;
  public static final int scrollView = 0x7F090243;
  public static final int search_badge = 0x7F090246;
  public static final int search_bar = 0x7F090247;
  public static final int search_button = 0x7F090248;
  public static final int search_close_btn = 0x7F090249;
  public static final int search_edit_frame = 0x7F09024A;
  public static final int search_go_btn = 0x7F09024B;
  public static final int search_mag_icon = 0x7F09024C;
  public static final int search_plate = 0x7F09024D;
  public static final int search_src_text = 0x7F09024E;
  public static final int search_voice_btn = 0x7F09024F;
  public static final int select_dialog_listview = 0x7F090253;
  public static final int shortcut = 0x7F090258;
  public static final int spacer = 0x7F090267;
  public static final int split_action_bar = 0x7F09026A;
  public static final int spread = 0x7F09026B;
  public static final int spread_inside = 0x7F09026C;
  public static final int src_atop = 0x7F09026D;
  public static final int src_in = 0x7F09026E;
  public static final int src_over = 0x7F09026F;
  public static final int start = 0x7F090271;
  public static final int submenuarrow = 0x7F090278;
  public static final int submit_area = 0x7F090279;
  public static final int tabMode = 0x7F09027B;
  public static final int tag_accessibility_actions = 0x7F09027C;
  public static final int tag_accessibility_clickable_spans = 0x7F09027D;
  public static final int tag_accessibility_heading = 0x7F09027E;
  public static final int tag_accessibility_pane_title = 0x7F09027F;
  public static final int tag_screen_reader_focusable = 0x7F090283;
  public static final int tag_transition_group = 0x7F090285;
  public static final int tag_unhandled_key_event_manager = 0x7F090286;
  public static final int tag_unhandled_key_listeners = 0x7F090287;
  public static final int text = 0x7F090292;
  public static final int text2 = 0x7F090294;
  public static final int textSpacerNoButtons = 0x7F090297;
  public static final int textSpacerNoTitle = 0x7F090298;
  public static final int time = 0x7F0902C3;
  public static final int title = 0x7F0902C4;
  public static final int titleDividerNoCustom = 0x7F0902C5;
  public static final int title_template = 0x7F0902CC;
  public static final int toolbar = 0x7F0902D0;
  public static final int top = 0x7F0902D2;
  public static final int topPanel = 0x7F0902D3;
  public static final int unchecked = 0x7F0902E3;
  public static final int uniform = 0x7F0902E4;
  public static final int up = 0x7F0902E7;
  public static final int view_tag_instance_handle = 0x7F0902F5;
  public static final int view_tag_native_id = 0x7F0902F6;
  public static final int visible_removing_fragment_view_tag = 0x7F0902FC;
  public static final int wrap = 0x7F090304;
  public static final int wrap_content = 0x7F090305;
  /**
   * Declared last, but its value 0x7F0900AC places it between color_picker (0x7F09009E) and
   * content (0x7F0900AE). Like the fields at the top it is a blank final set in the static block,
   * so where it is declared has no effect on its value.
   */
  public static final int constraintLayout;

  static {
    // No assignment here reads another field, so the order of these lines does not change any
    // result. These values also follow the name order: for example, hintTextView at 0x7F09012C
    // falls between group_divider at 0x7F090126 and home at 0x7F090132.
    constraintLayout = 0x7F0900AC;
    hintTextView = 0x7F09012C;
    introBackgroundView = 0x7F09017C;
    introGroup = 0x7F09017D;
    introTextView = 0x7F09017E;
    ivBtnBack = 0x7F090184;
    ivBtnClose = 0x7F090185;
    // The four loading ids take the consecutive values 0x7F0901B2 to 0x7F0901B5 in the order
    // Background, Group, Image, Text, which is also their name order.
    loadingBackgroundView = 0x7F0901B2;
    loadingGroup = 0x7F0901B3;
    loadingImageView = 0x7F0901B4;
    loadingTextView = 0x7F0901B5;
    mainButton = 0x7F0901BD;
    makeupShadeMatchingView = 0x7F0901BE;
    makeupView = 0x7F0901BF;
    rl_basket = 0x7F09022A;
    tvBasketCount = 0x7F0902DC;
    tvLeft = 0x7F0902DD;
    tvRight = 0x7F0902DE;
    tvTitle = 0x7F0902DF;
  }
}
