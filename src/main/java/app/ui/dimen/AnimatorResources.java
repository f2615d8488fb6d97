/*
 * Holds fifteen named int constants and no behaviour, with values rising in declaration order that
 * match the alphabetical order of the names, skipping 2130837507 through 2130837512. Each is
 * static final with a literal initializer, so the compiler copies the number into any class that
 * reads it, and changing a value here needs those classes rebuilt.
 */
package app.ui.dimen;

/**
 * Final blocks subclassing, and with only static members an instance would carry nothing.
 */
public final class AnimatorResources {

    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int mtrl_btn_state_list_anim = 2130837513;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837514;
    public static final int mtrl_card_state_list_anim = 2130837515;
    public static final int mtrl_chip_state_list_anim = 2130837516;
    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837517;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837518;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837519;
    public static final int mtrl_extended_fab_state_list_animator = 2130837520;
    public static final int mtrl_fab_hide_motion_spec = 2130837521;
    public static final int mtrl_fab_show_motion_spec = 2130837522;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837523;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837524;
}
