/*
 * Lists the products held for a back-in-stock notice, each row saying whether the product is back.
 * The adapter shows the list it was given and never changes or refreshes it itself. A row's delete
 * button asks Navigator to remove the notice, tagged with the fragment's hashCode. A row tap on a
 * product that has stock posts an event on the application's event bus, carrying its position and
 * product.
 */
package telvovex.parknshopapp.Fragment.Grocery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.EventUpdate.NotifyMeListAdapterItemClickAddToCartEvent;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;

/**
 * The products the member asked to be told about: a product back in stock can go in the cart
 * (posted as NotifyMeListAdapterItemClickAddToCartEvent), any can be taken off the list.
 */
public class NotifyMeListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * The caller's list, kept by reference; changes to it show once the caller calls
     * notifyDataSetChanged.
     */
    final ArrayList<Product> products;
    final Context context;
    /**
     * Must be set before any delete button is tapped, since its hashCode tags the removal request.
     */
    public NotifyMeListFragment fragment;

    public NotifyMeListAdapter(ArrayList<Product> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_grocery_list, parent, false);
        final Product product = getItem(position);
        ((TextView) row.findViewById(R.id.title)).setText(product.getName());
        ((TextView) row.findViewById(R.id.count)).setText(product.hasStock() ? context.getString(R.string.back_in_stock) : context.getString(R.string.out_of_stock));
        row.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is tagged with the fragment's hashCode so its answer can be matched
                // to that screen.
                Navigator.getInstance(context).removeNotifyMe(product.getCode(), fragment.hashCode());
            }
        });
        return row;
    }

    /** A product back in stock goes in the cart. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on an out-of-stock product does nothing.
        if (getItem(position).hasStock()) {
            NotifyMeListAdapterItemClickAddToCartEvent event = new NotifyMeListAdapterItemClickAddToCartEvent();
            event.setPosition(position);
            event.setProduct(getItem(position));
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
