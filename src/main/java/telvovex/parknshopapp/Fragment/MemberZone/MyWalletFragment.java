/*
 * Shows the member's saved payment cards. onCreateView inflates the layout, binds the views, runs
 * the base setup, creates the adapter and asks Navigator to load the cards. The reply arrives as a
 * CreditCardEvent in onEvent, which hides the loading indicator. A "success" result reloads the
 * cards, a token list fills the ListView, and an empty list shows the not-found view. A failed
 * event shows an error.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.CardListAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Rest.event.CreditCardEvent;
import telvovex.parknshopapp.Navigator;

public class MyWalletFragment extends BaseFragment {

    CardListAdapter adapter;
    @Bind(R.id.myWallaList)
    ListView myWallaList;
    @Bind(R.id.not_found)
    View not_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.member_my_wallet, container, false);
        // The binding must happen before the init calls and before any onEvent call, because these
        // use myWallaList and not_found; otherwise those fields are still null.
        ButterKnife.bind(this, view);

        initViews();
        initToolbar();
        initListeners();
        setTitle(getString(R.string.my_wallet));
        initData();
        initLoading();

        // The adapter is created before loadCards is requested, so it exists when the
        // CreditCardEvent handler fills it.
        adapter = new CardListAdapter(getActivity());
        loadWallet();

        Navigator.of(getAccount()).loadCards(getContext());

        return view;

    }

    /**
     * The handler tells replies apart by their result string. A non-empty result marks the reply
     * to a card action, and only "success" (in any letter case) starts a reload. A null or empty
     * result is read as a card listing.
     */
    public void onEvent(CreditCardEvent mCreditCardEvent) {
        hideLoading();
        if ( mCreditCardEvent.getSuccess() ) {
            Log.i("CreditCardEvent", "result:"+mCreditCardEvent.getCreditCardResponse().getResult());
            if ( mCreditCardEvent.getCreditCardResponse().getResult() != null && !TextUtils.isEmpty(mCreditCardEvent.getCreditCardResponse().getResult()) ) {
                // A successful card change triggers a reload of the card list
                if ( mCreditCardEvent.getCreditCardResponse().getResult().equalsIgnoreCase("success") ) {
                    Log.i("CreditCardEvent", "api call!!");
                    Navigator.of(getAccount()).loadCards(getContext());
                    loadWallet();
                }
            } else if ( mCreditCardEvent.getCreditCardResponse().getWirecardTokens().size() > 0 ) {
                adapter.setTokens(mCreditCardEvent.getCreditCardResponse().getWirecardTokens());
                myWallaList.setAdapter(adapter);
                not_found.setVisibility(View.GONE);
                myWallaList.setVisibility(View.VISIBLE);
            } else {
                not_found.setVisibility(View.VISIBLE);
                myWallaList.setVisibility(View.GONE);
            }
        } else
            showError();
    }

    /** Nothing to set up beyond what the layout and onCreateView set. */
    void initViews() {
    }
}
