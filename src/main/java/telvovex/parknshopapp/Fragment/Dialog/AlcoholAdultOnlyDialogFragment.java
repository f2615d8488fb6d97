/*
 * Shows a two-button dialog asking the shopper to confirm the alcohol age notice. Confirming
 * dismisses the dialog and posts SubscriptionCheckOutUpdateEvent on the event bus, which is how
 * the checkout is told to go on. Cancelling only dismisses, so no event is posted and the checkout
 * does not proceed.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.EventUpdate.SubscriptionCheckOutUpdateEvent;
import telvovex.parknshopapp.MyApplication;

/**
 * The basket holds alcohol: the shopper confirms being of age before the checkout goes on, or
 * stays on the basket.
 */
public class AlcoholAdultOnlyDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The two_task_dialog_fragment layout is reused with its top button as confirm and its
        // bottom button as cancel.
        View root = getActivity().getLayoutInflater().inflate(R.layout.two_task_dialog_fragment, null);
        TextView title = (TextView) root.findViewById(R.id.title);
        title.setText(R.string.alcohol_adult_only_title);
        title.setVisibility(View.VISIBLE);
        ((TextView) root.findViewById(R.id.message)).setText(R.string.alcohol_adult_only_message);
        Button confirm = (Button) root.findViewById(R.id.btn_top);
        confirm.setText(R.string.alcohol_adult_only_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, then the event posted; onDismiss is not overridden, so closing
                // by back posts nothing.
                dismiss();
                MyApplication.getInstance().eventBus.post(new SubscriptionCheckOutUpdateEvent());
            }
        });
        Button cancel = (Button) root.findViewById(R.id.btn_bottom);
        cancel.setText(R.string.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(root).create();
    }
}
