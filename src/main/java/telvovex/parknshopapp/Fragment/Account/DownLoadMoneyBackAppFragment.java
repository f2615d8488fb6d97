/*
 * Points the user to a separate app. onCreateView inflates and binds the layout, then sets up the
 * toolbar with a back button and a title but no menu, search or cart buttons. The download button
 * launches that app if it is installed and otherwise opens its store listing, and the got-it
 * button acts like pressing back.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;

public class DownLoadMoneyBackAppFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        final View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_download_moneyback, container, false);
        ButterKnife.bind(this, rootView);
        showToolbar();
        showBackButton();
        hideMenuButton();

        setToolbarTitle(getResources().getString(R.string.upgrade_moneyback_title));
        hideSearchButton();
        hideCartButton();

        return rootView;
    }

    @OnClick
    public void btnDownLoadMoneyBack() {
        String packageName = "com.asw.moneyback";
        // The package manager returns null when no launchable app with this package name is
        // installed, which selects the store branch.
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // We found the activity now start the activity
            getContext().startActivity(intent);
        } else { // Not installed: open the store listing
            // Tries the market: link first; if nothing handles it, startActivity throws
            // ActivityNotFoundException and the https store page is opened instead.
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                getContext().startActivity(intent);
            }catch (ActivityNotFoundException anfe){
               // Google Play not installed
                getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="+packageName)
                        )
                );
            }

        }
    }

    @OnClick
    public void btnGotIt() {
        getActivity().onBackPressed();
    }

}
