/*
 * A checkout form field that shows one option from a string list and opens a dialog listing those
 * options when tapped, with an optional parallel key array so a label can be mapped to a key and
 * back. The constructor inflates the layout, binds the views, reads the XML attributes and
 * registers the view as a subscriber. rootOnClick builds a StringPickerAdapter tagged with this
 * view's successCode, and the choice comes back through onEvent, which updates the text,
 * clickedPos and the callback. The key lookups treat stringArray and keyArray as aligned index for
 * index.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.StringPickerAdapter;
import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Checkout.Callback.ItemSelectedCallback;
import telvovex.parknshopapp.MyApplication;

public class CheckoutPicker extends LinearLayout {
    //root for check out picker
    @Bind(R.id.root)
    public LinearLayout root;
    @Bind(R.id.txt_picker_title)
    public TextView txt_picker_title;
    @Bind(R.id.picker_name)
    public TextView title;
    @Bind(R.id.picker_image_btn)
    public ImageView icon;
    @Bind(R.id.picker_image_smaill_btn)
    public ImageView smallIcon;
    @Bind(R.id.picker_icon)
    public ImageView pickerIcon;
    @Bind(R.id.dimmed_background)
    public View dimmed;
    /**
     * Optional listener; when set, it is handed to each adapter that rootOnClick creates and is
     * run after a matching selection in onEvent.
     */
    ItemSelectedCallback callback;
    View view;
    Context context;
    /**
     * Set to this view's hashCode and passed to each adapter, so onEvent can tell this picker's
     * dialog selections apart from those of other pickers.
     */
    int successCode;
    /**
     * Index of the last selection reported by onEvent; it stays 0 until a choice is made, so
     * getValueByPosition returns the first key before any pick.
     */
    int clickedPos = 0;
    //control visibility of title text
    boolean showNewTitleText = true;
    String titleDefaultText;
    /**
     * Read from the XML attributes with a default of true; false switches to grey backgrounds and
     * makes rootOnClick do nothing.
     */
    boolean enbale;
    String[] stringArray;
    String[] keyArray;

    public CheckoutPicker(Context context) {
        this(context, null);
    }

    public CheckoutPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.checkout_picker_layout, this);
        // Binding has to follow the inflate, because the bound ids live in the inflated layout.
        ButterKnife.bind(this);

        // The values are read below by index, so those indexes must stay in step with the
        // attribute order of this styleable.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, AttrStyleables.ViewStyleables.CheckoutPicker);

        //Get style attributes from xml
        CharSequence newTitle = typedArray.getString(3);
        CharSequence defaultTitle = typedArray.getString(2);
        Drawable icon = typedArray.getDrawable(4);
        // -1 is the fallback when no array attribute is set, and the > 0 check below treats it as
        // no array.
        int arrayResourceId = typedArray.getResourceId(5, -1);
        showNewTitleText = typedArray.getBoolean(0, true);
        enbale = typedArray.getBoolean(6, true);
        // Recycle returns the TypedArray to the pool, so every attribute must be read before this
        // call.
        typedArray.recycle();
        if (enbale) {
            root.setBackgroundResource(R.drawable.rounded_stroke);
            title.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            root.setBackgroundResource(R.drawable.checkout_next_dim_background_grey);
            title.setBackgroundResource(R.drawable.textview_dim_background_grey);
        }


        //Get String Array from xml. If user setDataArray() later, this value will no longer be of any use
        if (arrayResourceId > 0) {
            stringArray = getResources().getStringArray(arrayResourceId);
        }
        //set text
        this.titleDefaultText = defaultTitle != null ? defaultTitle.toString() : "";
        // The picker's own text stays empty and the title goes in as a hint, preferring the new
        // title and falling back to the default one; for example newTitle "Region" with
        // defaultTitle "Area" gives the hint "Region", while the label above shows "Area".
        this.setTitle(newTitle != null ? newTitle.toString() : (defaultTitle != null ? defaultTitle.toString() : ""));

        if (showNewTitleText) {
            txt_picker_title.setText(defaultTitle != null ? defaultTitle.toString() : "");
        } else {
            txt_picker_title.setVisibility(View.GONE);
        }
        // The label is hidden even when showNewTitleText is true if no default title was given, so
        // an empty TextView takes no space.
        if (TextUtils.isEmpty(txt_picker_title.getText().toString())) {
            txt_picker_title.setVisibility(GONE);
        }

        this.setIcon(icon);

        this.context = context;
        this.successCode = this.hashCode();
        // If getInstance or registration throws, the error is logged and construction still
        // completes.
        try {
            MyApplication.getInstance().registerSubscriber(this);
        } catch (Exception e) {
            Log.i("null", "null pointer exeception found @ My Application");
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped by registerSubscriber while the constructor's registration still holds.
        MyApplication.getInstance().registerSubscriber(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the registration in the constructor or in onAttachedToWindow.
        MyApplication.getInstance().unregisterSubscriber(this);
    }

    public void setTitle(String title) {
        this.title.setHint(title);
    }

    public void setText(String text) {
        this.title.setText(text);
    }

    public String getText() {
        return this.title.getText().toString();
    }

    public void clearText() {
        this.title.setText("");
    }

    public void enableSmallIcon() {
        this.icon.setVisibility(GONE);
        this.smallIcon.setVisibility(VISIBLE);
    }

    public int getPosition() {
        return clickedPos;
    }

    /**
     * Matches case-sensitively, unlike getValueByText and hasValue, and returns 0 for null text,
     * for no match and for a match at index 0 alike; with stringArray {"A","B"}, "B" gives 1 and
     * "C" gives 0.
     */
    public int getPositionByText(String text) {
        int pos = 0;

        if (text != null) {
            for (int index = 0; index < stringArray.length; index++) {
                if (stringArray[index].equals(text)) {
                    pos = index;
                    break;
                }
            }
        }

        return pos;
    }

    /**
     * Both arrays must be set and clickedPos must fall inside keyArray, otherwise the result is
     * ""; for example three keys with clickedPos 2 give keyArray[2].
     */
    public String getValueByPosition() {
        String value = "";
        if (stringArray != null && keyArray != null && keyArray.length > getPosition()) {
            value = keyArray[getPosition()];
        }
        return value;
    }

    /**
     * Finds the first label equal to text ignoring case and returns the key at the same index, or
     * "" when an array is unset or nothing matches; keyArray must be at least as long as that
     * index.
     */
    public String getValueByText(String text) {
        String value = "";
        if (keyArray != null && stringArray != null) {
            for (int index = 0; index < stringArray.length; index++) {
                if (stringArray[index].equalsIgnoreCase(text)) {
                    value = keyArray[index];
                    break;
                }
            }
        }
        return value;
    }

    /**
     * keyArray must be set even though only the labels are compared, so a picker with labels but
     * no keys reports false.
     */
    public boolean hasValue(String text) {
        boolean isValue = false;
        if (keyArray != null && stringArray != null) {
            for (int index = 0; index < stringArray.length; index++) {
                if (stringArray[index].equalsIgnoreCase(text)) {
                    isValue = true;
                    break;
                }
            }
        }
        return isValue;
    }

    /**
     * Restores the hint to the XML default title, replacing any new title set at construction or
     * through setTitle.
     */
    public void resetDefaultText() {
        this.title.setHint(titleDefaultText);
    }

    public void setIcon(Drawable drawable) {
        if (drawable != null) {
            this.icon.setImageDrawable(drawable);
        }
    }

    /**
     * Replaces any array that the constructor loaded from the XML attribute.
     */
    public void setDataArray(String dataArray[]) {
        this.stringArray = dataArray;
    }

    public void setKeyArray(String[] keyArray) {
        this.keyArray = keyArray;
    }

    /**
     * Shows the label whose key equals keyString; there is no break, so with duplicate keys the
     * last match wins, and no match leaves the text unchanged; keyArray must be set and
     * stringArray at least as long.
     */
    public void setDataByKey(String keyString) {
        if (keyString != null) {
            Log.i("keyString", "keyString" + keyString);
            int i = 0;
            for (String key : keyArray) {
                if (keyString.equals(key)) {
                    this.title.setText(this.stringArray[i]);
                }
                i++;
            }

        }
    }

    public void setTitleGravity(int gravity) {
        this.title.setGravity(gravity);
    }

    public void setPickerIcon(Drawable drawable) {
        if (drawable != null) {
            this.pickerIcon.setImageDrawable(drawable);
        }
    }

    public void showPickerIcon(boolean show) {
        if (show) {
            pickerIcon.setVisibility(VISIBLE);
        } else {
            pickerIcon.setVisibility(GONE);
        }
    }

    @OnClick(R.id.root)
    public void rootOnClick() {
        // A visible dimmed overlay or a disabled picker blocks the dialog, and so does an empty or
        // unset option array.
        if (dimmed.getVisibility() != VISIBLE && enbale) {
            if (stringArray != null && stringArray.length > 0) {
                StringPickerAdapter stringPickerAdapter = new StringPickerAdapter(context, stringArray, successCode);
                if (callback != null) {
                    stringPickerAdapter.setCallback(callback);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The adapter is passed both as the list adapter and as the click listener, so the
                // adapter itself handles the tapped row.
                builder.setAdapter(stringPickerAdapter, stringPickerAdapter);
                builder.show();
            }
        }
    }

    // Only handles selections from the dialog opened by this picker
    public void onEvent(StringPickerAdapterOnItemClickEvent stringPickerAdapterOnItemClickEvent) {
        Log.i("yoyoyo", "yoyoyo" + stringPickerAdapterOnItemClickEvent.getSuccessCode() + " " + this.successCode);
        // Events that carry another picker's successCode are ignored.
        if (stringPickerAdapterOnItemClickEvent.getSuccessCode() == this.successCode) {
            String text = stringPickerAdapterOnItemClickEvent.getText();
            this.title.setText(text);
            this.clickedPos = stringPickerAdapterOnItemClickEvent.getPosition();

            if (callback != null) {
                Log.i("run callback", "run callback");
                // The text is set on the callback before run, so run can read the current choice.
                callback.setSelectedText(text);
                callback.run();
            }
        }
    }

    public void showDimmedBackground() {
        // While the overlay is visible, rootOnClick also refuses to open the dialog.
        dimmed.setVisibility(VISIBLE);
    }

    public void hideDimmedBackground() {
        dimmed.setVisibility(GONE);
    }


    public void setOnItemSelectedCallback(ItemSelectedCallback callback) {
        this.callback = callback;
    }

    public void setShowNewTitleText(boolean showNewTitleText) {
        this.showNewTitleText = showNewTitleText;
    }
}
