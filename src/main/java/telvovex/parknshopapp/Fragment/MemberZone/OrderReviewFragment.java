/*
 * Shows the products of one past order so the member can rate them, then sends the ratings to the
 * server. onCreateView reads the order number and product list from the fragment arguments, binds
 * the views and tracks the screen. onResume builds a new OrderRatingAdapter, which holds the
 * member's scores and chosen comment options. The continue button asks for confirmation first.
 * submitRating then turns the adapter's state into a ProductRatingRequest and passes it to
 * Navigator, and onEvent reacts to the resulting productRating event with a success dialog or an
 * error message.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.Map;

import telvovex.parknshopapp.Adapter.OrderRatingAdapter;
import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.OnlineRecordDetail;
import telvovex.parknshopapp.Model.ProductRatingRequest;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Utils.DialogUtils;

public class OrderReviewFragment extends BaseFragment {
    /**
     * The order number from the arguments. It appears in both analytics paths and is passed to
     * submitProductRating with the request.
     */
    String orderNo;
    @Bind(R.id.list)
    ListView list;


    String[] ratingLabels;
    /**
     * A flag at index j in a comment selection becomes commentKeys[j], so no selection array may
     * be longer than this array.
     */
    String[] commentKeys;

    ArrayList<OnlineRecordDetail.Order> orders = new ArrayList<OnlineRecordDetail.Order>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.member_product_review, container, false);
        ratingLabels = new String[]{getString(R.string.ease_of_use), getString(R.string.quick_visible_results),
                getString(R.string.value_for_money),getString(R.string.good_quality_texture),
                getString(R.string.ideal_for_gift),getString(R.string.nice_scent_taste)};
        commentKeys = getResources().getStringArray(R.array.review_comment_key);

        ButterKnife.bind(this, rootView);

        // The caller must supply a serializable ArrayList under "products" and a string under
        // "orderNo". This replaces the empty list the field starts with.
        orders = (ArrayList<OnlineRecordDetail.Order>)getArguments().getSerializable("products");
        orderNo = getArguments().getString("orderNo");

        // getInstance is called with the activity before the static trackScreen call; its return
        // value is not used here.
        AnalyticsTracker.getInstance(getActivity());
        AnalyticsTracker.trackScreen("my-account/order-history/" + orderNo + "/review");

        initViews();
        loadData();
        setupListeners();
        setTitle(getString(R.string.product_review));

        setupToolbar();
        setupButtons();
        return rootView;
    }




    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter is built on every resume. submitRating reads scores and comment
        // selections from whichever adapter is current.
        setupAdapter();
    }

    OrderRatingAdapter adapter;
    public void setupAdapter(){
        adapter = new OrderRatingAdapter(orders,getActivity());
        list.setAdapter(adapter);
    }

    /**
     * The generated view binder connects this to the continue button. Nothing is sent until the
     * member presses confirm in the dialog.
     */
    @OnClick
    public void btnContinue(){
        SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
        f.dialPhone = false;
        f.showCancelButton = true;
        f.confirmAction = new Runnable() {
            @Override
            public void run() {
                submitRating();
            }
        };
        f.message = getString(R.string.product_review_confirm_msg);
        f.cancelButtonText = getString(R.string.product_review_cancel_btn);
        f.confirmButtonText = getString(R.string.product_review_confirm_btn);
        f.show(getHostFragmentManager(), "");
    }

    /**
     * For each order item, in list order, this builds a ProductRating from the product code, a
     * comment string and a score. Score i is taken by position from the adapter, so the adapter's
     * score list must follow the order of orders.
     */
    public void submitRating(){
        ProductRatingRequest r = new ProductRatingRequest();
        ArrayList<ProductRatingRequest.IwaOrderRatingForm.IwaProductRatings> iwaRatings = new ArrayList<ProductRatingRequest.IwaOrderRatingForm.IwaProductRatings>();

        ArrayList<ProductRatingRequest.ProductRating> productRatings = new ArrayList<ProductRatingRequest.ProductRating>();
        for(int i=0;i<orders.size();i++){
            ProductRatingRequest.IwaOrderRatingForm.IwaProductRatings iwaRating = new ProductRatingRequest.IwaOrderRatingForm.IwaProductRatings();
            ProductRatingRequest.ProductRating rating = new ProductRatingRequest.ProductRating();

            String comments = "";
            // Finds the selection entry keyed by this product's code and joins the keys of its set
            // flags with semicolons. For example, flags {true,false,true} with keys k0,k1,k2 give
            // "k0;k2". If no entry matches, the comment stays empty.
            for(Map.Entry<String,boolean[]> e : adapter.getCommentSelections().entrySet()){
                if(e.getKey().equals(orders.get(i).getProduct().getCode())){
                    for(int j=0;j<e.getValue().length;j++){
                        if(e.getValue()[j]){
                            comments += (comments.length() == 0 ?"":";")+commentKeys[j];
                        }
                    }
                }
            }

            rating.setProductCode(orders.get(i).getProduct().getCode());
            rating.setComment(comments);
            // The score becomes a string through concatenation, so a null entry is sent as the
            // text "null".
            rating.setRating(""+adapter.getRatingScores().get(i));
            productRatings.add(rating);
        }

        // Both forms go on the request, but only the order rating form gets the per-product
        // ratings built above.
        ProductRatingRequest.IwaOrderRatingForm iwaOrderRatingForm = new ProductRatingRequest.IwaOrderRatingForm();
        iwaOrderRatingForm.setIwaProductRatings(iwaRatings);
        r.setIwaOrderRatingForm(iwaOrderRatingForm);

        ProductRatingRequest.OrderRatingForm orderRatingForm = new ProductRatingRequest.OrderRatingForm();
        orderRatingForm.setProductRatings(productRatings);
        r.setOrderRatingForm(orderRatingForm);


        // Logs the submission event, then shows the loading indicator, which onEvent hides when
        // any EmptyJsonEvent arrives.
        AnalyticsTracker.getInstance(getActivity()).trackEvent("Product Review Submission", orderNo, "my-account/order-history/" + orderNo + "/review");
        showLoading();
        Navigator.getInstance(getActivity()).submitProductRating(getActivity(),orderNo,r);
    }

    public void onEvent(EmptyJsonEvent event){
        hideLoading();
        // Only events of type productRating are handled; other types just hide the loading
        // indicator.
        if(event.getType().equals("productRating")){
            if(event.getSuccess()){
                SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
                f.dialPhone = false;
                f.showCancelButton = false;
                f.confirmAction = new Runnable() {
                    @Override
                    public void run() {
                        // When the member dismisses the success dialog, this sets the static
                        // AppConfig2 flag and leaves the screen through the activity's back
                        // handling.
                        AppConfig2.productReviewSubmitted = true;
                        getActivity().onBackPressed();
                    }
                };
                f.message = getString(R.string.product_review_submitted_msg);
                f.confirmButtonText = getString(R.string.dismiss_sp);
                f.show(getHostFragmentManager(), "");
            }else{
                DialogUtils.showMessage(getActivity(), event.getMessage());
            }
        }
    }

    /** Nothing to set up beyond what the layout and onCreateView set. */
    void initViews() {
    }
}
