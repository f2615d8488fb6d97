/*
 * Binds the views of a ProductItemViewHolder layout onto the holder's fields and wires click
 * handlers to the holder's methods. bind looks up each id through the ButterKnife Finder against
 * source, casts the result where the field has a narrower type, and stores it on target. Because
 * most lookups are optional, one holder class can serve layouts that carry very different subsets
 * of these views; only a small group of ids must be present in every layout. unbind later writes
 * null back into each stored field, so holder code can rely on these fields only between a bind
 * and the matching unbind.
 */
package telvovex.parknshopapp.Fragment.Product.ProductList;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

/**
 * The type parameter lets one binder fill a ProductItemViewHolder or any subclass of it, since
 * bind only writes fields and calls methods reachable through the base holder type. Implementing
 * ButterKnife.ViewBinder gives ButterKnife the bind and unbind pair it calls for this target.
 */
public class ProductItemViewHolder$$ViewBinder<T extends ProductItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Has no return value; its whole result is the set of fields written on target and the listeners
   * attached to found views. Lookups run strictly in order, so if a required lookup throws, bind
   * stops there and every field assigned after that point keeps its previous value.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that needs both a field and a listener. Each block must
    // read it right after its own lookup, before the next lookup overwrites it.
    View view;
    // findOptionalView yields null instead of failing when the id is absent from source. A layout
    // without this root leaves placeholderRoot null and attaches no click handler for it.
    view = finder.findOptionalView(source, R.id.placeholder_root, null);
    target.placeholderRoot = view;
    // This guard is what keeps a missing optional view from reaching setOnClickListener, which
    // would throw a NullPointerException on a null reference.
    if (view != null) {
      // DebouncingOnClickListener drops a second tap that arrives before the first one has been
      // handled. A quick double tap therefore runs the holder method once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        // The tapped view arrives as p0 but is ignored, because goToProductDetail takes no
        // arguments.
        @Override public void doClick(View p0) {
          target.goToProductDetail();
        }
      });
    }
    // Fields typed as plain View need no castView, since the lookup already returns a View; the
    // same pattern recurs for itemView, loadingView and the other bare View fields below.
    target.headerView = finder.findOptionalView(source, R.id.recycler_view_header, null);
    // castView narrows the found View to the field's declared type, and the quoted description
    // names the field for the library's error reporting. When the optional lookup returned null,
    // the cast of null succeeds, so the field is simply null.
    target.headerImageView = finder.castView(finder.findOptionalView(source, R.id.header_list_image, null), R.id.header_list_image, "field 'headerImageView'");
    target.itemView = finder.findOptionalView(source, R.id.recycler_view_item, null);
    // Like most fields here, items is optional, so code reading it has to handle null whenever the
    // bound layout lacks the items id.
    target.items = finder.castView(finder.findOptionalView(source, R.id.items, null), R.id.items, "field 'items'");
    target.loadingView = finder.findOptionalView(source, R.id.loading, null);
    // findRequiredView throws rather than returning null when the id is missing. Every layout
    // passed through this binder, list row or detail alike, must therefore contain
    // product_list_header, and the description string identifies the field in that error.
    target.productListHeader = finder.findRequiredView(source, R.id.product_list_header, "field 'productListHeader'");
    target.crazySaleHeader = finder.findOptionalView(source, R.id.crazy_sale_header, null);
    target.redemptionHeader = finder.findOptionalView(source, R.id.redemption_header, null);
    // The view pager and its dot panel on the next line are looked up independently. A layout can
    // hold either one without the other, and the absent one leaves its field null.
    target.crazySaleHeaderViewPager = finder.castView(finder.findOptionalView(source, R.id.gallery_viewpager, null), R.id.gallery_viewpager, "field 'crazySaleHeaderViewPager'");
    target.tutorialDotPanel = finder.castView(finder.findOptionalView(source, R.id.tutorial_dot_panel, null), R.id.tutorial_dot_panel, "field 'tutorialDotPanel'");
    // The happy-time pager and dot panel follow the same independent optional pattern as the
    // crazy-sale pair above.
    target.happyTimeGalleryViewPage = finder.castView(finder.findOptionalView(source, R.id.happy_time_gallery_viewpager, null), R.id.happy_time_gallery_viewpager, "field 'happyTimeGalleryViewPage'");
    target.happyTimeTutorialDotPanel = finder.castView(finder.findOptionalView(source, R.id.happy_time_tutorial_dot_panel, null), R.id.happy_time_tutorial_dot_panel, "field 'happyTimeTutorialDotPanel'");
    target.crazySaleTimePanel = finder.findOptionalView(source, R.id.crazy_sale_time_only_panel, null);
    target.llTopBrand = finder.castView(finder.findOptionalView(source, R.id.llTopBrand, null), R.id.llTopBrand, "field 'llTopBrand'");
    target.txtTopBrandDescTitle = finder.castView(finder.findOptionalView(source, R.id.txtTopBrandDescTitle, null), R.id.txtTopBrandDescTitle, "field 'txtTopBrandDescTitle'");
    target.txtTopBrandDesc = finder.castView(finder.findOptionalView(source, R.id.txtTopBrandDesc, null), R.id.txtTopBrandDesc, "field 'txtTopBrandDesc'");
    target.imgArrow = finder.castView(finder.findOptionalView(source, R.id.imgTopBrandArrow, null), R.id.imgTopBrandArrow, "field 'imgArrow'");
    target.imgArrowForBrand = finder.castView(finder.findOptionalView(source, R.id.imgTopBrandArrowForBrand, null), R.id.imgTopBrandArrowForBrand, "field 'imgArrowForBrand'");
    // Required lookup followed by a cast. brand_image belongs to a group of nine ids that every
    // bound layout must contain: product_list_header, brand_image, ll_milk_powder_enhancement,
    // add_to_cart, notify_me, dummy_product_detail_gross_weight, product_detail_gross_weight,
    // tvSuitableFor and gradient_background.
    target.brand_image = finder.castView(finder.findRequiredView(source, R.id.brand_image, "field 'brand_image'"), R.id.brand_image, "field 'brand_image'");
    target.llTopBrandTag = finder.castView(finder.findOptionalView(source, R.id.llTopBrandTag, null), R.id.llTopBrandTag, "field 'llTopBrandTag'");
    target.llLoadMore = finder.castView(finder.findOptionalView(source, R.id.llLoadMore, null), R.id.llLoadMore, "field 'llLoadMore'");
    // The four crazySale text fields and the four redemption fields further down, whose ids carry
    // the rdemption_ prefix, are bound separately. A layout may hold one group, both or neither.
    target.crazySaleValidUntil = finder.castView(finder.findOptionalView(source, R.id.txtValidUntil, null), R.id.txtValidUntil, "field 'crazySaleValidUntil'");
    target.crazySaleTxtDay = finder.castView(finder.findOptionalView(source, R.id.txtDay, null), R.id.txtDay, "field 'crazySaleTxtDay'");
    target.crazySaleTxtHour = finder.castView(finder.findOptionalView(source, R.id.txtHour, null), R.id.txtHour, "field 'crazySaleTxtHour'");
    target.crazySaleTxtMinute = finder.castView(finder.findOptionalView(source, R.id.txtMin, null), R.id.txtMin, "field 'crazySaleTxtMinute'");
    // The rdemption_ ids must match the layout exactly as spelled here; a view with any other id
    // is not found, and the field stays null.
    target.redemptionValidUntil = finder.castView(finder.findOptionalView(source, R.id.rdemption_txtValidUntil, null), R.id.rdemption_txtValidUntil, "field 'redemptionValidUntil'");
    target.redemptionTxtDay = finder.castView(finder.findOptionalView(source, R.id.rdemption_txtDay, null), R.id.rdemption_txtDay, "field 'redemptionTxtDay'");
    target.redemptionTxtHour = finder.castView(finder.findOptionalView(source, R.id.rdemption_txtHour, null), R.id.rdemption_txtHour, "field 'redemptionTxtHour'");
    target.redemptionTxtMinute = finder.castView(finder.findOptionalView(source, R.id.rdemption_txtMin, null), R.id.rdemption_txtMin, "field 'redemptionTxtMinute'");
    // Cast to the field's layout type, so an id that exists but names a view of an unrelated type
    // fails here rather than at first use.
    target.redemptionLinearLayoutWrapper = finder.castView(finder.findOptionalView(source, R.id.redemption_linear_layout, null), R.id.redemption_linear_layout, "field 'redemptionLinearLayoutWrapper'");
    target.ll_crazy_sale_heading = finder.castView(finder.findOptionalView(source, R.id.ll_crazy_sale_heading, null), R.id.ll_crazy_sale_heading, "field 'll_crazy_sale_heading'");
    target.crazySaleHeading = finder.castView(finder.findOptionalView(source, R.id.crazy_sale_heading, null), R.id.crazy_sale_heading, "field 'crazySaleHeading'");
    target.crazySaleDesc = finder.castView(finder.findOptionalView(source, R.id.txtDesc, null), R.id.txtDesc, "field 'crazySaleDesc'");
    // The lookup result is kept in view before the cast, so the same reference serves both the
    // txtTNC field and the listener below.
    view = finder.findOptionalView(source, R.id.txtTNC, null);
    target.txtTNC = finder.castView(view, R.id.txtTNC, "field 'txtTNC'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // tncOnClick runs only when txtTNC exists, since the listener sits inside the null
          // check.
          target.tncOnClick();
        }
      });
    }
    // From here the fields come mostly from the detail-style layout; in a list-row layout without
    // these ids they all stay null.
    target.productCodeTextView = finder.castView(finder.findOptionalView(source, R.id.product_code, null), R.id.product_code, "field 'productCodeTextView'");
    target.productDetailHeader = finder.findOptionalView(source, R.id.product_detail_header, null);
    target.ll_watson_go = finder.castView(finder.findOptionalView(source, R.id.ll_watson_go, null), R.id.ll_watson_go, "field 'll_watson_go'");
    target.dummyHeader = finder.findOptionalView(source, R.id.view_dummy_Header, null);
    target.productDetailTitle = finder.castView(finder.findOptionalView(source, R.id.product_detail_title, null), R.id.product_detail_title, "field 'productDetailTitle'");
    target.productDetailSmallDecription = finder.castView(finder.findOptionalView(source, R.id.small_description, null), R.id.small_description, "field 'productDetailSmallDecription'");
    target.productDetailCurrentPrice = finder.castView(finder.findOptionalView(source, R.id.product_detail_current_price, null), R.id.product_detail_current_price, "field 'productDetailCurrentPrice'");
    target.productDetailOriginalPrice = finder.castView(finder.findOptionalView(source, R.id.product_detail_original_price, null), R.id.product_detail_original_price, "field 'productDetailOriginalPrice'");
    target.ll_cross_border = finder.castView(finder.findOptionalView(source, R.id.ll_cross_border, null), R.id.ll_cross_border, "field 'll_cross_border'");
    target.product_detail_hk_tax = finder.castView(finder.findOptionalView(source, R.id.product_detail_hk_tax, null), R.id.product_detail_hk_tax, "field 'product_detail_hk_tax'");
    target.product_detail_ref_price = finder.castView(finder.findOptionalView(source, R.id.product_detail_ref_price, null), R.id.product_detail_ref_price, "field 'product_detail_ref_price'");
    target.product_detail_ref_price_tax = finder.castView(finder.findOptionalView(source, R.id.product_detail_ref_price_tax, null), R.id.product_detail_ref_price_tax, "field 'product_detail_ref_price_tax'");
    target.ll_product_detail_member_price = finder.castView(finder.findOptionalView(source, R.id.ll_product_detail_member_price, null), R.id.ll_product_detail_member_price, "field 'll_product_detail_member_price'");
    target.txt_product_detail_member_price = finder.castView(finder.findOptionalView(source, R.id.txt_product_detail_member_price, null), R.id.txt_product_detail_member_price, "field 'txt_product_detail_member_price'");
    // A required lookup in the middle of many optional ones. A layout missing
    // ll_milk_powder_enhancement makes bind throw at this point, and every later field keeps its
    // previous value.
    target.ll_milk_powder_enhancement = finder.castView(finder.findRequiredView(source, R.id.ll_milk_powder_enhancement, "field 'll_milk_powder_enhancement'"), R.id.ll_milk_powder_enhancement, "field 'll_milk_powder_enhancement'");
    target.productPromotionHorizontalLayout = finder.castView(finder.findOptionalView(source, R.id.promotion_tag_panel, null), R.id.promotion_tag_panel, "field 'productPromotionHorizontalLayout'");
    target.promotion_img = finder.castView(finder.findOptionalView(source, R.id.promotion_img, null), R.id.promotion_img, "field 'promotion_img'");
    target.type = finder.castView(finder.findOptionalView(source, R.id.product_detail_type, null), R.id.product_detail_type, "field 'type'");
    target.country = finder.castView(finder.findOptionalView(source, R.id.product_detail_country, null), R.id.product_detail_country, "field 'country'");
    target.ll_select_color = finder.castView(finder.findOptionalView(source, R.id.ll_select_color, null), R.id.ll_select_color, "field 'll_select_color'");
    target.ll_subscription_offer = finder.castView(finder.findOptionalView(source, R.id.ll_subscription_offer, null), R.id.ll_subscription_offer, "field 'll_subscription_offer'");
    // countryView and countryFlag are separate ids, so a layout can show the flag without the
    // surrounding view, or the reverse.
    target.countryView = finder.findOptionalView(source, R.id.product_detail_country_view, null);
    target.countryFlag = finder.castView(finder.findOptionalView(source, R.id.product_detail_country_flag, null), R.id.product_detail_country_flag, "field 'countryFlag'");
    target.new_view = finder.findOptionalView(source, R.id.product_detail_new_view, null);
    target.selfPickUpView = finder.findOptionalView(source, R.id.self_pick_up_view, null);
    target.homeDeliveryView = finder.findOptionalView(source, R.id.home_delivery_view, null);
    target.ll_cross_border_delivery = finder.castView(finder.findOptionalView(source, R.id.ll_cross_border_delivery, null), R.id.ll_cross_border_delivery, "field 'll_cross_border_delivery'");
    target.ll_milk_powder_message = finder.castView(finder.findOptionalView(source, R.id.ll_milk_powder_message, null), R.id.ll_milk_powder_message, "field 'll_milk_powder_message'");
    target.ll_delivery_date = finder.castView(finder.findOptionalView(source, R.id.ll_delivery_date, null), R.id.ll_delivery_date, "field 'll_delivery_date'");
    target.delivery_date_placeholder = finder.castView(finder.findOptionalView(source, R.id.delivery_date_placeholder, null), R.id.delivery_date_placeholder, "field 'delivery_date_placeholder'");
    // line1 is resolved through android.support.v4.R rather than the app's R class, so the id
    // matched is the one that class defines; title below works the same way.
    target.line1 = finder.findOptionalView(source, android.support.v4.R.id.line1, null);
    target.order_type = finder.findOptionalView(source, R.id.order_type, null);
    // The tab layout and redemption tag pager are optional; a layout lacking them leaves both
    // fields null.
    target.tabLayout = finder.castView(finder.findOptionalView(source, R.id.tab_layout, null), R.id.tab_layout, "field 'tabLayout'");
    target.redemptionTagViewpager = finder.castView(finder.findOptionalView(source, R.id.redemption_view_pager, null), R.id.redemption_view_pager, "field 'redemptionTagViewpager'");
    target.productDetailRatingBar = finder.castView(finder.findOptionalView(source, R.id.product_detail_ratingBar, null), R.id.product_detail_ratingBar, "field 'productDetailRatingBar'");
    target.productDetailProperRatingBar = finder.castView(finder.findOptionalView(source, R.id.proper_rating_bar, null), R.id.proper_rating_bar, "field 'productDetailProperRatingBar'");
    target.ratingCount = finder.castView(finder.findOptionalView(source, R.id.rating_count, null), R.id.rating_count, "field 'ratingCount'");
    target.promotion_title = finder.castView(finder.findOptionalView(source, R.id.promotion_title, null), R.id.promotion_title, "field 'promotion_title'");
    target.promotionCount = finder.castView(finder.findOptionalView(source, R.id.promotion_count, null), R.id.promotion_count, "field 'promotionCount'");
    target.ingredientWrapper = finder.castView(finder.findOptionalView(source, R.id.ingredient_wrapper, null), R.id.ingredient_wrapper, "field 'ingredientWrapper'");
    target.ingredientPlaceholder = finder.castView(finder.findOptionalView(source, R.id.ingredient_placeholder, null), R.id.ingredient_placeholder, "field 'ingredientPlaceholder'");
    target.ingredientLayout = finder.castView(finder.findOptionalView(source, R.id.ingredients, null), R.id.ingredients, "field 'ingredientLayout'");
    target.ll_price = finder.castView(finder.findOptionalView(source, R.id.ll_price, null), R.id.ll_price, "field 'll_price'");
    // checkoutBtn comes from add_to_cart_textview, a different id from add_to_cart bound further
    // down, so the two fields may refer to different views.
    target.checkoutBtn = finder.castView(finder.findOptionalView(source, R.id.add_to_cart_textview, null), R.id.add_to_cart_textview, "field 'checkoutBtn'");
    target.checkoutDisableView = finder.findOptionalView(source, R.id.disable, null);
    target.squareImage = finder.castView(finder.findOptionalView(source, R.id.product_image, null), R.id.product_image, "field 'squareImage'");
    // The field btnAddToWishList and the click method of the same name live side by side on the
    // holder, because Java keeps field and method names in separate namespaces.
    view = finder.findOptionalView(source, R.id.btn_wish_list, null);
    target.btnAddToWishList = finder.castView(view, R.id.btn_wish_list, "field 'btnAddToWishList'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnAddToWishList();
        }
      });
    }
    target.descriptionPanel = finder.findOptionalView(source, R.id.description_panel, null);
    target.redemptionTitle = finder.castView(finder.findOptionalView(source, R.id.promotion_redemption_title, null), R.id.promotion_redemption_title, "field 'redemptionTitle'");
    // title uses the support library id like line1, and its cast applies to whatever view carries
    // that id in the layout.
    target.title = finder.castView(finder.findOptionalView(source, android.support.v4.R.id.title, null), android.support.v4.R.id.title, "field 'title'");
    target.range_name = finder.castView(finder.findOptionalView(source, R.id.range_name, null), R.id.range_name, "field 'range_name'");
    // Tapping the description view calls productArrowDetailOnClick. The arrow_product_detail and
    // wrapper_for_detail views are wired to the same method, so three views share one handler.
    view = finder.findOptionalView(source, R.id.product_detail_description, null);
    target.description = finder.castView(view, R.id.product_detail_description, "field 'description'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.productArrowDetailOnClick();
        }
      });
    }
    // price and originalPrice further down are bound from different ids, so each can be present
    // without the other.
    target.price = finder.castView(finder.findOptionalView(source, R.id.price, null), R.id.price, "field 'price'");
    // This description names the method addToCart because the click binding is what requires the
    // view. A missing add_to_cart id makes bind throw here.
    view = finder.findRequiredView(source, R.id.add_to_cart, "method 'addToCart'");
    target.add_to_cart = finder.castView(view, R.id.add_to_cart, "field 'add_to_cart'");
    // The listener is attached without a null guard because findRequiredView either returns a view
    // or throws.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addToCart();
      }
    });
    // count, addPanel and addMinusCountPanel are optional and independent of the required
    // add_to_cart view above.
    target.count = finder.castView(finder.findOptionalView(source, R.id.count, null), R.id.count, "field 'count'");
    target.addPanel = finder.findOptionalView(source, R.id.add_panel, null);
    target.addMinusCountPanel = finder.castView(finder.findOptionalView(source, R.id.add_minus_count_panel, null), R.id.add_minus_count_panel, "field 'addMinusCountPanel'");
    // notify_me is required, stored as a plain View in the notifyMe field, and also wired to the
    // notifyMe method, so the field and the handler share one name.
    view = finder.findRequiredView(source, R.id.notify_me, "method 'notifyMe'");
    target.notifyMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notifyMe();
      }
    });
    // The fields from here to bottomLayout are all optional lookups, so each is null in any layout
    // that lacks its id.
    target.promotionText = finder.castView(finder.findOptionalView(source, R.id.buy_n_give_n, null), R.id.buy_n_give_n, "field 'promotionText'");
    target.productItemDescription = finder.castView(finder.findOptionalView(source, R.id.product_item_description, null), R.id.product_item_description, "field 'productItemDescription'");
    target.productDetailSpecification = finder.castView(finder.findOptionalView(source, R.id.product_detail_specification, null), R.id.product_detail_specification, "field 'productDetailSpecification'");
    target.hotline = finder.castView(finder.findOptionalView(source, R.id.product_detail_hotline, null), R.id.product_detail_hotline, "field 'hotline'");
    target.productDetailDirection = finder.castView(finder.findOptionalView(source, R.id.product_detail_direction, null), R.id.product_detail_direction, "field 'productDetailDirection'");
    target.productDetailPrecautions = finder.castView(finder.findOptionalView(source, R.id.product_detail_precautions, null), R.id.product_detail_precautions, "field 'productDetailPrecautions'");
    target.itemWeight = finder.castView(finder.findOptionalView(source, R.id.item_weight, null), R.id.item_weight, "field 'itemWeight'");
    target.originalPrice = finder.castView(finder.findOptionalView(source, R.id.original_price, null), R.id.original_price, "field 'originalPrice'");
    target.ll_member_price = finder.castView(finder.findOptionalView(source, R.id.ll_member_price, null), R.id.ll_member_price, "field 'll_member_price'");
    target.txt_member_price = finder.castView(finder.findOptionalView(source, R.id.txt_member_price, null), R.id.txt_member_price, "field 'txt_member_price'");
    // bottomLayout is a plain View field, so no cast applies.
    target.bottomLayout = finder.findOptionalView(source, R.id.bottom_layout, null);
    target.tag_1 = finder.castView(finder.findOptionalView(source, R.id.tag_1, null), R.id.tag_1, "field 'tag_1'");
    target.tag_2 = finder.castView(finder.findOptionalView(source, R.id.tag_2, null), R.id.tag_2, "field 'tag_2'");
    target.redemptionDescriptionTextView = finder.castView(finder.findOptionalView(source, R.id.redemption_text, null), R.id.redemption_text, "field 'redemptionDescriptionTextView'");
    target.redemptionTitleTextView = finder.castView(finder.findOptionalView(source, R.id.redemption_title, null), R.id.redemption_title, "field 'redemptionTitleTextView'");
    target.redemptionImageView = finder.castView(finder.findOptionalView(source, R.id.default_image, null), R.id.default_image, "field 'redemptionImageView'");
    // disableView, from add_plus_disable, is separate from checkoutDisableView, from disable; each
    // needs its own id in the layout.
    target.disableView = finder.findOptionalView(source, R.id.add_plus_disable, null);
    // Cast to the field's recycler type; a layout without the id leaves happyTimeCategoryRecycler
    // null.
    target.happyTimeCategoryRecycler = finder.castView(finder.findOptionalView(source, R.id.happy_time_category_recycler_view, null), R.id.happy_time_category_recycler_view, "field 'happyTimeCategoryRecycler'");
    target.photoResultPanel = finder.castView(finder.findOptionalView(source, R.id.photo_result_panel, null), R.id.photo_result_panel, "field 'photoResultPanel'");
    target.photoResultPanelImage = finder.castView(finder.findOptionalView(source, R.id.photo_result_panel_image, null), R.id.photo_result_panel_image, "field 'photoResultPanelImage'");
    target.recycle_placeholder = finder.castView(finder.findOptionalView(source, R.id.recycle_placeholder, null), R.id.recycle_placeholder, "field 'recycle_placeholder'");
    target.recycle = finder.castView(finder.findOptionalView(source, R.id.recycle, null), R.id.recycle, "field 'recycle'");
    // divider is bound from promotion_divider, so the field name and the id differ; a search by
    // field name alone will not find the layout id.
    target.divider = finder.findOptionalView(source, R.id.promotion_divider, null);
    target.exclusive_watson = finder.castView(finder.findOptionalView(source, R.id.exclusive_watson, null), R.id.exclusive_watson, "field 'exclusive_watson'");
    target.tvLabelLeft = finder.castView(finder.findOptionalView(source, R.id.tvLabelLeft, null), R.id.tvLabelLeft, "field 'tvLabelLeft'");
    target.tvLabelRight = finder.castView(finder.findOptionalView(source, R.id.tvLabelRight, null), R.id.tvLabelRight, "field 'tvLabelRight'");
    target.exclusive_detail = finder.castView(finder.findOptionalView(source, R.id.exclusive_detail, null), R.id.exclusive_detail, "field 'exclusive_detail'");
    target.pre_order_label = finder.castView(finder.findOptionalView(source, R.id.pre_order_label, null), R.id.pre_order_label, "field 'pre_order_label'");
    target.product_detail_sold_out = finder.castView(finder.findOptionalView(source, R.id.product_detail_sold_out, null), R.id.product_detail_sold_out, "field 'product_detail_sold_out'");
    target.tvSubscriptionLabel = finder.castView(finder.findOptionalView(source, R.id.tvSubscriptionLabel, null), R.id.tvSubscriptionLabel, "field 'tvSubscriptionLabel'");
    // The dummy and real gross-weight views and tvSuitableFor are all required. A layout missing
    // any one of the three ids makes bind throw.
    target.dummy_product_detail_gross_weight = finder.castView(finder.findRequiredView(source, R.id.dummy_product_detail_gross_weight, "field 'dummy_product_detail_gross_weight'"), R.id.dummy_product_detail_gross_weight, "field 'dummy_product_detail_gross_weight'");
    target.product_detail_gross_weight = finder.castView(finder.findRequiredView(source, R.id.product_detail_gross_weight, "field 'product_detail_gross_weight'"), R.id.product_detail_gross_weight, "field 'product_detail_gross_weight'");
    target.tvSuitableFor = finder.castView(finder.findRequiredView(source, R.id.tvSuitableFor, "field 'tvSuitableFor'"), R.id.tvSuitableFor, "field 'tvSuitableFor'");
    // The redemption pager, its dot panel field redot, and timePanel are optional, and each stays
    // null independently when its id is absent.
    target.redemptionViewpager = finder.castView(finder.findOptionalView(source, R.id.redemption_header_viewpager, null), R.id.redemption_header_viewpager, "field 'redemptionViewpager'");
    target.redot = finder.castView(finder.findOptionalView(source, R.id.redemption_tutorial_dot_panel, null), R.id.redemption_tutorial_dot_panel, "field 'redot'");
    target.timePanel = finder.findOptionalView(source, R.id.redemption_time_panel, null);
    // gradient_background is the last required id; because the required lookups are spread through
    // the method, a failure here comes only after every earlier field has been assigned.
    target.gradient_background = finder.findRequiredView(source, R.id.gradient_background, "field 'gradient_background'");
    // arrowProductDetail is the last view stored on target. Its tap, like the description's, calls
    // productArrowDetailOnClick.
    view = finder.findOptionalView(source, R.id.arrow_product_detail, null);
    target.arrowProductDetail = finder.castView(view, R.id.arrow_product_detail, "field 'arrowProductDetail'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.productArrowDetailOnClick();
        }
      });
    }
    // From here on, views get listeners but are never stored on target. unbind has no field to
    // clear for them, and their anonymous listeners keep a reference to target for as long as the
    // views hold those listeners.
    view = finder.findOptionalView(source, R.id.delivery_date_reminder, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.deliveryReminder();
        }
      });
    }
    // A tap on rating_panel calls goToRatingPage; without that id in the layout, nothing is wired.
    view = finder.findOptionalView(source, R.id.rating_panel, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToRatingPage();
        }
      });
    }
    // promotion_panel is wired to goToPromotionPage under the same optional guard.
    view = finder.findOptionalView(source, R.id.promotion_panel, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToPromotionPage();
        }
      });
    }
    // A tap on locator calls getLocatorResponse; the method's name is used here exactly as it is
    // declared on the holder.
    view = finder.findOptionalView(source, R.id.locator, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getLocatorResponse();
        }
      });
    }
    // share is wired to shareUrl only when the layout contains that id.
    view = finder.findOptionalView(source, R.id.share, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.shareUrl();
        }
      });
    }
    // The id reciple is wired to the holder's recipe method; the two names differ, so renaming
    // either one must keep this pairing in step.
    view = finder.findOptionalView(source, R.id.reciple, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.recipe();
        }
      });
    }
    // wrapper_for_detail is the third view routed to productArrowDetailOnClick, together with
    // description and arrowProductDetail.
    view = finder.findOptionalView(source, R.id.wrapper_for_detail, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.productArrowDetailOnClick();
        }
      });
    }
    // insta_hair_share and the insta_hair_save view below each get their own handler, and either
    // can exist without the other.
    view = finder.findOptionalView(source, R.id.insta_hair_share, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.instaHairShare();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.insta_hair_save, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.instaHairSave();
        }
      });
    }
  }

  /**
   * Sets each field that bind assigned back to null, in the same order, including fields whose
   * optional views were never found. It leaves click listeners on the views untouched. A field
   * added to bind must also be cleared here, or the holder keeps a reference to that view after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.placeholderRoot = null;
    target.headerView = null;
    target.headerImageView = null;
    target.itemView = null;
    target.items = null;
    target.loadingView = null;
    target.productListHeader = null;
    target.crazySaleHeader = null;
    target.redemptionHeader = null;
    target.crazySaleHeaderViewPager = null;
    target.tutorialDotPanel = null;
    target.happyTimeGalleryViewPage = null;
    target.happyTimeTutorialDotPanel = null;
    target.crazySaleTimePanel = null;
    target.llTopBrand = null;
    target.txtTopBrandDescTitle = null;
    target.txtTopBrandDesc = null;
    target.imgArrow = null;
    target.imgArrowForBrand = null;
    target.brand_image = null;
    target.llTopBrandTag = null;
    target.llLoadMore = null;
    target.crazySaleValidUntil = null;
    target.crazySaleTxtDay = null;
    target.crazySaleTxtHour = null;
    target.crazySaleTxtMinute = null;
    target.redemptionValidUntil = null;
    target.redemptionTxtDay = null;
    target.redemptionTxtHour = null;
    target.redemptionTxtMinute = null;
    target.redemptionLinearLayoutWrapper = null;
    target.ll_crazy_sale_heading = null;
    target.crazySaleHeading = null;
    target.crazySaleDesc = null;
    target.txtTNC = null;
    target.productCodeTextView = null;
    target.productDetailHeader = null;
    target.ll_watson_go = null;
    target.dummyHeader = null;
    target.productDetailTitle = null;
    target.productDetailSmallDecription = null;
    target.productDetailCurrentPrice = null;
    target.productDetailOriginalPrice = null;
    target.ll_cross_border = null;
    target.product_detail_hk_tax = null;
    target.product_detail_ref_price = null;
    target.product_detail_ref_price_tax = null;
    target.ll_product_detail_member_price = null;
    target.txt_product_detail_member_price = null;
    target.ll_milk_powder_enhancement = null;
    target.productPromotionHorizontalLayout = null;
    target.promotion_img = null;
    target.type = null;
    target.country = null;
    target.ll_select_color = null;
    target.ll_subscription_offer = null;
    target.countryView = null;
    target.countryFlag = null;
    target.new_view = null;
    target.selfPickUpView = null;
    target.homeDeliveryView = null;
    target.ll_cross_border_delivery = null;
    target.ll_milk_powder_message = null;
    target.ll_delivery_date = null;
    target.delivery_date_placeholder = null;
    target.line1 = null;
    target.order_type = null;
    target.tabLayout = null;
    target.redemptionTagViewpager = null;
    target.productDetailRatingBar = null;
    target.productDetailProperRatingBar = null;
    target.ratingCount = null;
    target.promotion_title = null;
    target.promotionCount = null;
    target.ingredientWrapper = null;
    target.ingredientPlaceholder = null;
    target.ingredientLayout = null;
    target.ll_price = null;
    target.checkoutBtn = null;
    target.checkoutDisableView = null;
    target.squareImage = null;
    target.btnAddToWishList = null;
    target.descriptionPanel = null;
    target.redemptionTitle = null;
    target.title = null;
    target.range_name = null;
    target.description = null;
    target.price = null;
    target.add_to_cart = null;
    target.count = null;
    target.addPanel = null;
    target.addMinusCountPanel = null;
    target.notifyMe = null;
    target.promotionText = null;
    target.productItemDescription = null;
    target.productDetailSpecification = null;
    target.hotline = null;
    target.productDetailDirection = null;
    target.productDetailPrecautions = null;
    target.itemWeight = null;
    target.originalPrice = null;
    target.ll_member_price = null;
    target.txt_member_price = null;
    target.bottomLayout = null;
    target.tag_1 = null;
    target.tag_2 = null;
    target.redemptionDescriptionTextView = null;
    target.redemptionTitleTextView = null;
    target.redemptionImageView = null;
    target.disableView = null;
    target.happyTimeCategoryRecycler = null;
    target.photoResultPanel = null;
    target.photoResultPanelImage = null;
    target.recycle_placeholder = null;
    target.recycle = null;
    target.divider = null;
    target.exclusive_watson = null;
    target.tvLabelLeft = null;
    target.tvLabelRight = null;
    target.exclusive_detail = null;
    target.pre_order_label = null;
    target.product_detail_sold_out = null;
    target.tvSubscriptionLabel = null;
    target.dummy_product_detail_gross_weight = null;
    target.product_detail_gross_weight = null;
    target.tvSuitableFor = null;
    target.redemptionViewpager = null;
    target.redot = null;
    target.timePanel = null;
    target.gradient_background = null;
    // arrowProductDetail is the last stored field; the listener-only views bound after it in bind
    // have no field, so nothing follows it here.
    target.arrowProductDetail = null;
  }
}
