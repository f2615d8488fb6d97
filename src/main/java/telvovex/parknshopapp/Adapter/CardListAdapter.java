/*
 * Binds the member's card tokens to rows and sends a remove request through the Navigator for the
 * signed-in account when a row's button is tapped. The list starts empty and is replaced whole by
 * setTokens, which redraws the list. A removed card stays on screen until another setTokens call,
 * since the adapter does not drop it itself.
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

import telvovex.parknshopapp.Model.CreditCardResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.session.AppSession;

/**
 * The member's saved cards: type, masked number and expiry; a row's remove button asks the server
 * to drop the card, whose answer (a CreditCardEvent with its result) the wallet screen handles.
 */
public class CardListAdapter extends BaseAdapter {
    final Context context;
    List<CreditCardResponse.WirecardToken> tokens = new ArrayList<>();

    public CardListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is kept as is, not copied, and must not be null, since getCount reads its
     * size.
     */
    public void setTokens(List<CreditCardResponse.WirecardToken> tokens) {
        this.tokens = tokens;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tokens.size();
    }

    @Override
    public Object getItem(int position) {
        return tokens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.member_card_list_item, parent, false);
        // Rows are recycled, so the remove listener is set on each bind to carry the token of the
        // card now shown. The first line shows the card type and masked number joined by one
        // space.
        final CreditCardResponse.WirecardToken token = tokens.get(position);
        ((TextView) row.findViewById(R.id.txtCardNo)).setText(token.getCardType() + " " + token.getMaskedPan());
        ((TextView) row.findViewById(R.id.txtExpiry)).setText(token.getExpiry());
        row.findViewById(R.id.btnRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.of(AppSession.getAccount()).removeCard(context, token.getTokenId());
            }
        });
        return row;
    }
}
