/*
 * Extends the redemption row binder. bind calls super first so the inherited fields are set, then
 * binds background, title and description. title takes its id from the support library's R rather
 * than the app's. unbind also calls super first, then nulls the three fields.
 */
package telvovex.parknshopapp.Fragment.Category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Redemption.RedemptionList.View.RedemptionListItem$$ViewBinder;

public class CategoryListItem$$ViewBinder<T extends CategoryListItem> extends RedemptionListItem$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.background = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.background, "field 'background'"), R.id.background, "field 'background'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, android.support.v4.R.id.title, "field 'title'"), android.support.v4.R.id.title, "field 'title'");
        target.description = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.background = null;
        target.title = null;
        target.description = null;
    }
}
