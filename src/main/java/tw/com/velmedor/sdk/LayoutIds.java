/*
 * Exposes the player's layout resource ids as int constants. Each field holds the same id as the
 * R.layout field of the same name.
 */
package tw.com.velmedor.sdk;

/** The player's layouts, under the names of R.layout, so other code can use them without R. */
public final class LayoutIds {
    /**
     * The names match R.layout one for one, so a new player layout needs a line here with its
     * exact name before other code can reach it through this class.
     */
    public static final int activity_lorrevo_player = R.layout.activity_lorrevo_player;
    public static final int activity_lorrevo_report = R.layout.activity_lorrevo_report;
    public static final int fragment_lorrevo_view = R.layout.fragment_lorrevo_view;
    public static final int item_lorrevo_chats = R.layout.item_lorrevo_chats;
    public static final int item_lorrevo_comment = R.layout.item_lorrevo_comment;
    public static final int item_lorrevo_goods = R.layout.item_lorrevo_goods;
    public static final int item_lorrevo_powered = R.layout.item_lorrevo_powered;
    public static final int lorrevo_bottom_sheet = R.layout.lorrevo_bottom_sheet;
    public static final int lorrevo_chats_layout = R.layout.lorrevo_chats_layout;
}
