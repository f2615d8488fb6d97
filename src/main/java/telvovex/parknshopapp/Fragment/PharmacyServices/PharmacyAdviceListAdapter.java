/*
 * Shows the pharmacy advice topics from one response and opens a topic's items when it is tapped.
 * setData stores the response and refreshes the view. getView fills the title, the update time and
 * the image through Glide. onItemClick passes the topic's id and title to a new
 * PharmacyAdviceDetailFragment, swaps it into the activity's fragment container and adds it to the
 * back stack.
 */
package telvovex.parknshopapp.Fragment.PharmacyServices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Model.PharmacyAdviceListResponse;

/**
 * The pharmacy advice topics; a tapped topic opens its advice items (PharmacyAdviceDetailFragment
 * by the topic's id).
 */
public class PharmacyAdviceListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Cast to BaseActivity in onItemClick to reach its fragment manager.
     */
    final Context context;
    /**
     * Null until setData runs, and getCount reports 0 until then.
     */
    PharmacyAdviceListResponse data;

    public PharmacyAdviceListAdapter(Context context) {
        this.context = context;
    }

    public void setData(PharmacyAdviceListResponse data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The null check lets the list attach before data arrives. getItem has no check, because
        // the list view asks only for positions below this count.
        return data == null ? 0 : data.data.size();
    }

    @Override
    public PharmacyAdviceListResponse.PharmacyAdviceListItem getItem(int position) {
        return data.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered and inflates the shared pharmacy_list_item
        // layout only otherwise.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.pharmacy_list_item, parent, false);
        PharmacyAdviceListResponse.PharmacyAdviceListItem item = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(item.getTitleEn());
        ((TextView) view.findViewById(R.id.description)).setText(item.getUpdatedAt());
        Glide.with(context).load(item.getImage()).into((ImageView) view.findViewById(R.id.image));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PharmacyAdviceDetailFragment fragment = new PharmacyAdviceDetailFragment();
        // The topic's id and English title are set on the fragment before it is committed.
        fragment.adviceId = getItem(position).getId();
        fragment.titleOverride = getItem(position).getTitleEn();
        ((BaseActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }
}
