/*
 * Shows a subscription promotion as an AlertDialog built around a custom layout with an image and
 * two buttons. The caller may set knowMoreAction and dismissAction before showing it. Each button
 * runs its action, if one is set, and then closes the dialog.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.AppConfig2;

public class SubscriptionInstanceDialogFragment extends DialogFragment {

    @Bind(R.id.ivImg)
    ImageView ivImg;

    @Bind(R.id.chBtnDismiss)
    CheckoutButton chBtnDismiss;

    @Bind(R.id.chBtnKnowMore)
    public CheckoutButton chBtnKnowMore;

    /**
     * Optional callback that the Know More button runs before the dialog closes; when it is null,
     * the button only closes the dialog.
     */
    public Runnable knowMoreAction;

    public Runnable dismissAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.fragment_dialog_subscription_instance, null);
        ButterKnife.bind(this, dialogView);

        // AppConfig2.language must be set, because equals is called on it. "en" picks the English
        // image and any other value picks the other one, with the placeholder shown until the
        // image loads.
        Glide.with(getActivity()).
                load(AppConfig2.language.equals("en") ? R.drawable.subscription_popup_en : R.drawable.subscription_popup_cn  ).placeholder(R.drawable.lorrevo_default_plp).fitCenter().into(ivImg);

        builder.setView(dialogView);

        return builder.create();
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.chBtnDismiss)
    public void onDismissClick()
    {
        if (dismissAction != null)
        {
            dismissAction.run();
        }
        // Dismissal comes after the action, so the action still runs while the dialog is showing.
        dismiss();
    }

    @OnClick(R.id.chBtnKnowMore)
    public void onKnowMoreClick()
    {
        if (knowMoreAction != null)
        {
            knowMoreAction.run();
        }
        dismiss();
    }

}
