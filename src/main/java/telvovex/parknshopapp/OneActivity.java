package telvovex.parknshopapp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Utils.DialogUtils;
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
        DialogUtils.showAlert(this, title, message, button);
    }
}
