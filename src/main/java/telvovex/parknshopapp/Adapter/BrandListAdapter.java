/*
 * Flattens the grouped brand list into one row per brand, each paired with its group's prefix, so
 * positions index a flat list while headers come from the prefix. Rows reuse the given
 * convertView, set the brand name and attach a fresh click listener that posts the row's position
 * and brand on the app's event bus. Headers are grouped by the prefix's hash code, so rows sharing
 * a prefix share one header.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import telvovex.parknshopapp.EventUpdate.TopBrandAllListAdapterOnItemClickEvent;
import telvovex.parknshopapp.Model.BrandList;
import telvovex.parknshopapp.Model.Brands;
import telvovex.parknshopapp.MyApplication;

/**
 * The A-Z brand list: one row per brand under a sticky header with its letter. A tapped brand is
 * posted as TopBrandAllListAdapterOnItemClickEvent.
 */
public class BrandListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    final Context context;
    public ArrayList<Brands> brandItems = new ArrayList<>();

    public BrandListAdapter(Context context, List<BrandList> brandList) {
        this.context = context;
        // Group order and brand order within each group are kept; an empty group adds no rows, so
        // no header appears for it.
        for (BrandList group : brandList) {
            for (int i = 0; i < group.getBrands().size(); i++) {
                brandItems.add(new Brands(group.getPrefix(), group.getBrands().get(i)));
            }
        }
    }

    @Override
    public int getCount() {
        return brandItems.size();
    }

    @Override
    public Brands getItem(int position) {
        return brandItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever brandItems changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
        ((TextView) view.findViewById(R.id.txtBrandName)).setText(getItem(position).getBrand().getName());
        // The listener is replaced on every bind so a recycled view posts the position and brand
        // it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopBrandAllListAdapterOnItemClickEvent event = new TopBrandAllListAdapterOnItemClickEvent();
                event.setPosition(position);
                event.setTopBrandResponse(getItem(position).getBrand());
                MyApplication.getInstance().eventBus.post(event);
            }
        });
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView header = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_brand_header, parent, false));
        header.setText(getItem(position).getPrefix());
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // Equal prefixes give equal ids, which is what lets the list show one header over all rows
        // of a group.
        return getItem(position).getPrefix().hashCode();
    }
}
