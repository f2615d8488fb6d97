/*
 * Shows the free gift products listed in a CartResponse argument and lets the user add the chosen
 * one or leave. The list comes from the first print message's entities. A separately posted
 * add-cart event records the selection, and the bottom button then sends either a subscription add
 * or a normal cart add through Navigator. A later CartEvent of type "free_gift_add" closes the
 * screen.
 */
package telvovex.parknshopapp.Fragment.Checkout;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Adapter.BuyOneGetOneFreeRecyclerViewAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.CheckoutBuyOneGetOneFreeAddCartEvent;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.SubscriptionAddProductRequest;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Utils.DividerItemDecoration;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Navigator;

public class CheckoutBuyOneGetOneFreeFragment extends BaseFragment {

    View rootView;
    @Bind(R.id.llBtnLayout) LinearLayout llBtnLayout;
    @Bind(R.id.btnNo) LinearLayout btnNo;
    @Bind(R.id.add_to_cart_bottom) RelativeLayout add_to_cart_bottom;
    @Bind(R.id.rvRecycle) RecyclerView rvRecycle;
    public boolean isSubscription;
    ArrayList<Product> products = new ArrayList<>();

    CheckoutBuyOneGetOneFreeAddCartEvent addCartEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused, so returning to this fragment does not rebind views
        // or reload and duplicate the product list.
        if (rootView==null){
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied against the container.
            rootView =  getActivity().getLayoutInflater().inflate(R.layout.fragment_buy_one_get_one_free, null);
            ButterKnife.bind(this, this.rootView);
            loadGiftProducts();
        }
        return rootView;
    }

    public void loadGiftProducts(){
        initToolbar();
        initHeader();

        initMenu();
        initActionBar();
        initBottomBar();

        // Clearing first keeps repeated calls from appending the same gifts twice.
        products.clear();
        if(getArguments() != null) {
            CartResponse cartResponse = (CartResponse) getArguments().getSerializable("CartResponse");

            // Requires at least one print message whose first message group has a first line; an
            // empty list throws here.
            setHeaderText(cartResponse.getIgcPrintMessages().get(0).getMessages().get(0).get(0));
            // Only the first print message is read; gifts in any later message are ignored.
            for(int i = 0 ; i < cartResponse.getIgcPrintMessages().get(0).getIgcPrintEntities().size();i ++){
                products.add(cartResponse.getIgcPrintMessages().get(0).getIgcPrintEntities().get(i).getProduct());
            }
            setupRecyclerView();

        }
    }

    public void setupRecyclerView() {
        rvRecycle.setHasFixedSize(true);
        rvRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        BuyOneGetOneFreeRecyclerViewAdapter buyOneGetOneFreeRecyclerViewAdapter = new BuyOneGetOneFreeRecyclerViewAdapter(getActivity(), products);
        rvRecycle.setAdapter(buyOneGetOneFreeRecyclerViewAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1);
        rvRecycle.addItemDecoration(itemDecoration);
    }


    @OnClick(R.id.btnNo) public void btnNo() {
        getActivity().onBackPressed();
    }

    /**
     * Keeps only the most recent selection; the add button reads whatever was stored last.
     */
    public void onEvent(CheckoutBuyOneGetOneFreeAddCartEvent event){
        this.addCartEvent = event;
    }

    @OnClick(R.id.add_to_cart_bottom) public void add_to_cart_bottom() {
        // With no selection or an empty product id, the add button simply acts as back.
        if(addCartEvent != null && !TextUtils.isEmpty( addCartEvent.getProductId())) {
            // add to shopping cart
            if(isSubscription){

                SubscriptionAddProductRequest request = new SubscriptionAddProductRequest();
                // The whole id is lowercased before the prefix is removed, e.g. "BP_12345" becomes
                // "bp_12345" and then "12345".
                request.setProductId(addCartEvent.getProductId().toLowerCase().replace("bp_",""));
                request.setQuantity(1);
                request.setIsSubscription("Y");



                // The fragment's hash code tags the request so its response can be matched to this
                // instance.
                int taskId = hashCode();
                Product product=addCartEvent.getProduct();
                Navigator.getInstance(getBaseActivity()).addSubscriptionProduct(taskId, "FREE_GIFT_SUBSCRIPTION_ADD", getBaseActivity(), product, request);
            }else {

                String path = addCartEvent.getProductId().toLowerCase().replace("bp_","");
                int taskId = hashCode();
                // A global flag set right after dispatch stops further taps from sending another
                // cart add while it stays true.
                if(!AppConfig2.isFreeGiftAdding) {
                    Navigator.getInstance(getActivity()).addToCart(path, 1, taskId, "free_gift_add", getActivity());
                    AppConfig2.isFreeGiftAdding = true;
                }
            }
        }else{
            // back
            getActivity().onBackPressed();
        }
    }

    /**
     * Only normal cart adds close the screen here; the subscription path uses a different type
     * string and is not matched.
     */
    @Override
    public void onEvent(CartEvent event) {
        if(event.getType().equals("free_gift_add")){
            getBaseActivity().onBackPressed();
        }
    }
}
