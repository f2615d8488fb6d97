/*
 * Builds the selection area for one product: a header with image, brand, name and variant label, a
 * row of variant buttons, and a subscription block with purchase-type checkboxes,
 * delivery-frequency buttons and period buttons. bindProduct stores the product and cart panel,
 * and loadProductViews fills the header, creates and preselects a variant, and calls
 * initSubscriptionView to build the frequency and period groups. After registerEvent, bus events
 * for a chosen variant, frequency or period refresh the header, narrow the enabled periods and
 * record the offer. updateCartRequest turns that state into a subscription request for the cart
 * panel.
 */
package telvovex.parknshopapp.Watson.View;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apmem.tools.layouts.FlowLayout;

import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.EventUpdate.ProductPanelCheckBoxUpdate;
import telvovex.parknshopapp.EventUpdate.ProductPanelFrequencyUpdateEvent;
import telvovex.parknshopapp.EventUpdate.ProductPanelPeriodUpdateEvent;
import telvovex.parknshopapp.EventUpdate.ProductPanelSelectedEvent;
import telvovex.parknshopapp.EventUpdate.SelectionPanelSlideDownUpdateEvent;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Fragment.subscription.SubscriptionInstanceDialogFragment;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.ProductTemp;
import telvovex.parknshopapp.Model.SubscriptionAddProductRequest;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.ShoppingCartAddMinusCountPanel;

/**
 * Extends LinearLayout so it can sit in an XML layout; its own layout is inflated into this view.
 */
public class SelectionPanel extends LinearLayout {

    /**
     * Kept so onInstanceClick can cast it to BaseActivity, which requires the panel to live inside
     * a BaseActivity.
     */
    Context context;
    /**
     * Holds the variant buttons in the same order as productList, which lets loadProductViews
     * click a button by its productList index.
     */
    SelectionOptionGroup variantGroup;
    @Bind(R.id.ll_color)
    LinearLayout ll_color;
    @Bind(R.id.img_selection)
    ImageView img_selection;
    @Bind(R.id._brand)
    TextView _brand;
    @Bind(R.id._discount_price)
    TextView _discount_price;
    @Bind(R.id._was_price)
    TextView _was_price;
    @Bind(R.id.point)
    TextView point;
    @Bind(R.id._name)
    TextView _name;
    @Bind(R.id._tv_color)
    TextView _tv_color;

    @Bind(R.id.fl_color)
    FlowLayout fl;

    /**
     * Chooses which purchase checkbox initSubscriptionView checks: the subscription box when true,
     * the one-time box otherwise.
     */
    public boolean subscriptionMode;

    Product product;
    /**
     * Set from outside before binding or by ProductPanelSelectedEvent; when non-null it picks the
     * preselected variant button and the product id sent to the cart.
     */
    public Product selectedProduct;
    @Bind(R.id.ll_subscription)
    LinearLayout ll_subscription;
    @Bind(R.id.ll_subscription_detail)
    LinearLayout ll_subscription_detail;
    @Bind(R.id.ll_instance)
    LinearLayout ll_instance;

    @Bind(R.id.cbxOneTimePurchase)
    AppCompatCheckBox cbxOneTimePurchase;
    @Bind(R.id.cbxSubscription)
    AppCompatCheckBox cbxSubscription;

    @Bind(R.id.fl_frequency)
    FlowLayout fl_frequency;

    @Bind(R.id.fl_period)
    FlowLayout fl_period;

    /**
     * Distinct delivery frequencies of the current product's offers, rebuilt by every
     * initSubscriptionView call.
     */
    ArrayList<Product.SubscriptionOffer.DeliveryFrequency> frequencyList;
    SelectionOptionGroup frequencyGroup;
    SelectionOptionGroup periodGroup;
    /**
     * Receives the subscription request; when null, updateCartRequest builds the request and drops
     * it.
     */
    ShoppingCartAddMinusCountPanel cartPanel;
    @Bind(R.id.tvInvalidStock)
    TextView tvInvalidStock;

    /**
     * Help text found under the subscription key. It is kept across clicks, so a value found once
     * stays in use even if a later lookup finds nothing.
     */
    String subscriptionNote = "";
    /**
     * frequencyId, offerPk and period hold the last values delivered by frequency and period
     * events and start empty, so a request built before any period event carries an empty offer
     * and period.
     */
    String frequencyId = "";
    String offerPk = "";
    String period = "";

    /**
     * Index of the variant last reported by ProductPanelSelectedEvent. updatePeriod reuses it as
     * the index of the period to select before it clicks the first enabled one.
     */
    int selectedIndex;


    /**
     * Starts empty so loadProductViews can loop over it before setProductArrayList is called.
     */
    ArrayList<ProductTemp.Product> productList = new ArrayList<>();

    /**
     * Only this constructor inflates the layout and binds the views, and bindProduct needs those
     * views.
     */
    public SelectionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtils.log("SelectionPanel", "SelectionPanel onCreate");
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.watson_product_detail_selection_panel, this);
        // Binding must follow inflate because it looks up the views just added to this layout.
        ButterKnife.bind(this);

    }

    public SelectionPanel(Context context) {
        super(context);
        this.context = context;
    }

    public SelectionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Call setProductArrayList first: variantGroup is handed the current productList object here
     * and does not see a list set later. The product's variant type must be non-null because it is
     * compared with equalsIgnoreCase.
     */
    public void bindProduct(Product product, ShoppingCartAddMinusCountPanel cartPanel) {
        this.product = product;
        this.cartPanel = cartPanel;
        variantGroup = new SelectionOptionGroup(cartPanel, this.product, _discount_price, img_selection, context, productList);

        _tv_color.setVisibility(View.VISIBLE);
        if (this.product.getVariantType().equalsIgnoreCase("ColorVariant")) {
            _tv_color.setText("Colors");
        } else if (this.product.getVariantType().equalsIgnoreCase("SizeVariant")) {
            _tv_color.setText("Size");
        } else {
            _tv_color.setVisibility(View.GONE);
            _tv_color.setText("Generic");

        }

        // Clearing the three flow layouts lets bindProduct run again without stacking a second set
        // of buttons.
        fl.removeAllViews();
        fl_frequency.removeAllViews();
        fl_period.removeAllViews();
        // load views
        loadProductViews();
    }

    public void setProductArrayList(ArrayList<ProductTemp.Product> productList) {
        this.productList = productList;
    }

    /**
     * Fills the header, adds one variant button per productList entry, clicks the one matching
     * selectedProduct's code, then builds the subscription block for the bound product.
     */
    public void loadProductViews() {
        Glide.with(getContext())
                .load(AppConfig.SQUARE_IMAGE_BASE_URL
                        + product.getImageUrl())
                .placeholder(R.drawable.pns_default_square)
                .into(img_selection);


        // The brand falls back from the brand data name, if present and non-empty, to the IGC
        // brand name and then to an empty string; the name must be non-null whenever brand data
        // exists.
        if (product.getBrandData() != null && !product.getBrandData().getName().equals("")) {
            _brand.setText(product.getBrandData().getName());
        } else if (product.getIgcBrandName() != null) {
            _brand.setText(product.getIgcBrandName());
        } else {
            _brand.setText("");
        }

        if (product.getName() != null) {
            _name.setText(product.getName());
        } else {
            _name.setText("");
        }

        int i = 0;
        for (ProductTemp.Product option : productList) {
            SelectionOptionButton btn = new SelectionOptionButton(getContext());
            // The index i is the button's position, the same in productList and in variantGroup's
            // button list.
            btn.bindVariantOption(option, i);
            fl.addView(btn);
            variantGroup.addButton(btn);
            i++;
        }


        LogUtils.log("SelectionPanel", "selectedProduct" + selectedProduct + " ");
        LogUtils.log("SelectionPanel", "productList size:" + productList.size() + " ");
        if (selectedProduct != null) {

            boolean matched = false;
            // Codes compare case-insensitively. Example: with codes [A1, B2, C3] and a selected
            // code of b2, button 1 is clicked; a code found nowhere falls through to button 0.
            for (int j = 0; j < productList.size(); j++) {
                LogUtils.log("SelectionPanel", "selectedProduct" + productList.get(j).getCode() + " " + selectedProduct.getCode());
                if (selectedProduct != null && productList.get(j).getCode().equalsIgnoreCase(selectedProduct.getCode())) {
                    ((SelectionOptionButton) variantGroup.getButtons().get(j)).performClick();
                    matched = true;
                }
            }
            if (!matched && !productList.isEmpty()) {
                ((SelectionOptionButton) variantGroup.getButtons().get(0)).performClick();
            }

        } else {
            ((SelectionOptionButton) variantGroup.getButtons().get(0)).performClick();
        }


        // This second load into the same image view uses IMAGE_BASE_URL. Glide replaces the
        // earlier request for that view, so this is the image that ends up shown.
        Glide
                .with(getContext())
                .load(AppConfig.IMAGE_BASE_URL
                        + product.getImageUrl())
                .placeholder(R.drawable.lorrevo_default_plp)
                .into(img_selection);


        // Uses product, not selectedProduct, and index 0 for the first period and frequency;
        // setupButtons and updateView run after the variant click above.
        initSubscriptionView(product, 0);
        variantGroup.setupButtons();
        variantGroup.updateView();

    }

    /**
     * index is passed to selectPeriod and selectFrequency once both groups are built; both callers
     * shown here pass 0.
     */
    public void initSubscriptionView(Product product, int index) {
        LogUtils.log("SelectionPanel", "initSubscriptionView");
        if (product.isSubscribable()) {
            ll_color.setVisibility(View.GONE);
            ll_subscription.setVisibility(View.VISIBLE);
            // The listeners are attached before the setChecked below, so for a subscribable
            // product a state change there runs checkedListener and posts a
            // ProductPanelCheckBoxUpdate.
            cbxOneTimePurchase.setOnCheckedChangeListener(checkedListener);
            cbxSubscription.setOnCheckedChangeListener(checkedListener);
        } else {
            ll_color.setVisibility(VISIBLE);
            ll_subscription.setVisibility(GONE);
        }


        if (subscriptionMode) {
            cbxSubscription.setChecked(true);
        } else {
            cbxOneTimePurchase.setChecked(true);
        }

        // getSubscriptionOffer must return a list; an empty one yields no frequency or period
        // buttons.
        ArrayList<Product.SubscriptionOffer> list = product.getSubscriptionOffer();
        ArrayList<String> subscriptionOfferIDList = new ArrayList<>();
        HashMap<String, Product.SubscriptionOffer.DeliveryFrequency> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Product.SubscriptionOffer o = list.get(i);
            LogUtils.log("SelectionPanel", "getName:" + o.getDeliveryFrequency().getName());
            map.put(o.getDeliveryFrequency().getId(), o.getDeliveryFrequency());

            // Keeps first-seen order with exact matching. Example: offers with frequency ids W, M,
            // W give [W, M], so two frequency buttons but three period buttons.
            if (!subscriptionOfferIDList.contains(o.getDeliveryFrequency().getId())) {
                subscriptionOfferIDList.add(o.getDeliveryFrequency().getId());
            }

        }

        LogUtils.log("SelectionPanel", "subscriptionOfferIDList size:" + subscriptionOfferIDList.size());


        // one delivery frequency per distinct frequency id, in offer order
        frequencyList = new ArrayList<>();
        for (int i = 0; i < subscriptionOfferIDList.size(); i++) {
            String offerID = subscriptionOfferIDList.get(i);
            LogUtils.log("SelectionPanel", "offerID:" + offerID);
            for (int j = 0; j < list.size(); j++) {
                // The id list is built with exact matching, but this lookup ignores case, so it
                // takes the first offer whose id matches in either case.
                if (offerID.equalsIgnoreCase(list.get(j).getDeliveryFrequency().getId())) {
                    frequencyList.add(list.get(j).getDeliveryFrequency());
                    break;
                }
            }

        }


        for (int j = 0; j < frequencyList.size(); j++) {
            LogUtils.log("SelectionPanel", "getName2:" + frequencyList.get(j).getName());
        }


        fl_frequency.removeAllViews();
        frequencyGroup = new SelectionOptionGroup(context, cartPanel, product, frequencyList);

        int frequencyOptionCount = 0;
        for (int i = 0; i < frequencyList.size(); i++) {
            LogUtils.log("SelectionPanel", " frequencyList : " + new Gson().toJson(frequencyList.get(i)));
            Product.SubscriptionOffer.DeliveryFrequency deliveryFrequency = frequencyList.get(i);
            SelectionOptionButton btn = new SelectionOptionButton(getContext());
            btn.setFrequency(deliveryFrequency);
            fl_frequency.addView(btn);
            frequencyGroup.addButton(btn);

            // frequencyOptionCount always equals i, so each frequency button is enabled at its own
            // index.
            frequencyGroup.setFrequencyEnabled(frequencyOptionCount, true);
            frequencyOptionCount++;
        }

        fl_period.removeAllViews();
        // One period button per offer, in list order; updatePeriod relies on the group's button i
        // and offer i being the same offer.
        periodGroup = new SelectionOptionGroup(cartPanel, product, list, context);
        for (int i = 0; i < list.size(); i++) {
            Product.SubscriptionOffer offer = list.get(i);
            SelectionOptionButton btn = new SelectionOptionButton(getContext());
            btn.setPeriod(offer);
            fl_period.addView(btn);
            periodGroup.addButton(btn);

            periodGroup.setPeriodAvailable(i, true);
        }

        periodGroup.setupButtons();
        periodGroup.selectPeriod(index);
        frequencyGroup.setupButtons();
        frequencyGroup.selectFrequency(index);

    }

    /**
     * Enables only the periods whose offer has the given frequency id, compared without case, then
     * clicks the first enabled one. Example: offers with frequencies W, M, W and the id w enable
     * periods 0 and 2 and click period 0. Does nothing until initSubscriptionView has built
     * periodGroup.
     */
    public void updatePeriod(final String frequencyid) {
        LogUtils.log("SelectionPanel", "updatePeriod");
        if (periodGroup != null) {
            ArrayList<Product.SubscriptionOffer> list = periodGroup.getSubscriptionOffers();
            for (int i = 0; i < periodGroup.getButtons().size(); i++) {

                final Product.SubscriptionOffer o = list.get(i);
                LogUtils.log("SelectionPanel", "first i" + i);
                if (o.getDeliveryFrequency().getId().equalsIgnoreCase(frequencyid)) {
                    periodGroup.setPeriodEnabled(i, true);
                } else {
                    periodGroup.setPeriodEnabled(i, false);
                }

            }
            periodGroup.selectPeriod(selectedIndex);

            // The group's default-clicked flag is cleared here and raised just before the single
            // click below; the local flag keeps later enabled periods from being clicked too.
            periodGroup.setDefaultClicked(false);
            ArrayList<Boolean> statusList = periodGroup.getEnabledList();
            boolean defaultClicked = false;
            // click the first enabled period only
            for (int i = 0; i < statusList.size(); i++) {
                if (statusList.get(i) && !defaultClicked) {
                    periodGroup.setDefaultClicked(true);
                    ((SelectionOptionButton) periodGroup.getButtons().get(i)).performClick();
                    defaultClicked = true;
                }
            }

        }
    }

    /**
     * Adds this panel to the application's subscribers; removeEvent undoes it and belongs where
     * the panel goes away, so the panel is not left registered.
     */
    public void registerEvent() {
        LogUtils.log("SelectionPanel", "registerEvent");
        MyApplication.getInstance().registerSubscriber(this);
    }

    public void removeEvent() {
        LogUtils.log("SelectionPanel", "removeEvent");
        MyApplication.getInstance().unregisterSubscriber(this);
    }

    /**
     * Refreshes the header from the chosen variant and rebuilds its subscription rows from the
     * first offer, as bindProduct does. Events without a product are ignored. Only the IGC brand name is used here,
     * not the brand data name.
     */
    public void onEvent(ProductPanelSelectedEvent e) {
        LogUtils.log("SelectionPanel", "ProductPanelSelectedEvent getProduct:" + e.getProduct() + " index:" + e.index);
        if (e.getProduct() != null) {
            selectedProduct = e.getProduct();
            selectedIndex = e.index;


            if (e.getProduct().getIgcBrandName() != null) {
                _brand.setText(e.getProduct().getIgcBrandName());
            } else {
                _brand.setText("");
            }

            _tv_color.setVisibility(View.VISIBLE);
            // getVariantType must be non-null here too; unlike bindProduct, the hidden case leaves
            // the previous label text in place.
            if (e.getProduct().getVariantType().equalsIgnoreCase("ColorVariant")) {
                _tv_color.setText("Colors");
            } else if (e.getProduct().getVariantType().equalsIgnoreCase("SizeVariant")) {
                _tv_color.setText("Size");
            } else {
                _tv_color.setVisibility(View.GONE);
            }


            if (e.getProduct().getName() != null) {
                _name.setText(e.getProduct().getName());
            } else {
                _name.setText("");
            }

            LogUtils.log("SelectionPanel", "getCode:" + e.getProduct().getCode() + " getImageUrl:" + e.getProduct().getImageUrl());
            // Uses the square image URL, unlike the final load in loadProductViews.
            String url = AppConfig.SQUARE_IMAGE_BASE_URL + e.getProduct().getImageUrl();
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.pns_default_square)
                    .into(img_selection);

            initSubscriptionView(selectedProduct, 0);
        }
    }

    /**
     * Makes the two checkboxes act as a pair: the box that changed is forced back to checked, so
     * tapping a checked box cannot leave both unchecked, and the other box is cleared. Each change
     * shows or hides the subscription details and posts the purchase type on the bus.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
            ProductPanelCheckBoxUpdate checkBoxUpdate = new ProductPanelCheckBoxUpdate();

            // listeners are detached while the boxes are synced so the change does not fire again
            switch (buttonView.getId()) {
                case R.id.cbxSubscription:
                    ll_subscription_detail.setVisibility(View.VISIBLE);
                    cbxSubscription.setOnCheckedChangeListener(null);
                    cbxSubscription.setChecked(true);
                    cbxSubscription.setOnCheckedChangeListener(checkedListener);

                    cbxOneTimePurchase.setOnCheckedChangeListener(null);
                    cbxOneTimePurchase.setChecked(false);
                    cbxOneTimePurchase.setOnCheckedChangeListener(checkedListener);

                    checkBoxUpdate.setOneTimePurchase(false);
                    MyApplication.getInstance().eventBus.post(checkBoxUpdate);
                    break;
                case R.id.cbxOneTimePurchase:

                    ll_subscription_detail.setVisibility(View.GONE);
                    cbxOneTimePurchase.setOnCheckedChangeListener(null);
                    cbxOneTimePurchase.setChecked(true);
                    cbxOneTimePurchase.setOnCheckedChangeListener(checkedListener);

                    cbxSubscription.setOnCheckedChangeListener(null);
                    cbxSubscription.setChecked(false);
                    cbxSubscription.setOnCheckedChangeListener(checkedListener);

                    checkBoxUpdate.setOneTimePurchase(true);
                    MyApplication.getInstance().eventBus.post(checkBoxUpdate);
                    break;


            }
        }
    };

    /**
     * Shows the subscription info dialog; its know-more action looks up help text in Hawk and
     * opens it in a web view. The context must be a BaseActivity for both the dialog and the web
     * fragment.
     */
    @OnClick(R.id.ll_instance)
    public void onInstanceClick() {
        SubscriptionInstanceDialogFragment dialogFragment = new SubscriptionInstanceDialogFragment();
        dialogFragment.knowMoreAction = new Runnable() {
            @Override
            public void run() {
                String PHARMACY_ADVICE_ITEM = "prestigeService";
                // Hawk returns the new empty response when nothing is stored under the key, so
                // data may be null and is checked. When several items have the subscription key,
                // the last one wins.
                PharmacyAdviceItemResponse franchiseData = Hawk.get(PHARMACY_ADVICE_ITEM, new PharmacyAdviceItemResponse());
                if (franchiseData.data != null && franchiseData.data.size() > 0) {
                    for (int i = 0; i < franchiseData.data.size(); i++) {
                        PharmacyAdviceItemResponse.PharmacyAdviceListItem item = franchiseData.data.get(i);
                        LogUtils.log("SelectionPanel", "item.getKey():" + item.getKey());
                        if (item.getKey() != null && item.getKey().equalsIgnoreCase("subscription")) {
                            subscriptionNote = item.getContentEn();
                        }
                    }
                }

                if (!TextUtils.isEmpty(subscriptionNote)) {
                    // The slide-down event goes out first, and the web view is added 500
                    // milliseconds later through a Handler bound to the looper of the thread
                    // running this action.
                    MyApplication.getInstance().eventBus.post(new SelectionPanelSlideDownUpdateEvent());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WebViewFragment frag = WebViewFragment.newInstance(subscriptionNote);
                            frag.isHtmlContent = true;
                            ((BaseActivity) context).addFragment(frag);
                        }
                    }, 500);
                }

            }
        };
        dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * A default click only refreshes the request. A user click first narrows the periods to the
     * new frequency, which itself clicks a period, and then refreshes the request.
     */
    public void onEvent(ProductPanelFrequencyUpdateEvent event) {
        frequencyId = event.getId();
        if (event.isDefaultClicked()) {
            updateCartRequest();
        } else {
            updatePeriod(frequencyId);
            updateCartRequest();
        }
    }

    /**
     * Stores the chosen offer's pk and period before rebuilding the request, so the request
     * carries this offer.
     */
    public void onEvent(ProductPanelPeriodUpdateEvent event) {
        Product.SubscriptionOffer subscriptionOffer = event.getSubscriptionOffer();
        period = subscriptionOffer.getPeriod();
        offerPk = subscriptionOffer.getPk();

        if (event.isDefaultClicked()) {
            updateCartRequest();
        } else {
            updateCartRequest();
        }
    }

    /**
     * The product id comes from selectedProduct when set, else from product, so bindProduct must
     * have run first. isSubscription is Y when the subscription box is checked and empty
     * otherwise.
     */
    public void updateCartRequest() {
        SubscriptionAddProductRequest request = new SubscriptionAddProductRequest();

        if (selectedProduct != null) {
            request.setProductId(selectedProduct.getCode());
        } else {
            request.setProductId(product.getCode());
        }

        request.setSubscriptionOffer(offerPk);
        request.setSubscriptionPeriod(period);


        if (cbxSubscription.isChecked()) {
            request.setIsSubscription("Y");
        } else {
            request.setIsSubscription("");
        }
        LogUtils.log("SelectionPanel", "SubscriptionAddProductRequest:" + new Gson().toJson(request));
        if (cartPanel != null) {
            cartPanel.setSubscriptionShoppingCartRequest(request);
        }
    }


}
