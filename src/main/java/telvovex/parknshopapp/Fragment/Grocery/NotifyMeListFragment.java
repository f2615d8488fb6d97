/*
 * Shows the products the user asked to be notified about and lets them be added to the shopping
 * cart. Product data arrives through event-bus callbacks after showList asks the navigator for a
 * refresh tagged with this fragment's hashCode. Each response rebuilds the list adapter and shows
 * or hides the disabled overlay depending on whether any product has stock. An add, either of
 * every stocked item or of one clicked item, resets the shared counters and selection. Each cart
 * response then counts toward the batch and collects conflict errors by code, and once responses
 * match requests a conflict dialog appears. The event subscription runs from onCreateView to
 * onDestroy.
 */
package telvovex.parknshopapp.Fragment.Grocery;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.ProductConflictDialogFragment;
import telvovex.parknshopapp.EventUpdate.NotifyMeListAdapterItemClickAddToCartEvent;
import telvovex.parknshopapp.EventUpdate.WishListUpdatedEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.Search.HistoryMainFragment;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.ProductTemp;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.AddShoppingCartEvent;
import telvovex.parknshopapp.Rest.event.GetProductsByTextSearchResponseEvent;
import telvovex.parknshopapp.Rest.event.NotifyMeEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;

public class NotifyMeListFragment extends HistoryMainFragment{

    /**
     * Add-to-cart requests sent in the current batch; compared with responseCount to decide when
     * the batch is complete.
     */
    int addedCount = 0;
    /**
     * Cart responses received since the last reset; it is reset together with addedCount whenever
     * a new batch starts.
     */
    int responseCount = 0;
    /**
     * Failed products grouped by error code; the whole map is handed to the conflict dialog.
     */
    HashMap<String,ArrayList<Product>> conflictsByError = new HashMap<>();
    /**
     * Products in the current batch; a failed response becomes a conflict only if its product code
     * matches one of these, ignoring case.
     */
    ArrayList<Product> selectedProducts =new ArrayList<>();
    /**
     * Latest product list from ProductResponseEvent; addAllToCart iterates it and both stock
     * counts read it.
     */
    List<Product> notifyMeProducts = new ArrayList<>();

    /**
     * Codes read from Hawk storage under the key notifyMeList on each resume.
     */
    public ArrayList<String> notifyMeCodes = new ArrayList<>();

    NotifyMeListAdapter listAdapter;

    @Bind(R.id.lvHistory)
    public ListView lvHistory;
    @Bind(R.id.no_item_found)
    public View noItemViewFound;
    @Bind(R.id.disabled_view)
    public View disabledView;
    @Bind(R.id.notify_me_button)
    public View notifyMeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_history_main, which must hold every id the binder looks up, or binding
        // fails.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_history_main, container, false);
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("my-wish-list/notify-me");
        ButterKnife.bind(this, view);
        initViews();
        initToolbar();
        initListeners();
        setTitle(getString(R.string.notify_me_list));
        initAdapter();
        loadData();
        initBottomBar();
        // Registered after the views are bound, so the event handlers can safely touch lvHistory
        // and disabledView.
        MyApplication.getInstance().registerSubscriber(this);

        // The layout's notify-me button is hidden on this screen.
        notifyMeButton.setVisibility(View.GONE);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloaded from Hawk on every resume, defaulting to an empty list, so codes changed
        // on other screens show up here.
        notifyMeCodes = Hawk.get("notifyMeList", new ArrayList());
        refreshCounts();
        showList();
        if(notifyMeCodes.size() == 0){

        }
    }



    public void onEvent(final WishListUpdatedEvent event){
        if(event.success){
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(){
        // The refresh is tagged with this fragment's hashCode, the same value the NotifyMeEvent
        // handler compares to react only to its own responses. The empty view is hidden and the
        // list shown regardless of the result.
        Navigator.get(getMainActivity()).refreshNotifyMe(getMainActivity(), hashCode());
        noItemViewFound.setVisibility(View.GONE);
        lvHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEvent(final ProductResponseEvent event) {
        notifyMeProducts = event.getProducts();
        hideProgress();
        updateStockState();

        Log.i("[hihihi]", "[hihihi]" + event.hashCode() + " " + hashCode() + " " + (event.hashCode() != hashCode()) + " " + event.getProducts().size() + " " + event.getSuccess());

        int stockCount = 0;
        for(int i = 0;i < notifyMeProducts.size();i++) {
            if(notifyMeProducts.get(i).hasStock()){
                stockCount++;
            }
        }

        if(stockCount == 0)
        {
            disabledView.setVisibility(View.VISIBLE);
        }else{
            disabledView.setVisibility(View.GONE);
        }



        if(event.getSuccess()){
            listAdapter = new NotifyMeListAdapter(event.getProducts(), getActivity());
            listAdapter.fragment = this;
            lvHistory.setOnItemClickListener(listAdapter);
            lvHistory.setAdapter(listAdapter);

        }else{
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().unregisterSubscriber(this);
    }

    /**
     * Acts only on events whose success code equals this fragment's hashCode. A successful add or
     * remove refreshes the list and shows a confirmation, whose message depends on the type. Any
     * other outcome shows an unable-to-proceed dialog. Both dialogs have the same buttons, and
     * cancel opens a new instance of this screen.
     */
    public void onEvent(NotifyMeEvent event) {
        if (event.getSuccessCode() == hashCode()) {
            getMainActivity().dismissLoading();
            if (event.getSuccess() && (event.getType().equals("add") || event.getType().equals("remove"))) {


                Navigator.get(getMainActivity()).refreshNotifyMe(getMainActivity(), hashCode());
                final SimpleConfirmDialogFragment d = new SimpleConfirmDialogFragment();
                d.dialPhone = false;
                d.title = getMainActivity().getString(R.string.notify_me);


                if (event.getType().equals("add")) {
                    d.message = getMainActivity().getString(R.string.notify_me_dialog);
                } else {
                    d.message = getMainActivity().getString(R.string.notify_me_removed);
                }
                    d.cancelButtonText = getMainActivity().getString(R.string.view_notify_me_list);
                    d.confirmButtonText = getMainActivity().getString(R.string.notify_me_btn_confirm);

                    d.cancelAction = new Runnable() {
                        @Override
                        public void run() {
                            getMainActivity().openFragment(new NotifyMeListFragment());

                        }
                    };
                d.show(getMainActivity().getSupportFragmentManager(), "");
            } else {

                final SimpleConfirmDialogFragment d = new SimpleConfirmDialogFragment();
                d.dialPhone = false;
                d.message = getMainActivity().getString(R.string.unable_to_proceed);
                d.cancelButtonText = getMainActivity().getString(R.string.view_notify_me_list);
                d.confirmButtonText = getMainActivity().getString(R.string.notify_me_btn_confirm);


                d.cancelAction = new Runnable() {
                    @Override
                    public void run() {
                        getMainActivity().openFragment(new NotifyMeListFragment());
                    }
                };
                d.show(getMainActivity().getSupportFragmentManager(), "");
            }

        }
    }



    @Override
    public void onEvent(final GetProductsByTextSearchResponseEvent event) {
        hideProgress();

        updateStockState();

        Log.i("[hihihi]", "[hihihi]" + event.hashCode() + " " + hashCode() + " " + (event.hashCode() != hashCode()) + " " + event.getTextSearchResponse().getProducts().size() + " " + event.getSuccess());

        int stockCount = 0;
        for(int i = 0;i < notifyMeProducts.size();i++) {
            if(notifyMeProducts.get(i).hasStock()){
                stockCount++;
            }
        }

        if(stockCount == 0)
        {
            disabledView.setVisibility(View.VISIBLE);
        }else{
            disabledView.setVisibility(View.GONE);
        }



        if(event.getSuccess()){
            listAdapter = new NotifyMeListAdapter(event.getTextSearchResponse().getProducts(), getActivity());
            listAdapter.fragment = this;
            lvHistory.setOnItemClickListener(listAdapter);
            lvHistory.setAdapter(listAdapter);

        }else{
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }


    @OnClick(R.id.btn_cancel)
    public void onCacnel(){
        // Leaves the screen through the activity's own back handling.
        getMainActivity().onBackPressed();
    }

    @OnClick(R.id.add_all_to_cart)
    public void addAllToCart(){


        AppConfig2.addingNotifyMeItems = true;
        addedCount = 0;
        responseCount=0;
        selectedProducts.clear();
        conflictsByError.clear();
        for (int i = 0; i < notifyMeProducts.size(); i++) {

            Product p = notifyMeProducts.get(i);
            selectedProducts.add(p);

            if(notifyMeProducts.get(i).hasStock()){
                addedCount++;
                // product codes are sent with the "BP_" prefix
                Navigator.get(getMainActivity()).addToCart(notifyMeProducts.get(i).getCode().contains("BP_") ? notifyMeProducts.get(i).getCode() : "BP_" + notifyMeProducts.get(i).getCode(), 1, 0, "add", getMainActivity());
            }
        }
    }




    /**
     * Single-item variant triggered from an adapter row. It resets the same batch state, so
     * addedCount becomes 1 and the first cart response completes the batch. Unlike addAllToCart,
     * it shows a progress indicator and sends the code as given, without adding the prefix.
     */
    public void onEvent(NotifyMeListAdapterItemClickAddToCartEvent event)
    {
        AppConfig2.addingNotifyMeItems = true;
        addedCount = 0;
        responseCount=0;
        selectedProducts.clear();
        conflictsByError.clear();

        Product product = event.getProduct();

        if(product != null) {
            selectedProducts.add(product);
        }

        addedCount++;
        showAddingProgress();
        Navigator.get(getMainActivity()).addToCart(product.getCode(), 1, getMainActivity());
    }

    /**
     * Every response counts toward responseCount, including ones not collected as conflicts.
     */
    public void onEvent(AddShoppingCartEvent event) {
        responseCount++;
        LogUtils.d("NotifyMeListFragment", "AddShoppingCartEvent");
        LogUtils.d("NotifyMeListFragment", "AddShoppingCartEvent getErrorCode:" + event.getErrorCode());
        if(!event.getSuccess()){

            // This code is not collected as a conflict unless AppConfig2.showDuplicateError is set;
            // the count check below still runs.
            if(!AppConfig2.showDuplicateError && event.getErrorCode().equalsIgnoreCase("E111048")){
                // not collected as a conflict
            } else if(event.getErrorCode().equalsIgnoreCase("E111047")
                    || event.getErrorCode().equalsIgnoreCase("E111048")
                    || event.getErrorCode().equalsIgnoreCase("E400006")){

                // Reuses the existing list for this error code, so several failures with the same
                // code end up in one dialog entry.
                ArrayList<Product> conflicts = conflictsByError.get(event.getErrorCode());
                if(conflicts == null){
                    conflicts = new ArrayList<Product>();
                }

                // The event's product is added once for each selected product whose code matches,
                // ignoring case; the stored product is the event's own, not the selected one.
                for(int i = 0;i < selectedProducts.size();i++){
                    if(selectedProducts.get(i).getCode().equalsIgnoreCase(event.getProduct().getCode())){
                        conflicts.add(event.getProduct());
                    }
                }

                conflictsByError.put(event.getErrorCode(), conflicts);
            }
        }
        // show the conflicts once every add-to-cart request has answered
        if(conflictsByError.size() != 0){
            // Example: with addedCount 3, a failure at the second response is stored but nothing
            // is shown yet; the third response, successful or not, opens the dialog. With no
            // conflicts collected, no dialog is shown.
            if(responseCount == addedCount){

                final ProductConflictDialogFragment dialog = new ProductConflictDialogFragment();
                dialog.setConflictProducts(conflictsByError);

                // Dismissing only closes the dialog; the batch state remains until the next add
                // resets it.
                dialog.setDismissListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getDialogFragmentManager(), "");

            }
        }
    }



}
