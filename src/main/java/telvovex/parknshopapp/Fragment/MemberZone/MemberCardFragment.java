/*
 * Shows the signed-in member's loyalty card, its point balance and its expiring points, and offers
 * links to related member pages. On resume it first works out a card type from the session's
 * member profile. It then either asks the Navigator for a fresh profile, when a network is
 * reported, or replays the last successful profile event that was cached in Hawk. The profile
 * handler caches the event, keeps it in a field and calls setValues. setValues uses the card type
 * to choose between the money-back layout with a generated QR code and the member zone card view.
 * Click handlers and the notice event handler open web views, content pages or fragments, many of
 * them built from entries cached in Hawk.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.oblenor.android.lorrevo.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.MemberCardBarcodeBtnClickEvent;
import telvovex.parknshopapp.Fragment.Category.CategoryHighLight.CategoryHighLightFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneCardView;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneExpiringPointRecord;
import telvovex.parknshopapp.Fragment.PharmacyServices.PharmacyAdviceDetailFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.Category.CategoryDrawerItem;
import telvovex.parknshopapp.Model.Category.SubCategory;
import telvovex.parknshopapp.Model.MemberCardProfile;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;
import telvovex.parknshopapp.Model.PromotionResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetMoneyBackCardProfileEvent;
import telvovex.parknshopapp.Rest.event.MemberShipNoticeResponseEvent;
import telvovex.parknshopapp.session.AppSession;
import telvovex.parknshopapp.Utils.DateUtils;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;

public class MemberCardFragment extends BaseFragment {

    @Bind(R.id.memberZoneCardView)
    MemberZoneCardView memberZoneCardView;
    @Bind(R.id.point_summary)
    TextView point_summary;
    @Bind(R.id.pointValue)
    TextView pointValue;
    @Bind(R.id.pointTag)
    TextView pointTag;
    @Bind(R.id.pointEquivalent)
    TextView pointEquivalent;
    @Bind(R.id._history)
    TextView _history;
    @Bind(R.id.membership_card_number)
    TextView membership_card_number;
    @Bind(R.id.expiring_record_ll)
    ViewGroup expiring_record_ll;
    @Bind(R.id.llEliteMember)
    LinearLayout llEliteMember;
    @Bind(R.id.rlElieBar)
    RelativeLayout rlElieBar;
    @Bind(R.id.txtEliteMemberRequired)
    TextView txtEliteMemberRequired;
    @Bind(R.id.txtEliteValid)
    TextView txtEliteValid;
    @Bind(R.id.imgEliteBar)
    ImageView imgEliteBar;
    @Bind(R.id.imgEliteBarBG)
    ImageView imgEliteBarBG;
    @Bind(R.id.llMoneyBackCardView)
    LinearLayout llMoneyBackCardView;
    @Bind(R.id.imgMBBarcode)
    ImageView imgMBBarcode;
    @Bind(R.id.totalPoint)
    TextView totalPoint;
    @Bind(R.id.expirePonintsExpiryDate)
    TextView expirePonintsExpiryDate;
    @Bind(R.id.expirePonints)
    TextView expirePonints;


    /**
     * Values 0 to 4 come from the segment codes in loadCardType, and 5 or 6 override them from the
     * customer type or member phase; setValues and the QR screen both depend on this value.
     */
    public int cardType = 0; //5: blue member card, 6: money back card

    /**
     * Set to 2 each time a successful profile event has been rendered.
     */
    public int eliteBarStage = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater1, ViewGroup viewGroup1, Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in, and does not attach
        // to the container; the container is only used for layout params.
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.member_card_layout, viewGroup1, false);
        // Binding must come before any use of the @Bind fields, such as boldPointTag and the card
        // view visibility below.
        ButterKnife.bind(this, rootView);
        initToolbar();
        enableBackButton();
        hideSearchButton();
        setToolbarTitle(getString(R.string.membership_card));
        hideCartButton();
        hideBottomBar();
        boldPointTag();
        // The card view stays hidden until setValues decides which card layout applies, so no
        // empty card flashes before data arrives.
        memberZoneCardView.setVisibility(View.GONE);
        return rootView;
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getMainActivity().getSystemService(getMainActivity().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Only checks that an active network entry exists, not that it is connected, so a reported
        // but unusable network still takes the online path in onResume.
        return activeNetworkInfo != null; // Return whether managed to connect to a network
    }
    @Override
    public void onResume() {
        super.onResume();
        // cardType must be set before any profile event reaches setValues, because setValues
        // branches on it.
        loadCardType();
        if(isNetworkAvailable()) {
            showLoading();
            // Online path: the loading indicator stays up until
            // onEvent(GetMoneyBackCardProfileEvent) calls hideLoading.
            Navigator.getInstance(getActivity()).loadMemberProfile(getActivity());
        }else {
            // Offline path: the last successful profile event, which onEvent stored under this
            // same key, is replayed so the card can still be shown without a network.
            if(Hawk.get("getMoneyBackCardProfileEvent")!=null){
                showOfflineState();
                onEvent(Hawk.get("getMoneyBackCardProfileEvent",
                        new GetMoneyBackCardProfileEvent()));
            }else{
                showOfflineState();
                // With nothing cached, a fresh event is passed so onEvent still runs and at least
                // hides the loading indicator.
                onEvent(new GetMoneyBackCardProfileEvent());
            }
        }

    }

    public void loadCardType(){
        // Copies the segment codes into an int array so containsCode can test membership; the
        // profile is fetched from AppSession again on each access.
        int[] codeArray = new int[AppSession.getMemberProfile().getSiebelSegments().size()];
        for (int x = 0; x < AppSession.getMemberProfile().getSiebelSegments().size(); x++) {
            codeArray[x] = AppSession.getMemberProfile().getSiebelSegments().get(x).getCode();
            LogUtils.log("MemberCardFragment","codearray:"+codeArray[x]);
        }
        // Checks run from the most specific combination to the least. For example, segments [4, 6,
        // 7] give 2, [4, 7] give 1, [4, 6] give 3, and [7] alone or [4] alone fall through to 4.
        if (AppSession.getMemberProfile().getSiebelSegments().size() == 0) {
            cardType = 0;
        } else if (MemberCardFragment.containsCode(codeArray, 4) && MemberCardFragment.containsCode(codeArray, 6) && MemberCardFragment.containsCode(codeArray, 7)) {
            cardType = 2;
        } else if (MemberCardFragment.containsCode(codeArray, 4) && MemberCardFragment.containsCode(codeArray, 7)) {
            cardType = 1;
        } else if (MemberCardFragment.containsCode(codeArray, 4) && MemberCardFragment.containsCode(codeArray, 6)) {
            cardType = 3;
        } else {
            cardType = 4;
        }
        LogUtils.log("MemberCardFragment","cardType0:"+cardType);
        // The customer type and member phase checks override the segment result. A blue_member
        // with segments [4, 7] ends with 5, and a phase of "mbhk 2.0" in any letter case gives 6
        // unless the customer is a blue_member.
        if(AppSession.getMemberProfile().getCustomerType().equals("blue_member")){
            cardType = 5;
        }else if(AppSession.getMemberProfile().getIwaMemberPhase()!=null
                && AppSession.getMemberProfile().getIwaMemberPhase().equalsIgnoreCase("MBHK 2.0")){
            cardType = 6;
        }
        LogUtils.log("MemberCardFragment","cardType1:"+cardType);
    }

    @OnClick(R.id.more_info)
    public void moreInfoDialog(){
        // Information-only dialog: no phone dialing and no cancel button, just a single dismiss
        // button.
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.dialPhone = false;
        dialog.message = getString(R.string.myaccount_moneyback_card_more_info_msg);
        dialog.confirmButtonText = getString(R.string.delivery_msg_dismiss);
        dialog.showCancelButton = false;
        dialog.show(obtainFragmentManager(), "");
    }

    /**
     * Linear search that stops at the first match; an empty array returns false, so loadCardType
     * falls to its last branch only when some segments exist.
     */
    public static boolean containsCode(final int[] codeArray, final int code) {
        boolean result = false;

        for (int i : codeArray) {
            if (code == i) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Holds the last successful profile event; setValues reads everything from it, so it must be
     * assigned before setValues is called.
     */
    public GetMoneyBackCardProfileEvent moneyBackProfileEvent;
    public void onEvent(GetMoneyBackCardProfileEvent e) {
        // The loading indicator is hidden on both success and failure, and a failed event changes
        // nothing else on screen.
        hideLoading();
        if (e.getSuccess()) {
            LogUtils.log("MemberCardFragment","GetMoneyBackCardProfileEvent success");
            // Caching the whole event here is what lets onResume rebuild the screen offline on
            // later visits.
            Hawk.put("getMoneyBackCardProfileEvent",e);
            this.moneyBackProfileEvent = e;
            setValues();
            eliteBarStage = 2;
            // The background's width is only known after layout, so the foreground bar is sized in
            // a one-shot pre-draw listener.
            imgEliteBarBG.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // Remove after the first run so it doesn't fire forever
                            imgEliteBarBG.getViewTreeObserver().removeOnPreDrawListener(this);
                            imgEliteBarBG.getMeasuredHeight();
                            int imgEliteBarBGWidth = imgEliteBarBG.getMeasuredWidth();
                            // Integer division runs first, so the width is rounded down to a
                            // multiple of 70 before scaling. For example, 700 px gives 10*45 = 450
                            // px, while 699 px gives 9*45 = 405 px.
                            int imgEliteBarwidth = imgEliteBarBGWidth/70*45;
                            ViewGroup.LayoutParams lp= imgEliteBar.getLayoutParams();
                            lp.width = imgEliteBarwidth;
                            imgEliteBar.requestLayout();
                            // Returning true lets the current frame draw; the new width applies on
                            // the layout pass started by requestLayout.
                            return true;
                        }
                    });
        }
    }

    public void onEvent(MemberCardBarcodeBtnClickEvent e) {
        MemberCardQRCardViewFragment memberCardQRCardViewFragment = new MemberCardQRCardViewFragment();
        // Passes the current card type so the QR screen can match the card variant shown here.
        memberCardQRCardViewFragment.cardType = cardType;
        openFragment(memberCardQRCardViewFragment);
    }

    public void setValues(){
        LogUtils.log("MemberCardFragment", "setValues:"+ new Gson().toJson(moneyBackProfileEvent.getMemberProfile()));
        // Money-back members (type 6) get the separate layout with a QR code of the card number,
        // and every other type uses the member zone card view.
        if(cardType==6) {
            memberZoneCardView.setVisibility(View.GONE);
            llMoneyBackCardView.setVisibility(View.VISIBLE);
            imgMBBarcode.setImageBitmap(createQrBitmap(""+moneyBackProfileEvent.getMemberProfile().getCardNumber()));

            totalPoint.setText(ValidationUtils.formatPoints(""+moneyBackProfileEvent.getMemberProfile().getPointBalance().getPointsAmount()));
            // The expiry date line needs the expire balance and its date to be present, while the
            // expiring points line below only needs the balance; so points can show without a
            // date.
            if (moneyBackProfileEvent.getMemberProfile() != null
                    && moneyBackProfileEvent.getMemberProfile().getExpireBalance() != null
                    && moneyBackProfileEvent.getMemberProfile().getExpireBalance().getExpirationDate() != null) {
                expirePonintsExpiryDate.setVisibility(View.VISIBLE);
                String seObjExpiryString = DateUtils.formatDate(getActivity(), moneyBackProfileEvent.getMemberProfile().getExpireBalance().getExpirationDate(), "yyyy/MM/dd");
                // The "%s" placeholder is replaced by plain text before String.format runs, so the
                // date itself is never read as a format pattern.
                expirePonintsExpiryDate.setText(String.format(getString(R.string.myaccount_moneyback_card_expire_point).replace("%s", seObjExpiryString)));
            } else {
                expirePonintsExpiryDate.setVisibility(View.GONE);
            }

            if (moneyBackProfileEvent.getMemberProfile() != null
                    && moneyBackProfileEvent.getMemberProfile().getExpireBalance() != null) {
                expirePonints.setVisibility(View.VISIBLE);
                expirePonints.setText(ValidationUtils.formatPoints("" + moneyBackProfileEvent.getMemberProfile().getExpireBalance().getPoints()));
            } else {
                expirePonints.setVisibility(View.GONE);
            }
        }else{
            llMoneyBackCardView.setVisibility(View.GONE);
            memberZoneCardView.setVisibility(View.VISIBLE);
            memberZoneCardView.setCardBG(cardType);
            memberZoneCardView.setPoints(""+ValidationUtils.formatPoints(moneyBackProfileEvent.getMemberProfile().getPointBalance().getPointsAmount()));
            // This card number is immediately overwritten by the next line, so the card view
            // finally shows the member number from the session profile.
            memberZoneCardView.setCardNo(moneyBackProfileEvent.getMemberProfile().getMemberNumber());
            memberZoneCardView.setCardNo(AppSession.getMemberProfile().getMemberNumber());
            memberZoneCardView.txtValidThru.setVisibility(View.GONE);
        }

        // Blue member cards (type 5) hide the card number row, but its text is still filled in
        // below.
        if (cardType == 5){
            membership_card_number.setVisibility(View.GONE);
        } else {
            membership_card_number.setVisibility(View.VISIBLE);
        }

        membership_card_number.setText(getResources().getString(R.string.member_card_number) + " " + moneyBackProfileEvent.getMemberProfile().getMemberNumber());
        point_summary.setText(getString(R.string.point_summary) + " " + DateUtils.formatDate(getActivity(), new Date()) + ")");
        pointValue.setText(ValidationUtils.formatPoints(moneyBackProfileEvent.getMemberProfile().getPointBalance().getPointsAmount() + ""));
        LogUtils.log("MemberCardFragment","amg:"+moneyBackProfileEvent.getMemberProfile().getPointBalance().getPointsAmount());
        LogUtils.log("MemberCardFragment","done:"+Double.parseDouble(""+moneyBackProfileEvent.getMemberProfile().getPointBalance().getPointsAmount()/100));
        // The redeemable money is formatted with exactly two decimals and replaces the "-"
        // placeholder in the resource; for example, 12.5 becomes "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        double amt = moneyBackProfileEvent.getMemberProfile().getAllowRedeemMoney();
        pointEquivalent.setText(getString(R.string.points_equivalent).replace("-", "" + df.format(amt)));
        List<MemberCardProfile.PointBalance.IwaPointBalance> iwaPointBalanceList = moneyBackProfileEvent.getMemberProfile().getPointBalance().getIwaPointBalance();
        // Clearing first keeps rows from piling up when setValues runs again on a later resume.
        expiring_record_ll.removeAllViews();
        // One expiring-points row is added per balance entry, titled with its expiry date in
        // yyyy/MM/dd; a null list leaves the container empty.
        if (iwaPointBalanceList != null) {
            for (int i = 0; i < iwaPointBalanceList.size(); i++) {
                LogUtils.log("MemberCardFragment","getExpirationDate:"+iwaPointBalanceList.get(i).getExpirationDate());
                String seObjExpiryString = DateUtils.formatDate(getActivity(), iwaPointBalanceList.get(i).getExpirationDate(), "yyyy/MM/dd");
                MemberZoneExpiringPointRecord v = new MemberZoneExpiringPointRecord(getContext());
                v.setTitle(String.format(getString(R.string.point_expiring_title).replace("%s", seObjExpiryString)));
                v.setPoint(ValidationUtils.formatPoints(""+iwaPointBalanceList.get(i).getPoints()) + getString(R.string.points_tag));
                expiring_record_ll.addView(v);
            }
        }
    }

    public Bitmap createQrBitmap(String msg) {
        Bitmap mBitmap = null;
        QRCodeWriter writer = new QRCodeWriter();
        try {

            // Encodes at 350x350, and the bitmap and both loops use the same fixed size, so each
            // pixel maps directly to one matrix cell (i is x, j is y).
            BitMatrix matrix = writer.encode(msg, BarcodeFormat.QR_CODE, 350, 350);

            // RGB_565 has no alpha channel, so the transparent value written for dark modules is
            // stored as black, giving black modules on white.
            mBitmap = Bitmap.createBitmap(350, 350, Bitmap.Config.RGB_565);

            for (int i = 0; i < 350; i++) {
                for (int j = 0; j < 350; j++) {
                    mBitmap.setPixel(i, j, matrix.get(i, j) ? Color.TRANSPARENT : Color.WHITE);
                }
            }
        } catch (Exception e) {
            // If encoding throws before the bitmap is created, null is returned; a failure inside
            // the loop returns a partly filled bitmap.
            e.printStackTrace();
        }
        return mBitmap;
    }

    public void boldPointTag() {
        pointTag.setTypeface(null, Typeface.BOLD);
    }

    /**
     * All three history views delegate to the card view's own navigation to the transaction
     * history.
     */
    @OnClick({R.id._history, R.id._arrow_right, R.id.history_button})
    public void goToTranHistoryPage() {
        memberZoneCardView.goToTranHistoryPage();
    }

    @OnClick(R.id.member_benefits)
    public void btnMemberCardProfile() {
        AnalyticsTracker.init(getContext());
        AnalyticsTracker.trackScreen("member-card/member-benefits");
        hideLoading();
        // Reads the cached benefits response, falling back to an empty one, and opens the first
        // item's English content, or an empty string when there is none.
        PharmacyAdviceItemResponse e = Hawk.get("memberBenefits", new PharmacyAdviceItemResponse());
        WebViewFragment webViewFragment = WebViewFragment.newInstance(e.data != null && e.data.size() > 0 ? e.data.get(0).getContentEn() : "");
        webViewFragment.showBackButton = true;
        webViewFragment.title = getResources().getString(R.string.menu_member_card_benefits);
        openFragment(webViewFragment);
    }

    @OnClick(R.id.member_redemption)
    public void btnMemberCardPromotion() {
        hideLoading();
        PromotionResponse.Data promotion = new PromotionResponse.Data();
        PharmacyAdviceItemResponse e = Hawk.get("memberRedemption", new PharmacyAdviceItemResponse());
        // With no cached redemption content, the tap does nothing.
        if (e.data == null || e.data.size() == 0) {
            return;
        }
        // Only the first item is used: its description and every image in its image list become a
        // promotion that the main activity keeps in promotionData for the content screen.
        promotion.setDescription(e.data.get(0).getDescription());
        List<PromotionResponse.Data.PromotionImageSet> promotionImageSets = new ArrayList<>();
        for (int i = 0; i < e.data.get(0).getImageVOList().size(); i++) {
            PromotionResponse.Data.PromotionImageSet promoImg = new PromotionResponse.Data.PromotionImageSet(e.data.get(0).getImageVOList().get(i).getImage());
            promotionImageSets.add(promoImg);
        }
        promotion.getPromotionImageSet().addAll(promotionImageSets);
        getMainActivity().promotionData = promotion;
        // Builds a drawer item with id "0" whose title and sub-category carry the first item's
        // English title, content type and English content, so openContent can route as if the item
        // came from the category drawer.
        CategoryDrawerItem categoryDrawerItem = new CategoryDrawerItem("0", e.data.get(0).getTitleEn(), e.data.get(0).getTitleEn());
        SubCategory subCategory = categoryDrawerItem.getSubCategory();
        subCategory.setContentType(e.data.get(0).getContentType());
        subCategory.setValue(e.data.get(0).getContentEn());
        categoryDrawerItem.setSubCategory(subCategory);
        // These flags tell the main activity that the content was opened from the member card and
        // not from the category drawer; they are set before openContent runs.
        getMainActivity().fromCategoryDrawer = false;
        getMainActivity().fromMemberCard = true;
        getMainActivity().openContent(e.data.get(0).getContentType(), e.data.get(0).getContentEn(), categoryDrawerItem);
    }

    @OnClick(R.id.member_rewards)
    public void btnMCoupon() {
        // Two screen views are tracked for one tap, the rewards page and its offers sub-page,
        // before the cached offers content is opened.
        AnalyticsTracker.init(getContext());
        AnalyticsTracker.trackScreen("member-card/member-rewards");
        AnalyticsTracker.init(getContext());
        AnalyticsTracker.trackScreen("member-card/member-rewards/member-offers");
        hideLoading();
        PharmacyAdviceItemResponse e = Hawk.get("memberOffers", new PharmacyAdviceItemResponse());
        WebViewFragment webViewFragment = WebViewFragment.newInstance(e.data != null && e.data.size() > 0 ? e.data.get(0).getContentEn() : "");
        webViewFragment.showBackButton = true;
        webViewFragment.title = getResources().getString(R.string.menu_member_card_offers);
        openFragment(webViewFragment);
    }

    @OnClick(R.id.member_activities)
    public void btnRedemption() {
        AnalyticsTracker.init(getContext());
        AnalyticsTracker.trackScreen("member-card/member-activities");
        hideLoading();
        // The activities page is loaded by the detail fragment itself under category "member" and
        // id "memberActivities", and it is added through the main activity rather than through
        // openFragment.
        PharmacyAdviceDetailFragment af = new PharmacyAdviceDetailFragment();
        af.titleOverride = getMainActivity().getResources().getString(R.string.menu_member_card_activities);
        af.category = "member";
        af.memberId = "memberActivities";
        af.loadOnCreate = true;
        getMainActivity().addFragment(af);
    }

    @OnClick(R.id.member_club)
    public void btnPersonalizedAwards() {
        AnalyticsTracker.init(getContext());
        AnalyticsTracker.trackScreen("member-card/member-club");
        hideLoading();
        // Opens the highlight list for the member club path in member-club mode with extra actions
        // enabled and the given filter text.
        CategoryHighLightFragment categoryHighLightFragment = new CategoryHighLightFragment();
        categoryHighLightFragment.setCategoryPath("member-card/member-club");
        categoryHighLightFragment.hasExtraAction = true;
        categoryHighLightFragment.memberClubMode = true;
        categoryHighLightFragment.filterText = "#cad400";
        getMainActivity().addFragment(categoryHighLightFragment);
    }

    @OnClick(R.id.btnReportCardLoss)
    public void btnReportCardLoss() {
        hideLoading();
        // The card loss page is the app's base URL plus a fixed path, with the current language
        // passed as the lang query parameter.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(telvovex.parknshopapp.AppConfig.baseUrl + "/pages/myAccount/cardLoss?lang=" + telvovex.parknshopapp.Utils.LocaleUtils.getLanguage());
        webViewFragment.title = "Report Card Loss";
        webViewFragment.showBackButton = true;
        openFragment(webViewFragment);
    }

    public void onEvent(MemberShipNoticeResponseEvent e) {
        if (e.getSuccess()) {

            // Only the first data item is used. An html item is opened through the two-argument
            // factory with false, a url item or any other type through the single-argument one.
            WebViewFragment webViewFragment = WebViewFragment.newInstance(e.getMemberShipNoticeResponse().getData().get(0).getContentEn());
            if (e.getMemberShipNoticeResponse().getData().get(0).getContentType().equals("html")) {
                webViewFragment = WebViewFragment.newInstance(e.getMemberShipNoticeResponse().getData().get(0).getContentEn(), false);
            } else if (e.getMemberShipNoticeResponse().getData().get(0).getContentType().equals("url")) {
                webViewFragment = WebViewFragment.newInstance(e.getMemberShipNoticeResponse().getData().get(0).getContentEn());
            }

            // Known notice types get a localized title, and any other type falls back to the
            // item's own English title.
            if (e.getType().equals("memberBenefit")) {
                webViewFragment.title = getString(R.string.myaccount_page_membership_benefits);
            } else if (e.getType().equals("memberOffers")) {
                webViewFragment.title = getString(R.string.myaccount_page_membership_rewards);
            } else if (e.getType().equals("memberPromotion&Event")) {
                webViewFragment.title = getString(R.string.myaccount_page_membership_events);
            } else if (e.getType().equals("applicationProcedures")) {
                webViewFragment.title = getString(R.string.myaccount_page_membership_procedure);
            } else if (e.getType().equals("importantNotices&Event")) {
                webViewFragment.title = getString(R.string.myaccount_page_membership_notices);
            } else {
                webViewFragment.title = e.getMemberShipNoticeResponse().getData().get(0).getTitleEn();
            }

            webViewFragment.showBackButton = true;
            webViewFragment.showOkButton = true;
            openFragment(webViewFragment);
        } else {
            // On failure the event's message is shown in a dialog and no page is opened.
            DialogUtils.showMessage(getActivity(), e.getMessage());
        }
    }
}
