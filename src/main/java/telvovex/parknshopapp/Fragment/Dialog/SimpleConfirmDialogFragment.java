/*
 * A configurable confirmation dialog: callers set its public fields, and onCreateDialog then
 * applies them once to the title, message, button labels and visibilities. A tap on confirm takes
 * one of four paths, checked in a fixed order: logging, posting an add-to-basket event, opening
 * the dialer, or running confirmAction. A tap on cancel runs cancelAction and closes the dialog.
 * Each dismissal is also passed on to the hosting activity when that activity listens for
 * dismissals.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Rest.event.HistoryAddToBasketEvent;
import telvovex.parknshopapp.View.CheckoutButton;

public class SimpleConfirmDialogFragment extends DialogFragment {
    @Bind(R.id.title)
    public TextView titleTextView;
    @Bind(R.id.message)
    TextView messageTextView;
    @Bind(R.id.dismiss)
    CheckoutButton cancelButton;
    @Bind(R.id.confirm)
    public CheckoutButton confirmButton;
    @Bind(R.id.edit_text_field)
    public EditText editTextField;

    public String title;
    public String message;
    public String confirmButtonText;
    public String cancelButtonText;
    public boolean showTitle = true;
    /**
     * This defaults to true, so confirmAction is reached only when a caller sets it to false and
     * logOnly and addToBasket are also false.
     */
    public boolean dialPhone = true;
    public boolean showCancelButton = true;
    public String phoneNumber;
    public Runnable confirmAction;
    public Runnable cancelAction;
    public boolean logOnly = false;
    /**
     * Copied into the HistoryAddToBasketEvent that confirmation posts when addToBasket is set.
     */
    public int successCode = 0;
    public boolean addToBasket = false;
    public boolean showEditText = false;
    public boolean isHidden = false;
    public String text = "";

    public SimpleConfirmDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    public boolean isDismissible;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.simple_confirm_dialog_fragment, null);
        // Binding must come before the setters below, since they all use the bound view fields.
        ButterKnife.bind(this, dialogView);

        // A null title keeps the text the layout gives the title view, whereas the message is
        // always set, even when null.
        if (title != null) {
            titleTextView.setText(title);
        }

        if (showCancelButton) {
            this.cancelButton.setVisibility(View.VISIBLE);
        } else {
            this.cancelButton.setVisibility(View.GONE);
        }
        messageTextView.setText(message);

        // The field is only ever made visible here; when showEditText is false it keeps the
        // visibility the layout gives it.
        if (showEditText) {
            editTextField.setVisibility(View.VISIBLE);
        }

        if (confirmButtonText != null) {
            confirmButton.setText(confirmButtonText);
        }
        if (cancelButtonText != null) {
            cancelButton.setText(cancelButtonText);
        }

        if (showTitle) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Passes the dismissal on to the activity when it implements OnDismissListener, whichever
        // button or action closed the dialog.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @OnClick(R.id.dismiss)
    public void dismissClick() {
        // cancelAction runs while the dialog is still showing, before dismiss.
        if (cancelAction != null) {
            cancelAction.run();
        }
        dismiss();
    }

    @OnClick(R.id.confirm)
    public void confirmation() {
        // The checks are exclusive and ordered, so with logOnly and addToBasket both true only the
        // log line runs. Only the add-to-basket and confirmAction paths close the dialog.
        if(logOnly) {
            Log.i("testing", "t");
        } else if (addToBasket) {
            HistoryAddToBasketEvent event = new HistoryAddToBasketEvent();
            event.setSuccessCode(successCode);
            MyApplication.getInstance().eventBus.post(event);
            dismiss();
        } else if (dialPhone) {
            // ACTION_DIAL opens the dialer with the number filled in and places no call; for
            // example, phoneNumber "12345" gives the URI tel:12345.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        } else {
            if (confirmAction != null) {
                confirmAction.run();
            }
            dismiss();
        }
    }

}
