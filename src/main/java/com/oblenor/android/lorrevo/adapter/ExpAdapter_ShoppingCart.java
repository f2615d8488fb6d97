/*
 * Feeds an expandable list with the member's shopping cart. Each category key from the shared cart
 * becomes a group holding its product lines, and a final childless group shows the subtotal.
 * Tapping a line's quantity copies that line into shared fields and opens a dialog whose buttons
 * step the quantity, save it or remove the line. Save and remove call the server on a background
 * thread and reload the cart through Member. They then return to the UI thread to redraw the list
 * and the action bar's item count.
 */
package com.oblenor.android.lorrevo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.ShoppingCart.ShoppingCartProduct;
import com.oblenor.android.lorrevo.object.ShoppingCart.SimpleShoppingCart;
import com.oblenor.android.lorrevo.views.ViewHolder_Checkout_Cell;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpAdapter_ShoppingCart extends BaseExpandableListAdapter {
	private static final String TAG = "ExpAdapter_ShoppingCart";

	FragmentActivity fmActivity;
	/**
	 * Maps each category key to its product lines. getChild indexes it with catGroupList entries,
	 * so both must hold the same keys apart from the trailing subtotal entry.
	 */
	LinkedHashMap<String, ArrayList<ShoppingCartProduct>> productMap;
	SimpleShoppingCart cartItem;
	/**
	 * Holds the group order: category keys in the cart's category-name order, then the "subtotal"
	 * sentinel. The sentinel must stay last because several methods treat the last position as the
	 * subtotal row. The list is static, so building another adapter replaces it for every
	 * instance.
	 */
	private static ArrayList<String> catGroupList;
	Dialog daQuantity;
	/**
	 * Group and child position of the line whose quantity was last tapped; refreshDeleteData
	 * removes the line at these positions.
	 */
	static int targetGroupPos = 0;
	static int targetChildPos = 0;

	/**
	 * orgQuan is the quantity when the dialog opened and tempQuanChange the value being edited;
	 * save contacts the server only when they differ.
	 */
	int orgQuan;
	int tempQuanChange;

	/**
	 * Quantity label inside the current dialog, looked up when a quantity is tapped and rewritten
	 * by the plus and minus buttons.
	 */
	TextView tv_da_edit_quantity;

	public ExpAdapter_ShoppingCart(FragmentActivity fmActivity) {
		this.fmActivity = fmActivity;
		this.productMap = new LinkedHashMap<String, ArrayList<ShoppingCartProduct>>();
		catGroupList = new ArrayList<String>();

		// With no cart, or no category names, the group list stays empty and getGroupCount returns
		// 0, so not even a subtotal row appears.
		if (Member.shoppingCart != null) {
			if (Member.shoppingCart.getList() != null)
				productMap = Member.shoppingCart.getList();

			if (Member.shoppingCart.getCatName() != null) {
				for (String key : Member.shoppingCart.getCatName().keySet()) {
					catGroupList.add(key);
				}
				// Appended after all category keys so the subtotal is the last group.
				catGroupList.add("subtotal");
			}
		}
	}

	/**
	 * Sends cartItem's quantity to the server with a blocking HTTP call, which the save handler
	 * runs off the UI thread. A network or parse failure leaves temp null and changes nothing
	 * locally. Otherwise, if the result string has no "error", every entry in
	 * Member.simpleShoppingCartList with the same product code takes the new quantity.
	 */
	final void editItem() {
		String url = URLs.putCartURL(cartItem.getId(), cartItem.getPcode(), cartItem.getQuantity(), "", ProductListActivity.appVersion);

		JSONObject temp = null;
		try {
			temp = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, url, Member.param);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (temp != null) {
				if (!temp.getString("result").contains("error")) {
					for (SimpleShoppingCart item : Member.simpleShoppingCartList) {
						if (item.getPcode().equals(cartItem.getPcode())) {
							item.setQuantity(cartItem.getQuantity());
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the UI thread after a save: redraws rows from the replaced productMap, puts the
	 * member's total quantity in the action bar subtitle and closes the dialog.
	 */
	final void refreshConfirmData() {
		this.notifyDataSetChanged();
		Manager_ActionBar.forcedSetSubtitleWithColor(fmActivity, R.color.actionbar_subtitle, Member.getTotalQuantity());
		if (daQuantity != null)
			daQuantity.dismiss();
	}

	/**
	 * Runs on the UI thread after a delete and removes the line at the target positions from the
	 * local map instead of reloading it. When that empties the category, its key leaves both
	 * productMap and catGroupList so group indexes stay aligned. Example: deleting the only line
	 * of B in [A, B, subtotal] leaves [A, subtotal].
	 */
	final void refreshDeleteData() {
		Toast.makeText(fmActivity, R.string.cart_item_removed, Toast.LENGTH_SHORT).show();
		productMap.get(getGroup(targetGroupPos)).remove(targetChildPos);
		if (productMap.get(getGroup(targetGroupPos)).size() == 0) {
			productMap.remove(getGroup(targetGroupPos));
			catGroupList.remove(targetGroupPos);
		}
		this.notifyDataSetChanged();
		if (daQuantity != null)
			daQuantity.dismiss();
		LoadingDialog.endDA();
		Manager_ActionBar.forcedSetSubtitleWithColor(fmActivity, R.color.actionbar_subtitle, Member.getTotalQuantity());
	}

	@Override
	public ShoppingCartProduct getChild(int groupPosition, int childPosition) {
		return productMap.get(catGroupList.get(groupPosition)).get(childPosition);
	}

	/**
	 * Child ids are plain positions, which shift when a line is removed, so hasStableIds returns
	 * false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Binds one cart line and, on every call, replaces the shared quantity dialog with a freshly
	 * built one. All dialog handlers read the shared fields set by the last quantity tap, so
	 * whichever dialog is current acts on that line.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater inflater = fmActivity.getLayoutInflater();
		ViewHolder_Checkout_Cell v = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_checkout_cart_item, null);
			v = new ViewHolder_Checkout_Cell();
			v.initCell(convertView);
			convertView.setTag(v);
		} else {
			v = (ViewHolder_Checkout_Cell) convertView.getTag();
		}

		// Hidden first because a recycled row may come from a line that had an error; it is shown
		// again below only for listed product codes.
		v.tv_product_error.setVisibility(View.GONE);

		AQuery aq = new AQuery(convertView);

		ImageOptions options = new ImageOptions();
		options.animation = 0;
		options.fileCache = false;
		options.memCache = true;
		options.targetWidth = 120;
		options.fallback = R.drawable.cart_item_default;

		// The default picture is set before any download so a recycled row never keeps the
		// previous product's image. A remote image is requested only for a non-empty front image
		// path.
		aq.id(R.id.iv_product_image).image(fmActivity.getResources().getDrawable(R.drawable.cart_item_default)).visibility(0);

		if (getChild(groupPosition, childPosition).getFrontImg() != null && !getChild(groupPosition, childPosition).getFrontImg().equals("")) {
			try {
				aq.id(R.id.iv_product_image).image(Link.URLResources + getChild(groupPosition, childPosition).getFrontImg(), options);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// The line total is unit price times quantity, formatted by Member.oneDigit; price 12.5
		// and quantity 3 give 37.5 before formatting.
		String st_total = Member.oneDigit.format(
				(getChild(groupPosition, childPosition).getPrice() * productMap.get(getGroup(groupPosition)).get(childPosition).getQuantity())).toString();

		v.tv_productTitle.setText(getChild(groupPosition, childPosition).getBrandName());
		v.tv_productDetail.setText(getChild(groupPosition, childPosition).getProductName());
		v.tv_quantity.setText("" + productMap.get(getGroup(groupPosition)).get(childPosition).getQuantity());

		// Bills.errPCodeHM maps product codes to error text, shown under any line whose code it
		// lists.
		if (Bills.errPCodeHM.size() > 0 && Bills.errPCodeHM.keySet().contains(productMap.get(getGroup(groupPosition)).get(childPosition).getPcode())) {
			v.tv_product_error.setText(Bills.errPCodeHM.get(productMap.get(getGroup(groupPosition)).get(childPosition).getPcode()));
			v.tv_product_error.setVisibility(View.VISIBLE);
		}

		// The quantity turns the promotion colour once it reaches the product's maximum order,
		// which is also the highest value the plus button allows.
		if (getChild(groupPosition, childPosition).getQuantity() == getChild(groupPosition, childPosition).getMaxOrder())
			v.tv_quantity.setTextColor(fmActivity.getResources().getColor(R.color.price_promotion));
		else
			v.tv_quantity.setTextColor(fmActivity.getResources().getColor(R.color.actionbar_subtitle));

		v.tv_price.setText(st_total);

		// Only one dialog is kept: the previous one is closed and dropped before this row builds a
		// new one.
		if (daQuantity != null)
			daQuantity.dismiss();

		daQuantity = new Dialog(fmActivity);
		daQuantity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		daQuantity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		daQuantity.setContentView(R.layout.da_edit_quantity);
		daQuantity.setCancelable(true);

		ImageView da_minus = (ImageView) daQuantity.findViewById(R.id.iv_da_edit_minus);
		ImageView da_plus = (ImageView) daQuantity.findViewById(R.id.iv_da_edit_plus);
		TextView tv_da_back = (TextView) daQuantity.findViewById(R.id.tv_da_edit_back);
		TextView tv_da_save = (TextView) daQuantity.findViewById(R.id.tv_da_edit_save);

		RelativeLayout rl_da_background = (RelativeLayout) daQuantity.findViewById(R.id.rl_da_fix_quantity_background);

		// Lines in the "998" category get no quantity handler, so the dialog cannot be opened from
		// them to edit or remove them.
		if (getGroup(groupPosition).equals("998")) {
			v.tv_quantity.setEnabled(false);
		} else {
			v.tv_quantity.setEnabled(true);
			v.tv_quantity.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Records the tapped line and copies its id, code and quantity into a new cart
					// item that save and delete send to the server.
					targetChildPos = childPosition;
					targetGroupPos = groupPosition;
					cartItem = Member.shoppingCart.new SimpleShoppingCart();

					cartItem.setId(getChild(groupPosition, childPosition).getId());
					cartItem.setPcode(getChild(groupPosition, childPosition).getPcode());
					cartItem.setQuantity(getChild(groupPosition, childPosition).getQuantity());

					// daQuantity is read at click time, so this is the most recently built dialog,
					// not necessarily the one built in this row's binding.
					tv_da_edit_quantity = (TextView) daQuantity.findViewById(R.id.tv_da_edit_quantity);
					tv_da_edit_quantity.setText("" + getChild(groupPosition, childPosition).getQuantity());
					orgQuan = getChild(groupPosition, childPosition).getQuantity();
					tempQuanChange = getChild(groupPosition, childPosition).getQuantity();
					daQuantity.show();
				}
			});
		}

		da_minus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Decrements only down to 1, and a line opened with quantity 0 cannot change.
				// Example: 2 becomes 1, and a further press leaves 1.
				if (orgQuan > 0) {
					if (tempQuanChange > 1) {
						tempQuanChange = tempQuanChange - 1;
						tv_da_edit_quantity.setText("" + tempQuanChange);
					}
				}
			}
		});

		da_plus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Increments up to the line's maximum order; the two branches together let any
				// value below maxOrder rise by one. With maxOrder 5, 3 becomes 4, 4 becomes 5, and
				// at 5 nothing changes.
				if (orgQuan > 0) {
					if (tempQuanChange < getChild(targetGroupPos, targetChildPos).getMaxOrder() - 1) {
						tempQuanChange = tempQuanChange + 1;
						tv_da_edit_quantity.setText("" + tempQuanChange);
					} else if (tempQuanChange == getChild(targetGroupPos, targetChildPos).getMaxOrder() - 1) {
						tempQuanChange = tempQuanChange + 1;
						tv_da_edit_quantity.setText("" + tempQuanChange);
					}
				}
			}
		});

		tv_da_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (daQuantity != null)
					daQuantity.dismiss();
			}
		});

		tv_da_save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An unchanged quantity only closes the dialog, with no server call.
				if (tempQuanChange != orgQuan) {
					cartItem.setQuantity(tempQuanChange);
					new Thread(new Runnable() {
						@Override
						public void run() {
							editItem();
							// the line's quantity and the subtotal are read from the server's cart again
							new Member().refreshCart();
							// The reloaded map is read on the worker thread, but the swap into
							// productMap and the redraw both happen on the UI thread.
							final LinkedHashMap<String, ArrayList<ShoppingCartProduct>> newMap = Member.shoppingCart.getList();

							fmActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									productMap = newMap;
									refreshConfirmData();
								}
							});
						}
					}).start();
				} else {
					if (daQuantity != null)
						daQuantity.dismiss();
				}
			}
		});

		// the dialog's remove button deletes the tapped line on the server (refreshDeleteData takes it off the list)
		daQuantity.findViewById(R.id.tv_da_edit_delete).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading dialog started here is closed by refreshDeleteData once the delete
				// and the cart reload finish.
				LoadingDialog.startDA(fmActivity);
				new Thread(new Runnable() {
					@Override
					public void run() {
						Member.deleteItem(false, cartItem);
						new Member().refreshCart();
						fmActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								refreshDeleteData();
							}
						});
					}
				}).start();
			}
		});

		// Tapping the dialog's background area closes it, the same as the back button.
		rl_da_background.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (daQuantity != null)
					daQuantity.dismiss();
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The last group is the subtotal row and has no lines.
		if (groupPosition == catGroupList.size() - 1)
			return 0;
		else
			return productMap.get(catGroupList.get(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		// Returns null for the subtotal row, so code that looks up productMap with this value must
		// not pass the last position.
		if (groupPosition == catGroupList.size() - 1)
			return null;
		else
			return catGroupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return catGroupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		if (groupPosition == catGroupList.size() - 1)
			return 0;
		else
			return groupPosition;
	}

	/**
	 * Every group is expanded as soon as it is drawn, so categories cannot stay collapsed. A new
	 * layout is inflated on each call, so a header view is never reused for the subtotal row or
	 * the reverse.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		((ExpandableListView) parent).expandGroup(groupPosition);

		LayoutInflater infalInflater = (LayoutInflater) fmActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (groupPosition == catGroupList.size() - 1) {
			convertView = infalInflater.inflate(R.layout.cell_checkout_cart_total, null);

			TextView tv_subtotal_title = (TextView) convertView.findViewById(R.id.tv_cell_checkout_cart_total_sub);
			TextView tv_subtotal_value = (TextView) convertView.findViewById(R.id.tv_cell_checkout_cart_total_value);

			tv_subtotal_title.setText(fmActivity.getResources().getString(R.string.cart_subtotal));
			// The subtotal text is the currency string followed by Member.getSubtotal(true), cast
			// to String.
			tv_subtotal_value.setText(fmActivity.getResources().getString(R.string.cart_hkd) + (String) Member.getSubtotal(true));
		} else {
			convertView = infalInflater.inflate(R.layout.cell_checkout_cart_header, null);
			String groupKey = getGroup(groupPosition);

			TextView tv_header = (TextView) convertView.findViewById(R.id.tv_cell_checkout_header_title);
			// Cleared first so a missing or null category name leaves an empty header.
			tv_header.setText("");

			if (Member.shoppingCart != null && Member.shoppingCart.getCatName() != null && Member.shoppingCart.getCatName().containsKey(groupKey)) {
				if (Member.shoppingCart.getCatName().get(groupKey) != null)
					tv_header.setText(Member.shoppingCart.getCatName().get(groupKey));
			}
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
