/*
 * Wires the shared screen of a BaseActivity to its layout. bind finds each required view by id in
 * source, casts it when the field needs a narrower class, and stores it on target. It also
 * attaches debounced click listeners that forward taps to target methods such as onLeftPressed,
 * goToSearchPage, onRightPressed and onAdClicked. unbind drops the field references afterwards.
 * Every id must be present in source for bind to finish; otherwise the fields after the missing
 * one stay unset.
 */
package telvovex.parknshopapp.Base;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

/**
 * The bound on T lets bind reach BaseActivity's fields and methods on any subtype of it.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners capture it and call its methods when a
   * tap arrives, long after bind returns.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local serves every lookup. The listeners keep target, not this local, so reassigning
    // view after a listener is attached does not change what that listener calls.
    View view;
    // findRequiredView fails when the id is missing from source, and castView fails when the view
    // is not the field's class. Either failure ends bind at that point.
    view = finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.back = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.menu, "field 'menu'"), R.id.menu, "field 'menu'");
    target.menu = (ImageView) view;
    // The drawer_layout id goes into a field named drawerLayout; the quoted text names the field
    // so a failure can say which one broke.
    view = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    // When a view gets both a field and a listener, it is first fetched uncast so the listener can
    // be set on the plain View. The quoted text then names both the field and the method.
    view = finder.findRequiredView(source, R.id.left_root, "field 'left_root' and method 'onLeftPressed'");
    target.left_root = (RelativeLayout) finder.castView(view, R.id.left_root, "field 'left_root'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
    // accepted, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftPressed();
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
    target.logo = (ImageView) view;
    // second_right_root is stored as a plain View, so no castView step is needed before
    // goToSearchPage is attached.
    view = finder.findRequiredView(source, R.id.second_right_root, "field 'second_right_root' and method 'goToSearchPage'");
    target.second_right_root = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSearchPage();
      }
    });
    // second_right_btn gets no listener here; only second_right_root above forwards taps from this
    // binder.
    view = finder.findRequiredView(source, R.id.second_right_btn, "field 'second_right_btn'");
    target.second_right_btn = (View) view;
    // right_root_mc and right_root_mc_btn are kept as plain Views with no listener from this
    // binder.
    view = finder.findRequiredView(source, R.id.right_root_mc, "field 'right_root_mc'");
    target.right_root_mc = (View) view;
    view = finder.findRequiredView(source, R.id.right_root_mc_btn, "field 'right_root_mc_btn'");
    target.right_root_mc_btn = (View) view;
    // The right_root id is stored in shoppingCartButton, and its taps call onRightPressed.
    view = finder.findRequiredView(source, R.id.right_root, "field 'shoppingCartButton' and method 'onRightPressed'");
    target.shoppingCartButton = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightPressed();
      }
    });
    // shopping_cart_dot must be a TextView in the layout, or castView fails here.
    view = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_dot, "field 'shoppingCartDot'"), R.id.shopping_cart_dot, "field 'shoppingCartDot'");
    target.shoppingCartDot = (TextView) view;
    // txt_second_right_btn keeps its id as the field name, while image_second_right_btn below is
    // stored as imageSecondRightButton.
    view = finder.castView((View) finder.findRequiredView(source, R.id.txt_second_right_btn, "field 'txt_second_right_btn'"), R.id.txt_second_right_btn, "field 'txt_second_right_btn'");
    target.txt_second_right_btn = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.image_second_right_btn, "field 'imageSecondRightButton'"), R.id.image_second_right_btn, "field 'imageSecondRightButton'");
    target.imageSecondRightButton = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.image_right_coupon_icon, "field 'image_right_coupon_icon'"), R.id.image_right_coupon_icon, "field 'image_right_coupon_icon'");
    target.image_right_coupon_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.right_coupon_icon_root_txt, "field 'right_coupon_icon_root_txt'");
    target.right_coupon_icon_root_txt = (View) view;
    // tool_bar is cast to the support-library Toolbar imported above, not the framework one, and
    // stored as toolbar.
    view = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'"), R.id.tool_bar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    // Fields typed as plain View, like loadingView and dimmed, skip castView, so the layout may
    // put any widget class under these ids.
    view = finder.findRequiredView(source, R.id.loading_full, "field 'loadingView'");
    target.loadingView = (View) view;
    view = finder.findRequiredView(source, R.id.dimmed, "field 'dimmed'");
    target.dimmed = (View) view;
    // Taps on the full-screen ad view call onAdClicked; the separate ad_close view near the end of
    // bind calls closeAdOnClick.
    view = finder.findRequiredView(source, R.id.full_screen_ad, "field 'fullScreenAdView' and method 'onAdClicked'");
    target.fullScreenAdView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdClicked();
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.ad_image, "field 'imageAd'"), R.id.ad_image, "field 'imageAd'");
    target.imageAd = (ImageView) view;
    // float_wrapper is stored as floatingWrapper. The next field is spelled floatingLableTitle,
    // and that spelling must match BaseActivity's declaration because the assignment names it
    // directly.
    view = finder.findRequiredView(source, R.id.float_wrapper, "field 'floatingWrapper'");
    target.floatingWrapper = (View) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.floating_label_title, "field 'floatingLableTitle'"), R.id.floating_label_title, "field 'floatingLableTitle'");
    target.floatingLableTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_dummy_layout, "field 'tabDummyLayout'");
    target.tabDummyLayout = (View) view;
    view = finder.findRequiredView(source, R.id.dynamic_tag, "field 'dynamic_tag'");
    target.dynamic_tag = (View) view;
    // left_sliding_menu_recycler_view is cast to the support RecyclerView and stored as
    // leftNavigationDrawerRecyclerView.
    view = finder.castView((View) finder.findRequiredView(source, R.id.left_sliding_menu_recycler_view, "field 'leftNavigationDrawerRecyclerView'"), R.id.left_sliding_menu_recycler_view, "field 'leftNavigationDrawerRecyclerView'");
    target.leftNavigationDrawerRecyclerView = (RecyclerView) view;
    // edtProductSearch is taken as an EditText with no listener; the barcode and camera icons
    // after it get one each.
    view = finder.castView((View) finder.findRequiredView(source, R.id.edtProductSearch, "field 'edtProductSearch'"), R.id.edtProductSearch, "field 'edtProductSearch'");
    target.edtProductSearch = (EditText) view;
    // Taps on imgBarcode call goToQRScanner.
    view = finder.findRequiredView(source, R.id.imgBarcode, "field 'imgBarcode' and method 'goToQRScanner'");
    target.imgBarcode = (ImageView) finder.castView(view, R.id.imgBarcode, "field 'imgBarcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToQRScanner();
      }
    });
    // Taps on imgBtnSearch call goToCamera.
    view = finder.findRequiredView(source, R.id.imgBtnSearch, "field 'imgBtnSearch' and method 'goToCamera'");
    target.imgBtnSearch = (ImageView) finder.castView(view, R.id.imgBtnSearch, "field 'imgBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = (View) view;
    view = finder.findRequiredView(source, R.id.search_main_panel, "field 'search_main_panel'");
    target.search_main_panel = (View) view;
    // checkout_now_btn is stored as checkoutButton, with no listener attached by this binder.
    view = finder.findRequiredView(source, R.id.checkout_now_btn, "field 'checkoutButton'");
    target.checkoutButton = (View) view;
    view = finder.findRequiredView(source, R.id.basket_level_promotion_button, "field 'basketLevelPromotionButton'");
    target.basketLevelPromotionButton = (View) view;
    // right_sliding_menu_edit_textview and right_sliding_menu_cancel_textview are both TextViews
    // with no listener here.
    view = finder.castView((View) finder.findRequiredView(source, R.id.right_sliding_menu_edit_textview, "field 'right_sliding_menu_edit_textview'"), R.id.right_sliding_menu_edit_textview, "field 'right_sliding_menu_edit_textview'");
    target.right_sliding_menu_edit_textview = (TextView) view;
    view = finder.findRequiredView(source, R.id.editBottomLayout, "field 'editBottomLayout'");
    target.editBottomLayout = (View) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.iv_cross_border, "field 'iv_cross_border'"), R.id.iv_cross_border, "field 'iv_cross_border'");
    target.iv_cross_border = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.right_sliding_menu_cancel_textview, "field 'right_sliding_menu_cancel_textview'"), R.id.right_sliding_menu_cancel_textview, "field 'right_sliding_menu_cancel_textview'");
    target.right_sliding_menu_cancel_textview = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkout_btn_panel, "field 'checkout_btn_panel'");
    target.checkout_btn_panel = (View) view;
    // rlBtnSelectAll, imgSelectAll, llBtnAddToWishList and llBtnRemove are cast to RelativeLayout,
    // ImageView, LinearLayout and LinearLayout, none with a listener.
    view = finder.castView((View) finder.findRequiredView(source, R.id.rlBtnSelectAll, "field 'rlBtnSelectAll'"), R.id.rlBtnSelectAll, "field 'rlBtnSelectAll'");
    target.rlBtnSelectAll = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.imgSelectAll, "field 'imgSelectAll'"), R.id.imgSelectAll, "field 'imgSelectAll'");
    target.imgSelectAll = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.llBtnAddToWishList, "field 'llBtnAddToWishList'"), R.id.llBtnAddToWishList, "field 'llBtnAddToWishList'");
    target.llBtnAddToWishList = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.llBtnRemove, "field 'llBtnRemove'"), R.id.llBtnRemove, "field 'llBtnRemove'");
    target.llBtnRemove = (LinearLayout) view;
    // delivery_reminder is cast to ImageView and its taps call onDeliveryReminderClicked; the
    // delivery_date_reminder listener near the end calls a different method.
    view = finder.findRequiredView(source, R.id.delivery_reminder, "field 'delivery_reminder' and method 'onDeliveryReminderClicked'");
    target.delivery_reminder = (ImageView) finder.castView(view, R.id.delivery_reminder, "field 'delivery_reminder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeliveryReminderClicked();
      }
    });
    // The btnHistory field and the method its taps call share the name btnHistory.
    view = finder.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'btnHistory'");
    target.btnHistory = (TextView) finder.castView(view, R.id.btnHistory, "field 'btnHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnHistory();
      }
    });
    // From discount_place_holder to check_out_value the summary views (subtotal, tax, discount,
    // delivery fee, total, points) are cast to TextView or LinearLayout, and none get listeners.
    view = finder.castView((View) finder.findRequiredView(source, R.id.discount_place_holder, "field 'discount_place_holder'"), R.id.discount_place_holder, "field 'discount_place_holder'");
    target.discount_place_holder = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.checkout_now, "field 'checkoutNow'"), R.id.checkout_now, "field 'checkoutNow'");
    target.checkoutNow = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.subtotal_value, "field 'subtotal_value'"), R.id.subtotal_value, "field 'subtotal_value'");
    target.subtotal_value = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_tax, "field 'll_tax'"), R.id.ll_tax, "field 'll_tax'");
    target.ll_tax = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tax_value, "field 'tax_value'"), R.id.tax_value, "field 'tax_value'");
    target.tax_value = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.referencePrice_value, "field 'referencePrice_value'"), R.id.referencePrice_value, "field 'referencePrice_value'");
    target.referencePrice_value = (TextView) view;
    // The discount_value id feeds a field named discount_value_text_view.
    view = finder.castView((View) finder.findRequiredView(source, R.id.discount_value, "field 'discount_value_text_view'"), R.id.discount_value, "field 'discount_value_text_view'");
    target.discount_value_text_view = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.delivery_fee_value, "field 'delivery_fee_value'"), R.id.delivery_fee_value, "field 'delivery_fee_value'");
    target.delivery_fee_value = (TextView) view;
    // ll_delivery_date is a LinearLayout while its neighbours are TextViews, so changing its
    // layout class breaks castView.
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_delivery_date, "field 'll_delivery_date'"), R.id.ll_delivery_date, "field 'll_delivery_date'");
    target.ll_delivery_date = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.delivery_date_placeholder, "field 'delivery_date_placeholder'"), R.id.delivery_date_placeholder, "field 'delivery_date_placeholder'");
    target.delivery_date_placeholder = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.total_value, "field 'total_value'"), R.id.total_value, "field 'total_value'");
    target.total_value = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.basic_earn_point_value, "field 'basic_earn_point_value'"), R.id.basic_earn_point_value, "field 'basic_earn_point_value'");
    target.basic_earn_point_value = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.check_out_value, "field 'check_out_value'"), R.id.check_out_value, "field 'check_out_value'");
    target.check_out_value = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow_bottom, "field 'arrow_bottom'");
    target.arrow_bottom = (View) view;
    // Ids starting with an underscore are used as they are, for example _item_added stored as
    // itemAddedTextView.
    view = finder.castView((View) finder.findRequiredView(source, R.id._item_added, "field 'itemAddedTextView'"), R.id._item_added, "field 'itemAddedTextView'");
    target.itemAddedTextView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._money_needed_for_free_delivery, "field 'moneyNeededForFreeDeliveryTextView'"), R.id._money_needed_for_free_delivery, "field 'moneyNeededForFreeDeliveryTextView'");
    target.moneyNeededForFreeDeliveryTextView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.delivery_progress_bar, "field 'deliveryProgressBar'"), R.id.delivery_progress_bar, "field 'deliveryProgressBar'");
    target.deliveryProgressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.cart_panel, "field 'cartPanel'");
    target.cartPanel = (View) view;
    view = finder.findRequiredView(source, R.id.second_right_root_txt, "field 'second_right_root_txt'");
    target.second_right_root_txt = (View) view;
    view = finder.findRequiredView(source, R.id.header_dummy, "field 'headerDummy'");
    target.headerDummy = (View) view;
    // right_sliding_menu_listview is cast to ListView and stored as rightSlidingMenuListView.
    view = finder.castView((View) finder.findRequiredView(source, R.id.right_sliding_menu_listview, "field 'rightSlidingMenuListView'"), R.id.right_sliding_menu_listview, "field 'rightSlidingMenuListView'");
    target.rightSlidingMenuListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.home_sliding_menu_right_id, "field 'home_sliding_menu_right_id'");
    target.home_sliding_menu_right_id = (View) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.my_cart, "field 'myCart'"), R.id.my_cart, "field 'myCart'");
    target.myCart = (TextView) view;
    view = finder.findRequiredView(source, R.id.empty_shopping_cart, "field 'emptyShoppingCart'");
    target.emptyShoppingCart = (View) view;
    view = finder.findRequiredView(source, R.id.shopping_cart, "field 'shoppingCart'");
    target.shoppingCart = (View) view;
    view = finder.findRequiredView(source, R.id.dim_basket_level_icon, "field 'dim_basket_level_icon'");
    target.dim_basket_level_icon = (View) view;
    view = finder.findRequiredView(source, R.id.basket_layout, "field 'basket_layout'");
    target.basket_layout = (View) view;
    // smallProgress is the last field bound; the two lookups after it only attach listeners.
    view = finder.findRequiredView(source, R.id.small_progress, "field 'smallProgress'");
    target.smallProgress = (View) view;
    // The quoted text names only a method. This view gets a listener calling
    // onDeliveryDateReminderClicked but is stored in no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.delivery_date_reminder, "method 'onDeliveryDateReminderClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeliveryDateReminderClicked();
      }
    });
    // ad_close follows the same pattern: it only gets a listener, which calls closeAdOnClick.
    view = finder.findRequiredView(source, R.id.ad_close, "method 'closeAdOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeAdOnClick();
      }
    });
  }

  /**
   * Nulls every field bind stored, in the same order, and removes no listener, so those listeners
   * still hold target. A field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    // After this, any code reading these fields sees null until bind runs again.
    target.back = null;
    target.menu = null;
    target.drawerLayout = null;
    target.left_root = null;
    target.toolbarTitle = null;
    target.logo = null;
    target.second_right_root = null;
    target.second_right_btn = null;
    target.right_root_mc = null;
    target.right_root_mc_btn = null;
    target.shoppingCartButton = null;
    target.shoppingCartDot = null;
    target.txt_second_right_btn = null;
    target.imageSecondRightButton = null;
    target.image_right_coupon_icon = null;
    target.right_coupon_icon_root_txt = null;
    target.toolbar = null;
    target.loadingView = null;
    target.dimmed = null;
    target.fullScreenAdView = null;
    target.imageAd = null;
    target.floatingWrapper = null;
    target.floatingLableTitle = null;
    target.tabDummyLayout = null;
    target.dynamic_tag = null;
    target.leftNavigationDrawerRecyclerView = null;
    target.edtProductSearch = null;
    target.imgBarcode = null;
    target.imgBtnSearch = null;
    target.main = null;
    target.search_main_panel = null;
    target.checkoutButton = null;
    target.basketLevelPromotionButton = null;
    target.right_sliding_menu_edit_textview = null;
    target.editBottomLayout = null;
    target.iv_cross_border = null;
    target.right_sliding_menu_cancel_textview = null;
    target.checkout_btn_panel = null;
    target.rlBtnSelectAll = null;
    target.imgSelectAll = null;
    target.llBtnAddToWishList = null;
    target.llBtnRemove = null;
    target.delivery_reminder = null;
    target.btnHistory = null;
    target.discount_place_holder = null;
    target.checkoutNow = null;
    target.subtotal_value = null;
    target.ll_tax = null;
    target.tax_value = null;
    target.referencePrice_value = null;
    target.discount_value_text_view = null;
    target.delivery_fee_value = null;
    target.ll_delivery_date = null;
    target.delivery_date_placeholder = null;
    target.total_value = null;
    target.basic_earn_point_value = null;
    target.check_out_value = null;
    target.arrow_bottom = null;
    target.itemAddedTextView = null;
    target.moneyNeededForFreeDeliveryTextView = null;
    target.deliveryProgressBar = null;
    target.cartPanel = null;
    target.second_right_root_txt = null;
    target.headerDummy = null;
    target.rightSlidingMenuListView = null;
    target.home_sliding_menu_right_id = null;
    target.myCart = null;
    target.emptyShoppingCart = null;
    target.shoppingCart = null;
    target.dim_basket_level_icon = null;
    target.basket_layout = null;
    target.smallProgress = null;
  }
}
