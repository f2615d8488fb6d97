/*
 * Shows the order confirmation screen. onCreateView records the screen, sets page code 1504 and
 * refreshes the shopping-cart action bar. It starts GetCheckoutJsonTask only for a logged-in
 * member and wires the buy section to BackToHomeClickListener. Outside the testing environment it
 * sends a "CMPLT" event with the cart quantity and total to BrasavoTracking. It lazily creates the
 * tracker shared through LoginActivity.ar.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brasavo.tracking.BrasavoTracking;
import com.oblenor.android.lorrevo.LoginActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.Member;

import java.util.HashMap;

public class Fragment_OrderSummary extends Fragment {
    private static final String TAG = Fragment_OrderSummary.class.getSimpleName();

    ExpandableListView checkoutExpList;
    Fragment_OrderSummary fc = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkout, container, false);

        TrackingUtil.sendGAScreens(Fragment_OrderSummary.this.getActivity(), "Order Confirmation");

        Manager_Page.setCurrentPage(1504);
        Manager_ActionBar.refreshActionbarTitleWithShoppingCart(this.getActivity());

        checkoutExpList = (ExpandableListView) rootView.findViewById(R.id.elv_checkoutlist);

        // When no member is logged in the checkout task is not started, and this method sets no
        // adapter on checkoutExpList.
        if (Member.isLoggedIn())
            new GetCheckoutJsonTask(this).execute(new String[0]);


        LinearLayout RelativeLayout_BILL = (LinearLayout) rootView.findViewById(R.id.ll_bill_section);
        LinearLayout RelativeLayout_ProductInfo = (LinearLayout) rootView.findViewById(R.id.ll_product_info);
        FrameLayout RelativeBuySection = (FrameLayout) rootView.findViewById(R.id.fl_buy_section);

        RelativeLayout_BILL.setVisibility(View.VISIBLE);
        RelativeLayout_ProductInfo.setVisibility(View.VISIBLE);
        RelativeBuySection.setVisibility(View.VISIBLE);
        RelativeLayout_BILL.setVisibility(View.GONE);
        // Leaves the order summary after payment
        RelativeBuySection.setOnClickListener(new BackToHomeClickListener(this));

        if (!DEBUGMODE.checkIfInTestingEnv()) {
	        try {
	            // The event carries QTY as the total quantity and VALUE as Bills.getTotalFee()
	            // formatted through Member.oneDigit, both as strings.
	            HashMap<String, String> map = new HashMap<String, String>();
	            map.put("QTY", String.valueOf(Member.getTotalQuantity()));
	            map.put("VALUE", String.valueOf(Member.oneDigit.format(Bills.getTotalFee())));
	
	            // The tracker is created once, on first use, and reused on later calls through the
	            // static field.
	            if(LoginActivity.ar == null)
	                LoginActivity.ar = BrasavoTracking.getInstance(getActivity(), getActivity().getResources().getString(R.string.brasavo_lorrevo_id));
	            LoginActivity.ar.brasavoTracking("CMPLT", map);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
        }

        return rootView;
    }

    @Override
    public void onResume() {
	    super.onResume();
   	}


}
