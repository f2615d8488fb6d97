/*
 * Shows the subscription basket: loads the cart, lists its entries with subtotal, discount,
 * delivery fee and total, and starts checkout. onEvent(CartEvent) stores cartResponse and rebuilds
 * the adapter. The Edit toolbar button puts the adapter into edit mode; leaving it schedules
 * delayed remove and update calls, counted in pendingCallCount, and onEvent(AddShoppingCartEvent)
 * reloads the cart when the count reaches zero. Checkout fills dialogQueue, then opens login or
 * dispatches SubscriptionCheckOutUpdateEvent, which shows the next queued dialog or, with the
 * queue empty, checks the cart amount so onEvent(EmptyJsonEvent) can open the delivery method
 * step.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Adapter.SubscriptionMyBasketAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.SubscriptionCheckOutUpdateEvent;
import telvovex.parknshopapp.EventUpdate.SubscriptionMyBasketBtnScheduleClickEvent;
import telvovex.parknshopapp.Fragment.Account.LoginFragment;
import telvovex.parknshopapp.Fragment.Dialog.AlcoholAdultOnlyDialogFragment;
import telvovex.parknshopapp.Fragment.Dialog.HamperNoticeDialogFragment;
import telvovex.parknshopapp.Fragment.Dialog.OutOfStockDialogFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.GetDeliveryFeeResponse;
import telvovex.parknshopapp.Rest.event.AddShoppingCartEvent;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonCheckoutDeliveryMethodFragment;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Navigator;

public class SubscriptionMyBasketFragment extends BaseFragment {
    @Bind(R.id.ll_cart_empty)
    LinearLayout ll_cart_empty;

    @Bind(R.id.ll_cart_content)
    LinearLayout ll_cart_content;

    @Bind(R.id.ll_firstOrder)
    LinearLayout ll_firstOrder;

    @Bind(R.id.ll_checkoutPanel)
    LinearLayout ll_checkoutPanel;

    @Bind(R.id.rvBasket)
    RecyclerView rvBasket;
    /**
     * Replaced by a new instance on every successful cart load, so edit state kept in its
     * editEntries and removedEntries does not survive a reload. It is null until the first load,
     * which is why the Edit button ignores taps before then.
     */
    SubscriptionMyBasketAdapter adapter;

    @Bind(R.id.ivArrowBottom)
    ImageView ivArrowBottom;

    @Bind(R.id.tvSubTotal)
    TextView tvSubTotal;

    @Bind(R.id.ll_discount)
    LinearLayout ll_discount;

    @Bind(R.id.tvDiscount)
    TextView tvDiscount;

    @Bind(R.id.ivDeliveryReminder)
    ImageView ivDeliveryReminder;

    @Bind(R.id.tvDeliveryFee)
    TextView tvDeliveryFee;

    @Bind(R.id.tvCheckout)
    TextView tvCheckout;

    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once per fragment
     * instance.
     */
    View rootView;
    /**
     * Starts true. The arrow listener shows the discount row when it sets this to false and hides
     * the row when it sets it back to true.
     */
    boolean discountExpanded = true;
    /**
     * When a caller sets this before loading, loadCart replays it through onEvent instead of
     * requesting the cart. It first retags the event with the basket type so the type check there
     * accepts it.
     */
    public CartEvent cartEvent;

    /**
     * Notice dialogs collected by onCheckoutClick in the order hamper, stock, age;
     * onEvent(SubscriptionCheckOutUpdateEvent) takes them from the front.
     */
    ArrayList<DialogFragment> dialogQueue = new ArrayList<DialogFragment>();
    /**
     * Last cart that loaded successfully. A non-null value stops onResume from reloading, and both
     * checkout and the schedule screen read it.
     */
    CartResponse cartResponse;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflates through the activity's inflater without attaching to container, then binds
            // the @Bind fields. Later calls return this same view, so the fields keep pointing at
            // it.
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_subscription_my_basket, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, reapplying the toolbar state and replacing both click listeners.
        setupViews();
        // AppConfig2.skipCartReload works as a one-shot flag: when it is set, this resume skips
        // loading and clears the flag so the next resume behaves normally. Otherwise the cart is
        // fetched only while none is cached, so returning with cartResponse already set reloads
        // nothing.
        if(AppConfig2.skipCartReload==false) {
            if (cartResponse == null) {
                loadCart(true);
            }
        }else{
            AppConfig2.skipCartReload=false;

        }
    }
    /**
     * True while the adapter shows the editable copies; only the toolbar button in setupViews
     * toggles it.
     */
    boolean editMode;
    public void setupViews() {
        showToolbar();
        setToolbarTitle(getString(R.string.subscription_my_basket_title));
        showBackButton();
        hideSearchBar();
        hideCartButton();
        hideSearchButton();
        hideFilterButton();
        hideBottomBar();
        ivArrowBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discountExpanded) {
                    discountExpanded = false;
                    ivArrowBottom.setImageResource(R.drawable.buy_more_save_more_arrow_down);
                    ll_discount.setVisibility(View.VISIBLE);
                } else {
                    discountExpanded = true;
                    ivArrowBottom.setImageResource(R.drawable.buy_more_save_more_arrow_up);
                    ll_discount.setVisibility(View.GONE);
                }
            }
        });

        // Toggles edit mode. Entering builds editable copies of the entries. Leaving compares
        // those copies with the live entries, schedules the server calls, then clears both edit
        // lists.
        setToolbarRightButton(getString(R.string.btn_edit), new View.OnClickListener() {
            public void onClick(View view) {
                if (adapter == null) {
                    return;
                }
                // Entering hides the first-order and checkout panels and relabels the button Done.
                if (!editMode) {
                    editMode = true;
                    ll_firstOrder.setVisibility(View.GONE);
                    ll_checkoutPanel.setVisibility(View.GONE);
                    setToolbarRightButtonText(getString(R.string.btn_done));
                    adapter.editEntries.clear();
                    if(adapter!=null && adapter.entries!=null){
                        adapter.editEntries.clear();
                        adapter.removedEntries.clear();
                        // only entries with a positive price can be edited
                        for (int i = 0; i < adapter.entries.size(); i++) {
                            if(adapter.entries.get(i)!=null) {
                                if (adapter.entries.get(i).totalPrice != null) {
                                    if (adapter.entries.get(i).totalPrice.getValue() > 0) {
                                        // Each copy is a new Entry built from the live one.
                                        // Leaving matches these copies against entries by entry
                                        // number, so an entry whose totalPrice is 0 never gets an
                                        // update call.
                                        adapter.editEntries.add(new CartResponse.Entry(adapter.entries.get(i)));
                                    }
                                }
                            }
                        }
                        LogUtils.log("SubscriptionMyBasketFragment", "mData size:" + adapter.entries.size());
                        LogUtils.log("SubscriptionMyBasketFragment", "cloneData size:" + adapter.editEntries.size());
                    }
                    adapter.setEditMode(editMode);
                    adapter.notifyDataSetChanged();
                } else {
                    editMode = false;
                    ll_firstOrder.setVisibility(View.VISIBLE);
                    ll_checkoutPanel.setVisibility(View.VISIBLE);
                    setToolbarRightButtonText(getString(R.string.btn_edit));
                    // The counters restart on each Done tap, and pendingCallCount ends as
                    // deleteCount plus updateCount. For example, two removals and one quantity
                    // change give 3, and onEvent(AddShoppingCartEvent) reloads after the third
                    // successful reply.
                    deleteCount=0;
                    updateCount=0;
                    pendingCallCount=0;

                    for (int i=0; i<adapter.removedEntries.size();i++){
                        deleteCount++;
                        pendingCallCount++;
                        Handler handler = new Handler();
                        // The entry number is captured in a final local because removedEntries is
                        // cleared further down, before the 300 ms delayed call runs. Each Handler
                        // posts to the looper of the thread handling the tap.
                        final String entryNumberToRemove = adapter.removedEntries.get(i).entryNumber;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Navigator.getInstance(getBaseActivity()).removeCartEntry(getBaseActivity(),entryNumberToRemove,"subscription_remove",false,false);
                            }
                        }, 300);
                    }

                    for (int i = 0; i < adapter.editEntries.size(); i++) {
                        String cloneEntryNumber = adapter.editEntries.get(i).entryNumber;
                        // Pairs each edited copy with the live entry of the same number; a copy
                        // with no match sends nothing.
                        CartResponse.Entry originalEntry = findOriginalEntry(cloneEntryNumber);
                        String mDataEntryNumber = originalEntry != null ? originalEntry.entryNumber : null;
                        LogUtils.log("SubscriptionMyBasketFragment", "cloneEntryNumber:" + cloneEntryNumber +" mDataEntryNumber:"+mDataEntryNumber);
                            // An update is sent only when the edited entry and the original with
                            // the same entry number differ in quantity.
                            if(originalEntry != null && adapter.editEntries.get(i).quantity != originalEntry.quantity){
                                updateCount++;
                                pendingCallCount++;
                                if(updateCount > 0){
                                    Handler handler = new Handler();
                                    // Number and quantity are read now for the same reason as the
                                    // removals: editEntries is emptied before the delayed call
                                    // fires.
                                    final String editEntryNumber = adapter.editEntries.get(i).entryNumber;
                                    final int editQuantity = adapter.editEntries.get(i).quantity;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Navigator.getInstance(getBaseActivity()).updateCartEntry(getBaseActivity(),editQuantity, "subscription_edit",editEntryNumber, false, false);
                                        }
                                    }, 300);
                                }
                            }
                    }

                    // The spinner is shown only when at least one call was scheduled. It is later
                    // hidden by a failed or non-edit reply in onEvent(AddShoppingCartEvent), or by
                    // the reload's onEvent(CartEvent).
                    if(updateCount>0 || deleteCount>0) {
                        if (adapter.editEntries.size() > 0 || adapter.removedEntries.size() > 0) {
                            showLoading();
                        }
                    }
                    adapter.editEntries.clear();
                    adapter.removedEntries.clear();
                    // The adapter is switched back and redrawn, but its entries stay as they were
                    // until the reload replaces the adapter.
                    adapter.setEditMode(editMode);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * retry only decides whether a spinner is shown. The reload after edits passes false because
     * the spinner from the Done tap is still up.
     */
    public void loadCart(boolean retry) {
        if (retry)
            showLoading();
        if (cartEvent != null) {
            cartEvent.setType("subscription_my_basket");
            onEvent(cartEvent);
        } else {
            // Otherwise requests the subscription cart; the type string passed here is the one
            // onEvent(CartEvent) checks for.
            Navigator.getInstance(getBaseActivity()).getCart(getBaseActivity(), "Subscription", "subscription_my_basket");
        }
    }

    /**
     * Fills the summary from a loaded cart. Null or empty amounts come out as empty text through
     * setTextWithFont.
     */
    public void showSummary(CartResponse cartResponseVar) {
        setTextWithFont(tvSubTotal, cartResponseVar.getSubTotal());
        setTextWithFont(tvDiscount, cartResponseVar.getOrderDiscounts().formattedValue);
        setTextWithFont(tvCheckout, cartResponseVar.getTotalPriceString());

        String deliveryCost = cartResponseVar.getDeliveryCost(getBaseActivity());
        // The reminder icon is hidden only when a cost is present without a dollar sign, such as
        // the free label. A null cost, or any amount in dollars, keeps it visible.
        if (deliveryCost != null && !deliveryCost.contains("$"))
            ivDeliveryReminder.setVisibility(View.GONE);
        else
            ivDeliveryReminder.setVisibility(View.VISIBLE);

        // A cost equal to the free label, or one that parses to zero after stripping HK and $, is
        // shown as the free string. For example, HK$0.00 becomes 0.00, parses to 0 and shows free,
        // while HK$30 parses to 30 and is shown unchanged.
        if (deliveryCost != null && (deliveryCost.equalsIgnoreCase(getString(R.string.free)) || Double.parseDouble(deliveryCost.replace("HK", "").replace("$", "")) == 0))
            tvDeliveryFee.setText(R.string.free);
        else
            tvDeliveryFee.setText(deliveryCost);
    }

    /**
     * Null or empty text is set as an empty string, so stale values are cleared. The typeface is
     * loaded from assets on every call.
     */
    public void setTextWithFont(TextView textView, String string) {
        if (TextUtils.isEmpty(string))
            string= "";

        Typeface tf = Typeface.createFromAsset(getBaseActivity().getAssets(), "gotham_light.ttf");
        textView.setTypeface(tf);
        textView.setText(string);
    }

    @OnClick
    public void onCheckoutClick() {
        boolean stockStatus;
        LogUtils.log("SubscriptionMyBasketFragment", "onCheckoutClick");

        // Emptied first so dialogs queued by an earlier tap are not shown again.
        dialogQueue.clear();

        ArrayList<String> outOfStockItems = getBaseActivity().getOutOfStockItems(cartResponse);
        ArrayList<String> cancelledItems = getBaseActivity().getCancelledItems(cartResponse);

        if (outOfStockItems.size() > 0 || cancelledItems.size() > 0)
            stockStatus = true;
        else
            stockStatus = false;

        // Builds the union of out-of-stock and cancelled names without repeats, in first-seen
        // order, only to decide whether every entry is unavailable. For example, 3 entries with
        // out-of-stock [A, B] and cancelled [B] give [A, B]; 2 < 3, so allProduct is false.
        ArrayList<String> removeDuplicateList = new ArrayList<String>();
        for (int i = 0; i < outOfStockItems.size(); i++) {
            if (!removeDuplicateList.contains(outOfStockItems.get(i))) {
                removeDuplicateList.add(outOfStockItems.get(i));
            }
        }
        for (int i = 0; i < cancelledItems.size(); i++) {
            if (!removeDuplicateList.contains(cancelledItems.get(i))) {
                removeDuplicateList.add(cancelledItems.get(i));
            }
        }

        boolean allProduct;
        if (removeDuplicateList.size() < cartResponse.getAllEntry().size()) {
            allProduct = false;
        } else allProduct = true;

        // check hamper alert
        if (cartResponse != null) {

            // The hamper notice is queued first, and only when the cart is a hamper with reminder
            // entries to list.
            if (cartResponse.getHamper()&& cartResponse.getReminderCartEntries().size()>0) {
                HamperNoticeDialogFragment hamperNoticeDialogFragment = new HamperNoticeDialogFragment();
                hamperNoticeDialogFragment.reminderEntries = cartResponse.getReminderCartEntries();
                dialogQueue.add(hamperNoticeDialogFragment);
            }
        }

        if (stockStatus) {
            OutOfStockDialogFragment outOfStockDialogFragment = new OutOfStockDialogFragment();
            outOfStockDialogFragment.setOutOfStockItems(outOfStockItems);
            outOfStockDialogFragment.setCancelledItems(cancelledItems);
            outOfStockDialogFragment.allProductsUnavailable = allProduct;
            dialogQueue.add(outOfStockDialogFragment);
        }

        // check age restriction
        if (cartResponse != null && cartResponse.getAgeRestriction()) {
            AlcoholAdultOnlyDialogFragment alcoholAdultOnlyDialogFragment = new AlcoholAdultOnlyDialogFragment();
            dialogQueue.add(alcoholAdultOnlyDialogFragment);
        }

        // Guests are sent to login with from set to subscription_checkout. The dialogs already
        // queued stay in dialogQueue until the next checkout tap clears them.
        if (AppConfig2.isLoggedIn==false){
            Bundle bundle = new Bundle();
            bundle.putString("from", "subscription_checkout");
            LoginFragment loginFragment = new LoginFragment();
            loginFragment.setArguments(bundle);
            openFragment(loginFragment);
            hideLoading();
        }else{
            // Logged-in users go straight into the handler this event targets, so the first queued
            // dialog, or the amount check, starts now.
            SubscriptionCheckOutUpdateEvent subscriptionCheckOutUpdateEvent = new SubscriptionCheckOutUpdateEvent();
            onEvent(subscriptionCheckOutUpdateEvent);
        }


    }

    @OnClick
    public void onDeliveryReminderClicked() {
        SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        simpleConfirmDialogFragment.dialPhone = false;

        if (AppConfig2.isLorrevoGo) {
            // Watson's Go store has a different delivery fee message
            simpleConfirmDialogFragment.message = getString(R.string.lorrevo_go_delivery_pop_up_message);
        } else {
            // Reads the stored delivery fee response, or a blank one when nothing is stored. With
            // no free-delivery amount the message's %s is filled with 250; otherwise it gets the
            // stored amount.
            GetDeliveryFeeResponse deliveryResponse = Hawk.get("delivery_fee", new GetDeliveryFeeResponse());
            if (TextUtils.isEmpty(deliveryResponse.getFreeDeliveryAmount()))
                simpleConfirmDialogFragment.message = getString(R.string.delivery_pop_up_message).replace("%s", "250");
            else
                simpleConfirmDialogFragment.message = getString(R.string.delivery_pop_up_message).replace("%s", deliveryResponse.getFreeDeliveryAmount());
        }
        // Shown as a single-button notice, with no cancel button and no dialling.
        simpleConfirmDialogFragment.confirmButtonText = getString(R.string.delivery_msg_dismiss);
        simpleConfirmDialogFragment.showCancelButton = false;
        simpleConfirmDialogFragment.show(getDialogFragmentManager(), "");
    }
    /**
     * Per-batch counters set when leaving edit mode; each successful edit or remove reply
     * decrements pendingCallCount.
     */
    int updateCount;
    int deleteCount;
    int pendingCallCount;

    /**
     * Linear, case-insensitive search of the live entries by entry number. It skips null entries
     * and entries without a number, and returns null when none matches. It needs a non-null
     * adapter with entries.
     */
    private CartResponse.Entry findOriginalEntry(String entryNumber) {
        for (int i = 0; i < adapter.entries.size(); i++) {
            CartResponse.Entry entry = adapter.entries.get(i);
            if (entry != null && entry.entryNumber != null && entry.entryNumber.equalsIgnoreCase(entryNumber)) {
                return entry;
            }
        }
        return null;
    }
    @Override
    public void onEvent(CartEvent event) {
        // Any cart reply ends the spinner. Only a success tagged subscription_my_basket replaces
        // cartResponse and the adapter; a success of any other type takes the else branch.
        hideLoading();
        LogUtils.log("SubscriptionMyBasketFragment", "CartEvent:" + event.getSuccess());
        if (event.getSuccess() && event.getType().equalsIgnoreCase("subscription_my_basket")) {
            cartResponse = event.getCartResponse();

            // An empty cart blanks the toolbar button and shows the empty layout; otherwise the
            // button reads Edit again.
            if (event.getCartResponse().getAllEntry().size() == 0) {
                setToolbarRightButtonText("");
                ll_cart_empty.setVisibility(View.VISIBLE);
                ll_cart_content.setVisibility(View.GONE);
            } else {
                setToolbarRightButtonText(getString(R.string.btn_edit));
                ll_cart_empty.setVisibility(View.GONE);
                ll_cart_content.setVisibility(View.VISIBLE);
            }

            showSummary(event.getCartResponse());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A fresh adapter over the cart's entries replaces any earlier one, discarding its
            // edit lists.
            adapter = new SubscriptionMyBasketAdapter(event.getCartResponse().getAllEntry(), getBaseActivity());
            rvBasket.setLayoutManager(linearLayoutManager);
            rvBasket.setHasFixedSize(true);
            rvBasket.setAdapter(adapter);
        } else {
            // On failure the layout depends on what is already shown: an adapter with items keeps
            // the content and the Edit button, otherwise the empty layout appears.
            if (adapter != null && adapter.getItemCount() > 0) {
                ll_cart_empty.setVisibility(View.GONE);
                ll_cart_content.setVisibility(View.VISIBLE);
                setToolbarRightButtonText(getString(R.string.btn_edit));
            } else {
                setToolbarRightButtonText("");
                ll_cart_empty.setVisibility(View.VISIBLE);
                ll_cart_content.setVisibility(View.GONE);
            }
            handleError(event.getErrorCode());
        }
    }
    public void onEvent(AddShoppingCartEvent event) {

        LogUtils.log("SubscriptionMyBasketFragment", "event.getSuccess():" + event.getSuccess());
        LogUtils.log("SubscriptionMyBasketFragment", "event.getType():" + event.getType());
        LogUtils.log("SubscriptionMyBasketFragment", "totalCallAPI:" + pendingCallCount +" updateCount:"+updateCount +" deleteCount:"+deleteCount);
        if (event.getSuccess()) {
            if (event.getType().equalsIgnoreCase("subscription_edit") || event.getType().equalsIgnoreCase("subscription_remove")) {
                // Reloads the cart once every call queued in this batch has answered with success.
                pendingCallCount--;
                if (pendingCallCount == 0) {
                    loadCart(false);
                }
            } else {
                // Successful replies of other types only end the spinner.
                hideLoading();
            }
        } else {
            // A failed reply ends the spinner and leaves pendingCallCount unchanged. An error is
            // handled only when a non-empty code came back.
            hideLoading();
            if (event.getErrorCode() != null && !event.getErrorCode().isEmpty())
                handleError(event.getErrorCode());
        }
    }
    public void onEvent(SubscriptionMyBasketBtnScheduleClickEvent event) {
        // Opens the schedule screen with the cart held here, which is whatever the last successful
        // load stored.
        SubscriptionBasketScheduleFragment subscriptionBasketScheduleFragment = new SubscriptionBasketScheduleFragment();
        subscriptionBasketScheduleFragment.cartResponse = cartResponse;
        openFragment(subscriptionBasketScheduleFragment);
    }
    public void onEvent(SubscriptionCheckOutUpdateEvent event) {
        // Each event shows only the front dialog and removes it from the queue; the amount check
        // runs only once the queue is empty. The Runnable is run at once on the calling thread.
        if (dialogQueue.size() > 0) {
            new Runnable() {
                public void run() {
                    dialogQueue.get(0).show(getDialogFragmentManager(), "");
                    dialogQueue.remove(0);
                }
            }.run();
        } else {
            showLoading();
            // The reply is handled by onEvent(EmptyJsonEvent) under this same type string.
            Navigator.getInstance(getBaseActivity()).checkCartAmount(getBaseActivity(), "subscription_shopping_cart_amount");
        }
    }
    public void onEvent(EmptyJsonEvent event) {
        hideLoading();
        // Only the amount-check type is acted on; a success opens the delivery method step in
        // subscription mode.
        if (event.getSuccess()) {
            if (event.getType().equalsIgnoreCase("subscription_shopping_cart_amount")) {
                WatsonCheckoutDeliveryMethodFragment subscriptionCheckoutFragment = new WatsonCheckoutDeliveryMethodFragment();
                subscriptionCheckoutFragment.isSubscription = true;
                openFragment(subscriptionCheckoutFragment);
            }
        } else {
            if (event.getType().equalsIgnoreCase("subscription_shopping_cart_amount")) {
                SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
                simpleConfirmDialogFragment.dialPhone = false;
                simpleConfirmDialogFragment.message = getBaseActivity().getErrorMessage(event.getErrorCode());
                // Error code E110014 gets the continue-shopping button label and any other code
                // gets the dismiss label. Both dialogs show a single button.
                if (event.getErrorCode().equalsIgnoreCase("E110014")) {
                    simpleConfirmDialogFragment.confirmButtonText = getString(R.string.home_activity_shopping_cart_btn_continue_shopping);
                    simpleConfirmDialogFragment.showCancelButton = false;
                    simpleConfirmDialogFragment.show(getDialogFragmentManager(), "");
                } else {
                    simpleConfirmDialogFragment.confirmButtonText = getString(R.string.dismiss_sp_cap);
                    simpleConfirmDialogFragment.showCancelButton = false;
                    simpleConfirmDialogFragment.show(getDialogFragmentManager(), "");
                }
            }
        }
    }
}
