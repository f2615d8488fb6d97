/*
 * Configures the toolbar for the registration flow: shows the menu button, hides the bottom bar
 * and sets the registration title. It returns no view of its own.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;

public class RegistrationWrapperFragment extends BaseFragment {

	@Bind(R.id.checkout_dot_1)
	LinearLayout dot1;
	@Bind(R.id.checkout_dot_2)
	LinearLayout dot2;
	@Bind(R.id.checkout_dot_3)
	LinearLayout dot3;
	@Bind(R.id.checkout_dot_4)
	LinearLayout dot4;
	/**
	 * Zero-based indices for the first three registration pages, held as public mutable statics.
	 */
	public static int pageIndexFirst = 0;
	public static int pageIndexSecond = 1;
	public static int pageIndexThird = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		setupToolbar();
		showMenuButton();
		hideBottomBar();

		setToolbarTitle(getString(R.string.register_page_title));

		return null;
	}
}
