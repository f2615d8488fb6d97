package telvovex.parknshopapp.View;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.SubscriptionAddProductRequest;
import telvovex.parknshopapp.Navigator;

/**
 * The add-to-cart row under a product panel: minus, the count, plus and the add button. With a
 * subscription request set (by the selection panel) the product goes into the cart with the plan
 * chosen; without one it is a plain add. The count stays between 1 and the product's maximum.
 */
public class ShoppingCartAddMinusCountPanel {
    /** Whether the panel belongs to the product detail page (it then follows the page's product). */
    public boolean isProductDetailController = true;
    public TextView countView;
    public EditText editCount;
    final View root;
    final Context context;
    final ProductListFragment productListFragment;
    Product product;
    SubscriptionAddProductRequest subscriptionShoppingCartRequest;
    int count = 1;

    public ShoppingCartAddMinusCountPanel(View root, Product product, Context context, ProductListFragment productListFragment) {
        this.root = root;
        this.product = product;
        this.context = context;
        this.productListFragment = productListFragment;
        countView = (TextView) root.findViewById(R.id.tv_cart_count);
        editCount = (EditText) root.findViewById(R.id.edt_cart_count);
        root.findViewById(R.id.btn_cart_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(count - 1);
            }
        });
        root.findViewById(R.id.btn_cart_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(count + 1);
            }
        });
        root.findViewById(R.id.btn_add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
        setCount(1);
    }

    void setCount(int count) {
        int max = product != null && product.getMaxAllowedBuyQty() > 0 ? product.getMaxAllowedBuyQty() : Integer.MAX_VALUE;
        this.count = Math.max(1, Math.min(count, max));
        countView.setText(String.valueOf(this.count));
        editCount.setText(String.valueOf(this.count));
    }

    public int getCount() {
        return count;
    }

    public void setSubscriptionShoppingCartRequest(SubscriptionAddProductRequest request) {
        this.subscriptionShoppingCartRequest = request;
    }

    /** Sends the add: the cart comes back as a CartEvent of type "subscription_add" (or an AddShoppingCartEvent). */
    public void addToCart() {
        if (subscriptionShoppingCartRequest != null) {
            subscriptionShoppingCartRequest.setQuantity(count);
            Navigator.getInstance(context).addSubscriptionProduct(hashCode(), "subscription_add", context, product, subscriptionShoppingCartRequest);
        } else {
            Navigator.getInstance(context).addToCart(product.getCode(), count, context);
        }
    }
}
