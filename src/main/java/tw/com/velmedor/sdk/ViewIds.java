/*
 * Holds a fixed table of 345 named int constants, one per field, so other code can use each number
 * by name. All fields are public static final with literal initializers, so each is a compile-time
 * constant that javac copies into the classes that read it; a changed value only reaches a caller
 * once that caller is recompiled. Values rise in the same order as the names, and all share the
 * upper 16 bits 32521 (32521 × 65536 = 2131296256), with lower halves from 50 to 779. StringIds
 * uses the upper half 32529, so no value here equals any value there, even where the two classes
 * share a field name. The class has no other state and needs no call order.
 */
package tw.com.velmedor.sdk;

/**
 * Being final, the class cannot be subclassed to add or redeclare entries. The implicit public
 * no-argument constructor still exists, but an instance holds nothing, because every field is
 * static.
 */
public final class ViewIds {
    /**
     * This is the lowest value in the class: 2131296306 − 2131296256 = 50, so its lower half is
     * 50.
     */
    public static final int action0 = 2131296306;
    /**
     * The action_bar group runs without a gap from 2131296307 to 2131296316. No field holds
     * 2131296317, so action_image is 2131296318.
     */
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
    public static final int action_image = 2131296318;
    public static final int action_menu_divider = 2131296319;
    public static final int action_menu_presenter = 2131296320;
    public static final int action_mode_bar = 2131296321;
    public static final int action_mode_bar_stub = 2131296322;
    public static final int action_mode_close_button = 2131296323;
    public static final int action_text = 2131296324;
    public static final int actions = 2131296325;
    public static final int activity_chooser_view_content = 2131296326;
    public static final int add = 2131296327;
    /**
     * alertTitle comes three after add (2131296327), so 2131296328 and 2131296329 belong to no
     * field here.
     */
    public static final int alertTitle = 2131296330;
    public static final int always = 2131296333;
    public static final int async = 2131296340;
    public static final int auto = 2131296341;
    public static final int automatic = 2131296342;
    public static final int beginning = 2131296351;
    public static final int blocking = 2131296352;
    public static final int bottom = 2131296362;
    /**
     * The names are ordered by character code, where capital letters sort before the underscore
     * and the underscore before lowercase letters. That is why bottomSheetLayout falls between
     * bottom and box_count, and centerCrop and centerInside come before center_play_btn; the
     * values follow that same order.
     */
    public static final int bottomSheetLayout = 2131296364;
    public static final int box_count = 2131296365;
    public static final int browser_actions_header_text = 2131296366;
    public static final int browser_actions_menu_item_icon = 2131296367;
    public static final int browser_actions_menu_item_text = 2131296368;
    public static final int browser_actions_menu_items = 2131296369;
    public static final int browser_actions_menu_view = 2131296370;
    public static final int button = 2131296371;
    public static final int buttonPanel = 2131296373;
    public static final int cancel_action = 2131296382;
    public static final int cancel_button = 2131296384;
    public static final int center = 2131296390;
    public static final int centerCrop = 2131296391;
    public static final int centerInside = 2131296392;
    public static final int center_play_btn = 2131296394;
    public static final int chat_linearlayout = 2131296397;
    public static final int checkbox = 2131296398;
    public static final int chronometer = 2131296405;
    public static final int collapseActionView = 2131296412;
    /**
     * The com_facebook_ group here holds ten consecutive values from 2131296415 to 2131296424. Its
     * device_auth_instructions entry shares a name with a StringIds field worth 2131820636, so the
     * two must be told apart by class.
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
    public static final int confirmation_code = 2131296427;
    public static final int container = 2131296429;
    public static final int content = 2131296430;
    public static final int contentPanel = 2131296432;
    public static final int control_layout = 2131296441;
    public static final int controls_root = 2131296442;
    public static final int coordinator = 2131296445;
    public static final int custom = 2131296446;
    public static final int customPanel = 2131296447;
    public static final int custom_action_left_button = 2131296448;
    public static final int custom_action_right_button = 2131296449;
    public static final int decor_content_parent = 2131296453;
    public static final int default_activity_button = 2131296454;
    public static final int design_bottom_sheet = 2131296455;
    public static final int design_menu_item_action_area = 2131296456;
    public static final int design_menu_item_action_area_stub = 2131296457;
    public static final int design_menu_item_text = 2131296458;
    public static final int design_navigation_view = 2131296459;
    public static final int disableHome = 2131296463;
    public static final int display_always = 2131296465;
    public static final int drop_shadow_bottom = 2131296470;
    public static final int drop_shadow_top = 2131296471;
    public static final int duration = 2131296473;
    public static final int edit_chat = 2131296474;
    public static final int edit_query = 2131296475;
    public static final int edit_sheet = 2131296476;
    public static final int edittext = 2131296477;
    public static final int end = 2131296479;
    public static final int end_padder = 2131296480;
    public static final int error_layout = 2131296483;
    public static final int error_text = 2131296484;
    /**
     * The values jump by 24 from error_text (2131296484), so 2131296485 through 2131296507 belong
     * to no field in this class.
     */
    public static final int expand_activities_button = 2131296508;
    public static final int expanded_menu = 2131296509;
    public static final int extra_views_container = 2131296510;
    public static final int fill = 2131296512;
    public static final int filled = 2131296515;
    public static final int fitCenter = 2131296525;
    public static final int fitEnd = 2131296526;
    public static final int fitStart = 2131296527;
    public static final int fitXY = 2131296529;
    public static final int fixed = 2131296530;
    public static final int focusCrop = 2131296534;
    public static final int forever = 2131296535;
    public static final int fullscreen_button = 2131296539;
    public static final int ghost_view = 2131296540;
    public static final int glide_custom_view_target_tag = 2131296543;
    public static final int gone = 2131296544;
    public static final int group_divider = 2131296550;
    public static final int has_played = 2131296553;
    public static final int home = 2131296562;
    public static final int homeAsUp = 2131296563;
    public static final int icon = 2131296566;
    public static final int icon_group = 2131296567;
    public static final int ifRoom = 2131296569;
    public static final int image = 2131296570;
    public static final int image_close = 2131296571;
    public static final int image_close_goods = 2131296572;
    public static final int image_comment = 2131296573;
    public static final int image_dot3 = 2131296575;
    public static final int image_goods = 2131296576;
    public static final int image_no_msg = 2131296577;
    public static final int image_photo = 2131296578;
    public static final int image_popup_arrow = 2131296579;
    public static final int image_product = 2131296580;
    public static final int image_share = 2131296582;
    /**
     * img_buy through img_buy_text are five consecutive values, 2131296596 to 2131296600.
     * img_buy_minus and img_buy_plus sit next to each other, at 2131296598 and 2131296599.
     */
    public static final int img_back = 2131296595;
    public static final int img_buy = 2131296596;
    public static final int img_buy_back = 2131296597;
    public static final int img_buy_minus = 2131296598;
    public static final int img_buy_plus = 2131296599;
    public static final int img_buy_text = 2131296600;
    public static final int img_carticon = 2131296601;
    public static final int img_follow = 2131296602;
    public static final int img_item = 2131296603;
    /**
     * img_photo (2131296605) and image_photo (2131296578), above, are separate fields 27 apart.
     * The near-identical names do not make them the same value.
     */
    public static final int img_photo = 2131296605;
    public static final int img_report_close = 2131296606;
    /**
     * img_star0 through img_star4 run from 2131296608 to 2131296612, so img_starK = img_star0 + K
     * for K from 0 to 4; for example, img_star3 = 2131296608 + 3 = 2131296611. img_star itself is
     * img_star0 − 1. These sums hold only while the run stays unbroken.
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
    public static final int invisible = 2131296639;
    public static final int italic = 2131296642;
    public static final int item_touch_helper_previous_elevation = 2131296643;
    public static final int labeled = 2131296646;
    public static final int large = 2131296647;
    public static final int largeLabel = 2131296648;
    /**
     * The layout_ fields run consecutively from 2131296656 to 2131296681, except that 2131296674
     * and 2131296675 are skipped between layout_report_sub and layout_search.
     */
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
    public static final int layout_search = 2131296676;
    public static final int layout_share = 2131296677;
    public static final int layout_star = 2131296678;
    public static final int layout_test = 2131296679;
    public static final int layout_tools = 2131296680;
    public static final int layout_two = 2131296681;
    public static final int left = 2131296682;
    /**
     * line1 (2131296685) and line3 (2131296686) are adjacent even though their digits differ by
     * two, so a digit in a field name here gives no offset from another field's value.
     */
    public static final int line1 = 2131296685;
    public static final int line3 = 2131296686;
    public static final int listMode = 2131296687;
    public static final int list_item = 2131296688;
    public static final int live_video_indicator = 2131296689;
    public static final int loading_layout = 2131296694;
    /**
     * loading_layout and loading_text are adjacent here. StringIds also declares a loading_text,
     * worth 2131820821, and both are plain ints, so mixing them up still compiles.
     */
    public static final int loading_text = 2131296695;
    public static final int masked = 2131296705;
    public static final int media_actions = 2131296708;
    public static final int menu_button = 2131296709;
    public static final int menu_root = 2131296712;
    public static final int message = 2131296713;
    public static final int messenger_send_button = 2131296716;
    public static final int middle = 2131296717;
    public static final int mini = 2131296718;
    public static final int mtrl_child_content_container = 2131296737;
    public static final int mtrl_internal_children_alpha_tag = 2131296738;
    public static final int multiply = 2131296749;
    public static final int navigation_header_container = 2131296752;
    public static final int never = 2131296753;
    public static final int never_display = 2131296754;
    public static final int none = 2131296756;
    public static final int normal = 2131296757;
    public static final int notification_background = 2131296760;
    public static final int notification_main_column = 2131296761;
    public static final int notification_main_column_container = 2131296762;
    public static final int open_graph = 2131296767;
    public static final int outline = 2131296768;
    public static final int packed = 2131296769;
    public static final int page = 2131296770;
    public static final int panel = 2131296771;
    public static final int parallax = 2131296772;
    public static final int parent = 2131296773;
    public static final int parentPanel = 2131296775;
    public static final int parent_matrix = 2131296776;
    public static final int percent = 2131296779;
    public static final int periscope = 2131296780;
    public static final int pin = 2131296785;
    public static final int play_pause_button = 2131296787;
    public static final int player_linearlayout = 2131296788;
    public static final int progress = 2131296791;
    /**
     * The progress fields are 2131296791, 2131296793, 2131296794 and 2131296795. No field holds
     * 2131296792, so progress_bar is two above progress, not one.
     */
    public static final int progress_bar = 2131296793;
    public static final int progress_circular = 2131296794;
    public static final int progress_horizontal = 2131296795;
    public static final int radio = 2131296796;
    /**
     * recycler_view (2131296799) and recyclerview (2131296800) are two separate constants with
     * different values, not aliases for one another. seek_bar and seekbar below follow the same
     * pattern, at 2131296849 and 2131296850.
     */
    public static final int recycler_view = 2131296799;
    public static final int recyclerview = 2131296800;
    public static final int right = 2131296806;
    public static final int right_icon = 2131296808;
    public static final int right_side = 2131296809;
    public static final int root = 2131296820;
    public static final int save_non_transition_alpha = 2131296826;
    public static final int scale_button = 2131296829;
    public static final int screen = 2131296831;
    public static final int scrollIndicatorDown = 2131296833;
    public static final int scrollIndicatorUp = 2131296834;
    public static final int scrollView = 2131296835;
    public static final int scrollable = 2131296837;
    /**
     * The search_ fields are ten consecutive values, 2131296838 to 2131296847.
     */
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
    public static final int seek_bar = 2131296849;
    public static final int seekbar = 2131296850;
    public static final int select_dialog_listview = 2131296851;
    public static final int selected = 2131296852;
    public static final int separator = 2131296854;
    public static final int sheet_linearlayout = 2131296855;
    public static final int shortcut = 2131296856;
    public static final int showCustom = 2131296857;
    public static final int showHome = 2131296858;
    public static final int showTitle = 2131296859;
    public static final int sliderLayout = 2131296863;
    public static final int small = 2131296864;
    public static final int smallLabel = 2131296865;
    public static final int snackbar_action = 2131296866;
    public static final int snackbar_text = 2131296867;
    public static final int spacer = 2131296871;
    public static final int split_action_bar = 2131296874;
    public static final int spread = 2131296875;
    public static final int spread_inside = 2131296876;
    public static final int src_atop = 2131296877;
    public static final int src_in = 2131296878;
    public static final int src_over = 2131296879;
    public static final int standard = 2131296880;
    public static final int start = 2131296881;
    public static final int status_bar_latest_event_content = 2131296885;
    public static final int stretch = 2131296886;
    public static final int submenuarrow = 2131296888;
    public static final int submit_area = 2131296889;
    public static final int tabMode = 2131296891;
    public static final int tag_transition_group = 2131296901;
    public static final int tag_unhandled_key_event_manager = 2131296902;
    public static final int tag_unhandled_key_listeners = 2131296903;
    /**
     * text1 equals text + 1 and text2 equals text + 2 (2131296914, 2131296915, 2131296916). The
     * textSpacer entries then skip 2131296918.
     */
    public static final int text = 2131296914;
    public static final int text1 = 2131296915;
    public static final int text2 = 2131296916;
    public static final int textContainer = 2131296917;
    public static final int textSpacerNoButtons = 2131296919;
    public static final int textSpacerNoTitle = 2131296920;
    /**
     * The text_ fields climb from 2131296922 to 2131296948 with one break, where 2131296934 and
     * 2131296935 are skipped between text_goods and text_liked.
     */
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
    public static final int text_viewers = 2131296952;
    public static final int textinput_counter = 2131296953;
    public static final int textinput_error = 2131296954;
    public static final int textinput_helper_text = 2131296955;
    public static final int time = 2131296963;
    public static final int title = 2131296964;
    public static final int titleDividerNoCustom = 2131296965;
    public static final int title_template = 2131296972;
    /**
     * tmp_blue and tmp_green are adjacent, at 2131296973 and 2131296974.
     */
    public static final int tmp_blue = 2131296973;
    public static final int tmp_green = 2131296974;
    public static final int top = 2131296978;
    public static final int topPanel = 2131296979;
    public static final int touch_outside = 2131296981;
    /**
     * The transition_ fields run as five consecutive values, 2131296982 to 2131296986.
     */
    public static final int transition_current_scene = 2131296982;
    public static final int transition_layout_save = 2131296983;
    public static final int transition_position = 2131296984;
    public static final int transition_scene_layoutid_cache = 2131296985;
    public static final int transition_transform = 2131296986;
    public static final int turn_button = 2131296987;
    public static final int uniform = 2131296996;
    public static final int unknown = 2131296997;
    public static final int unlabeled = 2131296998;
    public static final int up = 2131296999;
    /**
     * useLogo is 2131297000, and the next field starts at 2131297003, so 2131297001 and 2131297002
     * belong to no field here.
     */
    public static final int useLogo = 2131297000;
    /**
     * The video_ fields run without a gap from 2131297003 to 2131297010, and view_offset_helper
     * continues the run at 2131297011.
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
    public static final int viewpager = 2131297018;
    public static final int visible = 2131297019;
    public static final int withText = 2131297026;
    public static final int wrap = 2131297028;
    public static final int wrap_content = 2131297029;
    /**
     * This is the highest value here, with a lower half of 2131297035 − 2131296256 = 779. The 345
     * fields cover a span of 779 − 50 + 1 = 730 values, so 385 numbers in that span are not held
     * by any field. Every value stays below Integer.MAX_VALUE, so all of them are positive ints.
     */
    public static final int youtube_button = 2131297035;
}
