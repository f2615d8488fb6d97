/*
 * Builds a row from two layouts: the store row, whose name, address and details setStore fills,
 * and the pick-up parts appended after it, which the checkout's setters fill. The two pick-up
 * boxes act differently: cbLeftPickUp posts the row's position on the app's event bus, while
 * cbPickUp writes the chosen store into AppConfig2's shared fields and pops the back stack.
 * position is only what setPosition last set, 0 until then.
 */
package telvovex.parknshopapp.Fragment.StoreLocator.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.EventUpdate.StoreLocatorListViewItemOnCheckBoxSelectedEvent;
import telvovex.parknshopapp.Model.StoreListResponse;
import telvovex.parknshopapp.MyApplication;

/** A store of the store list: its name, address, district, opening hours and phone. */
public class StoreLocatorListViewItem extends LinearLayout {
    final TextView name;
    final TextView address;
    final TextView details;

    public StoreLocatorListViewItem(Context context) {
        super(context);
        // Inflating into this attaches the row layout as child 0, which bindPickUpParts relies on.
        LayoutInflater.from(context).inflate(R.layout.store_locator_list_item, this);
        name = (TextView) findViewById(R.id.title);
        address = (TextView) findViewById(R.id.description);
        details = (TextView) findViewById(R.id.count);
        // Must run after the row layout is inflated, so storeLocatorTitle takes the row layout
        // rather than the pick-up parts.
        bindPickUpParts();
    }

    public void setStore(StoreListResponse.Store store) {
        // Kept so pickUpHere can match the store by id.
        this.store = store;
        name.setText(store.getName());
        address.setText(store.getAddress());
        // Joins the three fields with a middle dot; a null field shows as the text null.
        details.setText(store.getDistrict() + " · " + store.getOpeningHours() + " · " + store.getPhone());
    }

    // ---- checkout delivery ----
    /**
     * As a checkout pick-up store: cbPickUp (on the store search's results) picks the store for
     * click & collect and goes back to the delivery step; cbLeftPickUp (on the delivery step)
     * chooses among the stores picked, reported by position.
     */
    public View storeLocatorTitle;
    public View line_wrapper_1;
    public CheckBox cbLeftPickUp;
    public CheckBox cbPickUp;
    TextView addressLine1, addressLine3, addressLine4, addressLine5;
    View arrow, imgPharmacy, imgNutrition, imgChineseMedicine, imgBaby, imgGlam, imgHealth, imgParking;
    StoreListResponse.Store store;
    int position;

    void bindPickUpParts() {
        // Taken before the second inflate, which appends the pick-up parts as further children.
        storeLocatorTitle = getChildAt(0);
        LayoutInflater.from(getContext()).inflate(R.layout.tx_store_pick_up_parts, this);
        line_wrapper_1 = findViewById(R.id.line_wrapper_1);
        cbLeftPickUp = (CheckBox) findViewById(R.id.cbLeftPickUp);
        cbPickUp = (CheckBox) findViewById(R.id.cbPickUp);
        addressLine1 = (TextView) findViewById(R.id.address_line_1);
        addressLine3 = (TextView) findViewById(R.id.address_line_3);
        addressLine4 = (TextView) findViewById(R.id.address_line_4);
        addressLine5 = (TextView) findViewById(R.id.address_line_5);
        arrow = findViewById(R.id.arrow);
        imgPharmacy = findViewById(R.id.img_pharmacy);
        imgNutrition = findViewById(R.id.img_nutrition);
        imgChineseMedicine = findViewById(R.id.img_chinese_medicine);
        imgBaby = findViewById(R.id.img_baby);
        imgGlam = findViewById(R.id.img_glam);
        imgHealth = findViewById(R.id.img_health);
        imgParking = findViewById(R.id.img_parking);
        cbLeftPickUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position rather than the store, so the listener must map it back to
                // its own list.
                MyApplication.getInstance().eventBus.post(new StoreLocatorListViewItemOnCheckBoxSelectedEvent(position));
            }
        });
        // pickUpHere casts getContext() to FragmentActivity, so the row must be built with an
        // activity as its context, as StoresAdapter does with getActivity().
        cbPickUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUpHere();
            }
        });
    }

    /** Adds the store to the pick-up stores (once), chooses it, and leaves the search for the delivery step. */
    void pickUpHere() {
        // The shared list is created on first use.
        if (AppConfig2.pickUpStores == null) {
            AppConfig2.pickUpStores = new ArrayList<>();
        }
        StoreListResponse.Store picked = null;
        // Stores match by id, not by object; the loop keeps the last match, so a store added
        // before is chosen as the instance already in the list and is not added twice.
        for (StoreListResponse.Store s : AppConfig2.pickUpStores) {
            if (s.getId().equals(store.getId())) {
                picked = s;
            }
        }
        if (picked == null) {
            AppConfig2.pickUpStores.add(store);
            picked = store;
        }
        // The chosen store is always an element of pickUpStores.
        AppConfig2.selectedPickUpStore = picked;
        // the store search sees the route on resuming and closes itself too
        AppConfig2.returnRoute = "checkoutDelivery";
        ((FragmentActivity) getContext()).getSupportFragmentManager().popBackStack();
    }

    /**
     * Needed before cbLeftPickUp is tapped; otherwise the default 0 is posted.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setAddressLine1(String text) {
        addressLine1.setText(text);
    }

    public void setAddressLine3(String text) {
        addressLine3.setText(text);
    }

    public void setAddressLine4(String text) {
        addressLine4.setText(text);
    }

    public void setAddressLine5(String text) {
        addressLine5.setText(text);
    }

    public View getArrow() {
        return arrow;
    }

    /**
     * Sets the box from code, which does not run its click listener and so posts nothing.
     */
    public void setCheckBoxSelected(boolean selected) {
        cbLeftPickUp.setChecked(selected);
    }

    /**
     * GONE also frees the icon's space, so the remaining icons close up.
     */
    public void setImgPharmacyVisible(boolean visible) {
        imgPharmacy.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImgNutrition(boolean visible) {
        imgNutrition.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImgChineseMedicine(boolean visible) {
        imgChineseMedicine.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImgBaby(boolean visible) {
        imgBaby.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImgWatonsGlam(boolean visible) {
        imgGlam.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImgWatonsHealth(boolean visible) {
        imgHealth.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setParkingIconVisible(boolean visible) {
        imgParking.setVisibility(visible ? VISIBLE : GONE);
    }
}
