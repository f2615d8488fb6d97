/*
 * Lists a product's subscription offers as text rows. When the user taps subscribe, it fetches the
 * product and its variants, then slides a selection panel up from the bottom. setupContent reads
 * the product from the "subscription_product" argument and builds one TextView per offer, with
 * grey dividers between them. onSubscribeNowClick starts a two-step chain: the
 * "subscription_offer" response requests every variant code, and the "subscription_offer_panel"
 * response calls slideUp, whose animation listener fills the SelectionPanel and cart count panel.
 * productListFragment must be set through setProductListFragment before the first response
 * arrives, because the request chain and the cart panel both use it.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.SelectionPanelSlideDownUpdateEvent;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.ProductTemp;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;
import telvovex.parknshopapp.View.ShoppingCartAddMinusCountPanel;
import telvovex.parknshopapp.Watson.View.SelectionPanel;
import telvovex.parknshopapp.Navigator;

public class SubscriptionOfferFragment extends BaseFragment {
    View rootView;

    Product product;
    @Bind(R.id.rl_dimmed)
    public RelativeLayout rl_dimmed;
    @Bind(R.id.ll_discount)
    LinearLayout ll_discount;

    @Bind(R.id.bottom_layout)
    View bottom_layout;
    @Bind(R.id._selection_panel)
    SelectionPanel _selection_panel;
    /**
     * Created lazily on the first slide-up with the selectedProduct current at that time, then
     * reused; later slide-ups only rebind it through the selection panel.
     */
    ShoppingCartAddMinusCountPanel cartCountPanel;
    /**
     * Overwritten by every successful ProductResponseEvent and read by the slide-up listener to
     * fill the selection panel.
     */
    Product selectedProduct;
    ArrayList<ProductTemp.Product> productList;

    /**
     * Supplied by the host through setProductListFragment; onEvent uses its adapter,
     * currentProduct, context and loading indicator, and the cart count panel is built with it.
     */
    ProductListFragment productListFragment;
    Animation slideDownAnimation;
    Animation slideUpAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so layout inflation, binding and offer rows happen only
        // once per fragment instance; later calls return the same view.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_subscription_offer, container, false);
            ButterKnife.bind(this, rootView);
            setupContent();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and removing in onPause keeps the selection panel listening only while
        // this fragment is resumed.
        _selection_panel.registerEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        _selection_panel.removeEvent();
    }

    public void setupContent() {
        setupToolbar();
        setToolbarTitle(getString(R.string.subscription_offer_title));
        showBackButton();
        hideCartButton();
        hideSearchButton();
        hideMenuButton();
        hideBottomBar();

        setupAnimations();

        // getArguments must be non-null here; when the "subscription_product" entry is absent,
        // product is null and no offer rows are built.
        product = (Product) getArguments().getSerializable("subscription_product");
        if (product != null) {
            // Clearing first means the container holds exactly one set of rows for the current
            // product.
            ll_discount.removeAllViews();

            ArrayList<Product.SubscriptionOffer> offerList = product.getSubscriptionOffer();
            for (int i = 0; i < offerList.size(); i++) {
                final Product.SubscriptionOffer offer = offerList.get(i);

                LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets 15dp side margins and 20dp top and bottom margins, converted to
                // pixels for the screen density.
                paramsLeft.setMargins(ValidationUtils.dpToPx(15.0F, getFragmentContext()), ValidationUtils.dpToPx(20.0F, getFragmentContext()),
                        ValidationUtils.dpToPx(15.0F, getFragmentContext()), ValidationUtils.dpToPx(20.0F, getFragmentContext()));

                TextView textView = new TextView(getFragmentContext());
                textView.setLayoutParams(paramsLeft);

                String strOffer = offer.getPromoOfferText();
                Spannable spannable = new SpannableString(strOffer);
                // Only when the offer text contains the subscription_offer_time string is the text
                // from its first occurrence to the end coloured pink. For a 30-character text
                // where the match starts at index 12, characters 12 to 29 are coloured. The span's
                // onClick is empty, so the span only changes the colour.
                if (strOffer.indexOf(getString(R.string.subscription_offer_time)) != -1) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(getFragmentContext(), R.color.subscription_pink));
                        }
                    }, strOffer.indexOf(getString(R.string.subscription_offer_time)), strOffer.length(), 33);
                }

                textView.setText(spannable);
                ll_discount.addView(textView);

                // A 1dp grey divider follows every row except the last, so n offers give n rows
                // and n-1 dividers; for example, 3 offers give row, line, row, line, row.
                if (i != offerList.size() - 1) {
                    LinearLayout.LayoutParams paramsLineLeft = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ValidationUtils.dpToPx(1.0F, getFragmentContext()));

                    View viewLineLeft = new View(getFragmentContext());
                    viewLineLeft.setLayoutParams(paramsLineLeft);
                    viewLineLeft.setBackgroundColor(ContextCompat.getColor(getFragmentContext(), R.color.grey));
                    ll_discount.addView(viewLineLeft);
                }
            }
        }
    }

    public void setupAnimations() {
        // Each animation and its listener is created only when still null, so repeated calls reuse
        // the same objects.
        if (slideUpAnimation == null) {
            slideUpAnimation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.slide_up_from_bottom);
            slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    LogUtils.log("SubscriptionOfferFragment", "onAnimationStart");
                    LogUtils.log("SubscriptionOfferFragment", "productListFragment:" + productListFragment);
                    // The dim overlay appears as soon as the panel starts moving; its tap-to-close
                    // listener is attached only in onAnimationEnd.
                    rl_dimmed.setVisibility(View.VISIBLE);
                    if (cartCountPanel == null) {
                        cartCountPanel = new ShoppingCartAddMinusCountPanel(bottom_layout, selectedProduct, getFragmentContext(), productListFragment);
                    }
                    // The count panel is shown read-only: the count view is hidden and the edit
                    // field is visible but disabled.
                    cartCountPanel.isProductDetailController = false;
                    cartCountPanel.countView.setVisibility(View.GONE);
                    cartCountPanel.editCount.setVisibility(View.VISIBLE);
                    cartCountPanel.editCount.setEnabled(false);

                    // The panel gets the variant list and the selected product, with
                    // subscriptionMode on, before bindProduct links it to the cart count panel.
                    _selection_panel.setProductArrayList(productList);
                    _selection_panel.selectedProduct = selectedProduct;
                    _selection_panel.subscriptionMode = true;
                    _selection_panel.bindProduct(selectedProduct, cartCountPanel);

                    // bottom_layout becomes visible when the slide-up begins. The slide-down hides
                    // it only when its own animation ends, so the layout stays visible while it
                    // slides out.
                    bottom_layout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_dimmed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slideDown();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        if (slideDownAnimation == null) {
            slideDownAnimation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.slide_down_to_bottom);
            slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    rl_dimmed.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottom_layout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void setProductListFragment(ProductListFragment productListFragment) {
        this.productListFragment = productListFragment;
    }

    /**
     * Only starts the animation; the panel content is filled by the listener in setupAnimations,
     * so selectedProduct and productList must already be set by onEvent.
     */
    public void slideUp() {
        LogUtils.log("SubscriptionOfferFragment", "slideUp");
        bottom_layout.requestLayout();
        bottom_layout.startAnimation(slideUpAnimation);
    }

    public void slideDown() {
        bottom_layout.requestLayout();
        bottom_layout.startAnimation(slideDownAnimation);
    }


    @OnClick
    public void onSubscribeNowClick() {
        // Does nothing for a non-subscribable product or one with no offers. Otherwise it shows
        // loading and requests the product by code under "subscription_offer", sending this
        // fragment's hash code with the request.
        if (!product.isSubscribable()) return;

        if (product.getSubscriptionOffer().size() <= 0) return;

        showLoading();
        Navigator.getInstance(getFragmentContext()).requestProduct(product.getCode(), "subscription_offer", hashCode());
    }

    /**
     * Both steps of the request chain arrive here and are told apart by request type. Loading is
     * hidden for every response, and a failed response is dropped without any message.
     */
    public void onEvent(ProductResponseEvent event) {
        hideLoading();
        if (!event.getSuccess()) return;

        // Every successful response overwrites selectedProduct and productList before the type
        // check, so the panel opened in the "subscription_offer_panel" step shows the product and
        // list from that second response.
        selectedProduct = event.getProduct();
        productList = event.getProductList();
        LogUtils.log("SubscriptionOfferFragment", "productList :" + productList.size());

        if (event.getRequestType().equalsIgnoreCase("subscription_offer")) {
            LogUtils.log("SubscriptionOfferFragment", "SUBSCRIPTION_OFFER");
            // The variant request is sent only if the first base option group has at least one
            // option; otherwise the chain stops here and the panel never opens.
            if (selectedProduct.getBaseOptions() != null && selectedProduct.getBaseOptions().get(0).getOptions().size() > 0) {

                productListFragment.adapter.notifyDataSetChanged();
                if (event.getRequestType() == null || !event.getRequestType().equals("add_to_cart")) {
                    productListFragment.currentProduct = event.getProduct();
                }

                // Comma-separated codes of all variant options
                String productIds = "";
                for (int i = 0; i < selectedProduct.getBaseOptions().get(0).getOptions().size(); i++) {
                    productIds += selectedProduct.getBaseOptions().get(0).getOptions().get(i).getCode();
                    // A comma follows every code except the last; options A, B and C give "A,B,C",
                    // and a single option gives just its code.
                    if (i + 1 != selectedProduct.getBaseOptions().get(0).getOptions().size()) {
                        productIds += ",";
                    }
                }
                LogUtils.log("SubscriptionOfferFragment", "productIds:" + productIds);

                // request Subscription Offer Panel Event
                productListFragment.showLoading();
                // The request goes out with the product list fragment's context and loading
                // indicator, and its "subscription_offer_panel" response is handled by the else
                // branch below.
                Navigator.getInstance(productListFragment.getFragmentContext()).requestProducts(productIds, hashCode(), "subscription_offer_panel");
            }
        } else if (event.getRequestType().equalsIgnoreCase("subscription_offer_panel")) {
            LogUtils.log("SubscriptionOfferFragment", "SUBSCRIPTION_OFFER_PANEL");

            slideUp();
        }
    }

    /**
     * Closes the panel when the selection panel posts this event.
     */
    public void onEvent(SelectionPanelSlideDownUpdateEvent event) {
        slideDown();
    }
}
