/*
 * Shows a dialog with an optional bold title, a message and three buttons whose labels and tasks
 * come from the fragment arguments. Each click method records that a button was used, dismisses
 * the dialog, then runs its task if one is set. onDismiss uses those flags to catch a dismissal
 * that came from no button, such as back or a tap outside. It treats that as a bottom click unless
 * setSuppressDefault(true) was called or the activity is changing configuration.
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

public class ThreeTaskDialogFragment extends DialogFragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.btn_bottom)
    Button btn_bottom;
    @Bind(R.id.btn_middle)
    Button btn_middle;
    @Bind(R.id.btn_top)
    Button btn_top;
    private String titleText;
    private String messageText;

    public PassableRunnable topTask;
    public PassableRunnable middleTask;
    public PassableRunnable bottomTask;

    /**
     * Set through setSuppressDefault; when true, a dismissal without a button click runs nothing.
     */
    boolean suppressDefault;
    boolean topClicked = false;
    /**
     * Every click method sets this before calling dismiss(), so onDismiss sees it and never adds
     * the default bottom action after a real button click.
     */
    boolean anyButtonClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null) {
            titleText = getArguments().getString("title");
            messageText = getArguments().getString("message");
            // A missing key leaves that task null, so its button only dismisses.
            topTask = (PassableRunnable) getArguments().get("task");
            middleTask = (PassableRunnable) getArguments().get("task2");
            bottomTask = (PassableRunnable) getArguments().get("task3");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.three_task_dialog_fragment, null);

        ButterKnife.bind(this, root);

        if(titleText!=null) {
            title.setText(titleText);
            title.setVisibility(View.VISIBLE);
            title.setTypeface(null, Typeface.BOLD);
        }
        message.setText(messageText);

        // Arguments are optional here, as in onCreate.
        if(getArguments()!=null && getArguments().getString("bottom")!=null) {
            // A missing label key keeps the button text from the layout.
            btn_bottom.setText(getArguments().getString("bottom"));
        }
        if(getArguments()!=null && getArguments().getString("middle")!=null) {
            btn_middle.setText(getArguments().getString("middle"));
        }
        if(getArguments()!=null && getArguments().getString("top")!=null) {
            btn_top.setText(getArguments().getString("top"));
        }

        builder.setView(root);

        return builder.create();
    }

    @OnClick(R.id.btn_top)
    public void clickTop(){
        topClicked = true;
        anyButtonClicked = true;
        dismiss();
        if(topTask!=null) {
            topTask.run();
        }
    }

    @OnClick(R.id.btn_middle)
    public void clickMiddle(){
        anyButtonClicked = true;
        topClicked = true;
        dismiss();

        if(middleTask!=null) {
            middleTask.run();
        }
    }

    @OnClick(R.id.btn_bottom)
    public void clickBottom(){
        anyButtonClicked = true;
        dismiss();

        if(bottomTask!=null) {
            bottomTask.run();
        }
    }

    public void setSuppressDefault(boolean suppressDefault) {
        this.suppressDefault = suppressDefault;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Example: back is pressed with suppressDefault false and no rotation. Both flags are
        // false, so clickBottom runs bottomTask, and it sets anyButtonClicked so a later onDismiss
        // does not repeat it. A null activity still counts as a real cancel.
        if(!topClicked&&!anyButtonClicked&&!suppressDefault
                &&(getActivity()==null||!getActivity().isChangingConfigurations())){
            clickBottom();
        }

        super.onDismiss(dialog);
    }
}
