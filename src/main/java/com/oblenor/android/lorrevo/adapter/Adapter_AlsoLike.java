/*
 * Fills a list of product cells, each showing a brand name, a product name and a front image for
 * one DLProductListObject from the list given at construction. getView reuses a recycled cell when
 * the list offers one and fills the two text fields. It then shows a placeholder drawable and asks
 * AQuery to fetch the remote image over it. Rows whose product code is null are returned without
 * being filled.
 */
package com.oblenor.android.lorrevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.object.DLProduct;

import java.util.ArrayList;

public class Adapter_AlsoLike extends BaseAdapter {
	
	private Context context;
	/**
	 * Kept by reference, not copied; it may be null, which getCount reports as zero rows.
	 */
	private ArrayList<DLProduct.DLProductListObject> alsoLikePCode;
    
	public Adapter_AlsoLike(Context context, ArrayList<DLProduct.DLProductListObject> alsoLikePCode) {
		this.context = context;
		this.alsoLikePCode = alsoLikePCode;
	}

	@Override
	public int getCount() {
		return alsoLikePCode != null ? alsoLikePCode.size() : 0;
	}

	@Override
	public DLProduct.DLProductListObject getItem(int position) {

		// If the lookup throws, for example for a position past the end or a null list, obj stays
		// null and null is returned instead of the exception.
		DLProduct.DLProductListObject obj = null;
		try {
            obj = alsoLikePCode.get(position);
        } catch (Exception e) {}

		return obj;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = LayoutInflater.from(context);

		if(convertView == null){
			convertView = inflater.inflate(R.layout.cell_also_like, null);
		}
			
		String pCode = getItem(position).getPcode();
		// A row with no product code keeps whatever text and image the view already had, which for
		// a recycled view is an earlier row's content.
		if (pCode != null) {
			
			//try set product name
			try {
				TextView tv_brandName = (TextView) convertView.findViewById(R.id.tv_brandName);
				tv_brandName.setText(getItem(position).getBrandName());
				
				TextView tv_productName = (TextView) convertView.findViewById(R.id.tv_productName);
				tv_productName.setText(getItem(position).getProductName());
				
            } catch (Exception e) {
                String message = "Invalid pCode from server, product not found: " + pCode;
            }
			
			//set product image
			AQuery iq = new AQuery(convertView);
			// Options for the remote load: no animation, disk cache only, a 120-pixel target
			// width, and the placeholder drawable as fallback.
			ImageOptions io = new ImageOptions();
			io.animation = 0;
			io.memCache = false;
			io.fileCache = true;
			io.targetWidth = 120;
			io.fallback = R.drawable.no_image_available;
			// The placeholder is set first so a recycled cell does not keep the previous row's
			// image while loading, or when this product has no image.
			iq.id(R.id.cellImage).image(context.getResources().getDrawable(R.drawable.no_image_available)).visibility(View.VISIBLE);

			// Only a non-null, non-empty front image path starts a fetch, from the resource base
			// URL joined with that path.
			if(getItem(position).getFrontImg()!=null && !getItem(position).getFrontImg().equals("")){
				try {
					iq.id(R.id.cellImage).image(Link.URLResources + getItem(position).getFrontImg(), io);
				} catch (Exception e) {
                    e.printStackTrace();
                }
			}

		}

		return convertView;
	}
}
