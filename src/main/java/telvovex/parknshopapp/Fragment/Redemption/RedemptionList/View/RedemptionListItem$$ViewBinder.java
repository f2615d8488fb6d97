package telvovex.parknshopapp.Fragment.Redemption.RedemptionList.View;

import butterknife.ButterKnife;

/** The binder the rows' binders extend: the base row binds no views of its own. */
public class RedemptionListItem$$ViewBinder<T extends RedemptionListItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    }

    @Override
    public void unbind(T target) {
    }
}
