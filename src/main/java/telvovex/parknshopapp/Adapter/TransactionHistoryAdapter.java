/*
 * Binds the orders of a history response to rows showing order number, date, status and total, and
 * opens an order details fragment for a tapped row. The count and the rows read response.sales
 * afresh on every call. So orders added to that list, or a new response assigned to the public
 * field, appear once the list is told to redraw.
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

import java.text.DecimalFormat;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.MemberZone.OrderDetailsFragment;
import telvovex.parknshopapp.Model.EStoreTransactionHistoryResponse;

/**
 * The member's e-store orders, page after page (the screen adds later pages to response.sales);
 * a row opens the order's details.
 */
public class TransactionHistoryAdapter extends BaseAdapter {
    public EStoreTransactionHistoryResponse response;
    final Context context;

    public TransactionHistoryAdapter(EStoreTransactionHistoryResponse response, Context context) {
        this.response = response;
        this.context = context;
    }

    @Override
    public int getCount() {
        return response.sales.size();
    }

    @Override
    public Object getItem(int position) {
        return response.sales.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full, and the click listener is reset so it opens the sale
        // now shown.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.member_transaction_item, parent, false);
        // The total is shown with two decimals after a dollar sign: 12.5 becomes "$12.50".
        final EStoreTransactionHistoryResponse.Sales sale = response.sales.get(position);
        ((TextView) row.findViewById(R.id.txtOrderNo)).setText(sale.getOrderNo());
        ((TextView) row.findViewById(R.id.txtDate)).setText(sale.getDate());
        ((TextView) row.findViewById(R.id.txtStatus)).setText(sale.getStatus());
        ((TextView) row.findViewById(R.id.txtTotal)).setText("$" + new DecimalFormat("0.00").format(sale.getTotal()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a BaseActivity, since addFragment is called on it.
                OrderDetailsFragment details = new OrderDetailsFragment();
                Bundle bundle = new Bundle();
                // The value under this key is the order number, not a product code.
                bundle.putString("order_detail_product_code", sale.getOrderNo());
                details.setArguments(bundle);
                ((BaseActivity) context).addFragment(details);
            }
        });
        return row;
    }
}
