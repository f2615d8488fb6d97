package telvovex.parknshopapp.Fragment.Contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;

/**
 * Customer-service about page shown in a WebView: the customer-service page the splash keeps. It
 * always uses the alternate theme.
 */
public class CustomerServiceAboutFragment extends BaseFragment {


    @Bind(R.id.wvAbout)
    WebView wvAbout;

    public CustomerServiceAboutFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater flatter = getActivity().getLayoutInflater();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = flatter.inflate(
                R.layout.customer_service_about_fragment_layout, container, false);

        ButterKnife.bind(this, rootView);
        applyAlternateTheme();

        setupActionBar();
        setupViews();
        setTitle(getString(R.string.contacts_page_head_title));
        setupListeners();
        trackScreenView();

        return rootView;
    }

    /** The first customer-service page the splash preloaded, as the member card opens its pages. */
    private void setupViews() {
        PharmacyAdviceItemResponse about = Hawk.get("customerServiceList", new PharmacyAdviceItemResponse());
        if (about.data != null && about.data.size() > 0) {
            wvAbout.loadUrl(about.data.get(0).getContentEn());
        }
    }
}
