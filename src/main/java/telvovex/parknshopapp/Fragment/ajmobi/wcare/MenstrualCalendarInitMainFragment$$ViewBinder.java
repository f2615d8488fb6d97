/*
 * Wires the initial-setup fragment's views for ButterKnife. bind finds the start button, the
 * last-period date view and the period-length and cycle-length fields by id in the source, and
 * stores them on the target. Clicks on the button and on the date view are routed to the target
 * methods of the same names. unbind clears all four fields.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import butterknife.internal.DebouncingOnClickListener;

import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneButton;

public class MenstrualCalendarInitMainFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.ajmobi.wcare.MenstrualCalendarInitMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the layout lacks the id, so all
    // four ids must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'btnStart'");
    target.btnStart = (MemberZoneButton) finder.castView(view, R.id.btnStart, "field 'btnStart'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnStart();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtLastPeriodDate, "field 'txtLastPeriodDate' and method 'txtLastPeriodDate'");
    target.txtLastPeriodDate = (TextView) finder.castView(view, R.id.txtLastPeriodDate, "field 'txtLastPeriodDate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtLastPeriodDate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edtPeriodLength, "field 'edtPeriodLength'");
    target.edtPeriodLength = (EditText) finder.castView(view, R.id.edtPeriodLength, "field 'edtPeriodLength'");
    view = (View) finder.findRequiredView(source, R.id.edtCycleLength, "field 'edtCycleLength'");
    // The cycle-length view is cast to TextView, matching the type the fragment declares for that
    // field.
    target.edtCycleLength = (TextView) finder.castView(view, R.id.edtCycleLength, "field 'edtCycleLength'");
  }

  @Override
  public void unbind(T target) {
    target.btnStart = null;
    target.txtLastPeriodDate = null;
    target.edtPeriodLength = null;
    target.edtCycleLength = null;
  }
}
