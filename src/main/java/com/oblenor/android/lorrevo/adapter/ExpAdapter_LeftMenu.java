/*
 * Drives a side menu built as an expandable list. Each group title is an entry in groupList, and
 * its children are the list stored under that title in groupChildList. Positions listed in
 * Manager_Page.NON_CLICK_TITLE_INDEX_ARRAY are shown as divider titles and have no children. Every
 * other group gets an icon, background and arrow chosen by its exact position in the menu. Row and
 * header views are reused through holder objects stored as view tags.
 */
package com.oblenor.android.lorrevo.adapter;

import android.content.Context;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.DrawAPoint;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.LeftMenuLayer.LeftMenuListObject;
import com.oblenor.android.lorrevo.object.Member;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ExpAdapter_LeftMenu extends BaseExpandableListAdapter {

	private ArrayList<String> groupList;
	private LinkedHashMap<String, ArrayList<LeftMenuListObject>>groupChildList;
	/**
	 * The activity this adapter was constructed with.
	 */
	private ActionBarActivity context;

	/**
	 * The list and map are kept as passed, so later changes to them show up in the menu; every
	 * title in the list needs a key in the map unless its position is a divider.
	 */
	public ExpAdapter_LeftMenu(ActionBarActivity context, ArrayList<String> input,
			LinkedHashMap<String, ArrayList<LeftMenuListObject>> soughtItemList){
		this.context = context;
		this.groupChildList = soughtItemList;
		this.groupList = input;
	}

	@Override
	public LeftMenuListObject getChild(int groupPosition, int childPosition) {
		// Looks up the group title, then the child at that index in the title's list.
		return groupChildList.get(groupList.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		LayoutInflater  inflater = context.getLayoutInflater();
		ChildHolder cell;

		// The DrawAPoint.startDrawing call runs only when a new row view is inflated, not when a
		// view is reused.
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_left_menu, null);

			cell = new ChildHolder(this, view);

			DrawAPoint.startDrawing(view, context);

			view.setTag(cell);
		}
		else {
			cell = (ChildHolder) view.getTag();
		}

		// Both texts are cleared first, so a reused row never keeps the previous child's name or
		// id when this child's value is null.
		cell.nameText.setText("");
		cell.idText.setText("");

		// A title with no entry in the map gives a null list here, and the resulting exception is
		// caught, leaving the cleared, empty row.
		try{
			if(getChild(groupPosition, childPosition).getName() != null ){
				cell.nameText.setText(getChild(groupPosition, childPosition).getName());
			}
			if(getChild(groupPosition, childPosition).getId() != null){
				cell.idText.setText(getChild(groupPosition, childPosition).getId());
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}

		cell.icon.setImageResource(R.color.color_traditional_orange);


		return view;
	}

	/**
	 * Scans the divider positions one by one. For example, if the array holds 7, group 7 reports
	 * zero children and so cannot expand.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {

		boolean isNonClickable = false;
		for(int i : Manager_Page.NON_CLICK_TITLE_INDEX_ARRAY){
						
			if(groupPosition == i){
				isNonClickable = true;
				break;
			}
		}
		if(isNonClickable){
			return 0;
		}else{
			// The size of the child list stored under this group's title.
			return groupChildList.get(  getGroup(groupPosition) ).size();
		}
	}

	@Override
	public String getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * The position decides the style as well as the divider check, so reordering groupList changes
	 * which icon and background each entry gets.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {

		LayoutInflater  inflater = (LayoutInflater) context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		GroupHolder cell = null;

		if (view == null) {
			view = inflater.inflate(R.layout.list_group_left_menu_profile, null);

			cell = new GroupHolder(this, view);

			view.setTag(cell);
		}else {
			cell = (GroupHolder) view.getTag();
		}

		String selectedCode = getGroup(groupPosition);
		String selectedText = selectedCode;
		
		cell.titleText.setText(selectedText);

		
		// 1: non-clickable divider title, 2: regular menu item
		int non_click_type = 2;
		for(int i : Manager_Page.NON_CLICK_TITLE_INDEX_ARRAY){
			
			if(groupPosition == i){
				non_click_type = 1;
				break;
			}
		}
		
		if(-1 != non_click_type){
			switch(non_click_type){
			case 1:
				// A divider hides the icon, arrow and extra strip, and keeps only the title on the
				// divider background.
				cell.arrowView.setVisibility(View.GONE);
				cell.iconView.setVisibility(View.GONE);
				cell.extraView.setVisibility(View.GONE);
				cell.titleText.setText(selectedText);
				cell.background.setBackgroundResource(R.drawable.menu_title_divider);
				break;
			case 2:
				// The grey background is applied first. Positions with no case below keep it,
				// while positions that have a case overwrite it.
				cell.background.setBackgroundColor(context.getResources().getColor(R.color.grey_f5f5f5));
				cell.iconView.setVisibility(View.VISIBLE);
				cell.arrowView.setVisibility(View.VISIBLE);
				cell.extraView.setVisibility(View.GONE);
				// Case numbers are absolute group positions, so each one assumes the menu entries
				// come in a fixed order.
				switch(groupPosition){
				case 1: 
					cell.iconView.setImageResource(R.drawable.menu_hot_items_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg);
					cell.arrowView.setImageResource(R.color.menu_right_list_arrow);
					break;
				case 2: 
					cell.iconView.setImageResource(R.drawable.menu_new_arrivals_icon_1);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg);
					cell.arrowView.setImageResource(R.color.menu_right_list_arrow);
					break;
				case 3: 
					cell.iconView.setImageResource(R.drawable.menu_promotions_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg);
					cell.arrowView.setImageResource(R.color.menu_right_list_arrow);
					break;
				// Positions 4 and 5 are expandable sections: an expanded group gets the solid
				// orange background and the collapsed bottom strip, and a collapsed one gets the
				// header background and the plain bottom strip.
				case 4: 
					cell.iconView.setImageResource(R.drawable.menu_product_category_icon);
					cell.arrowView.setImageResource(R.color.color_traditional_orange);
					cell.extraView.setVisibility(View.VISIBLE);
					if(isExpanded){
						cell.background.setBackgroundResource(R.color.color_traditional_orange);
						cell.extraView.setBackgroundResource(R.drawable.menu_right_list_bottom_bg_collapsed);
						cell.extraView.setVisibility(View.VISIBLE);
						// This break exits case 4 early, so the collapsed styling below applies
						// only when the group is closed.
						break;
					}
					cell.background.setBackgroundResource(R.drawable.menu_right_title_header_bg);
					cell.extraView.setBackgroundResource(R.drawable.menu_right_list_bottom_bg);
					cell.extraView.setVisibility(View.VISIBLE);
					break;
				case 5: 
					cell.iconView.setImageResource(R.drawable.menu_product_brand_icon);
					cell.arrowView.setImageResource(R.color.color_traditional_orange);
					cell.extraView.setVisibility(View.VISIBLE);
					if(isExpanded){
						cell.background.setBackgroundResource(R.color.color_traditional_orange);
						cell.extraView.setBackgroundResource(R.drawable.menu_right_list_bottom_bg_collapsed);
						cell.extraView.setVisibility(View.VISIBLE);
						break;
					}
					cell.background.setBackgroundResource(R.drawable.menu_right_title_header_bg);
					cell.extraView.setBackgroundResource(R.drawable.menu_right_list_bottom_bg);
					cell.extraView.setVisibility(View.VISIBLE);
					break;
				case 6: 
					cell.iconView.setImageResource(R.drawable.menu_beauty_points_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_single);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_collapsed);
					break;
				case 8: 
					cell.iconView.setImageResource(R.drawable.menu_campaigns_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				case 9: 
					cell.iconView.setImageResource(R.drawable.menu_beauty_talk_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				case 10: 
					cell.iconView.setImageResource(R.drawable.menu_beauty_tips_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				case 11: 
					cell.iconView.setImageResource(R.drawable.lorrevo_aver_logo_small);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				case 12: 
					cell.iconView.setImageResource(R.drawable.menu_beauty_tools_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				case 13: 
					cell.iconView.setImageResource(R.drawable.menu_joint_social_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				case 14: 
					cell.iconView.setImageResource(R.drawable.menu_online_shopping_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				case 16: 
					cell.iconView.setImageResource(R.drawable.menu_my_account_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bottom_bg_semi);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_semi);
					break;
				case 17: 
					cell.iconView.setImageResource(R.drawable.menu_global_search_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bottom_bg_semi);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_semi);
					break;
				case 19: 
					cell.iconView.setImageResource(R.drawable.menu_about_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);
					break;
				// The title shown here replaces the one set from groupList above, and it is
				// recomputed from the login state each time the header is drawn.
				case 20: 
					// login / logout entry
					cell.iconView.setImageResource(R.drawable.menu_person_icon);
					cell.background.setBackgroundResource(R.drawable.menu_right_list_bg_plain);
					cell.arrowView.setImageResource(R.color.menu_down_list_arrow_plain);

					cell.titleText.setText(ProductListActivity.twoColumnManager.getLogInOutTitle(Member.isLoggedIn()));
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}

		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are the group and child positions themselves, which stay valid only while the lists
		// passed in keep their order.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
