/*
 * Puts the static lists and the wish lists into one list, static ones first, and remembers how
 * many came first. Before them it shows one extra row for the notify-me list, whose count is read
 * from Hawk storage under "notifyMeList". A delete tap is sent to the Navigator, and the adapter's
 * own lists stay as given. Taps on the other rows reach the screen only through the event bus.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.EventUpdate.GroceryListAdapterItemClickEvent;
import telvovex.parknshopapp.Fragment.Grocery.NotifyMeListFragment;
import telvovex.parknshopapp.Model.WishListResponse;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;

/**
 * The grocery screen's rows: the notify-me list first, then the shop's grocery lists, then the
 * member's wish lists (each with a button that deletes it). A tapped list is posted as
 * GroceryListAdapterItemClickEvent with its place among the grocery and wish lists.
 */
public class GroceryListAdapter extends BaseAdapter {
    final ArrayList<WishListResponse> lists = new ArrayList<>();
    /**
     * Lists before this index came from staticLists; the static flag of a tap event is worked out
     * from it.
     */
    final int staticCount;
    final Context context;

    public GroceryListAdapter(ArrayList<WishListResponse> staticLists, ArrayList<WishListResponse> wishLists, Context context) {
        // Either list may be null and is then skipped. With both null, only the notify-me row is
        // shown.
        if (staticLists != null) {
            lists.addAll(staticLists);
        }
        staticCount = lists.size();
        if (wishLists != null) {
            lists.addAll(wishLists);
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        // One more than the lists, for the notify-me row at position 0.
        return lists.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no list behind it, so it gives null; every other position shifts down by
        // one.
        return position == 0 ? null : lists.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are always inflated afresh rather than recycled, so no listener or visibility set
        // for one position carries over to another.
        View row = LayoutInflater.from(context).inflate(R.layout.item_grocery_list, parent, false);
        TextView title = (TextView) row.findViewById(R.id.title);
        TextView count = (TextView) row.findViewById(R.id.count);
        View delete = row.findViewById(R.id.delete);
        if (position == 0) {
            title.setText(R.string.notify_me_list);
            // A missing key gives an empty list, so the count reads 0.
            count.setText(String.valueOf(Hawk.get("notifyMeList", new ArrayList<String>()).size()));
            delete.setVisibility(View.GONE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).addFragment(new NotifyMeListFragment());
                }
            });
            return row;
        }
        // Example: with 2 static and 3 wish lists there are 6 rows. Row 3 gives index 2, the first
        // wish list, and the event marks it not static because 2 is not below 2.
        final int index = position - 1;
        final WishListResponse list = lists.get(index);
        title.setText(list.getName());
        count.setText(String.valueOf(list.getProducts().size()));
        // Visibility follows the list's own flag, not its place before or after staticCount.
        delete.setVisibility(list.isStaticList() ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance(context).removeWishList(list.getPrimaryKey());
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroceryListAdapterItemClickEvent event = new GroceryListAdapterItemClickEvent();
                event.setPosition(index);
                event.setWishListResponse(list);
                event.setStatic(index < staticCount);
                MyApplication.getInstance().eventBus.post(event);
            }
        });
        return row;
    }
}
