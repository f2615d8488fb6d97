/*
 * Lists brands by name, reusing row views, and on a tap swaps the activity's fragment container
 * for the tapped brand's detail page, with the brand passed in as a fragment argument. The context
 * must be a BaseActivity, because the click handler casts it to reach the fragment manager.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.TopBrands.TopBrandsDetailFragment;
import telvovex.parknshopapp.Model.TopBrandResponse;

/** The brands of one kind, by name; a tapped brand opens its page (TopBrandsDetailFragment). */
public class BrandsAdapter extends BaseAdapter {
    final Context context;
    final List<TopBrandResponse> brands;

    public BrandsAdapter(Context context, List<TopBrandResponse> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public TopBrandResponse getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in place. The click listener is set again below on every bind,
        // so it always opens the brand now shown, not the one the row held before.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
        final TopBrandResponse brand = getItem(position);
        ((TextView) view.findViewById(R.id.txtBrandName)).setText(brand.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addToBackStack(null) lets Back return to the brand list. commitAllowingStateLoss
                // commits even after the activity has saved its state, so a late tap does not
                // throw, though the swap may be lost if the activity is later restored.
                TopBrandsDetailFragment fragment = new TopBrandsDetailFragment();
                Bundle args = new Bundle();
                // The brand goes into the Bundle as a Serializable, whole, under this key.
                args.putSerializable("topBrandResponse", brand);
                fragment.setArguments(args);
                ((BaseActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
            }
        });
        return view;
    }
}
