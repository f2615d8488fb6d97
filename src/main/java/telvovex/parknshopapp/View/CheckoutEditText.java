/*
 * A labelled text input row built on a TextInputLayout, with an icon and an optional extra hint
 * line. The three-argument constructor inflates the layout and binds the children. It then reads
 * the hint, input type, icon and max length from XML and sets up the TextInputEditText held in
 * title. The other methods get or set that field's text, toggle its focusability or show and hide
 * the extra hint.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables.ViewStyleables;

public class CheckoutEditText extends LinearLayout {

    public TextInputEditText getEditTextView(){return title;}
    public void setItem(String Item) {
        setText(Item);
    }
    Context mContext;
    public CheckoutEditText(Context context) {
        this(context, null);
    }

    public CheckoutEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.checkout_edittext_layout, this);
        mContext = context;
        ButterKnife.bind(this);

        // Styleable indices: 0 hint, 1 input type, 2 icon, 3 max length
        TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.CheckoutEditText);
        CharSequence hint = a.getString(0);
        String inputtype = a.getString(1);
        Drawable icon = a.getDrawable(2);
        int textlength = a.getInteger(3, 0);
        a.recycle();

        // A missing max length reads as 0, meaning no limit. A positive max length wins: the input
        // type attribute is then ignored and the layout's own type stays. For example, maxLength
        // 20 with input type "number" gives a 20-character filter and no phone keyboard.
        if (textlength > 0)
        {
            title.setFilters(new InputFilter[] { new InputFilter.LengthFilter(textlength) });
        }
        else if (inputtype != null && inputtype.equals("number"))
        {
            // Input type "number" picks the phone class with a fixed limit of 8 characters;
            // setFilters replaces any filters already on the field.
            title.setInputType(InputType.TYPE_CLASS_PHONE);
            title.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        }
        else
        {
            title.setInputType(InputType.TYPE_CLASS_TEXT);
        }


        // A null hint becomes an empty string before it reaches setHint.
        setHint(hint == null ? "" : hint.toString());
        setIcon(icon);
    }

    @Bind(R.id.picker_name)
    public TextInputEditText title;

    @Bind(R.id.picker_image_btn)
    ImageView icon;

    @Bind(R.id.tiLayour)
    TextInputLayout tiLayour;

    @Bind(R.id.tthint)
    TextView tthint;

    public void setHint(String hintText) {
        tiLayour.setHint(hintText);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public Editable getText() {

        return title.getText();
    }

    public void setText(String text) {

        title.setText(text);
    }

    public void setTextSize(int size) {
        // The argument is passed as a text appearance style resource id, not as a size.
        title.setTextAppearance(mContext, size);
    }

    /**
     * With both focus flags off, the field can't be focused by key or touch, so it can't be
     * edited; setEnable restores both flags.
     */
    public void setDisable(){
        title.setFocusable(false);
        title.setFocusableInTouchMode(false);
    }

    public void setSingleLive() {
        title.setSingleLine();
    }

    public void setNumberPad(){
       title.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setEnable(){
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);

    }

    public void settthint(String tthintText){
        // An empty string hides the extra hint line with GONE, so it takes no space; any other
        // text shows it.
        if(tthintText.equals(""))
        {
            tthint.setVisibility(GONE);
        }
        else{
            tthint.setVisibility(VISIBLE);
            tthint.setText(tthintText);
        }

    }
}
