/*
 * Shows a cover image above a web view. Depending on `contentType`, the web view shows `content`
 * either as a URL to load or as an HTML document. The layout is inflated and bound once in
 * `onCreate`, and `onCreateView` fills in both views from the fields.
 */
package telvovex.parknshopapp.Fragment.PharmacyServices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Utils.DialogUtils;

public class PharmacyDetailWebViewFragment extends BaseFragment {
    View rootView;
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.cover)
    ImageView cover;
    /**
     * Package-visible, so code in the same package must set these before `onCreateView` runs,
     * which reads them.
     */
    String content, contentType, coverImageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(getHostContext()).inflate(R.layout.pharmacy_detail_webview_fragment, null);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Glide fetches `coverImageUrl` and places the image into `cover` after the view has been
        // returned.
        Glide.with(getHostContext()).load(coverImageUrl).into(cover);
        DialogUtils.showDebugMessage(getHostContext(), "[content]" + content);
        // content holds either a URL or an HTML document, depending on contentType
        if (contentType != null && contentType.equals("url")) {
            webView.loadUrl(content);
        }
        // The two checks are independent. A null `contentType`, or any value other than "url" or
        // "html", leaves the web view empty.
        if (contentType != null && contentType.equals("html")) {
            // The data is loaded as-is, without URL parsing, and decoded as UTF-8.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
        // The same inflated view is returned on every call.
        return rootView;
    }
}
