/*
 * Shows the user's grocery lists, static grocery lists followed by the user's own wish lists, and
 * opens a chosen list in a detail fragment. On each resume with a login token it requests the
 * static lists. Their response is cached in Hawk and triggers a request for wish-list names, whose
 * response is cached, kept in wishLists and drawn into the list. Positions count static lists
 * first, and every way of opening a list goes through the GroceryListAdapterItemClickEvent
 * handler, including a pending id in AppConfig2 or a "PK" argument on entry.
 */
package telvovex.parknshopapp.Fragment.Grocery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.Adapter.GroceryListAdapter;
import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.AddWishListSuccessEvent;
import telvovex.parknshopapp.EventUpdate.GroceryListAdapterItemClickEvent;
import telvovex.parknshopapp.EventUpdate.WishListUpdatedEvent;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.WishListResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.Rest.event.GroceryListEvent;
import telvovex.parknshopapp.Rest.event.RemoveWishListResponseEvent;
import telvovex.parknshopapp.Rest.event.WishListNameResponseEvent;
import telvovex.parknshopapp.Utils.AppConstants;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.session.AppSession;

public class GroceryMainFragment extends BaseFragment {
    @Bind(R.id.txtNoItems)
    TextView txtNoItems;
    @Bind(R.id.list)
    ListView list;

    /**
     * Holds the user wish lists from the latest names response; it stays null until the first
     * response arrives.
     */
    ArrayList<WishListResponse> wishLists;

    public boolean staticListMode = false;
    /**
     * Kept so that a notify-me response can redraw the rows this adapter shows.
     */
    GroceryListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_grocery_main, container, false);
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackPage("my-wish-list");
        ButterKnife.bind(this, view);

        initToolbar();
        showMenuButton();
        showCartButton();
        showSearchButton();
        hideBottomBar();

        setTitle(getString(R.string.home_activity_sliding_menu_grocery_list));

        // The footer is added here, before loadLists in onResume sets an adapter, which is the
        // order older ListView versions require for footers.
        addListFooter();

        // A pending list id opens the matching static grocery list directly
        if (AppConfig2.pendingTarget != null) {
            // All three pending fields are cleared before the id is used, so the jump happens once
            // even if the view is created again.
            String stringBracodeValue = AppConfig2.pendingListId;
            AppConfig2.pendingListId = null;
            AppConfig2.pendingTarget = null;
            AppConfig2.pendingExtra = null;


            ArrayList<WishListResponse> wishLists = new ArrayList<WishListResponse>();

            ArrayList<WishListResponse> NdnList = (ArrayList<WishListResponse>) Hawk.get(AppConstants.STATIC_GROCERY_LISTS);
            ArrayList<WishListResponse> pslist = (ArrayList<WishListResponse>) Hawk.get(AppConstants.USER_WISH_LISTS);

            if (NdnList != null) {
                wishLists.addAll(NdnList);
            }
            if (pslist != null) {
                wishLists.addAll(pslist);
            }

            // Only static lists are searched by numeric id. A match at index k is opened as
            // position k, which the click handler maps back to that same static list because
            // static lists come first.
            if (NdnList != null) {
                for (int k = 0; k < NdnList.size(); k++) {
                    Log.i("BugFix", "1pk:" + NdnList.get(k).getId() + ", value:" + stringBracodeValue);
                    Log.i("BugFix", "1pk name:" + NdnList.get(k).getName() + ", value:" + stringBracodeValue);
                    // pendingListId must hold a decimal integer; for example, "42" matches the
                    // static list whose getId() is 42.
                    int intBracodeValue = Integer.parseInt(stringBracodeValue);
                    if (NdnList.get(k).getId() == intBracodeValue) {

                        GroceryListAdapterItemClickEvent event = new GroceryListAdapterItemClickEvent();
                        event.setPosition(k);
                        onEvent(event);
                    }
                }
            }
        }

        if (getArguments() != null) {
            String pk = getArguments().getString("PK");
            if (!TextUtils.isEmpty(pk)) {
                ArrayList<WishListResponse> wishLists = new ArrayList<WishListResponse>();

                // onCreate has already stored empty lists under both keys, so these reads return
                // lists rather than null.
                ArrayList<WishListResponse> NdnList = (ArrayList<WishListResponse>) Hawk.get(AppConstants.STATIC_GROCERY_LISTS);
                ArrayList<WishListResponse> pslist = (ArrayList<WishListResponse>) Hawk.get(AppConstants.USER_WISH_LISTS);

                wishLists.addAll(NdnList);
                wishLists.addAll(pslist);

                // Index k runs over the static lists and then the user lists, the same order the
                // click handler uses to map a position back to a list.
                for (int k = 0; k < wishLists.size(); k++) {
                    if (wishLists.get(k).getPrimaryKey().equals(pk)) {

                        GroceryListAdapterItemClickEvent event = new GroceryListAdapterItemClickEvent();
                        event.setPosition(k);
                        onEvent(event);
                    }
                }
            }
            // Clearing the key stops a later onCreateView with the same arguments from opening the
            // list again.
            getArguments().putString("PK", null);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Seeds both caches with empty lists so that later reads in this fragment find a list even
        // before any response has arrived.
        if (Hawk.get(AppConstants.STATIC_GROCERY_LISTS) == null) {
            Hawk.put(AppConstants.STATIC_GROCERY_LISTS, new ArrayList<WishListResponse>());
        }
        if (Hawk.get(AppConstants.USER_WISH_LISTS) == null) {
            Hawk.put(AppConstants.USER_WISH_LISTS, new ArrayList<WishListResponse>());
        }
    }

    public void addListFooter() {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This footer row's button opens the create-list dialog through OneActivity.
        View header = inflater.inflate(R.layout.item_grocery_add_new_list_footer, null);
        LinearLayout btnAddNewList = (LinearLayout) header.findViewById(R.id.btnAddNewList);
        btnAddNewList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneActivity activity = (OneActivity) getActivity();
                OneActivity.showCreateListDialog(getActivity(), null);
            }
        });
        this.list.addFooterView(header);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lists are reloaded on every resume, so returning from a list's detail screen shows fresh
        // data.
        loadLists();
    }

    public void loadLists() {
        // Without a session token nothing is requested and only the no-items text is shown.
        if (!TextUtils.isEmpty(AppSession.getToken(getActivity()))) {
            showLoading();
            Navigator.getInstance(getActivity()).getGroceryList(getActivity());
            Navigator.getInstance(getBaseActivity()).getNotifyMeList(getBaseActivity(), hashCode());

            // The list is drawn straight away from the cached static lists and the current
            // wishLists, before either request answers; the response handlers redraw it when data
            // arrives.
            showListWithAdapter();
            return;
        } else {
            this.list.setVisibility(View.GONE);
            txtNoItems.setVisibility(View.VISIBLE);
        }
    }


    @SuppressWarnings("unused")
    public void onEvent(ProductResponseEvent event) {
        hideLoading();
        ArrayList<String> notifyMeList = new ArrayList<>();
        // Only successful notify-me responses are cached. Each code is stored with a BP_ prefix,
        // so "123" becomes "BP_123", while a code already containing "BP_" is kept as it is. The
        // whole Hawk entry is replaced and the adapter is then told to redraw.
        if (event.getSuccess() && event.getRequestType().equals("notifyMeIfStockAvailable")) {
            for (int j = 0; j < event.getProducts().size(); j++) {
                notifyMeList.add(!event.getProducts().get(j).getCode().contains("BP_") ? "BP_" + event.getProducts().get(j).getCode() : event.getProducts().get(j).getCode());
            }
            Hawk.put("notifyMeList", notifyMeList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEvent(RemoveWishListResponseEvent event) {
        hideLoading();
        hideWishListLoading();

        // A successful removal fetches the names again, which rebuilds the cached user lists and
        // the view.
        if (event.getSuccess()) {
            //done
            Navigator.getInstance(getActivity()).getWishListNames(getActivity(), false, null, null);
        } else {
            //fail
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    public void onEvent(WishListUpdatedEvent event) {
        // Any wish-list change is handled by fetching the names again, which rebuilds the cached
        // user lists and the view.
        Navigator.getInstance(getActivity()).getWishListNames(getActivity(), false, null, null);
    }

    /** A new list the server refused (one without a name): its message. */
    public void onEvent(AddWishListSuccessEvent event) {
        if (!event.getSuccess()) {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    public void onEvent(telvovex.parknshopapp.Rest.event.WishListNameResponseEvent event) {
        hideWishListLoading();
        // A failed response leaves the cache, wishLists and the view as they were.
        if (event.getSuccess()) {
            ArrayList<WishListResponse> WLlist = new ArrayList<WishListResponse>();
            for (int i = 0; i < event.getWishListResponses().size(); i++) {
                WishListResponse wl = new WishListResponse();
                wl.setName(event.getWishListResponses().get(i).getName());
                wl.setPrimaryKey(event.getWishListResponses().get(i).getPrimaryKey());
                wl.setStaticList(false);

                // The names response carries only a count, so one blank Product is added per item.
                // A total of 3, for example, gives a list holding three blank products, so its
                // product count matches the server's.
                for (int j = 0; j < event.getWishListResponses().get(i).getTotalNumberOfProductAdded(); j++) {
                    wl.addProduct(new Product());
                }
                WLlist.add(wl);

            }
            // Replaces the whole user-list cache, so lists that no longer come back from the
            // server disappear here too.
            Hawk.put(AppConstants.USER_WISH_LISTS, WLlist);
            this.wishLists = WLlist;
            showListWithAdapter();
        }
    }

    public void onEvent(GroceryListAdapterItemClickEvent event) {

        WishListResponse wishList = event.getWishListResponse();
        boolean isStatic = event.isStatic();
        // Events built from a position alone carry no list. With 3 static and 2 user lists,
        // position 4 is not below 3, so it maps to user list 4 - 3 = 1, while position 2 maps to
        // static list 2.
        if (wishList == null) {
            ArrayList<WishListResponse> staticLists = (ArrayList<WishListResponse>) Hawk.get(AppConstants.STATIC_GROCERY_LISTS);
            ArrayList<WishListResponse> userLists = (ArrayList<WishListResponse>) Hawk.get(AppConstants.USER_WISH_LISTS);
            int staticCount = staticLists != null ? staticLists.size() : 0;
            isStatic = event.getPosition() < staticCount;
            wishList = isStatic ? staticLists.get(event.getPosition()) : userLists.get(event.getPosition() - staticCount);
        }

        GroceryCategoriesFragment detailFragment = new GroceryCategoriesFragment();
        // The detail fragment receives the list kind both as a field and in its arguments, along
        // with the position, primary key and name.
        detailFragment.staticList = isStatic;

        Bundle args = new Bundle();
        args.putInt("position", event.getPosition());
        args.putString("pk", wishList.getPrimaryKey());
        args.putBoolean("isStatic", isStatic);
        args.putString("title", wishList.getName());
        detailFragment.setArguments(args);

        openFragment(detailFragment);
    }

    public void onEvent(GroceryListEvent event) {
        if (event.getSuccess()) {
            int i, j;
            WishListResponse wl;
            Product product;
            ArrayList<WishListResponse> WLlist = new ArrayList<WishListResponse>();
            for (i = 0; i < event.getGroceryList().getData().size(); i++) {
                wl = new WishListResponse();
                wl.setName(event.getGroceryList().getData().get(i).getTitle());
                // Static lists use the decimal string of their title's hashCode as primary key, so
                // two static lists with the same title share a key.
                wl.setPrimaryKey("" + (event.getGroceryList().getData().get(i).getTitle().hashCode()));
                wl.setId(event.getGroceryList().getData().get(i).getId());

                wl.setStaticList(true);

                // Only the product code of each grocery item is kept.
                for (j = 0; j < event.getGroceryList().getData().get(i).getGroceryItem().size(); j++) {
                    product = new Product();
                    product.setCode(event.getGroceryList().getData().get(i).getGroceryItem().get(j).getProductId());
                    wl.addProduct(product);
                }

                WLlist.add(wl);
            }
            Hawk.put(AppConstants.STATIC_GROCERY_LISTS, WLlist);

        } else {
            // On failure the static cache is emptied, so no stale static lists are shown, and the
            // server's message is displayed.
            Hawk.put(AppConstants.STATIC_GROCERY_LISTS, new ArrayList<WishListResponse>());
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }

        // Runs on success and on failure, so the names request always follows the static-list
        // response and both caches are refreshed in that order.
        Navigator.getInstance(getActivity()).getWishListNames(getContext(), false, null, null);
        hideGroceryListLoading();
    }

    public void showListWithAdapter() {
        list.setVisibility(View.VISIBLE);
        txtNoItems.setVisibility(View.GONE);
        ArrayList<WishListResponse> staticLists = (ArrayList<WishListResponse>) Hawk.get(AppConstants.STATIC_GROCERY_LISTS);
        // A new adapter is built on every call from the cached static lists and the wishLists
        // field, and is kept for later notifyDataSetChanged calls.
        adapter = new GroceryListAdapter(staticLists, wishLists, getActivity());
        list.setAdapter(adapter);
    }

}
