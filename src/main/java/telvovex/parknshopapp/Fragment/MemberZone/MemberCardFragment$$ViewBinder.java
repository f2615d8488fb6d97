/*
 * Connects MemberCardFragment to its inflated views. bind looks up each required id in source,
 * casts the view into the matching field of target, and attaches debounced click listeners that
 * call the fragment's handler methods. unbind nulls the same fields. Fields must be bound before
 * the fragment uses them, and a missing id makes findRequiredView throw with the quoted
 * description instead of leaving a field null. goToTranHistoryPage has three trigger ids, and
 * seven other click-only ids each call one handler.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

/**
 * Typing T as any MemberCardFragment lets the same binder fill a subclass's inherited fields.
 */
public class MemberCardFragment$$ViewBinder<T extends MemberCardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passes to ButterKnife.bind. finder resolves ids against
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs a click listener, so each lookup happens once.
    View view;
    // castView checks the found view against the field's declared type, here MemberZoneCardView. A
    // layout with a different view under this id fails here with the description, not later with a
    // ClassCastException.
    target.memberZoneCardView = finder.castView((View) finder.findRequiredView((source), R.id.memberZoneCardView, "field 'memberZoneCardView'"), R.id.memberZoneCardView, "field 'memberZoneCardView'");

    target.point_summary = finder.castView((View) finder.findRequiredView((source), R.id.point_summary, "field 'point_summary'"), R.id.point_summary, "field 'point_summary'");

    target.pointValue = finder.castView((View) finder.findRequiredView((source), R.id.pointValue, "field 'pointValue'"), R.id.pointValue, "field 'pointValue'");

    target.pointTag = finder.castView((View) finder.findRequiredView((source), R.id.pointTag, "field 'pointTag'"), R.id.pointTag, "field 'pointTag'");

    target.pointEquivalent = finder.castView((View) finder.findRequiredView((source), R.id.pointEquivalent, "field 'pointEquivalent'"), R.id.pointEquivalent, "field 'pointEquivalent'");

    // _history is both a bound field and a click target, so one lookup serves both.
    view = (View) finder.findRequiredView((source), R.id._history, "field '_history' and method 'goToTranHistoryPage'");
    target._history = finder.castView(view, R.id._history, "field '_history'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener calls doClick instead of onClick, so a quick double tap does not
      // run the handler twice.
      @Override public void doClick(
  View v
) {
        // goToTranHistoryPage delegates to the memberZoneCardView field, which was already set a
        // few statements earlier.
        target.goToTranHistoryPage();
      }
    });

    target.membership_card_number = finder.castView((View) finder.findRequiredView((source), R.id.membership_card_number, "field 'membership_card_number'"), R.id.membership_card_number, "field 'membership_card_number'");

    target.expiring_record_ll = finder.castView((View) finder.findRequiredView((source), R.id.expiring_record_ll, "field 'expiring_record_ll'"), R.id.expiring_record_ll, "field 'expiring_record_ll'");

    target.llEliteMember = finder.castView((View) finder.findRequiredView((source), R.id.llEliteMember, "field 'llEliteMember'"), R.id.llEliteMember, "field 'llEliteMember'");

    target.rlElieBar = finder.castView((View) finder.findRequiredView((source), R.id.rlElieBar, "field 'rlElieBar'"), R.id.rlElieBar, "field 'rlElieBar'");

    target.txtEliteMemberRequired = finder.castView((View) finder.findRequiredView((source), R.id.txtEliteMemberRequired, "field 'txtEliteMemberRequired'"), R.id.txtEliteMemberRequired, "field 'txtEliteMemberRequired'");

    target.txtEliteValid = finder.castView((View) finder.findRequiredView((source), R.id.txtEliteValid, "field 'txtEliteValid'"), R.id.txtEliteValid, "field 'txtEliteValid'");

    target.imgEliteBar = finder.castView((View) finder.findRequiredView((source), R.id.imgEliteBar, "field 'imgEliteBar'"), R.id.imgEliteBar, "field 'imgEliteBar'");

    target.imgEliteBarBG = finder.castView((View) finder.findRequiredView((source), R.id.imgEliteBarBG, "field 'imgEliteBarBG'"), R.id.imgEliteBarBG, "field 'imgEliteBarBG'");

    target.llMoneyBackCardView = finder.castView((View) finder.findRequiredView((source), R.id.llMoneyBackCardView, "field 'llMoneyBackCardView'"), R.id.llMoneyBackCardView, "field 'llMoneyBackCardView'");

    target.imgMBBarcode = finder.castView((View) finder.findRequiredView((source), R.id.imgMBBarcode, "field 'imgMBBarcode'"), R.id.imgMBBarcode, "field 'imgMBBarcode'");

    target.totalPoint = finder.castView((View) finder.findRequiredView((source), R.id.totalPoint, "field 'totalPoint'"), R.id.totalPoint, "field 'totalPoint'");

    target.expirePonintsExpiryDate = finder.castView((View) finder.findRequiredView((source), R.id.expirePonintsExpiryDate, "field 'expirePonintsExpiryDate'"), R.id.expirePonintsExpiryDate, "field 'expirePonintsExpiryDate'");

    target.expirePonints = finder.castView((View) finder.findRequiredView((source), R.id.expirePonints, "field 'expirePonints'"), R.id.expirePonints, "field 'expirePonints'");

    // Views that are bound only for clicks are not kept in fields, so unbind has nothing to clear
    // for them.
    view = (View) finder.findRequiredView((source),
    R.id.more_info, "method 'moreInfoDialog'");
    // The description in these lookups names only the method, because no field receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // Opens a dismiss-only information dialog. It does not depend on loaded profile data.
        target.moreInfoDialog();
      }
    });

    // _arrow_right and history_button run the same handler as _history.
    view = (View) finder.findRequiredView((source),
    R.id._arrow_right, "method 'goToTranHistoryPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // Same handler as _history and history_button, so all three open the same history page.
        target.goToTranHistoryPage();
      }
    });

    view = (View) finder.findRequiredView((source),
    R.id.history_button, "method 'goToTranHistoryPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        target.goToTranHistoryPage();
      }
    });

    view = (View) finder.findRequiredView((source),
    R.id.member_benefits, "method 'btnMemberCardProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // Opens the benefits web page from cached content. With no cached items, the web view gets
        // an empty string.
        target.btnMemberCardProfile();
      }
    });

    view = (View) finder.findRequiredView((source),
    R.id.member_redemption, "method 'btnMemberCardPromotion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // The id and method names differ. The handler returns without opening anything when no
        // redemption items are cached.
        target.btnMemberCardPromotion();
      }
    });

    view = (View) finder.findRequiredView((source),
    R.id.member_rewards, "method 'btnMCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // Records two analytics screens, then opens the offers web page.
        target.btnMCoupon();
      }
    });

    view = (View) finder.findRequiredView((source),
    R.id.member_activities, "method 'btnRedemption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // Opens the activities list, which loads its own data.
        target.btnRedemption();
      }
    });

    view = (View) finder.findRequiredView((source),
    R.id.member_club, "method 'btnPersonalizedAwards'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // Opens the club highlight list filtered for member club mode.
        target.btnPersonalizedAwards();
      }
    });

    view = (View) finder.findRequiredView((source),
    R.id.btnReportCardLoss, "method 'btnReportCardLoss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
  View v
) {
        // Opens the card loss web page for the current language.
        target.btnReportCardLoss();
      }
    });
  }

  /**
   * Clears every bound field so the fragment does not keep views after its view is destroyed. Code
   * that uses these fields after unbind gets null. Click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(final T target) {
    // Nulls exactly the fields filled in bind. Views bound only for clicks have no field to clear.
    target.memberZoneCardView = null;
    target.point_summary = null;
    target.pointValue = null;
    target.pointTag = null;
    target.pointEquivalent = null;
    // Its click listener stays attached after this, so only the field reference is dropped.
    target._history = null;
    target.membership_card_number = null;
    target.expiring_record_ll = null;
    target.llEliteMember = null;
    target.rlElieBar = null;
    target.txtEliteMemberRequired = null;
    target.txtEliteValid = null;
    target.imgEliteBar = null;
    target.imgEliteBarBG = null;
    target.llMoneyBackCardView = null;
    target.imgMBBarcode = null;
    target.totalPoint = null;
    target.expirePonintsExpiryDate = null;
    target.expirePonints = null;
  }
}
