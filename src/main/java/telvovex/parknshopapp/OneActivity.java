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
        // the cart panel's checkout button starts the checkout at its first step
        checkoutButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                drawerLayout.closeDrawers();
                addFragment(new telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonCheckoutUserProfileFragment());
            }
        });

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

    // ---- catalog ----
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

    // ---- category highlights and member card ----
    /** The promotion a highlight or the member card opens next: its texts and images go with its products. */
    public telvovex.parknshopapp.Model.PromotionResponse.Data pendingPromotion;
    public telvovex.parknshopapp.Model.PromotionResponse.Data promotionData;

    /**
     * Opens what a highlight entry names: a promotion's products ("promotion", "sgpromotion",
     * "onlinepromotion": content is the promotion's id), a category's products ("category": its code),
     * or a page ("url", "html").
     */
    public void openCategory(String contentType, String content, telvovex.parknshopapp.Model.Category.CategoryDrawerItem item) {
        if (contentType == null) {
            return;
        }
        if (contentType.equals("promotion") || contentType.equals("sgpromotion") || contentType.equals("onlinepromotion")) {
            telvovex.parknshopapp.Model.PromotionResponse.Data promotion = pendingPromotion != null ? pendingPromotion : new telvovex.parknshopapp.Model.PromotionResponse.Data();
            pendingPromotion = null;
            promotion.id = Integer.parseInt(content);
            telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment list = telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment.newInstance(promotion, item.getSubCategory(), item.getId(), item.getSubCategory().getTitleEn(), false);
            list.isPromotionProduct = true;
            addFragment(list);
        } else if (contentType.equals("category")) {
            addFragment(telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment.newInstance(
                    new telvovex.parknshopapp.Model.Category.CategoryDrawerItem(content, item.getName(), item.getSubCategory().getTitleEn())));
        } else if (contentType.equals("url") || contentType.equals("html")) {
            telvovex.parknshopapp.Fragment.WebView.WebViewFragment page = telvovex.parknshopapp.Fragment.WebView.WebViewFragment.newInstance(content, contentType.equals("url"));
            page.title = item.getName();
            addFragment(page);
        }
    }

    /** The member card's links: as openCategory, with the promotion the card set. */
    public void openContent(String contentType, String content, telvovex.parknshopapp.Model.Category.CategoryDrawerItem item) {
        pendingPromotion = promotionData;
        openCategory(contentType, content, item);
    }

    /** The number of units in the cart on the toolbar's cart button (none: no dot). */
    public void updateCartBadge(int count) {
        shoppingCartDot.setText(String.valueOf(count));
        shoppingCartDot.setVisibility(count > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

}
