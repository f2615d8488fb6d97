/*
 * Feeds an expandable list that shows the order held in Bills. Each product category is a group
 * whose rows are its items, and fixed header groups follow the categories. In checkout mode the
 * fixed headers are an e-coupon header and then a totals header. In order-summary mode they are a
 * totals header and then a delivery-summary header. The constructor builds the group list once and
 * appends these fixed names, and every other method maps positions against that list, while item
 * rows are read straight from Bills.orderList.
 */
package com.oblenor.android.lorrevo.adapter;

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
import com.oblenor.android.lorrevo.fragments.Fragment_Checkout;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.CheckoutProductItem;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.views.ViewHolder_Checkout_Cell;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExpAdapter_Checkout_Summary extends BaseExpandableListAdapter {

	/**
	 * Set by the constructor to one of two labels, depending on the mode.
	 */
	private static String TAG;
	/**
	 * The mode and group list below are static, so those of the most recently constructed
	 * adapter apply to every instance; the activity is this adapter's own.
	 */
	FragmentActivity fmActivity;
	
	private static ArrayList<String> catGroupList;
	/**
	 * Chooses which fixed headers close the group list and how getGroupView places them.
	 */
	private static boolean	isCheckoutAdapter = true;
	
	/**
	 * Category names come first, in the order of Bills.getOrderListGroupArray(), so category
	 * position i here is also index i into that array, which getChild relies on.
	 */
	public ExpAdapter_Checkout_Summary(FragmentActivity a, boolean isCheckout){
		
		fmActivity = a;
		isCheckoutAdapter = isCheckout;
		
		if(isCheckoutAdapter){
			TAG = "ExpAdapter_Checkout";
		}else{
			TAG = "ExpAdapter_OrderSummary";
		}

		// A new list replaces any earlier one, so the group layout always matches Bills at the
		// time of the most recent construction.
		catGroupList = new ArrayList<String>();
		catGroupList.addAll(Bills.getOrderListGroupArray());

			// Example with three categories: checkout gives [c0, c1, c2, "e-coupon", "total"], and
			// order summary gives [c0, c1, c2, "total", "deliverySummary"].
			if(isCheckoutAdapter){
				catGroupList.add("e-coupon");
			}
		// "total" is appended in both modes, so the list always has at least two fixed entries
		// after the categories.
		catGroupList.add("total");
		if(!isCheckoutAdapter){
			catGroupList.add("deliverySummary");
		}
	}

	@Override
	public CheckoutProductItem getChild(int groupPosition, int childPosition) {
		// Resolves the category code through Bills.getOrderListGroupArray() rather than
		// catGroupList, which works because the category positions in both lists match. Calling
		// this with one of the two fixed header positions runs past that array.
		return Bills.orderList.get(Bills.getOrderListGroupArray().get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater  inflater = fmActivity.getLayoutInflater();
		ViewHolder_Checkout_Cell cell;


		// Views are recycled, and the holder is stored as the tag, so the branches below must
		// reset every visibility and colour they change.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_checkout_product,null);

			cell = new ViewHolder_Checkout_Cell();
			cell.initCell(convertView);
			convertView.setTag(cell);
		}  else {
			cell = (ViewHolder_Checkout_Cell) convertView.getTag();
		}


		cell.tv_quantity.setBackgroundColor(fmActivity.getResources().getColor(R.color.white_fcfcfc));
		AQuery viewq = new AQuery(convertView);

		// The product-discount view is hidden on every row, whichever branch runs.
		viewq.id(R.id.tv_product_discount).visibility(View.GONE);


		// A promotion row (flag 1) shows only the localized promotion name and its amount in red.
		// INVISIBLE on the quantity keeps its space in the layout, while GONE removes the image,
		// title and detail.
		if((getChild(groupPosition, childPosition).getIsPromotion()) == 1){
			cell.tv_discount.setVisibility(View.VISIBLE);
			cell.tv_discount.setText(( getChild(groupPosition, childPosition).getInfo().get( Member.getFinalLocale() ) ).getName() );


			cell.tv_quantity.setVisibility(View.INVISIBLE);
			viewq.id(R.id.iv_product_image).visibility(View.GONE);
			cell.tv_productTitle.setVisibility(View.GONE);
			cell.tv_productDetail.setVisibility(View.GONE);
			
			
			cell.tv_price.setTextColor( fmActivity.getResources().getColor(R.color.red_e74c3c) );
			cell.tv_price.setText(getChild(groupPosition, childPosition).getAmount());
		}else{
			// An ordinary product row undoes every change the promotion branch may have left on a
			// recycled view.
			cell.tv_quantity.setVisibility(View.VISIBLE);
			cell.tv_discount.setVisibility(View.GONE);
			cell.tv_productTitle.setVisibility(View.VISIBLE);
			cell.tv_productDetail.setVisibility(View.VISIBLE);
		
			cell.tv_price.setTextColor( fmActivity.getResources().getColor(R.color.black) );
			 
						//setup image options
			ImageOptions options = new ImageOptions();
			// No animation, memory cache only, images scaled to 120 px wide, and the placeholder
			// drawable as the fallback.
			options.animation = 0;
			options.fileCache = false;
			options.memCache = true;
			options.targetWidth = 120;        //target width
			options.fallback = R.drawable.type2_img_default_list;  //placeholder
			

			// The placeholder is set first so that a recycled view never shows the previous row's
			// image while the new one loads or when the item has no URL.
			viewq.id(R.id.iv_product_image).image(fmActivity.getResources().getDrawable(R.drawable.type2_img_default_list)).visibility(View.VISIBLE);
			// Only the first URL is used. An exception from the load is printed and the
			// placeholder stays.
			if(getChild(groupPosition, childPosition).getUrl()!=null 
					&& getChild(groupPosition, childPosition).getUrl().size()>0 
					){
				try{
					viewq.id(R.id.iv_product_image).image( Link.URLResources+ 
							getChild(groupPosition, childPosition).getUrl().get(0), options);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			cell.tv_productTitle.setText( ( getChild(groupPosition, childPosition).getInfo().get( Member.getFinalLocale() ) ).getBrandName() );
			cell.tv_productDetail.setText( ( getChild(groupPosition, childPosition).getInfo().get( Member.getFinalLocale() ) ).getName() );

			cell.tv_quantity.setText( "" + getChild(groupPosition, childPosition).getQty() );
			// The quantity turns red when it equals the item's maximum order, for example qty 5
			// with max 5; otherwise it is reset to black.
			if(getChild(groupPosition, childPosition).getQty() == getChild(groupPosition, childPosition).getMaxOrder()){
				cell.tv_quantity.setTextColor( fmActivity.getResources().getColor(R.color.red_e74c3c) );
			}else{
				cell.tv_quantity.setTextColor( fmActivity.getResources().getColor(R.color.black) );
			}
			
			cell.tv_price.setText(getChild(groupPosition, childPosition).getAmount());
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		
		// The last two entries are always the fixed headers in both modes, so they report no rows.
		// In checkout mode the e-coupon and total headers are the last two, and in summary mode
		// the total and delivery headers are.
		if(    groupPosition == (catGroupList.size()-1) 
			|| groupPosition == (catGroupList.size()-2)   //the last two groups are headers without children
			){
			return 0;
		}
		// Any other position is a category and counts that category's items in Bills.orderList.
		return Bills.orderList.get(Bills.getOrderListGroupArray().get(groupPosition)).size();

	}

	@Override
	public String getGroup(int groupPosition) {
		
		// The two fixed headers have no group object, so callers get null for them.
		if(groupPosition >= (catGroupList.size()-2)){  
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
		
		// The two fixed headers share id 0, and hasStableIds is false.
		if(groupPosition >= (catGroupList.size()-2)){
			return 0;
		}
		return groupPosition;
	}

	/**
	 * Expands the group on every call, so all categories stay open. A new header view is inflated
	 * each time instead of reusing convertView, because the four header kinds use different
	 * layouts.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		((ExpandableListView)parent).expandGroup(groupPosition);

		LayoutInflater  inflater = (LayoutInflater) fmActivity.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);

		// An index stays -1 when its header does not exist in the current mode, so it never
		// matches a position. With three categories: checkout gives total 4 and e-coupon 3, and
		// summary gives total 3 and delivery 4.
		int totalIndex = -1;
		int ecouponIndex = -1;
		int deliverySummaryIndex = -1;
		if(isCheckoutAdapter){
			totalIndex 			= (catGroupList.size()-1);
			ecouponIndex 		= (catGroupList.size()-2);
		}else{
			totalIndex 		= (catGroupList.size()-2);
			deliverySummaryIndex 		= (catGroupList.size()-1);
		}
		
		
		if(groupPosition == totalIndex){ //means group of total, e.g. "TOTAL: XXXX"
			convertView = inflater.inflate(R.layout.list_header_checkout_total, null);
			// The rounding mode is set on the Member.oneDigit formatter itself, so it remains DOWN
			// for anything that formats with it afterwards.
			Member.oneDigit.setRoundingMode(RoundingMode.DOWN);
			((TextView)convertView.findViewById(R.id.lv_header_checkout_total_tv_subtotal)).setText(fmActivity.getResources().getString(R.string.lorrevo_dollar) +
					Member.oneDigit.format(Bills.getSubtotalFee()));
			((TextView)convertView.findViewById(R.id.lv_header_checkout_total_tv_delivery_fee)).setText(fmActivity.getResources().getString(R.string.lorrevo_dollar) +
					Member.oneDigit.format(Bills.getDeliFee()));
			
			if(Bills.getECouponFee() <= 0) 
			((TextView)convertView.findViewById(R.id.lv_header_checkout_total_tv_ecoupon)).setText(fmActivity.getResources().getString(R.string.lorrevo_dollar) +
					Member.oneDigit.format(Bills.getECouponFee()));
			((TextView)convertView.findViewById(R.id.lv_header_checkout_total_tv_total)).setText(fmActivity.getResources().getString(R.string.lorrevo_dollar) +
					Member.oneDigit.format(Bills.getTotalFee()));
			
		}else if(groupPosition == ecouponIndex ){ // e-coupon header

			convertView = inflater.inflate(R.layout.list_header_coupon, null);

			
			((TextView)convertView.findViewById(R.id.lv_header_coupon_tv_addmorecoupon)).setOnClickListener(new ToggleClickListener(this));
			
			
			// Listeners built with this adapter are registered on the static drawer and background
			// views of Fragment_Checkout each time this header is inflated, replacing the earlier
			// ones.
			Fragment_Checkout.ecouponsDrawer.setOnDrawerOpenListener( new DrawerOpenListener(this) );
			
			Fragment_Checkout.iv_ecou_drawer_bg.setOnClickListener( new DrawerBackgroundClickListener(this) );
		}else if (groupPosition == deliverySummaryIndex){
			convertView = inflater.inflate(R.layout.list_header_summary_delivery, null);
			
			TextView tv_billing_address 		= (TextView) convertView.findViewById(R.id.tv_billing_address);
			TextView tv_billing_tel 			= (TextView) convertView.findViewById(R.id.tv_billing_tel);
			TextView tv_billing_auth_name 		= (TextView) convertView.findViewById(R.id.tv_billing_auth_name);
			TextView tv_billing_delivery_date 	= (TextView) convertView.findViewById(R.id.tv_billing_delivery_date);
			TextView tv_billing_delivery_ref 	= (TextView) convertView.findViewById(R.id.tv_billing_delivery_ref);
			
			
			tv_billing_address.setText( Bills.billAddress.getName() + "\n" + Bills.billAddress.getDisplayAddress() );
			tv_billing_tel.setText( fmActivity.getResources().getString(R.string.shipping_phonenumber) + "" + Bills.billAddress.getTel() );
			tv_billing_auth_name.setText( fmActivity.getResources().getString(R.string.summary_authorized_name) + "" + Bills.auth );
			
			Calendar calendar = Calendar.getInstance();
			// Bills.deliveryDate must hold epoch milliseconds as a decimal string; anything else
			// makes Long.parseLong throw here. The date is then printed as day/month/year with
			// English formatting.
			calendar.setTimeInMillis( Long.parseLong( Bills.deliveryDate ) );
			Date date = calendar.getTime();
			String dateStr = new SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH).format(date);
			tv_billing_delivery_date.setText( fmActivity.getResources().getString(R.string.summary_delivery_date) + dateStr );
			
			
			// With no delivery reference, the reference view keeps whatever visibility the layout
			// gives it.
			if(Bills.deliveryRef != null){
				tv_billing_delivery_ref.setVisibility(View.VISIBLE);
				tv_billing_delivery_ref.setText( fmActivity.getResources().getString(R.string.order_order_number) + Bills.deliveryRef );
			}
			
		}else{ //group of product category

			convertView = inflater.inflate(R.layout.list_header_checkout, null);
			// For a category position getGroup returns its code, which is looked up in
			// Bills.catNameList for the displayed name.
			String selectedCode = getGroup(groupPosition);
			((TextView)convertView.findViewById(R.id.lv_header_checkout_tv_name)).setText( Bills.catNameList.get(selectedCode) );
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, and the fixed headers share id 0, so they are not stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
