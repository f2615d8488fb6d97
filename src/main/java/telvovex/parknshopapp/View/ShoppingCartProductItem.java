/*
 * Inflates the summary row layout into itself and keeps its three text views; setCheckOutEntry
 * copies one cart entry into them.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Model.CartResponse;

/** A line of the order summary: the product's name, the quantity and the line's price. */
public class ShoppingCartProductItem extends LinearLayout {
    public TextView name;
    public TextView quantity;
    public TextView price;

    public ShoppingCartProductItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tx_pay_cart_product_item, this);
        name = (TextView) findViewById(R.id.tx_pay_product_name);
        quantity = (TextView) findViewById(R.id.tx_pay_product_quantity);
        price = (TextView) findViewById(R.id.tx_pay_product_price);
    }

    public void setCheckOutEntry(CartResponse.Entry entry) {
        name.setText(entry.product.getName());
        // A quantity of 3 shows as "x3".
        quantity.setText("x" + entry.quantity);
        // An entry without a total price leaves the price blank, while entry.product must be
        // non-null, since its name is read first.
        price.setText(entry.totalPrice != null ? entry.totalPrice.getFormattedPrice() : "");
    }
}
