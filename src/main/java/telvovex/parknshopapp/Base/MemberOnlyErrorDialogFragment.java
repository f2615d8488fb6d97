/*
 * Shows a one-button dialog with an optional bold title, a message, and a stacked list of name and
 * detail rows, all taken from the fragment arguments. onCreate copies the arguments into fields;
 * onCreateDialog then inflates the layout, binds the views and builds the rows from those fields.
 * The caller sets bottomTask and dismissTask directly on the instance. A bottom click runs
 * bottomTask and then dismisses, and every dismissal, by button or otherwise, runs dismissTask.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Utils.ValidationUtils;

public class MemberOnlyErrorDialogFragment extends DialogFragment {
    private String titleText;
    private String messageText;

    @Bind(R.id.title) TextView title;
    @Bind(R.id.message) TextView message;
    @Bind(R.id.btn_bottom) Button btn_bottom;
    @Bind(R.id.ll_product_view) public LinearLayout llProductView;
    ArrayList<String> nameList = new ArrayList<>();
    ArrayList<String> detailList = new ArrayList<>();

    //runs when the bottom button is clicked
    public Runnable bottomTask;

    //runs whenever the dialog is dismissed
    public Runnable dismissTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringArrayList returns null for a missing key, so arguments without a nameList
        // replace the empty default list with null; the row loop checks for that.
        if(getArguments()!=null) {
            titleText = getArguments().getString("title");
            messageText = getArguments().getString("message");
            nameList = getArguments().getStringArrayList("nameList");
            detailList = getArguments().getStringArrayList("detailList");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.member_only_error_dialog_fragment, null);

        ButterKnife.bind(this, root);

        if(titleText!=null) {
            title.setText(titleText);
            title.setVisibility(View.VISIBLE);
            title.setTypeface(null, Typeface.BOLD);
        }
        message.setText(messageText);

        int sevenDip = ValidationUtils.dpToPx(7.0F, getActivity());
        // Each name adds a row, with a null name shown as empty text. A detail row follows only
        // when detailList and its entry at the same index are non-null. Example: names [A, B] and
        // details [x, null] add the rows A, x, B.
        for(int i = 0; nameList!=null && i < nameList.size(); i++){

            TextView name = new TextView(getContext());
            name.setText(nameList.get(i)!=null?nameList.get(i):"");
            // Name rows get no bottom padding and detail rows no top padding, so each detail sits
            // right under its name; the padding value is computed once, before the loop.
            name.setPadding(sevenDip,sevenDip,sevenDip,0);
            name.setTextColor(getResources().getColor(android.R.color.black));
            llProductView.addView(name);

            if(detailList!=null&&detailList.get(i)!=null){
                TextView details = new TextView(getContext());
                details.setText(detailList.get(i));
                details.setPadding(sevenDip,0,sevenDip,sevenDip);
                llProductView.addView(details);
            }
        }

        builder.setView(root);

        return builder.create();
    }

    @OnClick(R.id.btn_bottom)
    public void clickBottom(){
        if(bottomTask!=null) {
            bottomTask.run();
        }
        // dismiss() leads to onDismiss, so a bottom click runs bottomTask first and dismissTask
        // after it.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(dismissTask!=null){
            dismissTask.run();
        }
        super.onDismiss(dialog);
    }
}
