/*
 * Shows the products of one list and lets the member put them all in the cart. Each onResume calls
 * load, which takes one of two routes. For a static list, it reads the product codes from the
 * lists stored under STATIC_GROCERY_LISTS and requests those products. For a wish list, it
 * requests the list's products by its pk. Both requests carry hashCode(), so
 * onEvent(ProductResponseEvent) accepts only its own answer and refills the shared products list
 * that ProductsAdapter reads. addAllToCart sets adding to the number of cart requests sent, and
 * each AddShoppingCartEvent counts it down while added tallies the successes.
 */
package telvovex.parknshopapp.Fragment.Grocery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.WishListResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.AddShoppingCartEvent;
import telvovex.parknshopapp.Rest.event.RemoveProductFromWishListResponseEvent;
import telvovex.parknshopapp.Utils.AppConstants;
import telvovex.parknshopapp.Utils.DialogUtils;

/**
 * One grocery or wish list (arguments: position among the lists, pk, isStatic, title): its
 * products, each of a wish list with a button that takes it off the list, and a button that puts
 * every product in stock in the cart.
 */
public class GroceryCategoriesFragment extends BaseFragment {
    /**
     * Read by load and by each row: true takes the products from the stored lists and hides the
     * remove buttons, false loads the wish list named by pk. Nothing here sets it.
     */
    public boolean staticList;
    /**
     * Read directly by ProductsAdapter, and replaced as a whole on each successful product answer.
     */
    final ArrayList<Product> products = new ArrayList<>();
    ListView list;
    TextView empty;
    /**
     * Cart requests of the current bulk add still unanswered; while it is 0, cart answers are
     * ignored.
     */
    int adding;
    /**
     * Successful cart answers in the current bulk add, shown in the closing message.
     */
    int added;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grocery_categories, container, false);
        list = (ListView) view.findViewById(R.id.list);
        empty = (TextView) view.findViewById(R.id.txtNoItems);
        list.setAdapter(new ProductsAdapter());
        view.findViewById(R.id.add_all_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAllToCart();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackButton();
        setTitle(getArguments().getString("title"));
        load();
    }

    void load() {
        showLoading();
        if (staticList) {
            // Hawk returns an empty list when nothing is stored, so the "position" argument must
            // be a valid index into the stored lists.
            ArrayList<WishListResponse> lists = Hawk.get(AppConstants.STATIC_GROCERY_LISTS, new ArrayList<WishListResponse>());
            ArrayList<String> codes = new ArrayList<>();
            for (Product product : lists.get(getArguments().getInt("position")).getProducts()) {
                codes.add(product.getCode());
            }
            // The request is tagged with hashCode() so the answer can be matched to this fragment.
            Navigator.getInstance(getActivity()).requestProducts(codes, hashCode(), "groceryList");
        } else {
            Navigator.getInstance(getActivity()).getWishListProducts(getArguments().getString("pk"), hashCode());
        }
    }

    /** Puts every product of the list that is in stock in the cart, one request each. */
    public void addAllToCart() {
        adding = 0;
        added = 0;
        for (Product product : products) {
            if (product.hasStock()) {
                adding++;
                // One unit per product; the product itself is skipped when out of stock.
                Navigator.getInstance(getActivity()).addToCart(product.getCode(), 1, getActivity());
            }
        }
        // With nothing in stock, no request goes out and no loading is shown, since no answer
        // would come to hide it.
        if (adding > 0) {
            showLoading();
        }
    }

    public void onEvent(ProductResponseEvent event) {
        // Answers tagged for other screens are ignored and leave this list untouched.
        if (event.getSuccessCode() != hashCode()) {
            return;
        }
        hideLoading();
        if (!event.getSuccess()) {
            DialogUtils.showMessage(getActivity(), event.getMessage());
            return;
        }
        // Cleared first so a reload replaces the rows rather than appending to them.
        products.clear();
        products.addAll(event.getProducts());
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        empty.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onEvent(AddShoppingCartEvent event) {
        // Outside a bulk add, any cart answer is ignored.
        if (adding == 0) {
            return;
        }
        if (event.getSuccess()) {
            added++;
        }
        // Example: adding starts at 3, and the answers are success, failure, success. After the
        // third, adding reaches 0 and the message reports 2.
        if (--adding == 0) {
            hideLoading();
            DialogUtils.showMessage(getActivity(), getString(R.string.items_added_to_cart, added));
        }
    }

    public void onEvent(RemoveProductFromWishListResponseEvent event) {
        if (event.getSuccess()) {
            // A successful removal reloads the whole list from its source so the removed row
            // disappears.
            load();
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    class ProductsAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated anew on each call; convertView is not reused.
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_grocery_list, parent, false);
            final Product product = getItem(position);
            ((TextView) row.findViewById(R.id.title)).setText(product.getName());
            ((TextView) row.findViewById(R.id.count)).setText(product.hasStock() ? product.getPrice() : getString(R.string.out_of_stock));
            View remove = row.findViewById(R.id.delete);
            // Rows of a static list cannot be removed from here.
            remove.setVisibility(staticList ? View.GONE : View.VISIBLE);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the product by the list's pk and the product's code; the result
                    // arrives as a RemoveProductFromWishListResponseEvent.
                    Navigator.getInstance(getActivity()).removeFromWishList(getArguments().getString("pk"), product.getCode());
                }
            });
            return row;
        }
    }
}
