/*
 * A configurable confirmation dialog: callers set the public fields and then show it, and
 * onCreateDialog copies those fields onto the inflated layout. The confirm button is checked in a
 * fixed order. It first opens a delivery information web page in the host activity, then tries to
 * start the phone dialer with phoneNumber, and otherwise runs confirmCallback and closes. The
 * dismiss button just closes the dialog.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.View.CheckoutButton;

public class DeliveryConfirmDialogFragment extends DialogFragment {

    @Bind(android.support.v4.R.id.title) TextView titleTextView;
    @Bind(android.support.design.R.id.message) TextView messageTextView;
    @Bind(R.id.dismiss) CheckoutButton cancelButton;
    @Bind(R.id.confirm) CheckoutButton confirmButton;

    /**
     * The text fields are read only in onCreateDialog, so they must be set before the dialog is
     * shown; a null title, confirm or cancel text keeps the text from the layout.
     */
    public String titleText;
    public String messageText;
    public String confirmText;
    public String cancelText;
    public String phoneNumber;
    public Runnable confirmCallback;
    /**
     * With openDeliveryPage false, this default of true makes confirm dial phoneNumber instead of
     * running confirmCallback.
     */
    public boolean callOnConfirm = true;
    public boolean showCancelButton = true;
    public boolean openDeliveryPage = false;
    public boolean alignMessageLeft = false;
    public String extraText = "";

    public DeliveryConfirmDialogFragment() {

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

        View contentView = inflater.inflate(R.layout.delivery_confirm_dialog_fragment, null);

        ButterKnife.bind(this, contentView);

        if (titleText != null)
            titleTextView.setText(titleText);

        if (showCancelButton) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        // Unlike the other texts, the message is set even when it is null.
        messageTextView.setText(messageText);


        if (confirmText != null)
            confirmButton.setText(confirmText);

        if (cancelText != null)
            cancelButton.setText(cancelText);

        if (alignMessageLeft) {
            messageTextView.setGravity(Gravity.LEFT);
        }

        builder.setView(contentView);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @OnClick(R.id.dismiss)
    public void dismissClick(){
        this.dismiss();
    }

    @OnClick(R.id.confirm)
    public void confirmation(){
        if (openDeliveryPage) {
            // The context is cast to BaseActivity and to OneActivity, so the host activity must be
            // both, otherwise a ClassCastException is thrown.
            this.dismiss();
            ((BaseActivity) getContext()).onRightPressed();
            OneActivity activity = ((OneActivity) getContext());
            WebViewFragment webViewFragment = WebViewFragment.newInstance("http://www.retailer.example/delivery");
            webViewFragment.okButtonText = getString(R.string.delivery_msg_ok);
            webViewFragment.showOkButton = true;

            activity.openFragment(webViewFragment);
        } else if (callOnConfirm) {
            // ACTION_DIAL opens the dialer with "tel:" plus the number filled in but does not
            // place the call, and this branch leaves the dialog open.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } else {
            // A null callback is skipped, and the dialog closes either way.
            if (confirmCallback != null) {
                confirmCallback.run();
            }
            this.dismiss();
        }
    }
}
