/*
 * Sets the title and subtitle of the shared ActionBar, which is held in static fields of
 * ProductListActivity. The texts and colours are picked from global state: the current list name,
 * the page number, the advert title, the member locale and the auto-return parameters. Each
 * refresh method reads that state from Manager_Page, Manager_Adv, Fragment_DLProductList and
 * Fragment_LeftMenuChildList, then calls the forcedSet helpers, which write to actionbar,
 * actionbarTitle and actionbarSubtitle. Every refresh method casts the context to
 * ActionBarActivity and calls supportInvalidateOptionsMenu, so the context must be that activity
 * and the static ActionBar fields must already be set.
 */
package com.oblenor.android.lorrevo.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;

import com.oblenor.android.lorrevo.AutoReturnActivity;
import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.fragments.Fragment_LeftMenuChildList;
import com.oblenor.android.lorrevo.fragments.Fragment_PolicyWebView;
import com.oblenor.android.lorrevo.object.Member;

import java.util.Locale;

public class Manager_ActionBar {
	private static final String TAG = "Manager_ActionBar";

	/**
	 * sets the item count as ActionBar Subtitle. attention, when
	 * quantity = -1 or quantity = -2, clear the itemCount string
	 * */
	public static synchronized void forcedSetSubtitle(Context context,
			int quantity) {
		// Both -2 and -1 blank the subtitle. Any other value is shown as the number followed by a
		// singular or plural word.
		try {
			if (quantity == -2)
				ProductListActivity.actionbar.setSubtitle("");
			else if (quantity == -1)
				ProductListActivity.actionbar.setSubtitle("");
			else {
				// Only counts above one use the plural string. For example, 3 gives "3 " plus
				// subtitle_items, while 1 or 0 gives "1 " or "0 " plus subtitle_item.
				if (quantity > 1) {
					ProductListActivity.actionbar.setSubtitle(quantity + " " + context.getString(R.string.subtitle_items));
				} else {
					ProductListActivity.actionbar.setSubtitle(quantity + " " + context.getString(R.string.subtitle_item));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If building the text fails, the subtitle is blanked so that no stale count stays
			// visible.
			ProductListActivity.actionbar.setSubtitle("");
		}
	}

	/**
	 * use for force to set ActionBar Title.
	 * */
	public static void forcedSetTitle(Context context,
			String itemName) {
		// Unlike the other setters this one is not synchronized, and it leaves the title colour
		// unchanged; passing "" blanks the title.
		ProductListActivity.actionbar.setTitle(itemName);
	}

	/**
	 * use for force to set ActionBar Subtitle (not from action item)
	 * */
	public static synchronized void forcedSetSubtitle(Context context,
			String itemCount) {
		// The other methods here clear the subtitle by passing "" to this overload; the colour is
		// left as it was.
		ProductListActivity.actionbar.setSubtitle(itemCount);
	}

	/**
	 * use for force to set ActionBar Subtitle with different color set.
	 * */
	public static synchronized void forcedSetSubtitleWithColor(Context context,
			int colorId, int quantity) {
		try {
			// The text is set through the int overload first, so -1 and -2 still blank it. The
			// colour resource is then read as text and parsed by Color.parseColor.
			Manager_ActionBar.forcedSetSubtitle(context, quantity);
			ProductListActivity.actionbarSubtitle.setTextColor(Color
					.parseColor(context.getResources().getString(colorId)
							.toString()));
		} catch (Exception e) {
			e.printStackTrace();
			// If the colour cannot be read or parsed, the subtitle text is blanked and its
			// previous colour stays.
			forcedSetSubtitle(context, "");
		}
	}

	/**
	 * use for force to set ActionBar Title with different color set.
	 * */
	public static synchronized void forcedSetTitleWithColor(Context context,
			int colorId, String itemName) {
		ProductListActivity.actionbar.setTitle(itemName);
		// An empty or null title is still set but keeps its current colour.
		if (itemName == null || itemName.equals("")) {
			return;
		}
		// If the colour cannot be read or parsed, only a stack trace is printed; the new title
		// text stays with its old colour.
		try {
			ProductListActivity.actionbarTitle.setTextColor(Color
					.parseColor(context.getResources().getString(colorId)
							.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * clears ActionBar Title and Subtitle.
	 * */
	public static synchronized void clearActionBarText(Context context) {
		// The title is cleared directly and the subtitle through the String overload; neither
		// colour is touched.
		ProductListActivity.actionbar.setTitle("");
		forcedSetSubtitle(context, "");
	}

	/**
	 * sets the ActionBar texts according to the current product list and,
	 * if requested, the current page.
	 * */
	public static synchronized void refreshActionbarTitleWithList(
			Context context, boolean isPageCheckingNeeded) {
		String s1 = "start: getCurrentPage() = " + Manager_Page.getCurrentPage();
		// First the title is blanked and the current page's item count is shown in the subtitle
		// colour. The branches below override this for known list names, so a null or unmatched
		// name leaves a blank title with the count.
		Manager_ActionBar.forcedSetTitle(context, "");
		Manager_ActionBar.forcedSetSubtitleWithColor(context, R.color.actionbar_subtitle, Manager_Page.getCurrentPageItemCount());

		// Names are matched with contains in a fixed order, and the first match wins; for example,
		// a name containing both "hotList" and "cat_" is treated as the hot list. Page numbers are
		// written only when isPageCheckingNeeded is true.
		if (Fragment_DLProductList.currentListName != null) {
			// iwatsons only
			if (Fragment_DLProductList.currentListName.contains("hotList")) {
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, context.getResources().getString(R.string.title_hot_items));
				if (isPageCheckingNeeded) {
					Manager_Page.setCurrentPage(1);
				}
			} else if (Fragment_DLProductList.currentListName.contains("topSeller")) {
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, context.getResources().getString(R.string.title_top_sellers));
				if (isPageCheckingNeeded) {
					Manager_Page.setCurrentPage(2);
				}
			} else if (Fragment_DLProductList.currentListName.contains("iwatsonsOnly")) {
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, context.getResources().getString(R.string.title_exclusive_products));
				if (isPageCheckingNeeded) {
					Manager_Page.setCurrentPage(3);
				}
			}
			// brand
			else if (Fragment_DLProductList.currentListName.contains("brand_")
					|| Fragment_DLProductList.currentListName.contains("cat_")) {
				String s = "";
				// A non-empty advert description takes priority. It becomes the title, the page
				// becomes 999903, the menu is invalidated and the method returns, which skips the
				// auto-return override at the end.
				if (Manager_Adv.advDescTitle != null && !Manager_Adv.advDescTitle.equals("")) {
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_category, Manager_Adv.advDescTitle);
					if (isPageCheckingNeeded) {
						Manager_Page.setCurrentPage(999903);
					}
					String s2 = "use Manager_Adv.advDescTitle; getCurrentPage = " + Manager_Page.getCurrentPage();
					((ActionBarActivity)context).supportInvalidateOptionsMenu();
					return;
				} else {
					// Without an advert title the default is the generic category or brand string.
					// "cat_" is checked first, so a name with both prefixes counts as a category,
					// and the same test picks page 4 or 5 below.
					if (Fragment_DLProductList.currentListName.contains("cat_")) {
						s = context.getResources().getString(R.string.title_Category);
					} else {
						s = context.getResources().getString(R.string.title_brands);
					}
				}
				String s2 = "use PREFIX name; getCurrentPage = " + Manager_Page.getCurrentPage();
				if (isPageCheckingNeeded) {
					if (Fragment_DLProductList.currentListName.contains("cat_")) {
						Manager_Page.setCurrentPage(4);
					} else {
						Manager_Page.setCurrentPage(5);
					}
				}
				// The default stays when titleArray is null or empty or its last element is null;
				// otherwise the name of the last entry replaces it.
				if (null == Fragment_LeftMenuChildList.titleArray || Fragment_LeftMenuChildList.titleArray.size() <= 0 || null == Fragment_LeftMenuChildList.titleArray.get(Fragment_LeftMenuChildList.titleArray.size() - 1)) {
					
				} else {
					s = Fragment_LeftMenuChildList.titleArray.get(Fragment_LeftMenuChildList.titleArray.size() - 1).getName();
					String s3 = "use Fragment_LeftMenuChildList.titleArray; getCurrentPage = " + Manager_Page.getCurrentPage();
				}

				// When the last node has been reached, lastNodeName overrides both earlier
				// choices. If it is null or empty, the title is set to it without recolouring.
				if (Manager_Page.isReachedLastNode()) {
					s = Fragment_LeftMenuChildList.lastNodeName;
					String s3 = "use Fragment_LeftMenuChildList.lastNodeName; getCurrentPage = " + Manager_Page.getCurrentPage();
				}
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_category, s);
			}
			// my product
			else if (Fragment_DLProductList.currentListName.contains("myFav")) {
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_favourite, context.getResources().getString(R.string.title_my_favourites));
				if (isPageCheckingNeeded) {
					Manager_Page.setCurrentPage(6);
				}
			}
			// advertisement
			else if (Fragment_DLProductList.currentListName.contains("adv_")
					|| Fragment_DLProductList.currentListName.contains("crazyAdv_")) {
				// Advert lists hide the item count shown at the start and use the advert title,
				// which is recoloured only when it is non-empty.
				Manager_ActionBar.forcedSetSubtitle(context, "");
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, Manager_Adv.advDescTitle);
				if (isPageCheckingNeeded) {
					Manager_Page.setCurrentPage(999903);
				}
			}
			// single product
			else if (Fragment_DLProductList.currentListName.contains("productList")) {
				// Single-product lists clear the count and keep the title blanked at the start.
				Manager_ActionBar.forcedSetSubtitle(context, "");
				if (isPageCheckingNeeded) {
					Manager_Page.setCurrentPage(999903);
				}
			}
			// special offer
			else if (Fragment_DLProductList.currentListName.contains("exclusiveOffer_")) {
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_page, context.getResources().getString(R.string.title_SpecialDeals));
				if (isPageCheckingNeeded) {
					Manager_Page.setCurrentPage(1000);
				}
			}
		}
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
		// When the auto-return parameters hold a non-empty title for the member's final locale,
		// that title replaces whatever the branches above set; the map value is cast to String.
		if (AutoReturnActivity.autoReturnParam != null && AutoReturnActivity.autoReturnParam.getTitleHashMap() != null && AutoReturnActivity.autoReturnParam.getTitleHashMap().containsKey(Member.getFinalLocale()) && !((String) AutoReturnActivity.autoReturnParam.getTitleHashMap().get(Member.getFinalLocale())).equals("")) {
			s1 = "AutoReturnActivity.autoReturnParam.getTitleHashMap(); getCurrentPage = " + Manager_Page.getCurrentPage();
			Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, (String) AutoReturnActivity.autoReturnParam.getTitleHashMap().get(Member.getFinalLocale()));
			// An empty product code restores the count subtitle. Any other code clears it and
			// swaps in the product-detail text through forcedSetTitle, which keeps the colour just
			// applied.
			if (AutoReturnActivity.autoReturnParam.getpCode().equals("")) {
				Manager_ActionBar.forcedSetSubtitleWithColor(context, R.color.actionbar_subtitle, Manager_Page.getCurrentPageItemCount());
			} else {
				Manager_ActionBar.forcedSetSubtitle(context, "");
				Manager_ActionBar.forcedSetTitle(context, context.getResources().getString(R.string.product_detail_title));
			}
			((ActionBarActivity)context).supportInvalidateOptionsMenu();
		}
	}

	/**
	 * sets the ActionBar texts for a selected product.
	 * */
	public static synchronized void refreshActionbarTitleWithProductSelected(
			Context context) {
		// A product opened from a search always gets the category colour, whatever first layer was
		// used.
		if (ProductListActivity.isInSearchedProductDetail) {
			Manager_ActionBar.forcedSetSubtitle(context, "");
			Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_category, context.getResources().getString(R.string.product_detail_title));
			String s = "isInSearchedProductDetail getCurrentPage() = " + Manager_Page.getCurrentPage();
			((ActionBarActivity)context).supportInvalidateOptionsMenu();
		} else {
			// When selectedProduct is empty no text changes, but the menu is still invalidated
			// below.
			if (!Manager_Page.selectedProduct.equals("")) {
				Manager_ActionBar.forcedSetSubtitle(context, "");
				// the title color depends on the first layer the product was opened from
				switch (Manager_Page.getFirstLayerTitleIndex()) {
				case 1:
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, context.getResources().getString(R.string.product_detail_title));
					break;
				case 2:
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, context.getResources().getString(R.string.product_detail_title));
					break;
				case 3:
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, context.getResources().getString(R.string.product_detail_title));
					break;
				case 4:
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_category, context.getResources().getString(R.string.product_detail_title));
					break;
				case 5:
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_category, context.getResources().getString(R.string.product_detail_title));
					break;
				case 6:
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_favourite, context.getResources().getString(R.string.product_detail_title));
					break;
				case 999904:
				default:
					Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, context.getResources().getString(R.string.product_detail_title));
					break;
				}
			}
			String s = "getCurrentPage() = " + Manager_Page.getCurrentPage();
			((ActionBarActivity)context).supportInvalidateOptionsMenu();
		}
	}

	/**
	 * applies the member's locale and sets the ActionBar texts for the profile.
	 * */
	public static synchronized void refreshActionbarTitleWithProfile(
			Context context) {
		// Any locale string containing "zh" maps to traditional Chinese and anything else to US
		// English. updateConfiguration with null metrics applies this to the context's resources,
		// so later getString calls through them return the new language.
		Configuration conf = context.getResources().getConfiguration();
		if (Member.locale.contains("zh")) {
			conf.locale = Locale.TRADITIONAL_CHINESE;
		} else {
			conf.locale = Locale.US;
		}
		context.getResources().updateConfiguration(conf, null);
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
		Manager_ActionBar.forcedSetSubtitle(context, "");
		// The title is entry 8 of the first-layer list, read after the locale change.
		Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_page, (String) Manager_TwoColumnList.getFirstLayerList(context).get(8));
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
	}

	public static synchronized void refreshActionbarTitleWithShoppingCart(
			Context context) {
		// Pages 16 and 1501 to 1504 get the cart colour; any other page blanks both texts.
		switch (Manager_Page.getCurrentPage()) {
		case 16:
		case 1501:
		case 1502:
		case 1503:
		case 1504:
			switch (Manager_Page.getCurrentPage()) {
			case 16:
				// Only page 16 shows the member's total quantity, through the int overload, so 1
				// reads singular and -1 or -2 blank it. The checkout pages 1501 to 1504 clear the
				// subtitle.
				Manager_ActionBar.forcedSetSubtitleWithColor(context, R.color.actionbar_subtitle, Member.getTotalQuantity());
				break;
			default:
				Manager_ActionBar.forcedSetSubtitle(context, "");
			}
			switch (Manager_Page.getCurrentPage()) {
			case 16:
				// The page 16 title comes from entry 16 of the first-layer list; the checkout
				// pages use fixed string resources.
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_cart, (String) Manager_TwoColumnList.getFirstLayerList(context).get(16));
				break;
			case 1501:
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_cart, context.getResources().getString(R.string.title_checkout_coupons));
				break;
			case 1502:
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_cart, context.getResources().getString(R.string.title_shopping_info));
				break;
			case 1503:
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_cart, context.getResources().getString(R.string.title_payment));
				break;
			case 1504:
				Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_cart, context.getResources().getString(R.string.title_order_summary));
				break;
			}
			break;
		default:
			Manager_ActionBar.forcedSetSubtitle(context, "");
			// The title is cleared directly, so its colour stays as it was.
			ProductListActivity.actionbar.setTitle("");
		}
		String s = "getCurrentPage() = " + Manager_Page.getCurrentPage();
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
	}

	public static synchronized void refreshActionbarTitleWithPrevOrder(
			Context context) {
		Manager_ActionBar.forcedSetSubtitle(context, "");
		// The title is entry 17 of the first-layer list in the cart colour; the page number is
		// read but not changed.
		Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_cart, (String) Manager_TwoColumnList.getFirstLayerList(context).get(17));
		String s = "getCurrentPage() = " + Manager_Page.getCurrentPage();
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
	}

	public static synchronized void refreshActionbarTitleWithAdvWebView(
			Context context) {
		Manager_ActionBar.forcedSetSubtitle(context, "");
		// If advDescTitle is null or empty, the title is still set but keeps its previous colour.
		Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_list, Manager_Adv.advDescTitle);
		String s = "getCurrentPage() = " + Manager_Page.getCurrentPage();
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
	}

	public static synchronized void refreshActionbarTitleWithNonList(
			Context context) {
		Manager_ActionBar.forcedSetSubtitle(context, "");
		// Page 1300 maps to entry 14. Every other page number is used directly as the list index,
		// so it must lie inside the list; for example, page 8 reads entry 8.
		switch (Manager_Page.getCurrentPage()) {
		case 1300:
			Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_page, (String) Manager_TwoColumnList.getFirstLayerList(context).get(14));
			break;
		default:
			Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_page, (String) Manager_TwoColumnList.getFirstLayerList(context).get(Manager_Page.getCurrentPage()));
			break;
		}
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
	}

	public static synchronized void refreshActionbarTitleWithNotice(
			Context context) {
		// The fallback title is read at the current page index before the check, so the page must
		// index the list even when a non-empty policy title is used instead.
		String s = (String) Manager_TwoColumnList.getFirstLayerList(context).get(Manager_Page.getCurrentPage());
		Manager_ActionBar.forcedSetSubtitle(context, "");
		Manager_ActionBar.forcedSetTitleWithColor(context, R.color.actionbar_title_page, Fragment_PolicyWebView.title == null || Fragment_PolicyWebView.title.equals("") ? s : Fragment_PolicyWebView.title);
		((ActionBarActivity)context).supportInvalidateOptionsMenu();
	}
}
