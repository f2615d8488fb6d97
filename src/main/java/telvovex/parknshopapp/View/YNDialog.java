/*
 * Shows a yes/no confirmation dialog built from confirm_layout. The message is the text of the
 * chosen checkout item, and the optional title is used when set. The left button dismisses the
 * dialog, and the right button posts a YNDialogRightBtnClickEvent on the application's event bus.
 * Callers set title and item before the dialog is shown.
 */
package telvovex.parknshopapp.View;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.EventUpdate.YNDialogRightBtnClickEvent;
import telvovex.parknshopapp.MyApplication;

public class YNDialog extends DialogFragment {
    public String title;
    /**
     * Must be set before onCreateDialog runs, because the message is read from item.item without a
     * null check.
     */
    public CheckoutItem item;

    @Bind(R.id.title)TextView titleTextView;
    @Bind(R.id.txtMsg) TextView txtMsg;
    @Bind(R.id.btnLeft) CheckoutButton btnLeft;
    @Bind(R.id.btnRight) CheckoutButton btnRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * These setters write straight to bound views, which stay null until onCreateDialog has called
     * ButterKnife.bind.
     */
    public void setTitle(String s) {
        titleTextView.setText(s);
    }
    public void setMsg(String s) {
        txtMsg.setText(s);
    }

    public void setBtnLeft(String s) {
        btnLeft.setText(s);
    }
    public void setBtnRight(String s) {
        btnRight.setText(s);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The layout is inflated with no parent because the AlertDialog provides the window.
        // Binding has to follow inflation and come before the text is set.
        View rootView = inflater.inflate(R.layout.confirm_layout, null);
        ButterKnife.bind(this, rootView);

        // With no title set, the layout's own title text stays.
        if(title!=null) titleTextView.setText(title);
        txtMsg.setText(item.item.getText().toString());
        // Set the inflated layout for the dialog
        builder.setView(rootView);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.btnLeft) public void btnLeft(){
        dismiss();
    }

    @OnClick(R.id.btnRight) public void confirmation(){
        // Only an event with no data is posted. The dialog stays open unless something else
        // dismisses it.
        MyApplication.getInstance().eventBus.post(new YNDialogRightBtnClickEvent());


    }





}
