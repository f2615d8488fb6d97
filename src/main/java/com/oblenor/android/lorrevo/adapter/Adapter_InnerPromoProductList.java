/*
 * Lists the products of a promotion in the checkout cell layout, with the quantity, price and
 * error fields hidden, and shows brand, product name, a front image and an add-to-cart button.
 * Images load through the shared ImageLoaderConf.publicImageLoader with display options built once
 * in the constructor. The button's state comes from Member.setAddCartView, given the product's
 * code, maximum order and stock. Cells are reused through a ViewHolder_Checkout_Cell kept in the
 * view tag.
 */
package com.oblenor.android.lorrevo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.object.DLProduct;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.views.ViewHolder_Checkout_Cell;

import java.util.ArrayList;

public class Adapter_InnerPromoProductList extends BaseAdapter {
	
	private Activity act;
	private ArrayList<DLProduct.DLProductListObject> innerPromoProductList;
	/**
	 * Shared by every cell: the placeholder drawable while loading, for an empty URI and on
	 * failure; the view is reset before each load, which starts after a 100 ms delay; results are
	 * cached in memory and on disk, downsampled by powers of two and decoded as RGB_565.
	 */
	private DisplayImageOptions options2;
    
	public Adapter_InnerPromoProductList(Activity a, ArrayList<DLProduct.DLProductListObject> productList) {
		act = a;
		// A null list leaves the field null, which getCount reports as zero rows.
		if(productList != null){
			innerPromoProductList = productList;
		}
		
		options2 = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.no_image_available)
        .showImageForEmptyUri(R.drawable.no_image_available)
        .showImageOnFail(R.drawable.no_image_available).resetViewBeforeLoading().delayBeforeLoading(100)
        .cacheInMemory()
        .cacheOnDisk()
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

	}
	
    @Override
	public int getCount() {
		return innerPromoProductList != null ? innerPromoProductList.size() : 0;
	}

	@Override
	public DLProduct.DLProductListObject getItem(int position) {
		return innerPromoProductList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The product code is parsed as a long to give the row id; a non-numeric code throws
		// NumberFormatException.
		return Long.parseLong(innerPromoProductList.get(position).getPcode());
	}
	
	@SuppressLint({ "NewApi", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater vi = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		ViewHolder_Checkout_Cell holder;
		
		if(convertView == null){
			convertView = vi.inflate(R.layout.cell_checkout, null);
			holder = new ViewHolder_Checkout_Cell();
			holder.initCell(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder_Checkout_Cell) convertView.getTag();    
		}
		
		DLProduct.DLProductListObject product = getItem(position);
		
		holder.tv_quantity.setVisibility(View.GONE);
		holder.tv_price.setVisibility(View.GONE);
		holder.tv_product_error.setVisibility(View.GONE);
		
		holder.tv_productTitle.setText(product.getBrandName());
		holder.tv_productDetail.setText(product.getProductName());
		// The placeholder view is the default so a recycled cell never shows the previous
		// product's image when this product has none.
		holder.iv_product_image.setVisibility(View.INVISIBLE);
		holder.iv_default.setVisibility(View.VISIBLE);
		
		// With a front image path, the image view is shown and the loader fills it. If the display
		// call throws, the cell falls back to the placeholder view.
		if(product.getFrontImg()!=null && !product.getFrontImg().equals("")){
			try {
				holder.iv_product_image.setVisibility(View.VISIBLE);
				holder.iv_default.setVisibility(View.INVISIBLE);
				
				ImageLoaderConf.publicImageLoader.displayImage(Link.URLResources + product.getFrontImg(), holder.iv_product_image, options2);
			} catch (Exception e) {
				e.printStackTrace();
				holder.iv_product_image.setVisibility(View.INVISIBLE);
				holder.iv_default.setVisibility(View.VISIBLE);
			}
		}
		// The add-to-cart frame is shown on every bind before Member.setAddCartView sets the
		// button for this product.
		holder.fl_prev_add_basket.setVisibility(View.VISIBLE);
		Member.setAddCartView(act, holder.iv_prev_add_basket, product.getPcode(), product.getMaxOrder(), product.getStock(), true);
		
		return convertView;
	}
}
