/*
 * Supplies a dialog's rows from a string array and also acts as the dialog's click listener,
 * turning a tap into an event on the app's event bus.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Checkout.Callback.ItemSelectedCallback;
import telvovex.parknshopapp.MyApplication;

/**
 * The rows of a picker's dialog. A tap on a row posts its position and text with the picker's
 * success code.
 */
public class StringPickerAdapter extends ArrayAdapter<String> implements DialogInterface.OnClickListener {
    /**
     * Sent back with each event so that listeners can tell which picker answered.
     */
    int successCode;
    ItemSelectedCallback callback;

    public StringPickerAdapter(Context context, String[] items, int successCode) {
        super(context, android.R.layout.select_dialog_item, items);
        this.successCode = successCode;
    }

    public void setCallback(ItemSelectedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringPickerAdapterOnItemClickEvent event = new StringPickerAdapterOnItemClickEvent();
        event.setPosition(which);
        // which is the tapped row's index, so getItem gives that row's string.
        event.setText(getItem(which));
        event.setSuccessCode(successCode);
        MyApplication.getInstance().eventBus.post(event);
        // The dialog is closed only after the event has been posted.
        dialog.dismiss();
    }
}
