/*
 * Copies views out of the inflated confirmation layout into the fragment's package-private fields
 * and wires its two click handlers. bind looks up each id with findRequiredView, which throws with
 * the given description when the id is missing, and then castView checks the view against the
 * field's declared type. unbind later clears the same fields so the fragment keeps no references
 * to a discarded view tree. The generic bound lets one binder serve WatsonConfirmationFragment and
 * any subclass of it.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.View.CheckoutAddress;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutHeaderItemGroup;
import telvovex.parknshopapp.View.CheckoutItem;

/**
 * ButterKnife.bind locates this class by the target's class name followed by $$ViewBinder, so it
 * must keep the fragment's package and a matching name.
 */
public class WatsonConfirmationFragment$$ViewBinder<T extends WatsonConfirmationFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Called through ButterKnife.bind(this, view) in onCreateView, with source as the inflated
     * root. Lookups run in a fixed sequence. If one required view is absent, the thrown exception
     * stops the method: fields bound earlier stay set, and every later field stays unset,
     * including both click listeners.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Each field receives its own cast
        // result, so nothing carries over from one step to the next.
        View view;
        // The description string ends up in the exception message and names the field rather than
        // the id, so a view missing from the layout is reported by its field name.
        view = finder.findRequiredView(source, R.id.checkout_header_panel, "field 'checkoutHeaderPanel'");
        // castView returns the view typed as the field's declared class, CheckoutHeaderPanel here.
        // A layout that puts another class at this id fails during binding rather than at first
        // use.
        target.checkoutHeaderPanel = finder.castView(view, R.id.checkout_header_panel, "field 'checkoutHeaderPanel'");
        view = finder.findRequiredView(source, R.id.delivery_method, "field 'delivery_method'");
        target.delivery_method = finder.castView(view, R.id.delivery_method, "field 'delivery_method'");
        view = finder.findRequiredView(source, R.id.delivery_details, "field 'delivery_details'");
        target.delivery_details = finder.castView(view, R.id.delivery_details, "field 'delivery_details'");
        view = finder.findRequiredView(source, R.id.delivery_header_group, "field 'delivery_header_group'");
        target.delivery_header_group = finder.castView(view, R.id.delivery_header_group, "field 'delivery_header_group'");
        view = finder.findRequiredView(source, R.id.pre_order_delivery_date, "field 'preOrderDeliveryDate'");
        target.preOrderDeliveryDate = finder.castView(view, R.id.pre_order_delivery_date, "field 'preOrderDeliveryDate'");
        view = finder.findRequiredView(source, R.id.delivery_date_item, "field 'delivery_date_item'");
        target.delivery_date_item = finder.castView(view, R.id.delivery_date_item, "field 'delivery_date_item'");
        view = finder.findRequiredView(source, R.id.delivery_address, "field 'delivery_address'");
        target.delivery_address = finder.castView(view, R.id.delivery_address, "field 'delivery_address'");
        view = finder.findRequiredView(source, R.id.first_name, "field 'first_name'");
        target.first_name = finder.castView(view, R.id.first_name, "field 'first_name'");
        view = finder.findRequiredView(source, R.id.last_name, "field 'last_name'");
        target.last_name = finder.castView(view, R.id.last_name, "field 'last_name'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.contact_no, "field 'contact_no'");
        target.contact_no = finder.castView(view, R.id.contact_no, "field 'contact_no'");
        view = finder.findRequiredView(source, R.id.points_redeemed, "field 'points_redeemed'");
        target.points_redeemed = finder.castView(view, R.id.points_redeemed, "field 'points_redeemed'");
        view = finder.findRequiredView(source, R.id.tax, "field 'tax'");
        target.tax = finder.castView(view, R.id.tax, "field 'tax'");
        view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
        target.payment = finder.castView(view, R.id.payment, "field 'payment'");
        view = finder.findRequiredView(source, R.id.total_earn_point, "field 'total_earn_point'");
        target.total_earn_point = finder.castView(view, R.id.total_earn_point, "field 'total_earn_point'");
        view = finder.findRequiredView(source, R.id.ll_coupon_code, "field 'll_coupon_code'");
        target.ll_coupon_code = finder.castView(view, R.id.ll_coupon_code, "field 'll_coupon_code'");
        view = finder.findRequiredView(source, R.id.discount_wrapper, "field 'discount_wrapper'");
        target.discount_wrapper = finder.castView(view, R.id.discount_wrapper, "field 'discount_wrapper'");
        view = finder.findRequiredView(source, R.id.total_items, "field 'total_items'");
        target.total_items = finder.castView(view, R.id.total_items, "field 'total_items'");
        view = finder.findRequiredView(source, R.id.subtotal, "field 'subtotal'");
        target.subtotal = finder.castView(view, R.id.subtotal, "field 'subtotal'");
        view = finder.findRequiredView(source, R.id.discounts, "field 'discounts'");
        target.discounts = finder.castView(view, R.id.discounts, "field 'discounts'");
        view = finder.findRequiredView(source, R.id.rounding, "field 'rounding'");
        target.rounding = finder.castView(view, R.id.rounding, "field 'rounding'");

        // The coupon and voucher rows are bound as a group; the fragment shows or hides them
        // together depending on the cart's vouchers.
        view = finder.findRequiredView(source, R.id.ecoupon, "field 'ecoupon'");
        target.ecoupon = finder.castView(view, R.id.ecoupon, "field 'ecoupon'");
        view = finder.findRequiredView(source, R.id.evoucher, "field 'evoucher'");
        target.evoucher = finder.castView(view, R.id.evoucher, "field 'evoucher'");
        view = finder.findRequiredView(source, R.id.evoucher_code, "field 'evoucher_code'");
        target.evoucher_code = finder.castView(view, R.id.evoucher_code, "field 'evoucher_code'");
        view = finder.findRequiredView(source, R.id.ecoupon_code, "field 'ecoupon_code'");
        target.ecoupon_code = finder.castView(view, R.id.ecoupon_code, "field 'ecoupon_code'");
        view = finder.findRequiredView(source, R.id.ecoupon_code_confirm, "field 'ecoupon_code_confirm'");
        target.ecoupon_code_confirm = finder.castView(view, R.id.ecoupon_code_confirm, "field 'ecoupon_code_confirm'");


        view = finder.findRequiredView(source, R.id.delivery_fee, "field 'delivery_fee'");
        target.delivery_fee = finder.castView(view, R.id.delivery_fee, "field 'delivery_fee'");
        view = finder.findRequiredView(source, R.id.order_total, "field 'order_total'");
        target.order_total = finder.castView(view, R.id.order_total, "field 'order_total'");
        // The id and the field name differ here. The message names the field, so a failure still
        // points to the Java side.
        view = finder.findRequiredView(source, R.id.products_lists_top_three_in_cart, "field 'productListTopThreeLinearLayout'");
        target.productListTopThreeLinearLayout = finder.castView(view, R.id.products_lists_top_three_in_cart, "field 'productListTopThreeLinearLayout'");
        view = finder.findRequiredView(source, R.id.products_lists_view_all_itmes, "field 'viewAllItemsViewBtn'");
        // The field is typed as plain View, so no cast is needed and any view at this id is
        // accepted.
        target.viewAllItemsViewBtn = view;
        view = finder.findRequiredView(source, R.id.products_lists_exclude_three_in_cart, "field 'productListExcludeTopThreeLinearLayout'");
        target.productListExcludeTopThreeLinearLayout = finder.castView(view, R.id.products_lists_exclude_three_in_cart, "field 'productListExcludeTopThreeLinearLayout'");
        view = finder.findRequiredView(source, R.id.ll_watson_go_detail, "field 'll_watson_go_detail'");
        target.ll_watson_go_detail = finder.castView(view, R.id.ll_watson_go_detail, "field 'll_watson_go_detail'");
        view = finder.findRequiredView(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'");
        target.tvDeliveryTime = finder.castView(view, R.id.tvDeliveryTime, "field 'tvDeliveryTime'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.terms_check_box, "field 'terms_check_box'");
        target.terms_check_box = finder.castView(view, R.id.terms_check_box, "field 'terms_check_box'");
        view = finder.findRequiredView(source, R.id.china_levy_terms_check_box, "field 'china_levy_terms_check_box'");
        target.china_levy_terms_check_box = finder.castView(view, R.id.china_levy_terms_check_box, "field 'china_levy_terms_check_box'");
        view = finder.findRequiredView(source, R.id.china_levy_tnc, "field 'china_levy_tnc'");
        target.china_levy_tnc = finder.castView(view, R.id.china_levy_tnc, "field 'china_levy_tnc'");
        view = finder.findRequiredView(source, R.id.cross_border_terms_check_box, "field 'cross_border_terms_check_box'");
        target.cross_border_terms_check_box = finder.castView(view, R.id.cross_border_terms_check_box, "field 'cross_border_terms_check_box'");
        view = finder.findRequiredView(source, R.id.cross_border_tnc, "field 'cross_border_tnc'");
        target.cross_border_tnc = finder.castView(view, R.id.cross_border_tnc, "field 'cross_border_tnc'");
        view = finder.findRequiredView(source, R.id.sv_main, "field 'sv_main'");
        target.sv_main = finder.castView(view, R.id.sv_main, "field 'sv_main'");
        // This one id backs both a field and the next() handler, so the description names both.
        view = finder.findRequiredView(source, R.id.btnCon, "field 'btnCon' and method 'next'");
        target.btnCon = finder.castView(view, R.id.btnCon, "field 'btnCon'");
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run. A quick double tap on the confirm button therefore calls next() only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        // The loading overlay is bound after btnCon; the fragment shows it while a finished in-app
        // payment is being verified.
        view = finder.findRequiredView(source, R.id.alipay_loading, "field 'alipay_loading'");
        target.alipay_loading = finder.castView(view, R.id.alipay_loading, "field 'alipay_loading'");
        // The reminder view is looked up only to attach a listener. It has no field, so unbind
        // does not touch it.
        view = finder.findRequiredView(source, R.id.delivery_date_reminder, "method 'onDeliveryDateReminderClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeliveryDateReminderClicked();
            }
        });
    }

    /**
     * Clears each of the 42 fields that bind assigns, so the fragment lets go of its view tree.
     * Click listeners stay attached to the old views. The fragment must not read any of these
     * fields after this call until bind runs again, because they are null.
     */
    @Override
    public void unbind(T target) {
        target.checkoutHeaderPanel = null;
        target.delivery_method = null;
        target.delivery_details = null;
        target.delivery_header_group = null;
        target.preOrderDeliveryDate = null;
        target.delivery_date_item = null;
        target.delivery_address = null;
        target.first_name = null;
        target.last_name = null;
        target.email = null;
        target.contact_no = null;
        target.points_redeemed = null;
        target.tax = null;
        target.payment = null;
        target.total_earn_point = null;
        target.ll_coupon_code = null;
        target.discount_wrapper = null;
        target.total_items = null;
        target.subtotal = null;
        target.discounts = null;
        target.rounding = null;
        target.ecoupon = null;
        target.evoucher = null;
        target.evoucher_code = null;
        target.ecoupon_code = null;
        target.ecoupon_code_confirm = null;
        target.delivery_fee = null;
        target.order_total = null;
        target.productListTopThreeLinearLayout = null;
        target.viewAllItemsViewBtn = null;
        target.productListExcludeTopThreeLinearLayout = null;
        target.ll_watson_go_detail = null;
        target.tvDeliveryTime = null;
        target.tvRemark = null;
        target.terms_check_box = null;
        target.china_levy_terms_check_box = null;
        target.china_levy_tnc = null;
        target.cross_border_terms_check_box = null;
        target.cross_border_tnc = null;
        target.sv_main = null;
        target.btnCon = null;
        target.alipay_loading = null;
    }
}
