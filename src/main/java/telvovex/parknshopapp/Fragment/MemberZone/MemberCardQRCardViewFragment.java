/*
 * Shows the member's card in a full-screen card view with its card number, points and expiry date.
 * onCreateView inflates the layout, sets up the header, binds the views and fills the card from
 * the session profile with zero points. The two onEvent handlers later update the card number,
 * points and expiry from fetched profiles. Each handler first counts itself through
 * onCallCompleted, which hides the loading indicator once expectedCount replies have arrived. The
 * card number can be set from several places, so the last call to setCardNo decides what is shown.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneCardQRFullScreenView;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.Utility;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetMoneyBackCardProfileEvent;
import telvovex.parknshopapp.Rest.event.GetProfileEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.session.AppSession;

public class MemberCardQRCardViewFragment extends BaseFragment {

    String memberNumber = "";
    String pointsText = "";

    @Nullable
    @Bind(R.id.txtPoint)
    TextView txtPoint;

    @Bind(R.id.mzCardQRFullScreenView)
    MemberZoneCardQRFullScreenView mzCardQRFullScreenView;

    int cardType;

    /**
     * Left at 0, the first reply alone meets the threshold and hides loading.
     */
    public int expectedCount = 0; //the number of call this fragment expected to receive
    public int receivedCount = 0; //the number of call this fragment received

    GetMoneyBackCardProfileEvent moneyBackProfileEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.member_card_qr_card_view_fragment_layout, container, false);
        initHeader();
        showHeader();
        showBackButton();
        hideMenuButton();
        setHeaderTitle(getString(R.string.home_activity_sliding_menu_my_account));
        hideSearchBar();
        hideBottomBar();
        // Binding has to come before any use of mzCardQRFullScreenView below; until then the field
        // is null.
        ButterKnife.bind(this, view);

        // showMemberNumber dereferences the profile it is given, so it runs only when the session
        // has one.
        if (AppSession.getProfile() != null)
            showMemberNumber(AppSession.getProfile());

        mzCardQRFullScreenView.fadeBackground(true);
        mzCardQRFullScreenView.performBarcodeClick();

        // 5 = blue member card, 0 = normal card
        cardType = AppSession.getProfile() != null && "blue_member".equals(AppSession.getProfile().getCustomerType()) ? 5 : 0;
        // Card type is decided only from the session profile here; a profile fetched later does
        // not change it.
        mzCardQRFullScreenView.setCardType(cardType);

        // Points start at "0" and are replaced only by a successful money-back profile reply.
        mzCardQRFullScreenView.setPoints("0");

        // send screen view
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.sendScreen("my-account");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Navigator.getInstance(getActivity()).updateToolbar(getActivity());
        Navigator.getInstance(getActivity()).updateSideMenu(getActivity());
    }

    public void onEvent(GetProfileEvent event) {
        // Counted before checking success, so a failed reply still advances the loading counter.
        onCallCompleted();
        if(event.getSuccess()){
            // The fetched profile is saved only when storing is enabled and not suppressed; its
            // member number is shown either way.
            if(AppConfig2.storeProfileEnabled) {

                if (!AppConfig2.storeProfileSuppressed)
                    AppSession.setProfile(event.getMemberProfile());
            }
            showMemberNumber(event.getMemberProfile());
        }
    }

    public void onEvent(GetMoneyBackCardProfileEvent event) {
        onCallCompleted();

        Log.e("~~ call", "init call");

        if(event.getSuccess()) {
            Log.e("~~ call", "good call");

            moneyBackProfileEvent = event;

            mzCardQRFullScreenView.setPoints(""+event.getMemberProfile().getPointBalance().getPointsAmount());

            // Expiry comes from the first entry of getIwaPointBalance() only, and is skipped when
            // that list is empty so get(0) cannot throw.
            if (event.getMemberProfile().getPointBalance().getIwaPointBalance().size()!= 0)
                mzCardQRFullScreenView.setValidThru(Utility.formatDate(Utility.DEFAULT_DATE_FORMAT, Utility.DEFAULT_DATE_FORMAT, event.getMemberProfile().getPointBalance().getIwaPointBalance().get(0).getExpirationDate()));

            Log.e("!!!!!!", event.getMemberProfile().getMemberNumber());

            // Overwrites any number set earlier by showMemberNumber, so the later reply decides
            // what the card shows.
            mzCardQRFullScreenView.setCardNo(event.getMemberProfile().getMemberNumber());
        }else {
            // On failure the card number falls back to the session profile's card number, when one is set.
            if (AppSession.getProfile() != null)
                mzCardQRFullScreenView.setCardNo(AppSession.getProfile().getCardNumber());
        }


    }

    public void onCallCompleted() {
        receivedCount++;
        // Example: with expectedCount 2, the first reply leaves receivedCount at 1 and loading
        // still shown; the second reaches 2, hides loading and resets both counters to 0 for the
        // next batch.
        if (receivedCount >= expectedCount) {
            hideLoading();
            //reset count value
            receivedCount = 0;
            expectedCount = 0;
        }
    }


    /**
     * Expects a non-null profile; when isiMember() is false the card number is left unchanged.
     */
    public void showMemberNumber(MemberProfile profile) {
        LogUtils.debug("", "isiMember:" + profile.isiMember());
        if (profile.isiMember()) {
            mzCardQRFullScreenView.setCardNo(profile.getMemberNumber());
        }
    }
}
