/*
 * Pages through advertisement banners. Each page inflates a layout, loads the banner image chosen
 * by the member's locale through the shared image loader, and sends taps to OnClickHandler by page
 * position. The pager gets the page view itself as its key, which is why isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package com.oblenor.android.lorrevo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.handlers.OnClickHandler;
import com.oblenor.android.lorrevo.object.Advertisement;
import com.oblenor.android.lorrevo.object.Member;

import java.util.ArrayList;
import java.util.Locale;

public class PagerAdapter_Adv extends PagerAdapter {
	ArrayList<Advertisement> advList;
	Context mContext;
	DisplayImageOptions options;
	public PagerAdapter_Adv(ArrayList<Advertisement> advList, Context mContext){
		this.advList = advList;
		this.mContext = mContext;
		// Built once and reused for every page. The no_image_home drawable shows while loading, on
		// failure and for an empty url, images are cached on disk, and RGB_565 uses two bytes per
		// pixel instead of four.
		this.options = new DisplayImageOptions.Builder()
        .showImageOnFail(R.drawable.no_image_home)
		.showImageForEmptyUri(R.drawable.no_image_home)
		.showImageOnLoading(R.drawable.no_image_home)
        .resetViewBeforeLoading(true)
        .delayBeforeLoading(100)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
		
	}
	
	@Override
	public int getCount() {
		return advList.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		LayoutInflater inflater = (LayoutInflater)
				mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.frag_home_pageview, null);
		String imageUrl = "";
		
		// When the final locale contains "zh" the TW url is used, whether or not Member.locale
		// mentions hk or tw; any other locale gets the EN url.
		if(Member.getFinalLocale().contains("zh")){
			if(Member.locale.toLowerCase(Locale.US).contains("hk")||Member.locale.toLowerCase(Locale.US).contains("tw")) {
				imageUrl=advList.get(position).getAdvUrlTW();
		}else {
			imageUrl=advList.get(position).getAdvUrlTW();
		}
			
		}else{
			imageUrl=advList.get(position).getAdvUrlEN();
		}

		
		ImageLoaderConf.publicImageLoader.displayImage(imageUrl, ((ImageView)root.findViewById(R.id.img_adv)), options);
		
		((ImageView)root.findViewById(R.id.img_adv)).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                OnClickHandler.OnClick_Adv_Banner(position);
            }
        });

		container.addView(root);
		return root;
	}
	
	/**
	 * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all
	 * pages, so a changed advList shows at once.
	 */
	@Override
	public int getItemPosition(Object object) {
		// This method is used by notifyDataSetChanged.
		return PagerAdapter.POSITION_NONE;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Remove the item from the layout
		container.removeView((View) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	public Fragment getItem(int position) {
		return null;
	}
	
	
}
