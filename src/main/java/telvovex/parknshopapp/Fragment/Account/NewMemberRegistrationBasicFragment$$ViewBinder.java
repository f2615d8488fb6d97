/*
 * Binds the views of the basic new-member registration form onto the fragment's fields and unbinds
 * them again. `bind` looks up each view by resource id in `source`, casts it to the field's type
 * and stores it on the target. It also hooks the next button's click to `target.next()`. `unbind`
 * nulls every field that `bind` set, so the fragment stops holding the views once they are torn
 * down.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class NewMemberRegistrationBasicFragment$$ViewBinder<T extends NewMemberRegistrationBasicFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails at once if the id is not in the inflated layout. The quoted
    // description names the field so that failure says which one is missing, so each id here must
    // exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.home_address_header, "field 'homeAddressHeader'");
    target.homeAddressHeader = finder.castView(view, R.id.home_address_header, "field 'homeAddressHeader'");
    view = finder.findRequiredView(source, R.id.country_picker, "field 'country_picker'");
    target.country_picker = finder.castView(view, R.id.country_picker, "field 'country_picker'");
    view = finder.findRequiredView(source, R.id.room, "field 'room'");
    target.room = finder.castView(view, R.id.room, "field 'room'");
    view = finder.findRequiredView(source, R.id.floor, "field 'floor'");
    target.floor = finder.castView(view, R.id.floor, "field 'floor'");
    // This id comes from the support library's R class, not the app's own R, so the layout must
    // use that same id for this field to be found.
    view = finder.findRequiredView(source, android.support.v4.R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, android.support.v4.R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.alley, "field 'alley'");
    target.alley = finder.castView(view, R.id.alley, "field 'alley'");
    view = finder.findRequiredView(source, R.id.lane, "field 'lane'");
    target.lane = finder.castView(view, R.id.lane, "field 'lane'");
    view = finder.findRequiredView(source, R.id.street_number, "field 'street_number'");
    target.street_number = finder.castView(view, R.id.street_number, "field 'street_number'");
    view = finder.findRequiredView(source, R.id.street_name, "field 'street_name'");
    target.street_name = finder.castView(view, R.id.street_name, "field 'street_name'");
    view = finder.findRequiredView(source, R.id.district, "field 'district'");
    target.district = finder.castView(view, R.id.district, "field 'district'");
    view = finder.findRequiredView(source, R.id.town_picker, "field 'town_picker'");
    target.town_picker = finder.castView(view, R.id.town_picker, "field 'town_picker'");
    view = finder.findRequiredView(source, R.id.china_post_code, "field 'china_post_code'");
    target.china_post_code = finder.castView(view, R.id.china_post_code, "field 'china_post_code'");
    view = finder.findRequiredView(source, R.id.china_city, "field 'china_city'");
    target.china_city = finder.castView(view, R.id.china_city, "field 'china_city'");
    view = finder.findRequiredView(source, R.id.china_province, "field 'china_province'");
    target.china_province = finder.castView(view, R.id.china_province, "field 'china_province'");
    view = finder.findRequiredView(source, R.id.ll_china_address, "field 'll_china_address'");
    target.ll_china_address = finder.castView(view, R.id.ll_china_address, "field 'll_china_address'");
    // The view with id `custom_region` goes to a field named `customCheckBoxView`. The description
    // text follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.custom_region, "field 'customCheckBoxView'");
    target.customCheckBoxView = finder.castView(view, R.id.custom_region, "field 'customCheckBoxView'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.next, "field 'nextButton' and method 'next'");
    target.nextButton = finder.castView(view, R.id.next, "field 'nextButton'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot validate twice and
    // open two confirmation screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next();
      }
    });
    // The scroll view is bound last. The fragment's `onCreate` attaches its scroll listener only
    // after `bind` has returned.
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
  }

  /**
   * Every field `bind` assigned is cleared here, including the next button, whose click listener
   * stays on the view itself.
   */
  public void unbind(T target) {
    target.homeAddressHeader = null;
    target.country_picker = null;
    target.room = null;
    target.floor = null;
    target.line3 = null;
    target.alley = null;
    target.lane = null;
    target.street_number = null;
    target.street_name = null;
    target.district = null;
    target.town_picker = null;
    target.china_post_code = null;
    target.china_city = null;
    target.china_province = null;
    target.ll_china_address = null;
    target.customCheckBoxView = null;
    target.nextButton = null;
    target.nestedScrollView = null;
  }
}
