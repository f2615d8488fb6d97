package telvovex.parknshopapp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Watson.Fragment.Splash.WatsonSplashFragment;

/**
 * The app's hub: opened by StartupActivity, it shows the splash, then the home screen, and holds
 * the side menu that opens the app's top-level screens. A link into the app (goTo and PK extras)
 * goes to the splash, which hands it to the home screen.
 */
public class OneActivity extends BaseActivity {
    public LinearLayoutManager layoutManager;
    /** Where the screen on show was opened from: the category menu or the member card. */
    public boolean fromCategoryDrawer;
    public boolean fromMemberCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_activity_layout);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this);
        leftNavigationDrawerRecyclerView.setLayoutManager(layoutManager);
        HomePresenter.setUpSideMenu(this);

        if (savedInstanceState == null) {
            WatsonSplashFragment splash = new WatsonSplashFragment();
            if (getIntent().getExtras() != null) {
                splash.setArguments(getIntent().getExtras());
                splash.fromDeepLink = getIntent().hasExtra("goTo");
            }
            replaceFragment(splash);
        }
    }

    public OneActivity getHostActivity() {
        return this;
    }

    public void showAlert(String title, String message, String button) {
        showAlertDialog(title, message, null, button);
    }

    // ---- catalog (issue 17) ----
    /** Asks for a new wish list's name; the list is made (with the product on it, if one is given). */
    public static void showCreateListDialog(final Context context, final String productCode) {
        final android.widget.EditText name = new android.widget.EditText(context);
        name.setHint(R.string.list_name);
        new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(R.string.create_new_list)
                .setView(name)
                .setNegativeButton(R.string.cancel_tx_catalog, null)
                .setPositiveButton(R.string.create_list, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        Navigator.getInstance(context).createWishList(name.getText().toString(), productCode);
                    }
                })
                .show();
    }

}
