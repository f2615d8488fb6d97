/*
 * Binds product entries to grid cells in one of two forms chosen at construction. One is a compact
 * cell that shows only the product picture; the other is a full cell with prices, badges, a list
 * medal and an add-to-cart button. Pictures load through the shared Universal Image Loader with
 * the options built in the constructor. Member state and Member's static helpers supply the
 * locale, the add-to-cart setup and the add action. For headers the grid gets a count of 0 from
 * getNumHeaders and the whole list size from getCountForHeader.
 */
package com.oblenor.android.lorrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.confs.ScreenConf;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.object.DLProduct.DLProductListObject;
import com.oblenor.android.lorrevo.object.Member;
import com.tonicartos.widget.stickygridheaders.a_2;

import java.io.File;
import java.util.ArrayList;

public class GridAdapter_DLProductList extends BaseAdapter implements a_2 {

	PagerAdapter_Adv adapter;
	String url;
	/**
	 * Static, so each new adapter rebuilds the display options shared by all instances.
	 */
	private static DisplayImageOptions options;
	int count = 0;
	GridAdapter_DLProductList rgv = this;
	int ViewerPosition = 0;
	private ArrayList<DLProductListObject> twoColumnsObjectList;
	Context context;
	/**
	 * True selects the compact picture-only cell, false the full product cell.
	 */
	private boolean isLeftMenu;
	Handler mHandler;

	private static final String TEST_FILE_NAME = "Universal Image Loader @#&=+-_.,!()~'%20.png";

	/**
	 * Keeps a cell's child views in its tag so a recycled cell skips the findViewById lookups.
	 */
	class ViewHolder {
		ImageView iv_medal;
		ImageView iv_exclusiveBrand;
		ImageView iv_mmbrIcon;
		ImageView iv_productImg;
		ImageView iv_extraPoint;
		ImageView iv_mmbrPriceMask;
		ImageView iv_productImgNoImage;
		ImageView iv_addCart;
		ImageView iv_alwaysShowImg;
		ImageView iv_alwaysShowImg_noimage;
		TextView tv_productFormat;
		TextView tv_productOriPrice;
		TextView tv_productPrice;
		TextView tv_mmbrPrice;
		TextView tv_productName;
		TextView tv_brandName;
		TextView tv_hiddenPCode;
		LinearLayout ll_left;
		LinearLayout ll_mid;
		LinearLayout ll_pricing_check_mmbr;
		RelativeLayout rl_mmbrExclsive;
		RelativeLayout rl_mmbrExclsive1;
		RelativeLayout rl_alwaysShowImg;
	}

	private void copyTestImageToSdCard(final File cacheDir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
			}
		}).start();
	}

	public GridAdapter_DLProductList(Activity context, ArrayList<DLProductListObject> twoColumnsObjectList, boolean isLeftMenu) {
		this.context = context;
		this.twoColumnsObjectList = twoColumnsObjectList;
		this.isLeftMenu = isLeftMenu;

		// Loading, an empty URL and a failed load all show no_image_home. Resetting before loading
		// clears a recycled cell's old picture, and RGB_565 uses two bytes per pixel instead of
		// four.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.no_image_home).showImageForEmptyUri(R.drawable.no_image_home).showImageOnFail(R.drawable.no_image_home).resetViewBeforeLoading(true).delayBeforeLoading(100).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		mHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public int getCount() {
		return twoColumnsObjectList.size();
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
	public int getNumHeaders() {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Views are inflated and looked up only when no recycled cell is offered; otherwise the
		// holder stored in the tag supplies them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_dlproduct_grid, null);

			holder = new ViewHolder();

			holder.iv_medal = (ImageView) convertView.findViewById(R.id.iv_medal);
			holder.iv_productImg = (ImageView) convertView.findViewById(R.id.iv_productImg);
			holder.iv_alwaysShowImg = (ImageView) convertView.findViewById(R.id.iv_alwaysShowImg);
			holder.iv_alwaysShowImg_noimage = (ImageView) convertView.findViewById(R.id.iv_alwaysShowImg_noimage);
			holder.iv_extraPoint = (ImageView) convertView.findViewById(R.id.iv_extraPoint);
			holder.iv_exclusiveBrand = (ImageView) convertView.findViewById(R.id.iv_exclusiveBrand);
			holder.iv_mmbrIcon = (ImageView) convertView.findViewById(R.id.iv_mmbrIcon);
			holder.iv_mmbrPriceMask = (ImageView) convertView.findViewById(R.id.iv_mmbrPriceMask);
			holder.iv_productImgNoImage = (ImageView) convertView.findViewById(R.id.iv_productImgNoImage);

			holder.tv_productFormat = (TextView) convertView.findViewById(R.id.tv_productFormat);
			holder.tv_productOriPrice = (TextView) convertView.findViewById(R.id.tv_productOriPrice);
			holder.tv_productPrice = (TextView) convertView.findViewById(R.id.tv_productPrice);
			holder.tv_mmbrPrice = (TextView) convertView.findViewById(R.id.tv_mmbrPrice);
			holder.tv_productName = (TextView) convertView.findViewById(R.id.tv_productName);
			holder.tv_brandName = (TextView) convertView.findViewById(R.id.tv_brandName);
			holder.tv_hiddenPCode = (TextView) convertView.findViewById(R.id.tv_hiddenPCode);
			holder.ll_left = (LinearLayout) convertView.findViewById(R.id.ll_left);
			holder.ll_mid = (LinearLayout) convertView.findViewById(R.id.ll_mid);
			holder.ll_pricing_check_mmbr = (LinearLayout) convertView.findViewById(R.id.ll_pricing_check_mmbr);
			holder.iv_addCart = (ImageView) convertView.findViewById(R.id.iv_addCart);
			holder.rl_mmbrExclsive = (RelativeLayout) convertView.findViewById(R.id.rl_mmbrExclsive);
			holder.rl_mmbrExclsive1 = (RelativeLayout) convertView.findViewById(R.id.rl_mmbrExclsive1);
			holder.rl_alwaysShowImg = (RelativeLayout) convertView.findViewById(R.id.rl_alwaysShowImg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The full cell shows the add-to-cart and member-exclusive areas; the compact cell shows
		// only the always-shown picture area.
		if (isLeftMenu) {
			holder.iv_addCart.setVisibility(View.GONE);
			holder.rl_mmbrExclsive.setVisibility(View.GONE);
			holder.rl_mmbrExclsive1.setVisibility(View.GONE);
			holder.rl_alwaysShowImg.setVisibility(View.VISIBLE);
		} else {
			holder.iv_addCart.setVisibility(View.VISIBLE);
			holder.rl_mmbrExclsive.setVisibility(View.VISIBLE);
			holder.rl_mmbrExclsive1.setVisibility(View.VISIBLE);
			holder.rl_alwaysShowImg.setVisibility(View.GONE);
		}

		AQuery aq = new AQuery(convertView);

		ImageOptions picOptions = new ImageOptions();
		picOptions.animation = 0;
		picOptions.fileCache = false;
		picOptions.memCache = true;
		picOptions.targetWidth = ScreenConf.rightGridResol;
		picOptions.fallback = 0;

		final DLProductListObject appInfo = twoColumnsObjectList.get(position);

		aq.id(R.id.tv_hiddenPCode).text(appInfo.getPcode());

		// Starts from the category medal, then the first substring of currentListName that
		// matches, in the order tested, picks the medal. A name such as "brand_hotList" gets the
		// list medal because "hotList" is tested first, and a null name or no match keeps the
		// category medal.
		holder.iv_medal.setBackgroundResource(R.drawable.medal_category);
		if (Fragment_DLProductList.currentListName != null) {
			if (Fragment_DLProductList.currentListName.contains("hotList")) {
				holder.iv_medal.setBackgroundResource(R.drawable.medal_list);
			} else if (Fragment_DLProductList.currentListName.contains("topSeller")) {
				holder.iv_medal.setBackgroundResource(R.drawable.medal_list);
			} else if (Fragment_DLProductList.currentListName.contains("iwatsonsOnly")) {
				holder.iv_medal.setBackgroundResource(R.drawable.medal_list);
			} else if (Fragment_DLProductList.currentListName.contains("brand_") || Fragment_DLProductList.currentListName.contains("cat_")) {
				holder.iv_medal.setBackgroundResource(R.drawable.medal_category);
			} else if (Fragment_DLProductList.currentListName.contains("myFav")) {
				holder.iv_medal.setBackgroundResource(R.drawable.medal_favourite);
			} else if (Fragment_DLProductList.currentListName.contains("adv_") || Fragment_DLProductList.currentListName.contains("crazyAdv_") || Fragment_DLProductList.currentListName.contains("productList")) {
				holder.iv_medal.setBackgroundResource(R.drawable.medal_list);
			} else if (Fragment_DLProductList.currentListName.contains("exclusiveOffer_")) {
				holder.iv_medal.setBackgroundResource(R.drawable.medal_exclusive_offer);
			}
		}

		if (!isLeftMenu) {
			try {
				// Any non-zero product format shows the special-format label; a
				// NullPointerException while reading it hides the label.
				if (appInfo.getProductFormat() != 0) {
					holder.tv_productFormat.setVisibility(View.VISIBLE);
					holder.tv_productFormat.setText(context.getResources().getString(R.string.product_format_special));
				} else {
					holder.tv_productFormat.setVisibility(View.GONE);
				}
			} catch (NullPointerException e) {
				holder.tv_productFormat.setVisibility(View.GONE);
			}
			try {
				// An old price other than 0.0 is shown and the current price takes the promotion
				// colour. The text is built by string concatenation, so 59.0 shows as "HK$59.0".
				// With no old price, INVISIBLE rather than GONE keeps the column's space.
				if (appInfo.getOldPrice() != 0.0) {
					holder.ll_left.setVisibility(View.VISIBLE);
					holder.tv_productOriPrice.setVisibility(View.VISIBLE);
					holder.tv_productOriPrice.setText("HK$" + appInfo.getOldPrice());
					holder.tv_productPrice.setTextColor(context.getResources().getColor(R.color.price_promotion));
				} else {
					holder.ll_left.setVisibility(View.INVISIBLE);
					holder.tv_productOriPrice.setVisibility(View.INVISIBLE);
					holder.tv_productOriPrice.setText("HK$0");
					holder.tv_productPrice.setTextColor(context.getResources().getColor(R.color.actionbar_subtitle));
				}
			} catch (Exception ex) {
				holder.ll_left.setVisibility(View.INVISIBLE);
				holder.tv_productOriPrice.setVisibility(View.INVISIBLE);
				holder.tv_productOriPrice.setText("HK$0");
				holder.tv_productPrice.setTextColor(context.getResources().getColor(R.color.actionbar_subtitle));
				String logInfo = "Pcode:" + appInfo.getPcode() + " do not have an old price.";
			}

			try {
				// A price of 0.0 hides the price text while keeping its space.
				if (appInfo.getPrice() != 0.0) {
					holder.tv_productPrice.setVisibility(View.VISIBLE);
					holder.tv_productPrice.setText("HK$" + appInfo.getPrice());
				} else {
					holder.tv_productPrice.setVisibility(View.INVISIBLE);
				}
			} catch (Exception ex) {
				String logInfo = "Pcode:" + appInfo.getPcode() + " do not have a new price.";
				holder.tv_productPrice.setVisibility(View.INVISIBLE);
			}

			// All badges start hidden on each bind so a recycled cell drops the previous product's
			// badges; the checks below turn on only those that apply.
			holder.iv_exclusiveBrand.setVisibility(View.GONE);
			holder.iv_mmbrIcon.setVisibility(View.GONE);
			holder.iv_extraPoint.setVisibility(View.GONE);
			holder.tv_mmbrPrice.setVisibility(View.GONE);
			holder.iv_mmbrPriceMask.setVisibility(View.GONE);

			// The member-price icon has Chinese and English artwork, picked by whether the locale
			// string contains "zh".
			if (Member.getFinalLocale().contains("zh"))
				holder.iv_mmbrIcon.setImageResource(R.drawable.member_price_icon_zh);
			else
				holder.iv_mmbrIcon.setImageResource(R.drawable.member_price_icon_en);

			try {
				if (appInfo.getMmbrPrice() != 0.0) {
					holder.tv_mmbrPrice.setVisibility(View.VISIBLE);
					holder.tv_mmbrPrice.setText("HK$" + appInfo.getMmbrPrice());
				} else {
					holder.tv_mmbrPrice.setVisibility(View.GONE);
				}

				// The extra-point badge shows when extraPoint is non-empty or the member price is
				// above 0. A null extraPoint counts as empty.
				if ((appInfo.getExtraPoint() == null || appInfo.getExtraPoint().equals("")) && !(appInfo.getMmbrPrice() > 0.0)) {
					holder.iv_extraPoint.setVisibility(View.GONE);
				} else {
					holder.iv_extraPoint.setVisibility(View.VISIBLE);
				}

				// An exclusiveBrand value of 0 shows the exclusive-brand badge and 3 shows the
				// member icon; any other value shows neither.
				if (appInfo.getExclusiveBrand() == 0)
					holder.iv_exclusiveBrand.setVisibility(View.VISIBLE);
				else
					holder.iv_exclusiveBrand.setVisibility(View.GONE);

				if (appInfo.getExclusiveBrand() == 3)
					holder.iv_mmbrIcon.setVisibility(View.VISIBLE);
				else
					holder.iv_mmbrIcon.setVisibility(View.GONE);
			} catch (Exception ex) {
				// On a failure anywhere in this block only the extra-point badge is forced hidden;
				// the other badges keep whatever the block had set.
				String logInfo = "Pcode:" + appInfo.getPcode() + " do not have a member price.";
				holder.iv_extraPoint.setVisibility(View.GONE);
			}

			try {
				holder.tv_productName.setText(appInfo.getProductName());
				holder.tv_brandName.setText(appInfo.getBrandName());
			} catch (Exception ex) {
				// If setting the names throws, both labels show the product code instead.
				holder.tv_productName.setText(appInfo.getPcode());// Pcode
				holder.tv_brandName.setText(appInfo.getPcode());// PCode
			}

			Member.setAddCartView((Activity) context, holder.iv_addCart, appInfo.getPcode(), appInfo.getMaxOrder(), appInfo.getStock(), false);

			// Returning true claims the whole touch sequence. A press dims the button, and a
			// release adds one unit only when Member.setAnimation returns true. Both release and
			// cancel restore the opacity.
			holder.iv_addCart.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						Member.setImageOpacity_Press(holder.iv_addCart, v);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (Member.setAnimation(v, context)) {
							Member.addSingel(appInfo.getPcode(), appInfo.getMaxOrder(), 1, context, appInfo, v);
						}
						Member.setImageOpacity_Stay(holder.iv_addCart, v);
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						Member.setImageOpacity_Stay(holder.iv_addCart, v);
					}
					return true;
				}
			});

			// Reset for recycling: the picture view is shown and the no-image view hidden before
			// loading. If building the URL or starting the load throws, the two swap.
			holder.iv_productImg.setVisibility(View.VISIBLE);
			holder.iv_productImgNoImage.setVisibility(View.INVISIBLE);

			try {
				String url = Link.URLResources + appInfo.getFrontImg();

				ImageLoaderConf.publicImageLoader.displayImage(url, holder.iv_productImg, options);

				holder.tv_hiddenPCode.setText(appInfo.getPcode());
			} catch (Exception ex) {
				holder.iv_productImg.setVisibility(View.INVISIBLE);
				holder.iv_productImgNoImage.setVisibility(View.VISIBLE);
			}
			// Raised after the picture is set so the middle and pricing layouts draw above the
			// other children of their parents.
			holder.ll_mid.bringToFront();
			holder.ll_pricing_check_mmbr.bringToFront();
		} else {// Left list
			// The compact cell uses the same load and fallback, on the always-shown picture views.
			holder.iv_alwaysShowImg.setVisibility(View.VISIBLE);
			holder.iv_alwaysShowImg_noimage.setVisibility(View.INVISIBLE);

			try {
				String url = Link.URLResources + appInfo.getFrontImg();

				ImageLoaderConf.publicImageLoader.displayImage(url, holder.iv_alwaysShowImg, options);

				holder.tv_hiddenPCode.setText(appInfo.getPcode());
			} catch (Exception ex) {
				holder.iv_alwaysShowImg.setVisibility(View.INVISIBLE);
				holder.iv_alwaysShowImg_noimage.setVisibility(View.VISIBLE);
			}
		}// end else for image
		return convertView;
	}

	@Override
	public int getCountForHeader(int header) {
		return twoColumnsObjectList.size();
	}

	@Override
	public View getHeaderView(int header, View convertView, ViewGroup parent) {
		return convertView;
	}
}
