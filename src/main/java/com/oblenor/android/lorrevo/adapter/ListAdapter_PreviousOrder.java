/*
 * Shows the orders in the static PreviousOrder.previousOrderList, one row per order with its
 * display address, its date and status, and its amount after a price label; the list is read again
 * on each count and bind.
 */
package com.oblenor.android.lorrevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.object.PreviousOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ListAdapter_PreviousOrder extends BaseAdapter {
	
	private Context myContext;
	public ListAdapter_PreviousOrder(){}
	public ListAdapter_PreviousOrder(Context context){
		this.myContext = context;
	}

	@Override
	public int getCount() {
		return PreviousOrder.previousOrderList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused.
		View v = LayoutInflater.from(myContext).inflate(R.layout.listitem_acc_previous_order, parent, false);
		
		TextView tv_addr = (TextView)v.findViewById(R.id.textView_order_content);
		TextView tv_status = (TextView)v.findViewById(R.id.textView_order_status);
		TextView tv_price = (TextView)v.findViewById(R.id.textView_order_price);
		
		
		tv_addr.setText(PreviousOrder.previousOrderList.get(position).getAddr().getDisplayAddress());
		long tdateInSec = PreviousOrder.previousOrderList.get(position).getTdate();
		// Date reads the stored value as milliseconds since the epoch. It is shown as "MMM dd,
		// yyyy" in the configuration's locale, with the status in parentheses on the next line.
		Date date= new Date(tdateInSec);
 		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy",myContext.getResources().getConfiguration().locale);
 		String dateForm=sdf.format(date);

 		String status = PreviousOrder.previousOrderList.get(position).getStatus();
 		tv_status.setText(String.format("%s\n(%s)",dateForm, status));
		
		tv_price.setText(myContext.getResources().getString(R.string.textView_frag_order_historyPrice)+PreviousOrder.previousOrderList.get(position).getAmount());
		
		return v;
	}

}
