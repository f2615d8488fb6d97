package telvovex.parknshopapp.Fragment.Coupon.CouponList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import telvovex.parknshopapp.Fragment.Coupon.CouponList.View.CouponListItem;
import telvovex.parknshopapp.Model.CouponResponse;

/**
 * The rows of a coupon page: picture, title, description, expiry and the strip telling what is
 * left of a limited coupon, a one-off one, or that it has expired.
 */
public class CouponAdapter extends BaseAdapter {
    final Context context;
    final String trackingPrefix;
    List<CouponResponse.Data> items = new ArrayList<>();

    public CouponAdapter(Context context, String trackingPrefix) {
        this.context = context;
        this.trackingPrefix = trackingPrefix;
    }

    public void setItems(List<CouponResponse.Data> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public CouponResponse.Data getCoupon(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    @Override
    public long getItemId(int position) {
        return getCoupon(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // a fresh row each time: a row's strip, once hidden, is not shown again by setCouponState
        CouponListItem row = new CouponListItem(context);
        CouponResponse.Data coupon = getCoupon(position);
        row.setBackground(coupon.getImage());
        row.setTitle(coupon.getTitle());
        row.setTxtDesc(coupon.getDescription());
        row.setTxtValidUntil(context.getString(R.string.expired_date) + " " + coupon.getValidUntil());
        if (new Date().after(coupon.getValidDateObject())) {
            row.setCouponState(3, null);
        } else if ("limited".equals(coupon.getType())) {
            row.setCouponState(0, coupon.getQuantity());
        } else if ("one-off".equals(coupon.getType())) {
            row.setCouponState(1, null);
        } else {
            row.setCouponState(2, null);
        }
        return row;
    }
}
