/*
 * Feeds a left-menu child list that draws two fixed rows ahead of the children: a title row naming
 * the current group, then a full-view row, then one row per child. Each row's tap goes to
 * OnClickHandler with the adapter position. The group node sits in a static field that the title
 * row reads, and binding any row also sets Manager_Page.isEnteredChildList.
 */
package com.oblenor.android.lorrevo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.CustomFont;
import com.oblenor.android.lorrevo.fragments.Fragment_LeftMenuChildList;
import com.oblenor.android.lorrevo.handlers.OnClickHandler;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.LeftMenuLayer;
import com.oblenor.android.lorrevo.object.LeftMenuLayer.LeftMenuListObject;

import java.util.ArrayList;

public class ListAdapter_LeftMenu extends BaseAdapter {
    private static final String TAG = "ListAdapter_LeftMenu";
	private LayoutInflater myInflater;
	private ArrayList<LeftMenuListObject> childList;
	Activity context;
	private String leftMenuTitle;
	/**
	 * Static, so every instance shares it: building a new adapter changes the group that the title
	 * row of any older adapter shows.
	 */
	public static LeftMenuListObject groupNode;
	public ListAdapter_LeftMenu(Activity context, ArrayList<LeftMenuListObject> childList, LeftMenuListObject groupNode){
		this.context = context;
		this.myInflater = LayoutInflater.from(context);
		// A new list holds the two placeholders at indexes 0 and 1, and the children follow from
		// index 2, so 3 children give a count of 5.
		this.childList = new ArrayList<LeftMenuListObject>();
		// placeholders for the title row and the "full view" row
		this.childList.add(new LeftMenuLayer().new LeftMenuListObject());
        this.childList.add(new LeftMenuLayer().new LeftMenuListObject());
		// A null child list leaves only the two fixed rows.
		if(childList!=null){
			this.childList.addAll(childList);
		}
		
		ListAdapter_LeftMenu.groupNode = groupNode;
		// Row 0 shows the category title when the first layer index is 4, and the special deals
		// title for any other index.
		if(Manager_Page.getFirstLayerTitleIndex()==4)
			leftMenuTitle = context.getResources().getString(R.string.title_Category);
		else
			leftMenuTitle = context.getResources().getString(R.string.title_SpecialDeals);
    }

	@Override
	public int getCount() {
		return childList.size();
	}

	@Override
	public LeftMenuListObject getItem(int position) {
		return childList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Every view is rebound on each call because a recycled row may have been a different kind of
	 * row before; the switch on position picks title, full-view or child.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    Manager_Page.isEnteredChildList = true;
       // true when a new row view has to be inflated
       boolean isCc = false;
       // isCc records whether this call inflates the row, since convertView is no longer null
       // after the next block; only new rows get a holder, recycled rows take it from the tag.
       if(convertView==null){
           isCc = true;
       }
		if (convertView == null) {
			convertView = myInflater.inflate(R.layout.listitem_leftmenu_childmenu, null);
		}
		
		LeftMenuViewHolder holder;
		if (isCc) {
			holder = new LeftMenuViewHolder(this, (ImageView)convertView.findViewById(R.id.imageView_leftmenu_right),
					(CustomFont)convertView.findViewById(R.id.textView_leftmenu_panel_1),(CustomFont)convertView.findViewById(R.id.textView_leftmenu_panel_2),
					(TextView)convertView.findViewById(R.id.textView_leftmenu_info),(ImageView)convertView.findViewById(R.id.imageView_icon));
			convertView.setTag(holder);
		}else{
			holder = (LeftMenuViewHolder)convertView.getTag();
		}
		
		switch (position) {
		case 0:
			//create new title
			convertView.setBackgroundResource(R.drawable.bg_list_normal);
			holder.rightImage.setVisibility(View.GONE);
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText(leftMenuTitle);
			holder.subtitleText.setVisibility(View.VISIBLE);
			holder.subtitleText.setText(groupNode.getName());
			// Clears any listener left by a recycled row, so tapping the title row does nothing.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
			
			// Both fixed rows put "-1" in the info text, where child rows put their id.
			holder.infoText.setText("-1");
			holder.iconImage.setVisibility(View.GONE);
			Fragment_LeftMenuChildList.titleArray.add(groupNode);	
			
			break;
		case 1:
		    //create full view
		      convertView.setBackgroundResource(R.drawable.list_full_view);
              holder.rightImage.setVisibility(View.VISIBLE);
              holder.titleText.setVisibility(View.VISIBLE);
              holder.titleText.setText(context.getResources().getString(R.string.title_btn_fullview));
              holder.subtitleText.setVisibility(View.GONE);
              holder.infoText.setText("-1");
              holder.iconImage.setVisibility(View.GONE);
              
              // Final copy of the row so the listener can pass this view to the full-view handler.
              final View fullView = convertView;
              convertView.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    OnClickHandler.OnClick_LeftMenu_Selection_CatItem_fullView(context, fullView);
                }
            });
			break;
		default:
			convertView.setBackgroundResource(R.drawable.bg_normal_repeat);
			holder.rightImage.setVisibility(View.GONE);
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText(getItem(position).getName());
			holder.subtitleText.setVisibility(View.GONE);
			holder.infoText.setText(getItem(position).getId());
			// Children that have children go to the Has_Child handler and the rest go to No_Child.
			// Both receive the adapter position, which counts the two fixed rows, so the first
			// child arrives as 2, not 0.
			if (getItem(position).isHasChild()) {
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						OnClickHandler.OnClick_LeftMenu_Selection_Child_Has_Child(position);
					}
				});
			} else {
				convertView.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {
						OnClickHandler.OnClick_LeftMenu_Selection_Child_No_Child(position);
					}
				});
			}
			break;
		}
		return convertView;
	}
	
}
