/*
 * Builds the district options from the stores, then keeps shown as the subset of stores that pass
 * the three filters and lets StoresAdapter list it. The district picker and both check boxes share
 * one Runnable, so any change reruns filter(), which refills shown in place and tells the adapter.
 * stores must be set before the view is created.
 */
package telvovex.parknshopapp.Fragment.StoreLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorCheckBox;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorListViewItem;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorPicker;
import telvovex.parknshopapp.Model.StoreListResponse;

/** The stores as a list, narrowed to a district and to the services ticked (pharmacy, click and collect). */
public class StoreLocatorListFragment extends BaseFragment {
    public List<StoreListResponse.Store> stores;
    public boolean showTabs = true;
    public boolean useStoredStores;
    public StoreLocatorPicker districtPicker;
    public StoreLocatorCheckBox pharmacyBox;
    public StoreLocatorCheckBox clickCollectBox;
    /**
     * The stores currently listed, in the order of stores; final so the adapter always reads the
     * same list object that filter() refills.
     */
    final List<StoreListResponse.Store> shown = new ArrayList<>();
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_locator_list_fragment, container, false);
        districtPicker = (StoreLocatorPicker) view.findViewById(R.id.district_picker);
        pharmacyBox = (StoreLocatorCheckBox) view.findViewById(R.id.pharmacy_box);
        clickCollectBox = (StoreLocatorCheckBox) view.findViewById(R.id.click_collect_box);
        list = (ListView) view.findViewById(R.id.list);
        pharmacyBox.setText(getString(R.string.store_locator_pharmacy));
        clickCollectBox.setText(getString(R.string.store_locator_click_collect));
        List<String> districts = new ArrayList<>();
        // Option 0 is the all-districts entry, which the picker reports as null.
        districts.add(getString(R.string.store_locator_all_districts));
        for (StoreListResponse.Store store : stores) {
            // Each district is added once, at its first appearance: stores in districts A, B, A
            // give the options all, A, B.
            if (!districts.contains(store.getDistrict())) {
                districts.add(store.getDistrict());
            }
        }
        districtPicker.setOptions(districts);
        Runnable filter = new Runnable() {
            public void run() {
                filter();
            }
        };
        districtPicker.setOnChange(filter);
        pharmacyBox.setOnChange(filter);
        clickCollectBox.setOnChange(filter);
        // The adapter has to be in place before filter(), which notifies it.
        list.setAdapter(new StoresAdapter());
        // Fills shown for the first time, with every store, since no district is picked and no box
        // is ticked yet.
        filter();
        return view;
    }

    void filter() {
        shown.clear();
        String district = districtPicker.getSelected();
        for (StoreListResponse.Store store : stores) {
            // A store passes when each condition holds: no district chosen or its own, and each
            // ticked service offered. With district Central and pharmacy ticked, a Central store
            // without a pharmacy is left out.
            if ((district == null || district.equals(store.getDistrict()))
                    && (!pharmacyBox.isChecked() || store.isPharmacy())
                    && (!clickCollectBox.isChecked() || store.isClickCollect())) {
                shown.add(store);
            }
        }
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
    }

    class StoresAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public StoreListResponse.Store getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions stand in for ids; they change whenever filter() runs.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every row must be a StoreLocatorListViewItem and
            // setStore must overwrite everything a row shows.
            StoreLocatorListViewItem item = convertView != null ? (StoreLocatorListViewItem) convertView : new StoreLocatorListViewItem(getActivity());
            item.setStore(getItem(position));
            // opened from the checkout's store search (no tabs): each store can be picked up at
            item.cbPickUp.setVisibility(showTabs ? View.GONE : View.VISIBLE);
            return item;
        }
    }
}
