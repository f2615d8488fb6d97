/*
 * Shows a two-button dialog whose title, message, button labels and tasks come from the fragment
 * arguments read in onCreate. Each click method dismisses, records the click and runs its task if
 * one is set. A dismissal from neither button runs the bottom action only when
 * setAutoBottomOnDismiss(true) was called; by default it runs nothing.
 */
package telvovex.parknshopapp.Base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Model.PassableRunnable;

public class TwoTaskDialogFragment extends DialogFragment {
    @Bind(R.id.title) TextView title;
    @Bind(R.id.message) TextView message;
    @Bind(R.id.btn_bottom) Button btn_bottom;
    @Bind(R.id.btn_top) Button btn_top;
    private String titleText;
    private String messageText;

    public PassableRunnable topTask;
    public PassableRunnable bottomTask;

    boolean topClicked = false;
    boolean anyButtonClicked = false;
    boolean autoBottomOnDismiss = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null) {
            titleText = getArguments().getString("title");
            messageText = getArguments().getString("message");
            topTask = (PassableRunnable) getArguments().get("task");
            // A missing key leaves that task null, so its button only dismisses.
            bottomTask = (PassableRunnable) getArguments().get("task2");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.two_task_dialog_fragment, null);

        ButterKnife.bind(this, root);

        if(titleText!=null) {
            title.setText(titleText);
            title.setVisibility(View.VISIBLE);
            title.setTypeface(null, Typeface.BOLD);
        }
        message.setText(messageText);

        // Expects arguments to be present by this point; a missing label key keeps the layout's
        // button text.
        if(getArguments().getString("bottom")!=null) {
            btn_bottom.setText(getArguments().getString("bottom"));
        }
        if(getArguments().getString("top")!=null) {
            btn_top.setText(getArguments().getString("top"));
        }

        builder.setView(root);

        return builder.create();
    }

    /**
     * Must be set before the dialog is dismissed, because onDismiss reads it at that moment.
     */
    public void setAutoBottomOnDismiss(boolean autoBottomOnDismiss){
        this.autoBottomOnDismiss = autoBottomOnDismiss;
    }

    @OnClick(R.id.btn_top)
    public void clickTop(){
        dismiss();
        topClicked = true;
        anyButtonClicked = true;

        if(topTask!=null) {
            topTask.run();
        }
    }

    @OnClick(R.id.btn_bottom)
    public void clickBottom(){
        dismiss();
        anyButtonClicked = true;

        if(bottomTask!=null) {
            bottomTask.run();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Example: with autoBottomOnDismiss true, a tap outside leaves both flags false, so
        // clickBottom runs bottomTask. It also sets anyButtonClicked, which stops a second
        // automatic run.
        if(!topClicked&&!anyButtonClicked && autoBottomOnDismiss){
            clickBottom();
        }
    }
}
