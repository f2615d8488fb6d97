package loader;

import android.webkit.WebView;

/**
 * A finished page load: the WebView that holds the page and the URL it loaded.
 */
public class LoadResult {
    private final WebView webView;
    private final String url;

    public LoadResult(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        return url;
    }
}
