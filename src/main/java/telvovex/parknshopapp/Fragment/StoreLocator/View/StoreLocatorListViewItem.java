package telvovex.parknshopapp.Fragment.StoreLocator.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Model.StoreListResponse;

/** A store of the store list: its name, address, district, opening hours and phone. */
public class StoreLocatorListViewItem extends LinearLayout {
    final TextView name;
    final TextView address;
    final TextView details;

    public StoreLocatorListViewItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.store_locator_list_item, this);
        name = (TextView) findViewById(R.id.title);
        address = (TextView) findViewById(R.id.description);
        details = (TextView) findViewById(R.id.count);
    }

    public void setStore(StoreListResponse.Store store) {
        name.setText(store.getName());
        address.setText(store.getAddress());
        details.setText(store.getDistrict() + " · " + store.getOpeningHours() + " · " + store.getPhone());
    }
}
