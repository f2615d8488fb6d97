/*
 * Lists products grouped by conflict code, with each group under a coloured header. The caller
 * passes a code-to-products map through setConflictProducts and an optional click listener through
 * setDismissListener. Both are plain fields, so they must be set before onCreateDialog runs.
 * onCreateDialog binds the views, applies the optional bold title, then calls addConflictViews,
 * which appends each non-empty group's header and product rows to ll_root. Groups follow HashMap
 * iteration order, so their order on screen does not follow insertion order.
 */
package telvovex.parknshopapp.Base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.AppConfig2;

public class ProductConflictDialogFragment extends DialogFragment {
    String titleText;
    @Bind(R.id.ll_root) LinearLayout ll_root;
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.tvBtnDismiss) TextView tvBtnDismiss;
    View.OnClickListener dismissListener;

    /**
     * Replaced wholesale by setConflictProducts; if left empty, addConflictViews adds no rows.
     */
    HashMap<String, ArrayList<Product>> conflictProducts = new HashMap<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_frgament_product_conflict, null);

        ButterKnife.bind(this, root);

        if(titleText!=null){
            tvTitle.setText(titleText);
            tvTitle.setTypeface(null, Typeface.BOLD);
        }

        addConflictViews();

        builder.setView(root);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
    }

    public void addConflictViews(){
        Iterator it = conflictProducts.entrySet().iterator();
        // Every branch reassigns this, including the empty-string fallback, so one group's header
        // text never carries into the next group.
        String productConflictMessage ="";

        while (it.hasNext()){
            Map.Entry conflictPair = (Map.Entry)it.next();
            LogUtils.log("ProductConflictDialogFragment","entry.getKey" + conflictPair.getKey());
            // A group with an empty product list adds nothing, not even its header.
            if(((ArrayList) conflictPair.getValue()).size()==0){
            }
            else{
                // Codes are compared ignoring case. Unmatched codes get an empty header. So does
                // the code guarded by AppConfig2.lorrevoGoEnabled when that flag is off.
                if(((String) conflictPair.getKey()).equalsIgnoreCase("E400006")){
                    productConflictMessage = getString(R.string.preorder_memberonly_error_popup_msg);
                }else if(((String) conflictPair.getKey()).equalsIgnoreCase("E111047")){
                    // This branch and the E111048 branch overwrite any caller titleText with the
                    // same title resource, because addConflictViews runs after onCreateDialog has
                    // applied the title.
                    tvTitle.setText(getString(R.string.lorrevo_go_conflict_title));
                    productConflictMessage = getString(R.string.lorrevo_go_conflict_msg);
                }
                else if(AppConfig2.lorrevoGoEnabled&&((String) conflictPair.getKey()).equalsIgnoreCase("E111048")){
                    tvTitle.setText(getString(R.string.lorrevo_go_conflict_title));
                    productConflictMessage = getString(R.string.lorrevo_go_conflict_msg2);
                }
                else if(((String) conflictPair.getKey()).equalsIgnoreCase("E111052")){
                    // These two codes take their text from ErrorMessageLookup, using the code with
                    // an RC_ prefix as the key, not from string resources.
                    productConflictMessage = ErrorMessageLookup.lookup(getActivity(), "RC_E111052").getValue();
                }
                else if(((String) conflictPair.getKey()).equalsIgnoreCase("E111051")){
                    productConflictMessage = ErrorMessageLookup.lookup(getActivity(), "RC_E111051").getValue();
                }
                else{
                    productConflictMessage = "";
                }
                // The header uses 3.0F padding whatever the variable name says; the product rows
                // below use 7.0F.
                int sevenDip = ValidationUtils.dpToPx(3.0F, getActivity());
                TextView headerText = new TextView(getActivity());
                headerText.setText(productConflictMessage);
                // The header spans the full width, with white, centred 15sp text on the
                // watson_green colour. It is added before the group's products so it sits above
                // them.
                headerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                headerText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                headerText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.watson_green));
                headerText.setGravity(Gravity.CENTER);
                headerText.setPadding(sevenDip, sevenDip, sevenDip, sevenDip);
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                ll_root.addView(headerText);

                // Each product adds two rows: the brand in black with top padding, then the name
                // in the default colour with bottom padding, so the pair reads as one entry.
                for(Product p : (ArrayList<Product>)conflictPair.getValue()){
                    int sevenDip2 = ValidationUtils.dpToPx(7.0F, getActivity());

                    TextView brand = new TextView(getActivity());
                    brand.setText(p.getBrandName());
                    brand.setPadding(sevenDip2,sevenDip2,sevenDip2,0);
                    brand.setTextColor(getResources().getColor(android.R.color.black));
                    ll_root.addView(brand);

                    TextView name = new TextView(getActivity());
                    name.setText(p.getName());
                    name.setPadding(sevenDip2,0,sevenDip2,sevenDip2);
                    ll_root.addView(name);
                }
            }
        }

        // The listener is attached only here, so setDismissListener must be called before the
        // dialog is created. Without a listener, the shown code gives tvBtnDismiss no click
        // action.
        if(dismissListener != null){
            tvBtnDismiss.setOnClickListener(dismissListener);
        }
    }

    /**
     * Stores a reference to the caller's map, so changes the caller makes to it before
     * onCreateDialog still appear.
     */
    public void setConflictProducts(HashMap<String, ArrayList<Product>> conflictProducts){
        this.conflictProducts = conflictProducts;
    }

    public void setDismissListener(View.OnClickListener listener){
        dismissListener = listener;
    }
}
