package telvovex.parknshopapp.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Rest.event.CheckoutBoxEvent;
import telvovex.parknshopapp.Rest.event.PharmEvent;

/**
 * A tick box with a line of text, used for terms and conditions, saved addresses and search
 * filters. A tap toggles it and reports the new state on the event bus: the pharmacy filter as a
 * PharmEvent, every other box as a CheckoutBoxEvent carrying its data id (an address id, or null).
 * Boxes with a data id act as one choice among the others on screen: choosing one clears the rest.
 */
public class CheckoutCheckBoxWithText extends LinearLayout implements View.OnClickListener {
    public ImageView checkboxImageView;
    public TextView contentTextView;

    public boolean isSelected;
    public Drawable selected;
    public Drawable un_selected;

    /** Terms and conditions: the text holds links, so only the box itself toggles. */
    public boolean isTAndC;
    public boolean isPharm;
    public boolean isExclusiveBoolean = true;
    public boolean isSubscription;
    public boolean isCheckBoxDisable;
    public boolean isOnClickDisable;
    /** A chosen address box can be cleared again by a tap. */
    public boolean isCancelable;

    String dataId;
    TextView nameView;
    TextView addressView;

    public CheckoutCheckBoxWithText(Context context) {
        this(context, null);
    }

    public CheckoutCheckBoxWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.checkout_checkbox_with_text, this);
        checkboxImageView = (ImageView) findViewById(R.id.checkbox_image);
        contentTextView = (TextView) findViewById(R.id.checkbox_text);
        // the text a layout gives it (android:text), which the terms screens read back for their links
        android.content.res.TypedArray text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        contentTextView.setText(text.getText(0));
        text.recycle();
        selected = getResources().getDrawable(R.drawable.checkbox_selected);
        un_selected = getResources().getDrawable(R.drawable.checkbox_unselected);
        setOnClickListener(this);
        checkboxImageView.setOnClickListener(this);
        updateCheckbox();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyApplication.getInstance().registerSubscriber(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        MyApplication.getInstance().unregisterSubscriber(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (isTAndC && v != checkboxImageView) {
            return;
        }
        if ((isOnClickDisable && v != checkboxImageView) || isCheckBoxDisable) {
            return;
        }
        if (isSelected && dataId != null && !isCancelable) {
            return;
        }
        isSelected = !isSelected;
        updateCheckbox();
        report();
    }

    /** Chooses this box as a tap on it would, unless it is already chosen. */
    public void handleOn() {
        if (!isSelected) {
            isSelected = true;
            updateCheckbox();
            report();
        }
    }

    /** Flips the tick without reporting it. */
    public void reverseCheckbox() {
        isSelected = !isSelected;
        updateCheckbox();
    }

    void report() {
        if (isPharm) {
            PharmEvent event = new PharmEvent();
            event.setSuccess(isSelected);
            event.setSuccessCode(hashCode());
            MyApplication.getInstance().eventBus.post(event);
        } else {
            CheckoutBoxEvent event = new CheckoutBoxEvent();
            event.setDataId(isSelected ? dataId : null);
            event.setSuccess(isSelected);
            event.setSuccessCode(hashCode());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    /** Another address chosen: this one is cleared. */
    public void onEvent(CheckoutBoxEvent event) {
        if (isExclusiveBoolean && dataId != null && event.getSuccessCode() != hashCode()
                && event.getDataId() != null && isSelected) {
            isSelected = false;
            updateCheckbox();
        }
    }

    public void updateCheckbox() {
        checkboxImageView.setImageDrawable(isSelected ? selected : un_selected);
        checkboxImageView.setAlpha(isCheckBoxDisable ? 0.4f : 1f);
        contentTextView.setAlpha(isCheckBoxDisable ? 0.4f : 1f);
        int colour = getResources().getColor(isSelected ? R.color.watson_green : R.color.black);
        if (nameView != null) {
            nameView.setTextColor(colour);
        }
        if (addressView != null) {
            addressView.setTextColor(colour);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        updateCheckbox();
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setText(CharSequence text) {
        contentTextView.setText(text);
    }

    public void setTextColor(String colour) {
        contentTextView.setTextColor(Color.parseColor(colour));
    }

    /** Lets the links in the text be tapped. */
    public void setMovementMethod() {
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setSelectedDrawable(int resourceId, Context context) {
        selected = context.getResources().getDrawable(resourceId);
        updateCheckbox();
    }

    public void disableOnClick(boolean disable) {
        isOnClickDisable = disable;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return dataId;
    }

    /** The row's name and address follow the tick's colour. */
    public void setNameAndAddress(TextView name, TextView address) {
        nameView = name;
        addressView = address;
        updateCheckbox();
    }
}
