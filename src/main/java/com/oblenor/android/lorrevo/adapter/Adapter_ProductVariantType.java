/*
 * Shows thumbnails of a product's variants, one cell per entry of baseProductList. An entry's
 * first string is a product code and its second an image path under the resource URL. The cell
 * whose code equals the page product code is marked selected. A null entry shows the page
 * product's thumbnail when the constructor found one. Otherwise that cell is hidden, as is the
 * single cell reported for a null list.
 */
package com.oblenor.android.lorrevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;

import java.util.ArrayList;

public class Adapter_ProductVariantType extends BaseAdapter {
	
	private Context context;
	private ArrayList<ArrayList<String>> baseProductList;
	private String pagePCode;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	/**
	 * Set to true, with picNo4 holding the image path, when an entry's code equals pagePCode; if
	 * several entries match, the last one wins.
	 */
	private boolean isHaveURLButNnoBaseCode = false;
	private String picNo4 = "";

	public Adapter_ProductVariantType(Context context, ArrayList<ArrayList<String>> baseProductList, String pagePCode) {
		this.context = context;
		this.baseProductList = baseProductList;
		this.pagePCode = pagePCode;
		this.imageLoader = ImageLoader.getInstance();
		this.options = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.ic_page_default_tran)
        .showImageOnFail(R.drawable.ic_page_default_tran)
        .build();
		
		// Remember the thumbnail of the entry matching the page product
		for (ArrayList<String> item : baseProductList != null ? baseProductList : new ArrayList<ArrayList<String>>()) {
			
			if (item.size() > 1) {
				
				if (item.get(0) != null && item.get(0).equals(pagePCode)) {
					
					// A null path is stored as an empty string.
					picNo4 = item.get(1) != null ? item.get(1) : "";
					isHaveURLButNnoBaseCode = true;
				}
			}
		}
	}

	@Override
	public int getCount() {
		// A null list still yields one cell, which getView hides.
		return baseProductList != null ? baseProductList.size() : 1;
	}

	@Override
	public ArrayList<String> getItem(int position) {

		ArrayList<String> obj = null;
		
		try {
            
			obj = baseProductList.get(position);
        	
        } catch (Exception e) {}

		return obj;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = LayoutInflater.from(context);

		if(convertView == null) {
			
			convertView = inflater.inflate(R.layout.cell_variant_type, null);
		}
		
		ImageView iv_variantThumbnail = (ImageView) convertView.findViewById(R.id.cell_variant_thumbnail);
		ImageView iv_thumbnail = (ImageView) convertView.findViewById(R.id.cellImage);
		
		// Cleared first so a recycled cell does not stay selected.
		iv_variantThumbnail.setSelected(false);
		
		ArrayList<String> item = getItem(position);
		if (item != null) {
			
			iv_variantThumbnail.setVisibility(View.VISIBLE);
			iv_thumbnail.setVisibility(View.GONE);
			
			try {
				
				// For example, the entry ["A1", "img/a1.jpg"] on page "A1" loads the resource URL
				// plus "img/a1.jpg" and marks the cell selected. An entry shorter than two strings
				// or a null pagePCode throws here, and the catch hides both image views.
				String thumbnailImgPath = Link.URLResources + item.get(1);
				imageLoader.displayImage(thumbnailImgPath, iv_variantThumbnail, options);
				
				iv_variantThumbnail.setSelected(pagePCode.equals(item.get(0)));
				
			} catch (Exception e) {
				
				ImageView cellImage = (ImageView) convertView.findViewById(R.id.cellImage);
				cellImage.setVisibility(View.INVISIBLE);
				iv_variantThumbnail.setVisibility(View.GONE);
			}
		} else if (isHaveURLButNnoBaseCode) {
			
			// Show the thumbnail of the page product
			iv_variantThumbnail.setVisibility(View.VISIBLE);
			iv_thumbnail.setVisibility(View.GONE);
			
			// picNo4 may be empty, which leaves only the resource base URL.
			String thumbnailImgPath = Link.URLResources + picNo4;
			try {
				imageLoader.displayImage(thumbnailImgPath, iv_variantThumbnail, options);
				
			} catch (Exception e) {
				
				ImageView cellImage = (ImageView) convertView.findViewById(R.id.cellImage);
				cellImage.setVisibility(View.INVISIBLE);
			}
			
		} else {
			
			// Hide Variant image
			iv_variantThumbnail.setVisibility(View.GONE);
			iv_thumbnail.setVisibility(View.GONE);
		}

		return convertView;
	}
}
