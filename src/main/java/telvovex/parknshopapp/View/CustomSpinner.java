/*
 * Turns a text view into a dropdown: a click opens a popup list under it, and picking a row writes
 * that row's text into the view and its index into the view's tag. The listener interface passes
 * the spinner's type along with the index, so one listener can serve several spinners. Data set
 * through setSpinnerData is copied into a fresh adapter each time the popup opens. Constructors
 * given attributes also pick a bundled Roboto typeface from a custom font attribute.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.EventUpdate.UpdateSpinnerArrowEvent;
import telvovex.parknshopapp.MyApplication;

public class CustomSpinner extends AppCompatTextView implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Type codes returned to SpinnerChange.selected; type defaults to AREA.
     */
    public static final int AREA = 1;
    public static final int DISTRICT = 2;
    public static final int YEAR = 3;
    PopupWindow pop;
    ListView listView;
    CustomSpinnerAdapter adapter;
    List<String> spinnerData = new ArrayList<>();
    private SpinnerChange mSpinnerChange;
    private Context context;
    private int type = 1;

    public CustomSpinner(Context context) {
        super(context);
        this.setOnClickListener(this);

        this.context = context;
        // The tag holds the selected index, and -1 means nothing has been chosen yet.
        this.setTag(-1);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);

        this.context = context;
        this.setTag(-1);

        setFontFamily(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnClickListener(this);

        this.context = context;
        this.setTag(-1);

        setFontFamily(context, attrs);
    }

    @Override
    public void onClick(View v) {
        createPopupWindow();
    }

    /**
     * The popup is built once, sized to the view's width at the first click; later opens reuse it
     * but rebuild the adapter from spinnerData.
     */
    private void createPopupWindow() {
        if (pop == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_spinner, null);
            pop = new PopupWindow(view, getWidth(), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            Drawable drawable = context.getResources().getDrawable(R.drawable.pop_bg);
            pop.setBackgroundDrawable(drawable);
            pop.setFocusable(true);
            pop.showAsDropDown(this);
            pop.setOutsideTouchable(true);

            listView = (ListView) view.findViewById(R.id.list_view);
            listView.setOnItemClickListener(this);
            adapter = new CustomSpinnerAdapter(spinnerData);
            listView.setAdapter(adapter);

            // Each open posts an arrow update on the event bus so the arrow can show the open
            // state.
            MyApplication.getInstance().eventBus.post(new UpdateSpinnerArrowEvent(true));
        } else {
            adapter = new CustomSpinnerAdapter(spinnerData);
            listView.setAdapter(adapter);
            pop.showAsDropDown(this);

            MyApplication.getInstance().eventBus.post(new UpdateSpinnerArrowEvent(true));
        }
    }

    /**
     * Null or empty input leaves the previous items in place; the adapter keeps its own copy, so
     * the list shows the new items when the popup is next opened.
     */
    public void setSpinnerData(List<String> strings) {
        if (strings != null && strings.size() > 0) {
            spinnerData.clear();
            spinnerData.addAll(strings);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same rules as the list form; the array is copied into a list first.
     */
    public void setSpinnerData(String[] strings) {
        if (strings != null && strings.length > 0) {
            List<String> strings1 = new ArrayList<>();
            for (String str : strings) {
                strings1.add(str);
            }
            spinnerData.clear();
            spinnerData.addAll(strings1);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads the index stored in the tag; -1 until a row is chosen or setDefaultItem runs.
     */
    public int getSelectedItemIndex() {
        return (Integer) this.getTag();
    }

    /**
     * Acts like a row click: it sets text and tag, notifies the listener and closes any open
     * popup; position must be within spinnerData.
     */
    public void setDefaultItem(int position) {
        this.setText(spinnerData.get(position));
        this.setTag(position);
        if (getmSpinnerChange() != null) {
            getmSpinnerChange().selected(getType(), position);
        }
        if (pop != null) {
            pop.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.setText(spinnerData.get(position));
        this.setTag(position);
        if (getmSpinnerChange() != null) {
            getmSpinnerChange().selected(getType(), position);
        }
        if (pop != null) {
            pop.dismiss();
        }
    }

    public SpinnerChange getmSpinnerChange() {
        return mSpinnerChange;
    }

    public void setmSpinnerChange(SpinnerChange mSpinnerChange) {
        this.mSpinnerChange = mSpinnerChange;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only the attribute at index 0 is handled: exactly Roboto-Light picks the light asset, and
     * any other value, empty included, picks Roboto-Regular.
     */
    private void setFontFamily(Context mContext, AttributeSet attrs) {

        TypedArray a = mContext.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CustomFontType);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    String fontName = a.getString(attr);
                    if (!TextUtils.isEmpty(fontName) && fontName.equals("Roboto-Light")) {
                        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf"));
                    } else {
                        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
                    }
                    break;
            }
        }
        // The TypedArray is recycled once all attributes have been read.
        a.recycle();
        // With no font attribute set, the view still falls back to Roboto-Regular.
        if (N == 0) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
        }
    }

    /**
     * Holds its own copy of the items taken when it is built, so later changes to the spinner's
     * list do not reach it.
     */
    public class CustomSpinnerAdapter extends BaseAdapter {
        List<String> spinnerData = new ArrayList<>();

        public CustomSpinnerAdapter(List<String> spinnerData) {
            if (spinnerData != null && spinnerData.size() > 0) {
                this.spinnerData.addAll(spinnerData);
            }
        }

        /**
         * Appends rather than replaces, so calling it twice with the same list shows every item
         * twice.
         */
        public void setData(List<String> spinnerData) {
            if (spinnerData != null && spinnerData.size() > 0) {
                this.spinnerData.addAll(spinnerData);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return spinnerData.size();
        }

        @Override
        public Object getItem(int position) {
            return spinnerData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder itemHolder;
            // Inflates a row only when there is no recycled view; the holder in the tag avoids a
            // findViewById call on every bind.
            if (convertView == null) {
                itemHolder = new ItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_item, null);
                itemHolder.itemTxt = (TextView) convertView.findViewById(R.id.custom_item_txt);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            String name = (String) getItem(position);
            itemHolder.itemTxt.setText(name);
            return convertView;
        }

        class ItemHolder {
            TextView itemTxt;
        }
    }

    public interface SpinnerChange {
        void selected(int type, int index);
    }
}
