/*
 * Shows an exit confirmation as an AlertDialog whose content comes from a layout bound with
 * ButterKnife. The caller sets the optional texts and the two Runnables on the public fields
 * before the dialog is shown. Each button runs its action, if any, and then dismisses the dialog,
 * so both paths close it.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutButton;

public class CitiBankExitDialogFragment extends DialogFragment {


    /**
     * A null text keeps whatever label the layout gives that view.
     */
    public String titleText;
    public String confirmText;
    public String cancelText;
    /**
     * A null action means the button only closes the dialog.
     */
    public Runnable confirmAction;
    public Runnable dismissAction;

    @Bind(R.id.title)
    public TextView titleTextView;

    @Bind(android.support.design.R.id.message)
    TextView messageTextView;

    @Bind(R.id.dismiss)
    CheckoutButton cancelButton;

    @Bind(R.id.confirm)
    public CheckoutButton confirmButton;

    @Bind(R.id.edit_text_field)
    public EditText editTextField;

    /**
     * The framework re-creates dialog fragments through a public no-argument constructor, so it
     * has to stay and stay empty.
     */
    public CitiBankExitDialogFragment() {
        // Required empty public constructor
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

        // The parent is null because the view is handed to the AlertDialog through setView, not
        // added to a container.
        View v = getActivity().getLayoutInflater().inflate(R.layout.citi_bank_exit_dialog_fragment, null);
        ButterKnife.bind(this, v);

        // The title text is applied, but the title view is then hidden just below, so it never
        // appears.
        if (titleText != null) {
            this.titleTextView.setText(titleText);
        }


        if (confirmText != null) {
            this.confirmButton.setText(confirmText);
        }

        if (cancelText != null) {
            this.cancelButton.setText(cancelText);
        }

        this.titleTextView.setVisibility(View.GONE);

        builder.setView(v);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @OnClick(R.id.dismiss)
    public void dismissClick() {
        if (this.dismissAction != null) {
            this.dismissAction.run();
        }
        // The action runs before dismiss, so it can still use this fragment while it is attached.
        this.dismiss();
    }

    @OnClick(R.id.confirm)
    public void confirmation() {
        if (this.confirmAction != null) {
            this.confirmAction.run();
        }

        this.dismiss();
    }
}
