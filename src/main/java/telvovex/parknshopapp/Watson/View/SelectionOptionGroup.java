package telvovex.parknshopapp.Watson.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import telvovex.parknshopapp.EventUpdate.ProductPanelFrequencyUpdateEvent;
import telvovex.parknshopapp.EventUpdate.ProductPanelPeriodUpdateEvent;
import telvovex.parknshopapp.EventUpdate.ProductPanelSelectedEvent;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.ProductTemp;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.View.ShoppingCartAddMinusCountPanel;

/**
 * One row of the selection panel's option buttons, of which one is selected: the product's
 * variants (a pick shows its price and posts ProductPanelSelectedEvent), the delivery frequencies
 * (ProductPanelFrequencyUpdateEvent) or the subscription periods, one per offer
 * (ProductPanelPeriodUpdateEvent; only the enabled ones can be picked).
 */
public class SelectionOptionGroup {
    static final int VARIANTS = 0, FREQUENCIES = 1, PERIODS = 2;

    final int kind;
    final Context context;
    final ShoppingCartAddMinusCountPanel cartPanel;
    final Product product;
    TextView priceView;
    ImageView imageView;
    ArrayList<ProductTemp.Product> productList = new ArrayList<>();
    ArrayList<Product.SubscriptionOffer.DeliveryFrequency> frequencyList = new ArrayList<>();
    ArrayList<Product.SubscriptionOffer> subscriptionOffers = new ArrayList<>();

    final ArrayList<SelectionOptionButton> buttons = new ArrayList<>();
    final ArrayList<Boolean> enabledList = new ArrayList<>();
    int selected = -1;
    boolean defaultClicked;

    /** The variants of the product, each button one entry of productList. */
    public SelectionOptionGroup(ShoppingCartAddMinusCountPanel cartPanel, Product product, TextView priceView, ImageView imageView,
                                Context context, ArrayList<ProductTemp.Product> productList) {
        this(VARIANTS, context, cartPanel, product);
        this.priceView = priceView;
        this.imageView = imageView;
        this.productList = productList;
    }

    /** The delivery frequencies, each button one entry of frequencyList. */
    public SelectionOptionGroup(Context context, ShoppingCartAddMinusCountPanel cartPanel, Product product,
                                ArrayList<Product.SubscriptionOffer.DeliveryFrequency> frequencyList) {
        this(FREQUENCIES, context, cartPanel, product);
        this.frequencyList = frequencyList;
    }

    /** The periods, each button one offer of the list. */
    public SelectionOptionGroup(ShoppingCartAddMinusCountPanel cartPanel, Product product, ArrayList<Product.SubscriptionOffer> subscriptionOffers,
                                Context context) {
        this(PERIODS, context, cartPanel, product);
        this.subscriptionOffers = subscriptionOffers;
    }

    SelectionOptionGroup(int kind, Context context, ShoppingCartAddMinusCountPanel cartPanel, Product product) {
        this.kind = kind;
        this.context = context;
        this.cartPanel = cartPanel;
        this.product = product;
    }

    /** Adds the next button; a tap on it picks it. */
    public void addButton(final SelectionOptionButton button) {
        final int index = buttons.size();
        buttons.add(button);
        enabledList.add(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(index, defaultClicked);
            }
        });
    }

    public ArrayList<SelectionOptionButton> getButtons() {
        return buttons;
    }

    /** Shows each button enabled or not, and the selected one. */
    public void setupButtons() {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setButtonEnable(enabledList.get(i));
        }
        updateView();
    }

    public void updateView() {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).selected = i == selected;
            buttons.get(i).updateStyle();
        }
    }

    /** Picks the button at the index and reports it; a disabled one can't be picked. */
    void pick(int index, boolean byDefault) {
        if (index < 0 || index >= buttons.size() || !enabledList.get(index)) {
            return;
        }
        selected = index;
        updateView();
        if (kind == VARIANTS) {
            ProductTemp.Product variant = productList.get(index);
            if (priceView != null) {
                priceView.setText(variant.getPrice());
            }
            ProductPanelSelectedEvent event = new ProductPanelSelectedEvent();
            event.setProduct(variant);
            event.index = index;
            MyApplication.getInstance().eventBus.post(event);
        } else if (kind == FREQUENCIES) {
            MyApplication.getInstance().eventBus.post(new ProductPanelFrequencyUpdateEvent(frequencyList.get(index).getId(), byDefault));
        } else {
            ProductPanelPeriodUpdateEvent event = new ProductPanelPeriodUpdateEvent();
            event.setSubscriptionOffer(subscriptionOffers.get(index));
            event.setPeriod(subscriptionOffers.get(index).getPeriod());
            event.setDefaultClicked(byDefault);
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    public void setFrequencyEnabled(int index, boolean enabled) {
        setEnabled(index, enabled);
    }

    /** The frequency at the index is picked for the shopper. */
    public void selectFrequency(int index) {
        pick(index, true);
    }

    public void setPeriodAvailable(int index, boolean available) {
        setEnabled(index, available);
    }

    public void setPeriodEnabled(int index, boolean enabled) {
        setEnabled(index, enabled);
    }

    /** The period at the index is picked for the shopper. */
    public void selectPeriod(int index) {
        pick(index, true);
    }

    void setEnabled(int index, boolean enabled) {
        enabledList.set(index, enabled);
        buttons.get(index).setButtonEnable(enabled);
    }

    public ArrayList<Product.SubscriptionOffer> getSubscriptionOffers() {
        return subscriptionOffers;
    }

    /** Whether the next tap counts as the shopper's own pick (false) or one made for them (true). */
    public void setDefaultClicked(boolean defaultClicked) {
        this.defaultClicked = defaultClicked;
    }

    public ArrayList<Boolean> getEnabledList() {
        return enabledList;
    }
}
