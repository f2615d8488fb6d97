/*
 * Presents one past order as an expandable list. There is a group for each category key of the
 * order, holding that category's non-promotion products, and one extra last group that shows the
 * delivery name, address, phone and authorisation instead of products. The constructor copies the
 * keys and the filtered product lists from the order at the given index of
 * PreviousOrder.previousOrderList. Each group method first checks for the last index and treats it
 * as the delivery group, which has no children, a null key and id 0. Child rows reuse the checkout
 * cell layout with quantity, discount and price hidden, and products not marked deleted get an
 * add-to-cart listener.
 */
package com.oblenor.android.lorrevo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.object.CheckoutProductItem;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.PreviousOrder;
import com.oblenor.android.lorrevo.views.ViewHolder_Checkout_Cell;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Adapter_PreviousOrderDetail extends BaseExpandableListAdapter {

	// ---------------------------------
	// Class Variable
	// ---------------------------------
	private PreviousOrder prevOrder;
	/**
	 * Maps each category key to its products with promotion items removed; LinkedHashMap keeps the
	 * order's key order.
	 */
	private LinkedHashMap<String, ArrayList<CheckoutProductItem>> prevOrderProduct;
	/**
	 * These statics are shared by every instance and overwritten by each constructor call.
	 */
	static FragmentActivity fmActivity;
	private static ArrayList<String> catGroupList;
	public static String selectedPCode;

	// ---------------------------------
	// Constructor
	// ---------------------------------
	public Adapter_PreviousOrderDetail(FragmentActivity fa, int prevOrderPosition) {
		fmActivity = fa;
		// Reset to an empty string on each construction.
		selectedPCode = "";
		
		prevOrderProduct = new LinkedHashMap<String, ArrayList<CheckoutProductItem>>();
		catGroupList = new ArrayList<String>();

		// Throws IndexOutOfBoundsException if the index lies outside the stored order list.
		prevOrder = PreviousOrder.previousOrderList.get(prevOrderPosition);

		// Category Expandable List (Header)
		for (String key : prevOrder.getList().keySet()) {
			catGroupList.add(key);
		}

		// The delivery group always sits last, at index size - 1; the other methods compare
		// against that index, not against this string.
		catGroupList.add("deliAddr");
		
		// Product Expandable List (Item), promotion items excluded
		for (String key : prevOrder.getList().keySet()) {
			ArrayList<CheckoutProductItem> products = new ArrayList<CheckoutProductItem>();
			for(CheckoutProductItem prod : prevOrder.getList().get(key)){
				
				// Only items whose promotion flag is 0 are kept; a category whose items are all
				// promotions still gets a group, with zero children.
				if(prod.getIsPromotion()==0)
					products.add(prod);
			}
			prevOrderProduct.put(key, products);
		}
	}

	// ---------------------------------
	// Override method
	// ---------------------------------
	@Override
	public CheckoutProductItem getChild(int groupPosition, int childPosition) {

		if (groupPosition == catGroupList.size() - 1) {
			// Last group
			return null;
		}
		// getGroup gives the category key for the filtered list. For example, with categories A
		// and B the groups are A = 0, B = 1 and delivery = 2, and getChild(1, 0) is the first
		// non-promotion product of B.
		return prevOrderProduct.get(getGroup(groupPosition)).get(childPosition);
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		if(groupPosition == catGroupList.size() - 1) {
			// Last group
			return 0;
		}
		
		return childPosition;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		
		LayoutInflater infalInflater = fmActivity.getLayoutInflater();
		ViewHolder_Checkout_Cell holder;
		
		if (view == null) {
			
			view = infalInflater.inflate(R.layout.cell_checkout, null);
			holder = new ViewHolder_Checkout_Cell();
			holder.initCell(view);
			view.setTag(holder);

		} else {
			
			holder = (ViewHolder_Checkout_Cell) view.getTag();
		}
		
		// The delivery group has no children, so for it the view is returned without being filled.
		if (groupPosition != catGroupList.size() - 1) {

			// hide quantity section for previous order screen
			holder.tv_quantity.setVisibility(View.INVISIBLE);

			// hide discount section for Previous order screen
			holder.tv_discount.setVisibility(View.GONE);

			// hide price section for Previous order screen
			holder.tv_price.setVisibility(View.INVISIBLE);
			
			// The button is reset to enabled with its normal image before the availability check
			// below.
			holder.fl_prev_add_basket.setEnabled(true);
			holder.iv_prev_add_basket.setImageResource(R.drawable.btn_addbasket);
			
			final String pCode = getChild(groupPosition, childPosition).getPcode();
			
			//LOAD WEB IMAGE
			AQuery iq = new AQuery(view);
			ImageOptions io = new ImageOptions();
			io.animation = 0;
			io.memCache = false;
			io.fileCache = true;
			io.targetWidth = 120;
			io.fallback = R.drawable.no_image_available;
			// The placeholder is set first so a recycled cell does not keep an earlier image; only
			// the first URL in the product's list is then loaded.
			iq.id(R.id.cellImg).image(fmActivity.getResources().getDrawable(R.drawable.no_image_available)).visibility(View.VISIBLE);

			if(getChild(groupPosition, childPosition).getUrl()!=null && getChild(groupPosition, childPosition).getUrl().size()>0){
				try {
					iq.id(R.id.cellImg).image(Link.URLResources + getChild(groupPosition, childPosition).getUrl().get(0), io);
				} catch (Exception e) {
                    e.printStackTrace();
                }
			}
			
			// Brand and name come from the product info entry for the locale given by
			// Member.getFinalLocale.
			holder.tv_productTitle.setText(getChild(groupPosition, childPosition).getInfo().get(Member.getFinalLocale()).getBrandName());
			holder.tv_productDetail.setText(getChild(groupPosition, childPosition).getInfo().get(Member.getFinalLocale()).getName());

			// SET PRODUCT IS AVAILABLE OR NOT
			if (getChild(groupPosition, childPosition).getDeleted() == 0) {

				holder.fl_prev_add_basket.setVisibility(View.VISIBLE);
				holder.fl_prev_add_basket.setEnabled(true);
				holder.iv_prev_add_basket.setImageResource(R.drawable.btn_addbasket);
				holder.fl_prev_add_basket.setOnClickListener(new AddToCartListener(this, pCode, groupPosition, childPosition));

			} else {

				// SET PRODUCT NOT AVAILABLE
				holder.fl_prev_add_basket.setVisibility(View.GONE);
			}
		}

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		if (groupPosition == catGroupList.size() - 1) {
			// Last group
			return 0;
		}
		
		return prevOrderProduct.get(getGroup(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		
		if(groupPosition == catGroupList.size() - 1) {
			// Last group
			return null;
		}

		return catGroupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return catGroupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		
		if (groupPosition == catGroupList.size() - 1) {
			// Last group
			return 0;
		}
		
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		
		((ExpandableListView) parent).expandGroup(groupPosition);
		
		// Group views are inflated anew on each call and the passed view is not reused; the
		// delivery group and the category groups use different layouts.
		if (groupPosition == catGroupList.size() - 1) {
			
			// Last group. Display as group + header view
			LayoutInflater lInflater = (LayoutInflater) fmActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = lInflater.inflate(R.layout.cell_check_out_header_delivery, null);
			
			TextView delivery_addr = (TextView) view.findViewById(R.id.cell_check_out_order_auth);
			
			TextView delivery_tel = (TextView) view.findViewById(R.id.cell_check_out_order_tel);
			
			TextView delivery_name = (TextView) view.findViewById(R.id.cell_check_out_order_name);
			
			// Name and display address go on two lines; phone and authorisation each follow a
			// string-resource prefix.
			delivery_name.setText(prevOrder.getAddr().getName() + "\n" + prevOrder.getAddr().getDisplayAddress());
			delivery_tel.setText(fmActivity.getResources().getString(R.string.previous_tel) + prevOrder.getAddr().getTel());
			delivery_addr.setText(fmActivity.getResources().getString(R.string.previous_auth) + prevOrder.getAuth());
		
		} else {
			
			// Category name
			LayoutInflater inflater = (LayoutInflater) fmActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.cell_check_out_header, null);
			
			String catCode = getGroup(groupPosition);
			TextView title = (TextView) view.findViewById(R.id.cell_check_out_order_from_cuisine_name);
			title.setText("");
			
			try {
				// The title was cleared first, so if this lookup throws it stays empty.
				title.setText(prevOrder.getCatName().get(catCode));
				
			} catch (Exception e) {
                e.printStackTrace();
            }
		}

		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, and 0 for the delivery group.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
