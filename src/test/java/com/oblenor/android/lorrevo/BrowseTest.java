/*
 * Browses the catalogue after it has loaded from StandInServer. A category is reached through the
 * drawer's lower level, and a brand directly from the menu. tapMenuChild finds a menu child by
 * name and clicks its flat row. untilTheList waits until Fragment_DLProductList has switched to
 * the named list and holds items. The grid rows are then compared in order, so product order
 * matters. The menu, its adapter and the list state are all statics, which the helpers read
 * directly.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.ListView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_TwoColumnList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu's categories (level by level in the drawer) and brands list their products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BrowseTest {

    @After
    public void endTheApp() {
        ProfileTest.endTheApp();
        // the catalogue counts as loaded for the next sign-in otherwise
        Manager_Page.resetLoginParams();
    }

    /** Taps the menu row's child of that name (the menu's levels come from the imported catalogue). */
    static void tapMenuChild(int group, String name) {
        ExpandableListView menu = ProductListActivity.mExpListView;
        // Expands the group first, because a child row only has a flat list position while its
        // group is open.
        menu.expandGroup(group);
        for (int i = 0; i < ProductListActivity.expListAdapter.getChildrenCount(group); i++) {
            if (ProductListActivity.expListAdapter.getChild(group, i).getName().equals(name)) {
                // Converts the group and child into the flat row index that performItemClick
                // expects, and passes the child index as the id.
                int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, i));
                menu.performItemClick(null, flat, i);
                return;
            }
        }
        // Fails with the missing name if no child matches, rather than clicking the wrong row.
        throw new AssertionError(name + " not under menu row " + group);
    }

    static void untilTheList(String listName) throws InterruptedException {
        // Waits for both conditions, because the list name can change before the loading task has
        // filled the list.
        ProductListActivityTest.until(() -> listName.equals(Fragment_DLProductList.currentListName)
                && !Fragment_DLProductList.twoColumnsObjectList.isEmpty());
        assertEquals(listName, Fragment_DLProductList.currentListName);
    }

    @Test
    public void aCategorysLevelAndABrandListTheirProducts() throws Exception {
        standin.StandInServer.start();
        UpdatingAppActivityTest.load(false, UpdatingAppActivityTest::mainScreenOpened);
        ProductListActivity activity = ProductListActivityTest.open();

        // "Health" has levels below it: the drawer shows them, and "Vitamins" lists its products
        tapMenuChild(Manager_Page.INDEX_ALL_CAT, "Health");
        ListView level = activity.findViewById(R.id.lv_drawerlist);
        // The drawer list may not exist yet, or may have no adapter, right after the tap, so the
        // test waits for both.
        ProductListActivityTest.until(() -> activity.findViewById(R.id.lv_drawerlist) != null
                && ((ListView) activity.findViewById(R.id.lv_drawerlist)).getAdapter() != null);
        // Looked up again after the wait, because the view found before it may have been missing
        // or replaced.
        level = activity.findViewById(R.id.lv_drawerlist);
        int vitamins = -1;
        // Finds the index of "Vitamins" in the drawer level's data; if the name repeats, the last
        // match wins.
        for (int i = 0; i < Manager_TwoColumnList.leftMenuLayer.getList().size(); i++) {
            if (Manager_TwoColumnList.leftMenuLayer.getList().get(i).getName().equals("Vitamins")) vitamins = i;
        }
        // The adapter's row for a data index sits two positions later, so the tap uses vitamins +
        // 2.
        level.getAdapter().getView(vitamins + 2, null, level).performClick();
        untilTheList("cat_C21");
        // Rows are compared as one string in order, so both which products appear and their order
        // are checked.
        String vitaminRows = "[VitaPlus Vitamin C 1000mg, VitaPlus Multivitamin Gummies]";
        ProductListActivityTest.until(() -> vitaminRows.equals(ProductListActivityTest.gridRows(activity).toString()));
        assertEquals(vitaminRows, ProductListActivityTest.gridRows(activity).toString());

        // A brand lists its products straight from the menu, with no drawer level in between.
        tapMenuChild(Manager_Page.INDEX_BY_BRANDS, "Little Sprout");
        untilTheList("brand_B05");
        String brand = "[Little Sprout Cold Relief Syrup, Little Sprout Baby Wash, Little Sprout Nappy Cream]";
        ProductListActivityTest.until(() -> brand.equals(ProductListActivityTest.gridRows(activity).toString()));
        assertEquals(brand, ProductListActivityTest.gridRows(activity).toString());
    }
}
