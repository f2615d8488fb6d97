/*
 * Binds the transaction history fragment's list, not-found text and progress bar into its fields
 * by id, and fails if the layout lacks any of them. unbind nulls the same three fields.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MemberTransactionHistoryFragment$$ViewBinder<T extends MemberTransactionHistoryFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.not_found = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.not_found, "field 'not_found'"), R.id.not_found, "field 'not_found'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    }

    /**
     * After this runs, a later onEvent call on the fragment would touch null views.
     */
    public void unbind(T target) {
        target.list = null;
        target.not_found = null;
        target.progressBar = null;
    }

}
