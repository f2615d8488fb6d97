/*
 * Connects the cover image and web view of `PharmacyDetailWebViewFragment` to its fields by id. It
 * casts each view to its field type, and `unbind` clears both fields again. A missing id is
 * reported with the quoted field description.
 */
package telvovex.parknshopapp.Fragment.PharmacyServices;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class PharmacyDetailWebViewFragment$$ViewBinder<T extends PharmacyDetailWebViewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.cover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cover, "field 'cover'"), R.id.cover, "field 'cover'");
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
    }

    public void unbind(T target) {
        target.cover = null;
        target.webView = null;
    }
}
