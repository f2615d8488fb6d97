/*
 * Shows one past order as an expandable list of its products grouped by category, picked by the
 * "position" argument as an index into PreviousOrder.previousOrderList. onCreateView inflates the
 * shared order-detail layout, hides the bill and cart sections, shows the past-order sections, and
 * scans the order's items to decide whether the add-all-to-cart control is offered. Tapping a
 * child row adds that product through Member.addFromMyBills when Manager_MyBills.canAddToCart
 * allows it. The comment link opens the customer-service form for this order's summary id. The
 * drawer and text views sit in public static fields, so they refer to the views of the most
 * recently created instance.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.Adapter_PreviousOrderDetail;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_MyBills;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.CheckoutProductItem;
import com.oblenor.android.lorrevo.object.CustomerServiceContentPool;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.PreviousOrder;
import com.oblenor.android.lorrevo.views.WrapSlidingDrawer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class Fragment_PreviousOrderDetail extends Fragment {

	private PreviousOrder prevOrder;
	/**
	 * Product codes of every non-promotion item in the order, in the order the map yields them;
	 * rebuilt on each onCreateView.
	 */
	private ArrayList<String> prevOrderPcode;
	/**
	 * Index into PreviousOrder.previousOrderList, read from the arguments; the child-click
	 * listener uses it again to look the order up at click time.
	 */
	int position;
	/** prev Order Detail List */
	private ExpandableListView prevOrderDetailList;

	public static WrapSlidingDrawer ecouponsDrawer;
	public static ImageView iv_ecou_drawer_bg;
	public static ListView lv_ecoupon;

	public static TextView tv_add_to_cart;
	public static TextView tv_add_comment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v_prev_order_detail = inflater.inflate(R.layout.layout_prev_order_detail, container, false);
		// The fragment must be created with an arguments Bundle, or getArguments() returns null
		// and this throws; a Bundle without "position" gives 0.
		position = getArguments().getInt("position");
		prevOrderDetailList = (ExpandableListView) v_prev_order_detail.findViewById(R.id.v_prev_order_exp_list);

		ecouponsDrawer = (WrapSlidingDrawer) v_prev_order_detail.findViewById(R.id.fragment_ecoupon_drawer);
		// The drawer starts closed each time the view is built; the background image's click
		// handler toggles it.
		ecouponsDrawer.close();
		iv_ecou_drawer_bg = (ImageView) v_prev_order_detail.findViewById(R.id.iv_ecou_drawer_bg);

		Manager_Page.setSelectedProduct("");
		Manager_Page.isEnteredPrevOrderDetailSingleView = true;
		Manager_Page.setCurrentPage(1600);
		Manager_ActionBar.refreshActionbarTitleWithPrevOrder(getActivity());

		Adapter_PreviousOrderDetail adapterBillsList;
		// The adapter gets only the index, not the order, so it resolves the same PreviousOrder
		// entry itself.
		adapterBillsList = new Adapter_PreviousOrderDetail(getActivity(), position);
		prevOrderDetailList.setAdapter(adapterBillsList);

		((LinearLayout) v_prev_order_detail.findViewById(R.id.ll_bill_section)).setVisibility(View.GONE);
		((LinearLayout) v_prev_order_detail.findViewById(R.id.ll_product_info)).setVisibility(View.GONE);
		((LinearLayout) v_prev_order_detail.findViewById(R.id.ll_cart_buttons)).setVisibility(View.GONE);
		((LinearLayout) v_prev_order_detail.findViewById(R.id.ll_prev_order_info)).setVisibility(View.VISIBLE);
		((LinearLayout) v_prev_order_detail.findViewById(R.id.ll_prev_order_buttons)).setVisibility(View.VISIBLE);
		((LinearLayout) v_prev_order_detail.findViewById(R.id.ll_prev_order_comment)).setVisibility(View.VISIBLE);

		LinearLayout update_banner = (LinearLayout) v_prev_order_detail.findViewById(R.id.ll_ecoupon_update_banner);
		FrameLayout update_banner_close = (FrameLayout) v_prev_order_detail.findViewById(R.id.fl_ecoupon_update_banner_close);
		update_banner.setVisibility(View.GONE);
		update_banner_close.setVisibility(View.GONE);

		tv_add_to_cart = (TextView) v_prev_order_detail.findViewById(R.id.tv_add_to_cart);
		
		tv_add_comment = (TextView) v_prev_order_detail.findViewById(R.id.tv_add_comment);

		FrameLayout add_all_cart_layout = (FrameLayout) v_prev_order_detail.findViewById(R.id.fl_add_all_cart);
		// Maps product code to its maximum order quantity; a code that appears in two categories
		// keeps the value from the later one.
		HashMap<String, Integer> pcodeMaxOredrMap = new HashMap<String, Integer>();
		// Starts empty, so when the order or its list is null the scan below runs zero times and
		// the add-all control ends up hidden.
		LinkedHashMap<String, ArrayList<CheckoutProductItem>> prevOrderDetailHM = new LinkedHashMap<String, ArrayList<CheckoutProductItem>>();

		// Throws if position is outside the list; a null entry is tolerated by the checks that
		// follow.
		prevOrder = PreviousOrder.previousOrderList.get(position);
		if (prevOrder != null && prevOrder.getList() != null) {
			prevOrderDetailHM = prevOrder.getList();
		}
		prevOrderPcode = new ArrayList<String>();
		ArrayList<String> prevOrderAddToCartItemList = new ArrayList<String>();
		for (String key : prevOrderDetailHM.keySet()) {
			ArrayList<CheckoutProductItem> tempAL = prevOrderDetailHM.get(key);
			for (CheckoutProductItem cpi : tempAL) {
				// Promotion items (isPromotion != 0) are left out of every list; only items with
				// stock == 1 count as addable. Example: A (stock 1), B (stock 0) and a promotion C
				// give prevOrderPcode [A, B] and addable [A].
				if (cpi.getIsPromotion() == 0) {
					prevOrderPcode.add(cpi.getPcode());
					pcodeMaxOredrMap.put(cpi.getPcode(), cpi.getMaxOrder());
					if (cpi.getStock() == 1) {
						prevOrderAddToCartItemList.add(cpi.getPcode());
					}
				}
			}
		}
		// One in-stock item is enough to enable and bind add-all; with none, INVISIBLE hides the
		// control but keeps its space in the layout, unlike GONE.
		if (prevOrderAddToCartItemList.size() > 0) {
			add_all_cart_layout.setEnabled(true);
			add_all_cart_layout.setVisibility(View.VISIBLE);
			Member.setAddAllCartView(getActivity(), add_all_cart_layout, prevOrderAddToCartItemList, pcodeMaxOredrMap);
		} else {
			add_all_cart_layout.setEnabled(false);
			add_all_cart_layout.setVisibility(View.INVISIBLE);
		}

		TextView tv_date_and_status = (TextView) v_prev_order_detail.findViewById(R.id.tv_dated_and_status);
		TextView tv_delivery_ref = (TextView) v_prev_order_detail.findViewById(R.id.tv_delivery_ref);

		if (prevOrder != null) {
			// getTdate() is epoch milliseconds; it is shown as abbreviated month, two-digit day
			// and four-digit year in the device's configured locale, followed by the status in
			// brackets.
			Calendar tempCal = Calendar.getInstance();
			tempCal.setTimeInMillis(prevOrder.getTdate());
			Date tempDate = tempCal.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", getActivity().getResources().getConfiguration().locale);
			String temp = sdf.format(tempDate);
			String status = prevOrder.getStatus();
			tv_date_and_status.setText(String.format("%s (%s)", temp, status));
		}

		// The delivery reference line is filled in only for a non-null, non-empty value; otherwise
		// the view keeps the visibility the layout gives it.
		if (prevOrder != null && prevOrder.getDeliveryRef() != null && !prevOrder.getDeliveryRef().equals("")) {
			tv_delivery_ref.setVisibility(View.VISIBLE);
			tv_delivery_ref.setText(getActivity().getResources().getString(R.string.bills_detail_delivery_ref) + " "
					+ prevOrder.getDeliveryRef());
			String deliverRefLog = "deliverRef != null & deliverRef = " + prevOrder.getDeliveryRef();
		}

		FrameLayout buttonAddAll = (FrameLayout) v_prev_order_detail.findViewById(R.id.fl_add_all_button);
		buttonAddAll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		prevOrderDetailList.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				if (Manager_MyBills.canAddToCart(getActivity())) {
					// The group index is turned into a category key through getCategory(), and
					// that key selects the item list passed on with the child index. Returning
					// false leaves the click unconsumed.
					prevOrder = PreviousOrder.previousOrderList.get(position);
					ArrayList<CheckoutProductItem> prevOrderList = prevOrder.getList().get(
							prevOrder.getCategory().get(groupPosition));
					Member.addFromMyBills(prevOrderList, position, childPosition, getActivity());
				}
				return false;
			}
		});

		iv_ecou_drawer_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ecouponsDrawer.toggle();
			}
		});

		tv_add_comment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// the customer-service form (page 1601) about this order
				CustomerServiceContentPool.refModelNo = prevOrder.getSummaryId();
				// The summary id is stored in the shared pool before the customer-service fragment
				// is created; addToBackStack lets Back return to this order.
				Manager_Page.setCurrentPage(Manager_Page.INDEX_CUSTOMER_SERVICES);
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, new Fragment_CustomerService()).addToBackStack(null).commit();
			}
		});

		ecouponsDrawer.setOnDrawerOpenListener(new WrapSlidingDrawer.OnDrawerOpenListener() {
			public void onDrawerOpened() {
			}
		});

		// Ends the loading indicator once the view is fully built.
		LoadingDialog.endDA();
		return v_prev_order_detail;
	}
}
