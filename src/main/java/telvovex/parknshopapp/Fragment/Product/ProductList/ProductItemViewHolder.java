/*
 * Fills one product row and handles its buttons. The constructor binds the views through
 * ButterKnife. bind(product) sets the name, size, price, a struck-out former price, a member
 * price, the promotions panel, the rating, the stock-dependent buttons and the picture. The click
 * methods act on the last bound product: they open its page as a one-code ProductListFragment,
 * send cart, notify-me and wish-list requests through Navigator, or open the promotion, store
 * locator or share screens. btnAddToWishList casts the host to ProductListFragment and leaves the
 * product code there, for that fragment's wish-list answer handler to read.
 */
package telvovex.parknshopapp.Fragment.Product.ProductList;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Product.ProductPromotion.ProductPromotionFragment;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.Price;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Utils.PriceUtil;

import java.util.ArrayList;

/**
 * A row of a product list (and the parts of a product's page): ProductItemViewHolder$$ViewBinder
 * binds the views a row layout has, most of them optional, and its click handlers. A row shows
 * the product's name, size, price (with the member price and the former one when there are),
 * its promotions, its rating and picture; its buttons put it in the cart, ask to be told when it
 * is back in stock, put it on a wish list, find a store, share it or open its page.
 */
public class ProductItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields stay null when a row layout lacks the view. bind() checks only productCodeTextView
     * and squareImage. The other views it uses must exist in the layout, and the casts in bind()
     * require productDetailRatingBar to be a RatingBar and the text fields to be TextViews.
     */
    public View placeholderRoot;
    public View headerView;
    public View headerImageView;
    public View itemView;
    public View items;
    public View loadingView;
    public View productListHeader;
    public View crazySaleHeader;
    public View redemptionHeader;
    public View crazySaleHeaderViewPager;
    public View tutorialDotPanel;
    public View happyTimeGalleryViewPage;
    public View happyTimeTutorialDotPanel;
    public View crazySaleTimePanel;
    public View llTopBrand;
    public View txtTopBrandDescTitle;
    public View txtTopBrandDesc;
    public View imgArrow;
    public View imgArrowForBrand;
    public View brand_image;
    public View llTopBrandTag;
    public View llLoadMore;
    public View crazySaleValidUntil;
    public View crazySaleTxtDay;
    public View crazySaleTxtHour;
    public View crazySaleTxtMinute;
    public View redemptionValidUntil;
    public View redemptionTxtDay;
    public View redemptionTxtHour;
    public View redemptionTxtMinute;
    public View redemptionLinearLayoutWrapper;
    public View ll_crazy_sale_heading;
    public View crazySaleHeading;
    public View crazySaleDesc;
    public View txtTNC;
    public TextView productCodeTextView;
    public View productDetailHeader;
    public View ll_watson_go;
    public View dummyHeader;
    public View productDetailTitle;
    public View productDetailSmallDecription;
    public View productDetailCurrentPrice;
    public View productDetailOriginalPrice;
    public View ll_cross_border;
    public View product_detail_hk_tax;
    public View product_detail_ref_price;
    public View product_detail_ref_price_tax;
    public View ll_product_detail_member_price;
    public View txt_product_detail_member_price;
    public View ll_milk_powder_enhancement;
    public View productPromotionHorizontalLayout;
    public View promotion_img;
    public View type;
    public View country;
    public View ll_select_color;
    public View ll_subscription_offer;
    public View countryView;
    public View countryFlag;
    public View new_view;
    public View selfPickUpView;
    public View homeDeliveryView;
    public View ll_cross_border_delivery;
    public View ll_milk_powder_message;
    public View ll_delivery_date;
    public View delivery_date_placeholder;
    public View line1;
    public View order_type;
    public View tabLayout;
    public View redemptionTagViewpager;
    public View productDetailRatingBar;
    public View productDetailProperRatingBar;
    public View ratingCount;
    public View promotion_title;
    public View promotionCount;
    public View ingredientWrapper;
    public View ingredientPlaceholder;
    public View ingredientLayout;
    public View ll_price;
    public TextView checkoutBtn;
    public View checkoutDisableView;
    public ImageView squareImage;
    public View btnAddToWishList;
    public View descriptionPanel;
    public View redemptionTitle;
    public View title;
    public TextView range_name;
    public View description;
    public TextView price;
    public View add_to_cart;
    public View count;
    public View addPanel;
    public View addMinusCountPanel;
    public View notifyMe;
    public View promotionText;
    public View productItemDescription;
    public View productDetailSpecification;
    public View hotline;
    public View productDetailDirection;
    public View productDetailPrecautions;
    public View itemWeight;
    public TextView originalPrice;
    public View ll_member_price;
    public View txt_member_price;
    public View bottomLayout;
    public View tag_1;
    public View tag_2;
    public View redemptionDescriptionTextView;
    public View redemptionTitleTextView;
    public View redemptionImageView;
    public View disableView;
    public View happyTimeCategoryRecycler;
    public View photoResultPanel;
    public View photoResultPanelImage;
    public View recycle_placeholder;
    public View recycle;
    public View divider;
    public View exclusive_watson;
    public View tvLabelLeft;
    public View tvLabelRight;
    public View exclusive_detail;
    public View pre_order_label;
    public View product_detail_sold_out;
    public View tvSubscriptionLabel;
    public View dummy_product_detail_gross_weight;
    public View product_detail_gross_weight;
    public View tvSuitableFor;
    public View redemptionViewpager;
    public View redot;
    public View timePanel;
    public View gradient_background;
    public View arrowProductDetail;

    /**
     * The host fragment. It supplies the context, adds pages, starts the share chooser, and its
     * hashCode tags the notify-me request.
     */
    final BaseFragment fragment;
    /**
     * The product from the last bind() call. Every click handler reads it, so bind() must run
     * before any click.
     */
    public Product product;

    public ProductItemViewHolder(View view, BaseFragment fragment) {
        super(view);
        this.fragment = fragment;
        // The views are bound after super(view), so the row's root is already set on the holder.
        ButterKnife.bind(this, view);
    }

    public void bind(Product product) {
        this.product = product;
        range_name.setText(product.getName());
        if (productCodeTextView != null) {
            productCodeTextView.setText(product.getPnsContentSizeUnit());
        }
        price.setText(product.getPrice());
        Price prices = product.getPriceData();
        // A price counts as reduced only when the former value is above the current raw value. For
        // example, oldValue 30 with a raw value of 25 shows "HK$" and PriceUtil's format of 30,
        // struck out.
        boolean reduced = prices != null && prices.oldValue > prices.getRawValue();
        // Visibility is set on both branches because holders are recycled, so a row that once
        // showed a former price hides it for the next product.
        originalPrice.setVisibility(reduced ? View.VISIBLE : View.GONE);
        if (reduced) {
            originalPrice.setText("HK$" + PriceUtil.formatPrice(prices.oldValue));
            // The strike-through flag is OR'ed in, so the TextView's other paint flags are kept.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The member price is shown only when it is positive and below the raw value. memberValue
        // 0 hides it, and 20 against a raw value of 25 shows it.
        boolean memberPrice = prices != null && prices.memberValue > 0 && prices.memberValue < prices.getRawValue();
        ll_member_price.setVisibility(memberPrice ? View.VISIBLE : View.GONE);
        if (memberPrice) {
            ((TextView) txt_member_price).setText("HK$" + PriceUtil.formatPrice(prices.memberValue));
        }
        ArrayList<String> promotions = product.appliedIwaPromotionsgetIwaPromotionsData();
        boolean promoted = promotions != null && !promotions.isEmpty();
        // super.itemView is the row root from RecyclerView.ViewHolder. The holder's own itemView
        // field shadows it and may be null.
        super.itemView.findViewById(R.id.promotion_panel).setVisibility(promoted ? View.VISIBLE : View.GONE);
        // The first promotion becomes the title. With 3 promotions the count line is
        // product_row_promotions formatted with 3, and with one promotion the count line is empty.
        if (promoted) {
            ((TextView) promotion_title).setText(promotions.get(0));
            ((TextView) promotionCount).setText(promotions.size() > 1 ? price.getContext().getString(R.string.product_row_promotions, promotions.size()) : "");
        }
        ((RatingBar) productDetailRatingBar).setRating((float) product.getAverageRating());
        ((TextView) ratingCount).setText(price.getContext().getString(R.string.product_row_reviews, product.getNumberOfReviews()));
        // Exactly one of these two buttons shows: add to cart when the product has stock, and
        // notify me when it has none.
        add_to_cart.setVisibility(product.hasStock() ? View.VISIBLE : View.GONE);
        notifyMe.setVisibility(product.hasStock() ? View.GONE : View.VISIBLE);
        if (squareImage != null) {
            // Glide loads against the host's context only when the layout has a square image.
            Glide.with(fragment.getHostContext()).load(product.getProductImageUrl()).into(squareImage);
        }
    }

    public void goToProductDetail() {
        // The product page is a ProductListFragment built from this product's single code, with no
        // filter.
        fragment.addFragment(ProductListFragment.newInstance(product.getCode(), false));
    }

    public void addToCart() {
        // Always adds one unit, passing the host's activity along with the code.
        Navigator.getInstance(fragment.getHostContext()).addToCart(product.getCode(), 1, fragment.getActivity());
    }

    public void notifyMe() {
        // The request is tagged with the host's hashCode, which ProductListFragment's
        // NotifyMeEvent handler compares against its own to show the result.
        Navigator.getInstance(fragment.getHostContext()).addNotifyMe(product.getCode(), fragment.hashCode());
    }

    /** The member picks one of her lists for the product (ProductListFragment asks for them). */
    public void btnAddToWishList() {
        ((ProductListFragment) fragment).listPickProduct = product.getCode();
        // The code is stored on the host before the names are requested, so the host's
        // WishListNameResponseEvent handler can find it. The host must be a ProductListFragment,
        // or the cast throws.
        Navigator.getInstance(fragment.getHostContext()).getWishListNames(fragment.getHostContext(), true, product.getCode(), null);
    }

    public void productArrowDetailOnClick() {
        // The arrow, rating, terms and recipe handlers all open the product page.
        goToProductDetail();
    }

    /** The promotion page, listing the product's promotions. */
    public void goToPromotionPage() {
        ProductPromotionFragment page = new ProductPromotionFragment();
        // The page's promotion list is set before the page is added.
        page.promotionList = product.appliedIwaPromotionsgetIwaPromotionsData();
        fragment.addFragment(page);
    }

    public void goToRatingPage() {
        goToProductDetail();
    }

    public void tncOnClick() {
        goToProductDetail();
    }

    public void recipe() {
        goToProductDetail();
    }

    /** The delivery message (the free-delivery amount), as the toolbar's reminder shows it. */
    public void deliveryReminder() {
        // The host activity handles the tap, as it does for the toolbar's reminder.
        fragment.getBaseActivity().onDeliveryReminderClicked();
    }

    /** The store locator over the list, which Back shows again. */
    public void getLocatorResponse() {
        // The locator is added on top of the list.
        fragment.addFragment(new telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorFragment());
    }

    /** Shares the product's name and code through the device's share sheet. */
    public void shareUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the product's name and code joined by a single space. The chooser is
        // titled with the name.
        share.putExtra(Intent.EXTRA_TEXT, product.getName() + " " + product.getCode());
        fragment.startActivity(Intent.createChooser(share, product.getName()));
    }

    public void instaHairShare() {
        // Same as shareUrl.
        shareUrl();
    }

    public void instaHairSave() {
        // Same as the wish-list button.
        btnAddToWishList();
    }
}
