/*
 * Builds a notice listing each reminder entry by brand and product name, using the
 * member_only_error_dialog_fragment layout with a single OK button. The checkout is resumed from
 * onDismiss rather than from the button, so SubscriptionCheckOutUpdateEvent is posted however the
 * dialog closes.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.EventUpdate.SubscriptionCheckOutUpdateEvent;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.MyApplication;

/**
 * Tells the shopper, before checkout, which basket items come as a hamper (the reminder entries).
 * When it closes, the checkout goes on to the next queued notice.
 */
public class HamperNoticeDialogFragment extends DialogFragment {
    /**
     * The caller fills this before the dialog is shown; onCreateDialog reads it once, so later
     * changes are not shown. An empty list gives the title and message with no names.
     */
    public ArrayList<CartResponse.Entry> reminderEntries = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = getActivity().getLayoutInflater().inflate(R.layout.member_only_error_dialog_fragment, null);
        TextView title = (TextView) root.findViewById(R.id.title);
        title.setText(R.string.hamper_notice_title);
        title.setVisibility(View.VISIBLE);
        ((TextView) root.findViewById(R.id.message)).setText(R.string.hamper_notice_message);
        LinearLayout list = (LinearLayout) root.findViewById(R.id.ll_product_view);
        for (CartResponse.Entry entry : reminderEntries) {
            TextView name = new TextView(getActivity());
            // Each row is the brand and the name joined by a space, e.g. "Fresh" and "Fruit
            // Hamper" give "Fresh Fruit Hamper".
            name.setText(entry.product.getBrandName() + " " + entry.product.getName());
            list.addView(name);
        }
        ((TextView) root.findViewById(R.id.btn_bottom)).setText(R.string.btn_ok);
        root.findViewById(R.id.btn_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses; onDismiss then posts the event.
                dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(root).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted from onDismiss, so back and OK alike let the checkout continue.
        MyApplication.getInstance().eventBus.post(new SubscriptionCheckOutUpdateEvent());
    }
}
