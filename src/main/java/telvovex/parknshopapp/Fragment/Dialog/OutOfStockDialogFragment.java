/*
 * Builds a notice listing unavailable basket items: out-of-stock names first, then cancelled names
 * not already listed. allProductsUnavailable picks the message, the button label and whether the
 * button resumes checkout. Only when it is false does the button post
 * SubscriptionCheckOutUpdateEvent. The event is posted from the button alone, so closing by back
 * posts nothing.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.EventUpdate.SubscriptionCheckOutUpdateEvent;
import telvovex.parknshopapp.MyApplication;

/**
 * Lists the basket items that are out of stock or no longer sold before checkout. The shopper
 * goes on without them; when none of the basket can be bought, the dialog only closes.
 */
public class OutOfStockDialogFragment extends DialogFragment {
    /**
     * Both lists default to empty, so the dialog can be built when a setter was never called; the
     * setters keep the lists they are given.
     */
    ArrayList<String> outOfStockItems = new ArrayList<>();
    ArrayList<String> cancelledItems = new ArrayList<>();
    public boolean allProductsUnavailable;

    public void setOutOfStockItems(ArrayList<String> outOfStockItems) {
        this.outOfStockItems = outOfStockItems;
    }

    public void setCancelledItems(ArrayList<String> cancelledItems) {
        this.cancelledItems = cancelledItems;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = getActivity().getLayoutInflater().inflate(R.layout.member_only_error_dialog_fragment, null);
        TextView title = (TextView) root.findViewById(R.id.title);
        title.setText(R.string.out_of_stock_title);
        title.setVisibility(View.VISIBLE);
        ((TextView) root.findViewById(R.id.message)).setText(allProductsUnavailable
                ? R.string.out_of_stock_all_message : R.string.out_of_stock_message);
        LinearLayout list = (LinearLayout) root.findViewById(R.id.ll_product_view);
        // The merge works on a copy, so the caller's lists stay unchanged; e.g. out of stock
        // ["A","B"] and cancelled ["B","C"] list A, B, C. Duplicates within the out-of-stock list
        // itself are kept.
        ArrayList<String> names = new ArrayList<>(outOfStockItems);
        for (String name : cancelledItems) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        for (String name : names) {
            TextView row = new TextView(getActivity());
            row.setText(name);
            list.addView(row);
        }
        Button button = (Button) root.findViewById(R.id.btn_bottom);
        button.setText(allProductsUnavailable ? R.string.btn_ok : R.string.out_of_stock_continue);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With nothing left to buy the dialog only closes and checkout is not resumed.
                if (!allProductsUnavailable) {
                    MyApplication.getInstance().eventBus.post(new SubscriptionCheckOutUpdateEvent());
                }
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(root).create();
    }
}
