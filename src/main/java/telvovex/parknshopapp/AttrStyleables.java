/*
 * Holds the attribute-id arrays that the app's custom widgets pass to obtainStyledAttributes, and
 * the drawable ids of the checkout progress dots, all as static final constants taken from the
 * generated R class. A widget gets its attribute values back indexed by each id's position in its
 * array. Nothing here keeps state or needs calls in any order.
 */
package telvovex.parknshopapp;

import com.oblenor.android.lorrevo.R;

/**
 * The attribute sets the app's widgets read with obtainStyledAttributes, each listed in the order
 * the widgets read them by index (declared in res/values/attrs_telvovex_widgets.xml), and the
 * drawables that are looked up by field name.
 */
public class AttrStyleables {

    /**
     * Each array's order is a contract with the widget that reads it: inserting, removing or
     * reordering an id shifts every later index, so the widget reads the wrong attribute.
     */
    public static class ViewStyleables {
        /**
         * Index 0 is ciHeader and index 4 is ciShowLine, so a widget reading index 2 gets ciStyle.
         */
        public static final int[] CheckoutItem = {
                R.attr.ciHeader, R.attr.ciItem, R.attr.ciStyle, R.attr.ciDrawable, R.attr.ciShowLine};
        public static final int[] CheckoutHeader = {
                R.attr.chBackground, R.attr.chText, R.attr.chItemTextColor, R.attr.chIcon, R.attr.chShowArrow,
                R.attr.chLowerCase};
        /**
         * Eight ids, indexes 0 to 7; cbActionLabel is the last, at index 7.
         */
        public static final int[] CheckoutButton = {
                R.attr.cbText, R.attr.cbImage, R.attr.cbDisabled, R.attr.cbTitleCap, R.attr.cbSelected,
                R.attr.cbPrimary, R.attr.cbShowArrow, R.attr.cbActionLabel};
        public static final int[] CheckoutEditText = {
                R.attr.cetHint, R.attr.cetInputType, R.attr.cetIcon, R.attr.cetMaxLength, R.attr.cetSingleLine,
                R.attr.cetRequired};
        /**
         * Two ids: the placeholder at index 0, the value at index 1.
         */
        public static final int[] CheckoutDiscountItem = {R.attr.cdiPlaceholder, R.attr.cdiValue};
        /**
         * Seven ids: cpArray sits at index 5 and cpEnabled at index 6.
         */
        public static final int[] CheckoutPicker = {
                R.attr.cpShowTitle, R.attr.cpShowPickerIcon, R.attr.cpDefaultTitle, R.attr.cpTitle, R.attr.cpIcon,
                R.attr.cpArray, R.attr.cpEnabled};
        public static final int[] CheckoutSelectorPanel = {R.attr.cspLabel};
        /**
         * A single id, so its value is always at index 0.
         */
        public static final int[] CustomFontType = {R.attr.cftFont};
        public static final int[] ProfileRadioButton = {R.attr.prbChecked, R.attr.prbTitle};
        public static final int[] ProfileYesNoSwitch = {R.attr.pysTitle, R.attr.pysYes, R.attr.pysNo};
        public static final int[] PromotionTextView = {R.attr.ptText};
        public static final int[] CheckoutAddress = {
                R.attr.caName, R.attr.caAddress, R.attr.caPhone, R.attr.caEmail, R.attr.caShowCheckbox};
        /**
         * The selected drawable is at index 2 and the unselected one at index 3.
         */
        public static final int[] CheckoutAddressForm = {
                R.attr.cafText, R.attr.cafSelected, R.attr.cafSelectedDrawable, R.attr.cafUnselectedDrawable};
        public static final int[] MemberZoneIconTitle = {R.attr.mzitTitle, R.attr.mzitIcon};
        /**
         * Eight ids: mzipDatePicker is at index 3, mzipMonthYearPicker at index 4 and mzipSwitch
         * at index 7.
         */
        public static final int[] MemberZoneItemPicker = {
                R.attr.mzipHeader, R.attr.mzipItem, R.attr.mzipStyle, R.attr.mzipDatePicker, R.attr.mzipMonthYearPicker,
                R.attr.mzipEditable, R.attr.mzipArray, R.attr.mzipSwitch};
    }

    /** The checkout progress dots, looked up by name (OrderDetailsDotViewHolder). */
    public static class Drawables {
        /**
         * Each field's name matches its drawable's resource name, which a lookup by name depends
         * on, so renaming a field breaks it.
         */
        public static final int checkout_current_step = R.drawable.checkout_current_step;
        /**
         * The green dots run from number 1 to 8; a step past 8 has no field here.
         */
        public static final int checkout_green_number1 = R.drawable.checkout_green_number1;
        public static final int checkout_green_number2 = R.drawable.checkout_green_number2;
        public static final int checkout_green_number3 = R.drawable.checkout_green_number3;
        public static final int checkout_green_number4 = R.drawable.checkout_green_number4;
        public static final int checkout_green_number5 = R.drawable.checkout_green_number5;
        public static final int checkout_green_number6 = R.drawable.checkout_green_number6;
        public static final int checkout_green_number7 = R.drawable.checkout_green_number7;
        public static final int checkout_green_number8 = R.drawable.checkout_green_number8;
        /**
         * The white dots also run from 1 to 8, matching the green ones.
         */
        public static final int checkout_white_number1 = R.drawable.checkout_white_number1;
        public static final int checkout_white_number2 = R.drawable.checkout_white_number2;
        public static final int checkout_white_number3 = R.drawable.checkout_white_number3;
        public static final int checkout_white_number4 = R.drawable.checkout_white_number4;
        public static final int checkout_white_number5 = R.drawable.checkout_white_number5;
        public static final int checkout_white_number6 = R.drawable.checkout_white_number6;
        public static final int checkout_white_number7 = R.drawable.checkout_white_number7;
        public static final int checkout_white_number8 = R.drawable.checkout_white_number8;
    }
}
