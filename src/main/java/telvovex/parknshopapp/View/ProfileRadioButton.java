/*
 * A custom radio button made of a title and two images, whose selected state lives only in which
 * image is visible. The constructor inflates the layout, binds the views, reads an initial checked
 * flag and a title from attributes, and applies them through init. init keeps the images and the
 * title colour in step, and isSelected reads the state back from the checked image's visibility.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

public class ProfileRadioButton extends LinearLayout {

    @Bind(R.id.title)
    TextView titleTextView;
    @Bind(R.id.checked)
    ImageView checkedImageView;
    @Bind(R.id.unchecked)
    ImageView uncheckedImageView;

    Context context;

    public ProfileRadioButton(Context context) {
        this(context, null);
    }

    public ProfileRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.profile_radio_button, this);
        ButterKnife.bind(this);
        // Attribute index 0 gives the initial checked state, defaulting to false, and index 1
        // gives the optional title.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.ProfileRadioButton, defStyleAttr, 0);
        Boolean value = a.getBoolean(0, false);
        String title = a.getString(1);
        a.recycle();
        if (value != null) {
            init(value);
        } else {
            init(false);
        }

        // With no title attribute, the text from the inflated layout stays.
        if (title != null) {
            setTitleTextView(title);
        }

    }

    public void setTitleTextView(String text) {
        titleTextView.setText(text);
    }

    public void setTitleColor(boolean bol) {
        if (bol) {
            // A selected button shows its title in the main green colour resource; an unselected
            // one shows it in black.
            titleTextView.setTextColor(context.getResources().getColor(R.color.watson_main_green));
        } else {
            titleTextView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void setImageView(boolean bol) {
        if (bol) {
            checkedImageView.setVisibility(View.VISIBLE);
            uncheckedImageView.setVisibility(View.GONE);
        } else {
            checkedImageView.setVisibility(View.GONE);
            uncheckedImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isSelected() {
        return checkedImageView.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the images and the title colour together so they always agree; the yes/no group calls
     * this rather than the two setters.
     */
    public void init(boolean bol) {
        setImageView(bol);
        setTitleColor(bol);
    }

}
