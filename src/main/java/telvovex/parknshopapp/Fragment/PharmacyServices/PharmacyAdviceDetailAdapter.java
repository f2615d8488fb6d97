/*
 * Lists the advice items of one category and opens an item's page when it is tapped. setData
 * filters a response into the adapter's own list and refreshes the list view. getView fills the
 * title, a second line and the image through Glide. onItemClick passes the item's content, content
 * type and image to a new PharmacyDetailWebViewFragment and swaps it into the activity's fragment
 * container. category, showAll and wellnessMode must be set before setData and getView run,
 * because the filter reads them only when setData is called.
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

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;

/**
 * The advice items of a topic or category. Without showAll only the items of the category are
 * listed (an item's key names its category; items with no key belong to every one); in wellness
 * mode an item shows its description under its title. A tapped item opens its page
 * (PharmacyDetailWebViewFragment: its content as a URL or as HTML, under its image).
 */
public class PharmacyAdviceDetailAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Used for inflation and Glide, and cast to BaseActivity in onItemClick, so it must be a
     * BaseActivity.
     */
    final Context context;
    public String category;
    public boolean showAll;
    public boolean wellnessMode;
    /**
     * The filtered items the list shows; setData empties and refills it on each call.
     */
    final ArrayList<PharmacyAdviceItemResponse.PharmacyAdviceListItem> items = new ArrayList<>();

    public PharmacyAdviceDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(PharmacyAdviceItemResponse response) {
        items.clear();
        // A null response leaves the list empty, and the list view is still refreshed below.
        if (response != null) {
            for (PharmacyAdviceItemResponse.PharmacyAdviceListItem item : response.data) {
                // Keeps an item when showAll is set, when no category is set, or when its key
                // matches the category ignoring case. For example, with category "skin" an item
                // keyed "SKIN" stays and one keyed "eye" is dropped.
                if (showAll || category == null || item.getKey().isEmpty() || item.getKey().equalsIgnoreCase(category)) {
                    items.add(item);
                }
            }
        }
        // Called on every path, so a cleared or refilled list always reaches the view.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PharmacyAdviceItemResponse.PharmacyAdviceListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list view offers one and inflates pharmacy_list_item only
        // otherwise.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.pharmacy_list_item, parent, false);
        PharmacyAdviceItemResponse.PharmacyAdviceListItem item = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(item.getTitleEn());
        TextView description = (TextView) view.findViewById(R.id.description);
        // Every call sets the second line, so a recycled row never keeps the previous item's text.
        description.setText(wellnessMode ? item.getDescription() : item.getUpdatedAt());
        Glide.with(context).load(item.getImage()).into((ImageView) view.findViewById(R.id.image));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PharmacyAdviceItemResponse.PharmacyAdviceListItem item = getItem(position);
        // The page's fields are filled before the transaction. commitAllowingStateLoss does not
        // throw if the activity state was already saved, and the back-stack entry lets Back return
        // to this list.
        PharmacyDetailWebViewFragment fragment = new PharmacyDetailWebViewFragment();
        fragment.content = item.getContentEn();
        fragment.contentType = item.getContentType();
        fragment.coverImageUrl = item.getImage();
        ((BaseActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }
}
