/*
 * Shows the titles of one tab's tips as plain text rows, with zero rows when the response or its
 * data is null.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import telvovex.parknshopapp.Model.HealthBeautyTipsResponse;

/** The tips of one tab, a row with its title each; none when the tab's tips did not load. */
public class HealthBeautyTipsListAdapter extends BaseAdapter {
    final Context context;
    final HealthBeautyTipsResponse response;

    public HealthBeautyTipsListAdapter(Context context, HealthBeautyTipsResponse response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public int getCount() {
        // This guard is what makes the empty case work: getItem has no null check, but it is only
        // asked for positions below this count.
        return response == null || response.getData() == null ? 0 : response.getData().size();
    }

    @Override
    public HealthBeautyTipsResponse.Data getItem(int position) {
        return response.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The tip's own id serves as the row id, rather than its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why convertView is cast to
            // TextView below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getTitleEn());
        return convertView;
    }
}
