/*
 * Shows service names with a checkmark each and keeps the tick state in a boolean array that runs
 * parallel to the names. The adapter is also its list's item-click listener, and must be set as
 * one for taps to toggle ticks. Each toggle redraws the list from the array.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The store search's services, each with a tick: a tap ticks or unticks it, and getSelectedItems
 * gives the names ticked, in list order.
 */
public class ServiceListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final Context context;
    final ArrayList<String> codes;
    final String[] names;
    /**
     * Same length as names; every entry starts unticked.
     */
    final boolean[] ticked;

    public ServiceListAdapter(Context context, ArrayList<String> codes, String[] names) {
        this.context = context;
        this.codes = codes;
        this.names = names;
        this.ticked = new boolean[names.length];
    }

    public List<String> getSelectedItems() {
        List<String> selected = new ArrayList<>();
        // Example: names A, B and C with B and C ticked give [B, C], whatever order they were
        // tapped in.
        for (int i = 0; i < names.length; i++) {
            if (ticked[i]) {
                selected.add(names[i]);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public String getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of simple_list_item_multiple_choice is a CheckedTextView, so the row is that
        // view. A recycled row gets its text and tick reset from the arrays.
        CheckedTextView row = convertView != null ? (CheckedTextView) convertView
                : (CheckedTextView) View.inflate(context, android.R.layout.simple_list_item_multiple_choice, null);
        row.setText(names[position]);
        row.setChecked(ticked[position]);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ticked[position] = !ticked[position];
        notifyDataSetChanged();
    }
}
