/*
 * Holds the side menu as static state. setUpSideMenu creates the adapter and fills it with the
 * fixed entries, each a title and route pair. applyCategoryTree later replaces whatever follows
 * those entries with one entry per top category. A tapped entry is highlighted, the drawer closes,
 * and Navigator opens the route; pending fragment transactions are then run so the new screen can
 * be given the entry's name as its title. A lazily created instance holds the cart unit count and
 * the consignment flag.
 */
package telvovex.parknshopapp.Fragment.Home;

import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.Category.CategoryTree;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.OneActivity;

/**
 * The side menu: the app's top-level screens, then the product categories of the category tree.
 * An entry opens its route through Navigator and closes the menu.
 */
public class HomePresenter {
    /**
     * Null until setUpSideMenu runs; applyCategoryTree does nothing before then.
     */
    public static MenuAdapter menuAdapter;
    public static int couponPosition = -1;

    /** The menu's own entries: title and route. */
    static final int[] TITLES = {R.string.home_activity_sliding_menu_home, R.string.home_activity_sliding_menu_my_account,
            R.string.home_activity_sliding_menu_top_brands, R.string.home_activity_sliding_menu_grocery_list,
            R.string.home_activity_sliding_menu_news_and_event, R.string.home_activity_sliding_menu_health_and_beauty_subcat1,
            R.string.home_activity_sliding_menu_pharmacy_stories, R.string.home_activity_sliding_menu_purchase_card,
            R.string.home_activity_sliding_menu_menstrual_calendar, R.string.home_activity_sliding_menu_about_us};
    /**
     * ROUTES[i] belongs to TITLES[i], so both arrays must keep the same length and order.
     */
    static final String[] ROUTES = {"home", "myAccount", "topBrands", "groceryList", "newsAndEvent", "healthAndBeauty",
            "pharmacyStories", "purchaseCard", "menstrualCalendar", "aboutUs"};

    public static void setUpSideMenu(OneActivity activity) {
        menuAdapter = new MenuAdapter(activity);
        for (int i = 0; i < TITLES.length; i++) {
            // Each entry is {title, route}; onBindViewHolder reads index 0 for the text and index
            // 1 for the route.
            menuAdapter.entries.add(new String[]{activity.getString(TITLES[i]), ROUTES[i]});
        }
        activity.leftNavigationDrawerRecyclerView.setAdapter(menuAdapter);
    }

    /** Puts the top categories of the tree under the menu's own entries. */
    public static void applyCategoryTree(CategoryTree tree, BaseFragment fragment) {
        if (tree == null || menuAdapter == null) {
            return;
        }
        ArrayList<String[]> entries = menuAdapter.entries;
        // Drops the categories added by an earlier call so that repeated trees do not pile up.
        // Example: 10 fixed entries plus 6 categories clears indices 10 to 15.
        entries.subList(TITLES.length, entries.size()).clear();
        for (CategoryTree.Data.SubCategory category : tree.getCategories()) {
            // Category routes are "category:" followed by the category id.
            entries.add(new String[]{category.getName(), "category:" + category.getId()});
        }
        menuAdapter.notifyDataSetChanged();
    }

    public static class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
        final OneActivity activity;
        final ArrayList<String[]> entries = new ArrayList<>();
        /**
         * -1 means no row is highlighted.
         */
        int selectedPosition = -1;

        MenuAdapter(OneActivity activity) {
            this.activity = activity;
        }

        public void clearSelection() {
            setSelectedPosition(-1);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Refreshes every row so the previously highlighted one is redrawn as unselected.
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.side_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final String[] entry = entries.get(position);
            holder.title.setText(entry[0]);
            holder.title.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current position, which stays correct if the list changed
                    // after binding.
                    setSelectedPosition(holder.getAdapterPosition());
                    activity.drawerLayout.closeDrawer(GravityCompat.START);
                    Navigator.getInstance(activity).navigateTo(entry[1]);
                    // a screen that sets no title of its own shows the entry's name
                    activity.getSupportFragmentManager().executePendingTransactions();
                    if (activity.getCurrentFragment() instanceof BaseFragment && ((BaseFragment) activity.getCurrentFragment()).screenTitle == null) {
                        ((BaseFragment) activity.getCurrentFragment()).setTitle(entry[0]);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;

            Holder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.side_menu_title);
            }
        }
    }

    // ---- category highlights ----
    static HomePresenter instance;
    /** The units in the member's cart, as the toolbar's badge shows them. */
    public int totalUnitCount;

    public static HomePresenter getInstance() {
        // Created on the first call and then kept in a static field, so every caller shares the
        // same values.
        if (instance == null) {
            instance = new HomePresenter();
        }
        return instance;
    }

    public int getTotalUnitCount() {
        return totalUnitCount;
    }

    // ---- checkout delivery ----
    /** The cart holds consignment goods, which the supplier delivers: no delivery method to choose. */
    public boolean iwaIsConsignment;

    public boolean hasIwaIsConsignment() {
        return iwaIsConsignment;
    }
}
