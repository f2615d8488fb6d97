/*
 * Backs an expandable list of stores grouped by district. Group position g indexes both
 * Store.district, for the header name, and Store.districtshop, for that district's stores, so the
 * two lists must stay in step. Store and district names are looked up by Member.locale, and
 * getGroup and getChild return no objects, so views are built straight from these static
 * collections.
 */
package com.oblenor.android.lorrevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.object.District;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.Store;

public class ExpAdapter_District extends BaseExpandableListAdapter {

	private Context myContext ;

    /**
     * The context is used only to get the layout inflater.
     */
    public ExpAdapter_District(Context c){
        myContext = c ;
    }

    public boolean areAllItemsEnabled(){
        return false ;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * A fresh row view is inflated on every call, so no state carries over from earlier rows.
     */
    public View getChildView(int gPosition, int cPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)myContext.getSystemService
                                                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_district_child, null);

        //////// Store Name
        TextView name = (TextView)view.findViewById(R.id.store_district_child_tv_name);
        //////// Store Address
        TextView address = (TextView)view.findViewById(R.id.store_district_child_tv_address);
        

        Store.districtshop.get(gPosition).get(cPosition).getCode();

        // If the store info has no entry for Member.locale, the NullPointerException is caught and
        // the row keeps the layout's default text.
        try{

        	name.setText( Store.districtshop.get(gPosition).get(cPosition).getInfo().get( Member.locale ).getName() );

        	address.setText(Store.districtshop.get(gPosition).get(cPosition).getInfo().get( Member.locale ).getAddress());


        }catch(NullPointerException e){
        	e.printStackTrace();
        }
        return view;
    }

    /**
     * The number of stores in the district at this position; the list at that index must exist.
     */
    public int getChildrenCount(int gPosition) {
    	
        String s = "" + Store.districtshop.get(gPosition).size();
        return Store.districtshop.get(gPosition).size();
    }

    public Object getGroup(int groupPosition) {
        return null;
    }
    public int getGroupCount() {
    	String s = "" + Store.districtshop.size();
        return Store.districtshop.size();
    }
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Header views are reused when the list passes one back, so the text is always set below.
     */
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            LayoutInflater inflater = (LayoutInflater)myContext.getSystemService
                                      (Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.list_district_group, null);
        }

        //////// District
        TextView tv_group = (TextView)v.findViewById(R.id.store_district_group_tv_district);

        String districtName = ""+Store.district.get(groupPosition);

        
        // Districts missing from District.districtMap get empty text, which clears any name left
        // on a reused view.
        if(District.districtMap.get( Store.district.get(groupPosition) ) != null){
        	tv_group.setText( District.districtMap.get( Store.district.get(groupPosition) ).getName().get(Member.locale) );
        }else{
        	tv_group.setText("");
        }
        
        return v;
    }
    public boolean hasStableIds() {
        return false;
    }
    /**
     * Store rows can be tapped, even though getChild returns null and every row id is 0.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
