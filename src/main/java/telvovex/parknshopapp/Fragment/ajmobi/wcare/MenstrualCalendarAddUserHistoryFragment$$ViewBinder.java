/*
 * Wires the add-history fragment's views for ButterKnife. bind looks up the two date text views
 * and the cycle-length field by id in the source and stores them on the target's fields. It also
 * routes clicks on each date view to the target method of the same name. unbind clears the three
 * fields so the fragment no longer holds the views.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import butterknife.internal.DebouncingOnClickListener;

public class MenstrualCalendarAddUserHistoryFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.ajmobi.wcare.MenstrualCalendarAddUserHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // the inflated layout must contain all three of these ids.
    view = (View) finder.findRequiredView(source, R.id.txtLastPeriodStartDate, "field 'txtLastPeriodStartDate' and method 'txtLastPeriodStartDate'");
    target.txtLastPeriodStartDate = (TextView) finder.castView(view, R.id.txtLastPeriodStartDate, "field 'txtLastPeriodStartDate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtLastPeriodStartDate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtLastPeriodEndDate, "field 'txtLastPeriodEndDate' and method 'txtLastPeriodEndDate'");
    target.txtLastPeriodEndDate = (TextView) finder.castView(view, R.id.txtLastPeriodEndDate, "field 'txtLastPeriodEndDate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtLastPeriodEndDate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edtCycleLength, "field 'edtCycleLength'");
    target.edtCycleLength = (EditText) finder.castView(view, R.id.edtCycleLength, "field 'edtCycleLength'");
  }

  @Override
  public void unbind(T target) {
    target.txtLastPeriodStartDate = null;
    target.txtLastPeriodEndDate = null;
    target.edtCycleLength = null;
  }
}
