/*
 * Shows one product. onCreateView takes the code from the arguments or the selected product,
 * records it as selected and starts LoadTask. LoadTask fetches the product record, the also-like
 * list and the first comment page off the main thread. onPostExecute fills the views, wires the
 * picture, rating, comments and also-like clicks, and publishes the product and comments through
 * the public statics. Those statics are shared by every instance, so the page loaded last sets
 * them.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.Adapter_AlsoLike;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Comment_D;
import com.oblenor.android.lorrevo.object.DLProduct;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.Product;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A product's page: the server's record of the product (name, brand, price, description, first
 * picture) with its add-to-cart button. The product and its comments stay in the statics for the
 * comment pages.
 */
public class Fragment_ProductDetailPage extends Fragment {

	/**
	 * Null after a failed load, because onPostExecute assigns it before checking the result.
	 */
	public static Product product;
	public static String pCode;
	public static ArrayList<Comment_D> commentList = new ArrayList<Comment_D>();
	/**
	 * Written on the background thread from the top level of the product answer; each is 0 when
	 * its key is missing.
	 */
	public static double ratingAvg = 0;
	public static int maxCommentPageIndex = 0;

	/**
	 * Each also-like item opens a new instance through this, with the code kept in the arguments
	 * so that re-creation finds it.
	 */
	public static Fragment_ProductDetailPage create(String pcode) {
		Fragment_ProductDetailPage fragment = new Fragment_ProductDetailPage();
		Bundle args = new Bundle();
		args.putString("pCode", pcode);
		fragment.setArguments(args);
		return fragment;
	}

	View root;
	String frontImg = "";
	ArrayList<DLProduct.DLProductListObject> alsoLikeList = new ArrayList<DLProduct.DLProductListObject>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_product_detail_page, container, false);
		// Without arguments the selected product is used; with arguments that lack "pCode",
		// getString gives null.
		pCode = getArguments() == null ? Manager_Page.getSelectedProduct() : getArguments().getString("pCode");
		Manager_Page.setSelectedProduct(pCode);
		// The comments are emptied at once so another product's comments are not shown while this
		// one loads.
		commentList = new ArrayList<Comment_D>();
		new LoadTask().execute(pCode);
		return root;
	}

	class LoadTask extends AsyncTask<String, Void, Product> {
		// this task's own comments, handed to commentList on the main thread
		ArrayList<Comment_D> loadedComments = new ArrayList<Comment_D>();

		@Override
		protected Product doInBackground(String... codes) {
			JSONObject json = GetJSON.doGet(URLs.getProductDetailURL(codes[0]));
			if (json == null) {
				// A failed fetch returns null, which onPostExecute shows as product not found.
				return null;
			}
			// the server's answer: {result, product{...}}, the product's fields being Product's detail
			if (json.optJSONObject("product") != null) {
				try {
					// Copying the object under "detail" lets Gson fill Product's detail in the
					// same pass; frontImg keeps its picture as the fallback image.
					json.put("detail", json.optJSONObject("product"));
					frontImg = json.optJSONObject("product").optString("frontImg", "");
				} catch (org.json.JSONException e) {
					return null;
				}
			}
			Product p = new Gson().fromJson(json.toString(), Product.class);
			// the products of the same kind ("also like")
			JSONObject alsoLikeJson = GetJSON.doGet(URLs.getProductListURL("alsoLike_" + codes[0], 0));
			// A failed also-like fetch, or one with no list, leaves an empty list, so the grid
			// shows nothing.
			DLProduct alsoLike = alsoLikeJson == null ? null : new Gson().fromJson(alsoLikeJson.toString(), DLProduct.class);
			alsoLikeList = alsoLike == null || alsoLike.getList() == null ? new ArrayList<DLProduct.DLProductListObject>() : alsoLike.getList();
			// the first page of the comments (Fragment_CommentDetail appends the next pages)
			JSONObject comments = GetJSON.doGet(URLs.getProductCommentURL(codes[0], 1));
			if (comments != null && comments.optJSONArray("commentList") != null) {
				// Page 1 is requested; a missing commentList leaves loadedComments empty.
				loadedComments.addAll(new Gson().<ArrayList<Comment_D>>fromJson(comments.optJSONArray("commentList").toString(),
						new com.google.gson.reflect.TypeToken<ArrayList<Comment_D>>() {}.getType()));
			}
			ratingAvg = json.optDouble("ratingAvg", 0);
			maxCommentPageIndex = json.optInt("maxCommentPageIndex", 0);
			// Any result other than "success" is treated as not found.
			return p != null && "success".equals(p.getResult()) ? p : null;
		}

		@Override
		protected void onPostExecute(Product p) {
			if (getActivity() == null) {
				// A page closed before the load ended has no activity, so nothing is touched.
				return;
			}
			// The statics are set on the main thread before the result is checked, so a failed
			// load still replaces the previous product and comments.
			commentList = loadedComments;
			product = p;
			TextView name = (TextView) root.findViewById(R.id.f_name);
			if (p == null || p.getDetail() == null) {
				name.setText(R.string.product_not_found);
				return;
			}
			Product.ProductDetail d = p.getDetail();
			name.setText(d.getName());
			((TextView) root.findViewById(R.id.f_brand)).setText(d.getBrandName());
			((TextView) root.findViewById(R.id.f_price)).setText("HK$" + d.getPrice());
			((TextView) root.findViewById(R.id.f_desc)).setText(d.getShortDesc());
			// The first detail URL is used, or else frontImg; when both are empty no picture
			// loads. The path is appended to Link.URLResources.
			String image = d.getUrl() != null && d.getUrl().size() > 0 ? d.getUrl().get(0) : frontImg;
			if (image.length() > 0) {
				ImageLoaderConf.initImageLoader(getActivity());
				ImageLoaderConf.publicImageLoader.displayImage(Link.URLResources + image,
						(ImageView) root.findViewById(R.id.f_product_image));
			}
			Member.setAddCartView(getActivity(), (TextView) root.findViewById(R.id.f_add_cart), d.getPcode(),
					d.getMaxOrder(), d.getStock(), Manager_Page.isEnteredProdAdvWebView);
			// the picture opens the product's pictures, the rate button the rating form (over the content)
			root.findViewById(R.id.f_product_image).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The picture viewer starts at the first picture.
					Product.productImagePosition = 0;
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.fl_main, new Fragment_ViewProductImage()).addToBackStack(null).commit();
				}
			});
			GridView alsoLikeGrid = (GridView) root.findViewById(R.id.f_also_like);
			alsoLikeGrid.setAdapter(new Adapter_AlsoLike(getActivity(), alsoLikeList));
			alsoLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The new page replaces this one in content_frame, and Back returns here
					// through the back stack.
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, create(alsoLikeList.get(position).getPcode())).addToBackStack(null).commit();
				}
			});
			root.findViewById(R.id.f_rate).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Fragment_RatingAProduct rating = new Fragment_RatingAProduct();
					Bundle args = new Bundle();
					// The static pCode is passed, which holds the code set by the latest
					// onCreateView.
					args.putString("pCode", pCode);
					rating.setArguments(args);
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.fl_main, rating).addToBackStack(null).commit();
				}
			});
			// the comments open over the content, as the rating form does
			TextView comments = (TextView) root.findViewById(R.id.f_comments);
			comments.setText(R.string.product_comments);
			comments.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.fl_main, new Fragment_CommentDetail()).addToBackStack(null).commit();
				}
			});
			// The action bar title is refreshed only after a successful load, since the failure
			// path returns earlier.
			Manager_ActionBar.refreshActionbarTitleWithProductSelected(getActivity());
		}
	}
}
