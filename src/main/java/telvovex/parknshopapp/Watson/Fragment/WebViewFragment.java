package telvovex.parknshopapp.Watson.Fragment;

/**
 * The web page screen under the name the checkout and health screens use: the same screen as
 * Fragment.WebView.WebViewFragment.
 */
public class WebViewFragment extends telvovex.parknshopapp.Fragment.WebView.WebViewFragment {

    public static WebViewFragment newUrlInstance(String url) {
        return fill(new WebViewFragment(), url, true);
    }

    public static WebViewFragment newInstanceWithUrl(String url) {
        return newUrlInstance(url);
    }

    /** isUrl false: the content is HTML. */
    public static WebViewFragment newHtmlInstance(String content, boolean isUrl) {
        return fill(new WebViewFragment(), content, isUrl);
    }

    public static WebViewFragment newInstanceWithHtml(String content, boolean isUrl) {
        return newHtmlInstance(content, isUrl);
    }

    // ---- health and beauty tips ----

    /** Whether the page shows its title, and the toolbar a back button instead of the menu. */
    public boolean titleEnabled = true;
    public boolean backEnabled;

    @Override
    public void onResume() {
        super.onResume();
        titleView.setVisibility(titleEnabled && title != null ? android.view.View.VISIBLE : android.view.View.GONE);
        if (backEnabled) {
            showBackButton();
        }
    }
}
