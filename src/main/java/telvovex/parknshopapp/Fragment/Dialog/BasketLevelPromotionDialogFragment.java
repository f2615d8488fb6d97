/*
 * Builds an alert dialog that lists basket-level promotions, adding one centred black text line
 * per promotion with its reward appended. A promotion message may hold "#"-prefixed product codes,
 * which are swapped for product names taken from the cart response. The list is rendered once,
 * when the dialog is created, and the confirmation button closes the dialog.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Model.CartResponse;

public class BasketLevelPromotionDialogFragment extends DialogFragment {

    @Bind(R.id.promotion_item) LinearLayout promotionItem;

    /**
     * Starts empty, so the dialog shows no promotion lines unless entries are present by the time
     * onCreateDialog runs.
     */
    private List<CartResponse.ReceivedPromotion> receivedPromotions = new ArrayList<>();
    /**
     * Source of the product codes and names used to fill in promotion messages; it is read only
     * for messages that contain "#".
     */
    private CartResponse cartResponse;

    public BasketLevelPromotionDialogFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent because the builder attaches it as the dialog's view.
        View contentView = inflater.inflate(R.layout.basket_level_dialog_fragment, null);
        ButterKnife.bind(this, contentView);

        if (receivedPromotions != null && receivedPromotions.size() > 0){
            for(int i =0; i<receivedPromotions.size(); i++){
                TextView txtPromotion = new TextView(getActivity());
                txtPromotion.setTypeface(null, Typeface.NORMAL);
                txtPromotion.setTextColor(getResources().getColor(R.color.black));

                String message = "";
                // Each cart entry whose "#code" occurs in the message is replaced by that
                // product's name, e.g. "Buy #123 get 1 free" with an entry of code 123 named Milk
                // becomes "Buy Milk get 1 free". Every occurrence of a matched code is replaced.
                if(receivedPromotions.get(i).getMessage().contains("#")){
                    message = receivedPromotions.get(i).getMessage();
                    // Replace "#<product code>" placeholders with the product names from the cart
                    for (int j=0; j<cartResponse.getAllEntry().size(); j++){
                        if(message.contains("#"+cartResponse.getAllEntry().get(j).product.getCode())){
                            message = message.replace("#"+cartResponse.getAllEntry().get(j).product.getCode(), cartResponse.getAllEntry().get(j).product.getName());
                        }
                    }
                }else {
                    message = receivedPromotions.get(i).getMessage();
                }

                // When both a reward amount and reward points are present, the points are shown;
                // with only an amount, its formatted price is shown; with no amount, the line is
                // added without any text.
                if (receivedPromotions.get(i).getRewardAmount() != null && receivedPromotions.get(i).getRewardPoints() != null){
                    txtPromotion.setText(message + ", " + receivedPromotions.get(i).getRewardPoints()+" "+getResources().getString(R.string.basket_points));
                }else if (receivedPromotions.get(i).getRewardAmount() != null){
                    txtPromotion.setText(message + ", " + receivedPromotions.get(i).getRewardAmount().getFormattedPrice());
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                txtPromotion.setLayoutParams(params);
                txtPromotion.setGravity(Gravity.CENTER);
                promotionItem.addView(txtPromotion);
            }
        }

        builder.setView(contentView);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @OnClick(R.id.confirmation)
    public void dismissClick(){
        this.dismiss();
    }
}
