/*
 * Builds the home screen from data already stored with Hawk, and on each resume runs the jumps
 * handed in through its arguments. onCreateView adds one text row per stored home advertisement
 * and one per new promotion. Each row opens its content through the main activity's openCategory.
 * onResume sets the toolbar and fills the side menu from the stored category tree, or requests the
 * tree when none is stored. It then checks the goTo, ac, isGoToLoginPage and isGoToOrderPage
 * arguments in turn, removing each after use so that a later resume does not repeat it.
 */
package telvovex.parknshopapp.Fragment.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.Advertisement;
import telvovex.parknshopapp.Model.Category.CategoryDrawerItem;
import telvovex.parknshopapp.Model.Category.CategoryTree;
import telvovex.parknshopapp.Model.PromotionResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Utils.LocaleUtils;

/**
 * The home screen: the home banners and the new promotions the splash loaded; a tapped row opens
 * its item (a banner its link, "category:C21"; a promotion its products, a news item its page). A
 * link handed on by the splash (goTo, PK) is opened from here.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_layout, container, false);
        LinearLayout banners = (LinearLayout) view.findViewById(R.id.home_banner_list);
        // Hawk returns the empty default when nothing is stored, and then no banner rows are
        // added.
        ArrayList<Advertisement> home = Hawk.get("home", new ArrayList<Advertisement>());
        for (final Advertisement ad : home) {
            addLine(inflater, banners, ad.getTitle()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing link is treated as empty, so the steps below still run.
                    String link = ad.getLink() == null ? "" : ad.getLink();
                    // The content is everything after the first colon; with no colon, indexOf
                    // gives -1 and the whole link is the content. Example: "category:C21" gives
                    // type "category" and content "C21"; "C21" gives type null and content "C21".
                    String content = link.substring(link.indexOf(':') + 1);
                    getMainActivity().openCategory(link.contains(":") ? link.substring(0, link.indexOf(':')) : null, content,
                            new CategoryDrawerItem(content, ad.getTitle(), ad.getTitle()));
                }
            });
        }
        LinearLayout promotions = (LinearLayout) view.findViewById(R.id.home_promotion_list);
        ArrayList<PromotionResponse.Data> newPromotions = Hawk.get("newPromotionResponse", new ArrayList<PromotionResponse.Data>());
        for (final PromotionResponse.Data promotion : newPromotions) {
            addLine(inflater, promotions, promotion.title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A promotion carries its own content type, so nothing is split here; its
                    // drawer item gets the id "0".
                    getMainActivity().openCategory(promotion.getContentType(), promotion.getContent(),
                            new CategoryDrawerItem("0", promotion.title, promotion.title));
                }
            });
        }
        return view;
    }

    /**
     * Returns the added row so the caller can attach its click listener.
     */
    private TextView addLine(LayoutInflater inflater, LinearLayout list, String text) {
        TextView line = (TextView) inflater.inflate(R.layout.home_list_item, list, false);
        line.setText(text);
        list.addView(line);
        return line;
    }

    @Override
    public void onResume() {
        super.onResume();
        showToolbar();
        showMenuButton();
        getBaseActivity().toolbarTitle.setText(R.string.home_activity_sliding_menu_home);

        CategoryTree tree = Hawk.get("categoryTree", null);
        // With a stored tree, the side menu gets its categories at once; otherwise the tree is
        // requested.
        if (tree != null) {
            HomePresenter.applyCategoryTree(tree, this);
        } else {
            Navigator.getInstance(getActivity()).requestCategoryTree(getActivity(), LocaleUtils.getLanguage());
        }

        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("goTo"))) {
            String goTo = getArguments().getString("goTo");
            // Removed before navigating, so coming back to this screen does not open the link
            // again.
            getArguments().remove("goTo");
            Navigator.getInstance(getActivity()).navigateTo(goTo);
        }
        // a new member's e-mail and password ("ac", "pwd"): she is signed in
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("ac"))) {
            Navigator.getInstance(getActivity()).login(getActivity(), getArguments().getString("ac"), getArguments().getString("pwd"));
            // Only "ac" is removed; its absence alone stops a second sign-in on the next resume.
            getArguments().remove("ac");
        }
        // after a password reset: the log-in page
        if (getArguments() != null && getArguments().getBoolean("isGoToLoginPage")) {
            getArguments().remove("isGoToLoginPage");
            getBaseActivity().showLoginPage();
        }
        // the thank-you page's "Order history": the member's e-store orders
        if (getArguments() != null && getArguments().getBoolean("isGoToOrderPage")) {
            getArguments().remove("isGoToOrderPage");
            Navigator.getInstance(getActivity()).navigateTo("transactionHistory");
        }
    }

    // ---- checkout payment ----

    /** Opened by checkout's "continue shopping". */
    public boolean fromCheckout;
}
