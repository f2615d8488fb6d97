package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

/**
 * The app's button in dialogs and checkout forms: a title (with an optional image) on a rounded
 * background. A selected button of a group is filled, the others are outlined; a disabled button
 * is covered by a dimmed layer that its screen's code shows and hides.
 */
public class CheckoutButton extends RelativeLayout {
    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.disabled_view)
    public View disabledView;
    @Bind(R.id.title_layout)
    View titleLayout;
    @Bind(R.id.image_drawable)
    ImageView image;

    boolean primary;
    boolean selected;
    int position;

    public CheckoutButton(Context context) {
        this(context, null);
    }

    public CheckoutButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.checkout_btn, this);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutButton);
        CharSequence text = a.getText(0);
        int imageRes = a.getResourceId(1, 0);
        boolean disabled = a.getBoolean(2, false);
        boolean titleCap = a.getBoolean(3, true);
        selected = a.getBoolean(4, false);
        primary = a.getBoolean(5, true);
        a.recycle();

        title.setText(text);
        setTitleCap(titleCap);
        if (imageRes != 0) {
            setImage(imageRes);
        }
        setDisabled(disabled);
        applyStyle();
    }

    public void setText(CharSequence text) {
        title.setText(text);
    }

    public CharSequence getText() {
        return title.getText();
    }

    public void setTitleCap(boolean cap) {
        title.setAllCaps(cap);
    }

    public void setImage(int resourceId) {
        image.setImageResource(resourceId);
        image.setVisibility(VISIBLE);
    }

    /** Covers the button with the dimmed layer (or takes it away). */
    public void setDisabled(boolean disabled) {
        disabledView.setVisibility(disabled ? VISIBLE : GONE);
    }

    public boolean isDisabled() {
        return disabledView.getVisibility() == VISIBLE;
    }

    /** Marks this button as the chosen one of its group. */
    public void setSelected() {
        selected = true;
        applyStyle();
    }

    public void unSelect() {
        selected = false;
        applyStyle();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void applyStyle() {
        // A button of a group (primary off) is filled only while selected.
        if (primary || selected) {
            titleLayout.setBackgroundResource(R.drawable.rounded_button_primary);
            title.setTextColor(getResources().getColor(R.color.white));
        } else {
            titleLayout.setBackgroundResource(R.drawable.rounded_button_secondary);
            title.setTextColor(getResources().getColor(R.color.watson_green));
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    // ---- checkout payment ----

    /** Moves the image's edges by the given pixels (negative values let a wide logo fill the button). */
    public void adjustImagePadding(int left, int top, int right, int bottom) {
        image.setPadding(left, top, right, bottom);
    }
}
