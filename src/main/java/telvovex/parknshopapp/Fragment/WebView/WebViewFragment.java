package telvovex.parknshopapp.Fragment.WebView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;

/**
 * A page of the shop's site (terms, policies, notices) or a piece of HTML from the back end,
 * under its title. Watson.Fragment.WebViewFragment is the same screen under the name the checkout
 * screens use. showOkButton adds a button (okButtonText) that closes the page.
 */
public class WebViewFragment extends BaseFragment {
    public String title;
    public String url;
    public String html;
    public boolean hideBorder;
    public boolean showBackButton;
    public boolean hideBottomBar;
    public boolean showOkButton;
    public String okButtonText;

    public TextView titleView;
    public WebView webView;
    public Button okButton;

    public static WebViewFragment newInstance(String url) {
        return newInstance(url, true);
    }

    /** The content is a page address when isUrl, else HTML. */
    public static WebViewFragment newInstance(String content, boolean isUrl) {
        return fill(new WebViewFragment(), content, isUrl);
    }

    protected static <T extends WebViewFragment> T fill(T fragment, String content, boolean isUrl) {
        if (isUrl) {
            fragment.url = content;
        } else {
            fragment.html = content;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tx_webview, container, false);
        titleView = (TextView) view.findViewById(R.id.tx_webview_title);
        webView = (WebView) view.findViewById(R.id.tx_webview);
        okButton = (Button) view.findViewById(R.id.tx_webview_ok);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        okButton.setVisibility(showOkButton ? View.VISIBLE : View.GONE);
        if (okButtonText != null) {
            okButton.setText(okButtonText);
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        if (showBackButton && getActivity() instanceof BaseActivity) {
            showBackButton();
        }
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        if (isHtmlContent && url != null) {
            html = url;
            url = null;
        }
        if (url != null) {
            webView.loadUrl(url);
        } else if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        return view;
    }

    // ---- account screens ----

    /** The title the opening screen gives the page (with useCustomTitle), and whether the title shows. */
    public String pageTitle;
    public boolean useCustomTitle;
    public boolean showTitle;
    /** The about-us screen's name for pageTitle. */
    public String customTitle;
    /** A page outside the shop's own site; showShare offers it to the share sheet. */
    public boolean isExternalLink;
    public boolean showShare;

    public static WebViewFragment newHtmlInstance(String html, boolean hideBorder) {
        WebViewFragment fragment = newInstance(html, false);
        fragment.hideBorder = hideBorder;
        return fragment;
    }

    public static WebViewFragment newUrlInstance(String url) {
        return newInstance(url, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useCustomTitle) {
            titleView.setText(customTitle != null ? customTitle : pageTitle);
        }
        if (useCustomTitle || showTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    // ---- checkout payment ----

    /** Opened from another screen: the toolbar shows the back button. */
    public boolean isSubPage;
    /** The page is one of the shop's own texts rather than a web address. */
    public boolean isStaticContent;

    @Override
    public void onResume() {
        super.onResume();
        if (isSubPage) {
            showBackButton();
        }
    }

    // ---- checkout delivery ----
    /** An article page opened from the checkout; isHtmlContent: the content given to newInstance is HTML. */
    public boolean isArticle;
    public boolean isFromCheckout;
    public boolean isHtmlContent;
}
