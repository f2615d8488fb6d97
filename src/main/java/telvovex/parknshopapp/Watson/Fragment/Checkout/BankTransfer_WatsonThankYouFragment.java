/*
 * Shows the bank-transfer pay-in slip after checkout: company, customer and order details, the
 * payment deadline, and a list of two banks with their bill payment codes. The response arrives
 * through the constructor and is also saved as JSON in the arguments. onCreateView inflates and
 * binds the layout and sets up the toolbar. onViewCreated then restores the response if needed and
 * calls fillOrderDetails, which logs analytics and ends by rebuilding the bank list in
 * addBankInfoViews. The two buttons leave this page for HomeFragment.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.View.CheckoutItem;
import telvovex.parknshopapp.Watson.Model.BankTransferResponse;
import telvovex.parknshopapp.Watson.View.WatsonBankTransferItemView;

public class BankTransfer_WatsonThankYouFragment extends BaseFragment {

    /**
     * Set by the one-argument constructor, or rebuilt from the arguments in onViewCreated.
     * fillOrderDetails and addBankInfoViews read it without null checks.
     */
    BankTransferResponse bankTransferResponse;

    /**
     * The response also goes into the arguments, so a page that the framework re-creates through
     * the no-argument constructor reads it back in onViewCreated.
     */
    @SuppressLint("ValidFragment")
    public BankTransfer_WatsonThankYouFragment(BankTransferResponse bankTransferResponse) {
        this.bankTransferResponse = bankTransferResponse;
        Bundle bundle = new Bundle();
        bundle.putString("bankTransferResponse", new Gson().toJson(bankTransferResponse));
        setArguments(bundle);
    }

    /**
     * Leaves bankTransferResponse null. onViewCreated fills it from the arguments bundle when one
     * is present.
     */
    public BankTransfer_WatsonThankYouFragment(){

    }

    @Bind({R.id._company_name_thai, R.id._company_name_eng})
    TextView _company_name_thai, _company_name_eng;

    @Bind({R.id._tax, R.id._firstname, R.id._lastname, R.id._orderNum, R.id._refNum, R.id._paymentAmount, R.id._paymentAmountWord, R.id._paymentDeadLine, R.id._currency})
    CheckoutItem _tax, _firstname, _lastname, _orderNum, _refNum, _paymentAmount, _paymentAmountWord, _paymentDeadLine, _currency;

    @Bind(R.id.bank_wrapper)
    LinearLayout bank_wrapper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.watson_checkout_thankyou_fragment_layout_bank_transfer, container, false);
        // Binding has to happen here, before onViewCreated, because fillOrderDetails writes
        // straight into the @Bind fields.
        ButterKnife.bind(this, view);
        hideBackButton();
        hideMenuButton();
        hideSearchButton();
        hideCartButton();
        hideScanButton();
        showTitleBar();
        hideCartButton();
        setToolbarTitle(getString(R.string.watson_checkout_title_1));

        return view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // This runs before the response is read, so the shared pending id is cleared even if
        // filling the page later throws.
        AppConfig2.pendingOrderId = "";
        // The arguments are read only when no response object was passed in. The key and the Gson
        // round trip match the constructor's.
        if (bankTransferResponse == null && getArguments() != null)
            bankTransferResponse = new Gson().fromJson(getArguments().getString("bankTransferResponse"), BankTransferResponse.class);
        fillOrderDetails();
    }

    /**
     * Writes the pay-in slip's company, customer and order data into the bound views, then formats
     * the deadline and rebuilds the bank list. Every getter chain assumes payInSlip and its nested
     * info objects are non-null.
     */
    public void fillOrderDetails(){
        _company_name_thai.setText(bankTransferResponse.getPayInSlip().getCompanyInfo().getCompanyName());
        _company_name_eng.setText(bankTransferResponse.getPayInSlip().getCompanyInfo().getCompanyNameEn());
        _tax.setItem(bankTransferResponse.getPayInSlip().getCompanyInfo().getTaxId());

        _firstname.setItem(bankTransferResponse.getPayInSlip().getCustomerInfo().getFirstName());
        _lastname.setItem(bankTransferResponse.getPayInSlip().getCustomerInfo().getLastName());

        _orderNum.setItem(bankTransferResponse.getPayInSlip().getOrderInfo().getOrderNumber());

        AnalyticsTracker.getInstance(getActivity());
        // Both analytics names remove every occurrence of "sguat" from the order number. For
        // example, "sguat1001" is tracked as screen "my-cart/thank-you/1001" and event
        // "payment/1001".
        AnalyticsTracker.trackScreen("my-cart/thank-you/" + bankTransferResponse.getPayInSlip().getOrderInfo().getOrderNumber().replace("sguat",""));
        AnalyticsTracker.getInstance(getActivity()).trackEvent("payment/" + bankTransferResponse.getPayInSlip().getOrderInfo().getOrderNumber().replace("sguat",""),"");

        _refNum.setItem(bankTransferResponse.getPayInSlip().getOrderInfo().getReferenceNumber());
        _paymentAmount.setItem(bankTransferResponse.getPayInSlip().getOrderInfo().getPaymentAmount());
        _paymentAmountWord.setItem(bankTransferResponse.getPayInSlip().getOrderInfo().getPaymentAmountInWords());

        // The formatter uses the default locale, so the month abbreviation follows the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        // Deadline comes as day.month.two-digit-year
        String[] date = bankTransferResponse.getPayInSlip().getOrderInfo().getPaymentDeadline().split("\\.");

        // Example: "05.03.24" splits into [05, 03, 24], giving 5 March 2024 at 00:00:00 (months
        // are zero-based, hence the -1), which shows as "05 Mar 2024" in an English locale. A
        // deadline without three dot-separated numeric parts throws at the index access or in
        // parseInt.
        Calendar instance = new GregorianCalendar(Integer.parseInt("20"+date[2]),Integer.parseInt(date[1])-1,Integer.parseInt(date[0]),0,0,0);

        _paymentDeadLine.setItem(sdf.format(instance.getTime()));

        _currency.setItem(bankTransferResponse.getPayInSlip().getOrderInfo().getCurrency());

        addBankInfoViews();
    }

    /**
     * Empties the wrapper first so a repeat call does not stack copies. It then adds bank 1, a
     * divider, bank 2 and a divider, in that order. Each logo URL is the bank's path appended to
     * AppConfig.imageBaseUrl.
     */
    private void addBankInfoViews() {

        bank_wrapper.removeAllViews();

        WatsonBankTransferItemView v1 = new WatsonBankTransferItemView(getActivity(), AppConfig.imageBaseUrl+bankTransferResponse.getPayInSlip().getBankInfo().getBank1LogoUrl(), bankTransferResponse.getPayInSlip().getBankInfo().getBank1Name(),bankTransferResponse.getPayInSlip().getBankInfo().getBank1BillPaymentCodeLine1(),bankTransferResponse.getPayInSlip().getBankInfo().getBank1BillPaymentCodeLine2());
        WatsonBankTransferItemView v2 = new WatsonBankTransferItemView(getActivity(), AppConfig.imageBaseUrl+bankTransferResponse.getPayInSlip().getBankInfo().getBank2LogoUrl(), bankTransferResponse.getPayInSlip().getBankInfo().getBank2Name(),bankTransferResponse.getPayInSlip().getBankInfo().getBank2BillPaymentCodeLine1(),bankTransferResponse.getPayInSlip().getBankInfo().getBank2BillPaymentCodeLine2());
        View divider1 = new View(getActivity());
        // Each divider is full width and 1 pixel high, with a 20-pixel top margin. LayoutParams
        // sizes and margins are raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1);
        divider1.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider1.getLayoutParams();
        params.setMargins(0, 20, 0, 0);
        divider1.setLayoutParams(params);
        divider1.setBackgroundColor(getResources().getColor(R.color.grey));

        View divider2 = new View(getActivity());
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1);
        divider2.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) divider2.getLayoutParams();
        params2.setMargins(0, 20, 0, 0);
        divider2.setLayoutParams(params2);
        divider2.setBackgroundColor(getResources().getColor(R.color.grey));

        bank_wrapper.addView(v1);
        bank_wrapper.addView(divider1);
        bank_wrapper.addView(v2);
        bank_wrapper.addView(divider2);
    }

    @OnClick
    public void shopping() {
        // Popping the whole back stack (null name, inclusive) before the replace leaves
        // HomeFragment with no checkout pages behind it, so Back does not return here.
        getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(new HomeFragment());
    }

    @OnClick
    public void history() {
        // Passes isGoToOrderPage=true in HomeFragment's arguments. Unlike shopping(), this does
        // not clear the back stack first.
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGoToOrderPage", true);
        homeFragment.setArguments(bundle);
        replaceFragment(homeFragment);
    }
}
