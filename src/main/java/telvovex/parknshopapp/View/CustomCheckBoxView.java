/*
 * Builds a vertical list of checkboxes from an array of labels and tracks how many are checked, so
 * that clicks can undo a check beyond a maximum or make the boxes mutually exclusive.
 * setCheckboxArray must run first: it creates the boxes and fills the list that every other method
 * reads by index. handleExclusiveCheckbox can then replace the click listeners on those boxes. An
 * optional key array runs parallel to the labels, so index i gives label, key and box alike.
 * Exclusive clicks are also reported on the application event bus.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Rest.event.ExclusiveCheckBoxAllClickEvent;
import telvovex.parknshopapp.Rest.event.ExclusiveCheckBoxEvent;
import telvovex.parknshopapp.Utils.ValidationUtils;

public class CustomCheckBoxView extends LinearLayout {

    /**
     * Labels shown on the boxes; index i is the text of box i, used by checkByValue and getTitle.
     */
    String[] checkboxArray;
    /**
     * Boxes in display order, rebuilt by every setCheckboxArray call, so references to the old
     * list stop matching what is on screen.
     */
    ArrayList<AppCompatCheckBox> appCompatCheckBoxArrayList = new ArrayList<>();
    Context context;
    /**
     * Number of currently checked boxes, kept by the checked-change listener, so programmatic
     * setChecked calls update it too.
     */
    int chceckCount = 0;
    /**
     * Zero or negative means no limit, because the click check requires maxCheckedCount > 0.
     */
    int maxCheckedCount = 0;
    /**
     * Keys parallel to the labels by index; while null, checkByKey matches nothing.
     */
    String[] keyArray;

    public CustomCheckBoxView(Context context) {
        super(context);
        init(context);
    }

    public CustomCheckBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCheckBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
    }

    /**
     * Replaces every existing box, so the count restarts at zero and any exclusive listeners must
     * be set again afterwards.
     */
    public void setCheckboxArray(String[] checkboxArray) {
        this.checkboxArray = checkboxArray;
        appCompatCheckBoxArrayList = new ArrayList<>();
        chceckCount = 0;
        this.removeAllViews();

        for (String checkbox : checkboxArray) {
            AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(context);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // 10 dp left margin converted to pixels for the current screen density.
            layoutParams.setMargins(ValidationUtils.toPixels(10f, context), 0, 0, 0);
            appCompatCheckBox.setLayoutParams(layoutParams);
            appCompatCheckBox.setText(checkbox);

            // Listeners are attached before the box is added, so the count covers every box from
            // the start.
            handleMaxSelectedCheckbox(appCompatCheckBox);
            appCompatCheckBoxArrayList.add(appCompatCheckBox);
            this.addView(appCompatCheckBox);
        }
    }

    /**
     * The checked-change listener keeps chceckCount current; the click listener runs after the
     * toggle and its count update, so it sees the count that includes the new check.
     */
    public void handleMaxSelectedCheckbox(final AppCompatCheckBox appCompatCheckBox) {

        appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chceckCount += 1;
                } else {
                    chceckCount -= 1;
                }
            }
        });

        appCompatCheckBox.setOnClickListener(new OnClickListener() {
            // undo the check when more than maxCheckedCount boxes are checked
            @Override
            public void onClick(View v) {
                // With max 2 and two boxes checked, a third click raises the count to 3; 2 < 3
                // undoes the check, and the listener brings the count back to 2.
                if (maxCheckedCount < chceckCount && maxCheckedCount > 0) {
                    ((AppCompatCheckBox) v).setChecked(false);
                }
            }
        });
    }

    // makes checkboxes exclusive:
    // checking one auto unchecks the others
    public void handleExclusiveCheckbox(final int position) {

        // setOnClickListener replaces the max-count listener on these boxes, so the limit no
        // longer applies to their clicks; the checked-change count keeps running.
        if (position != -1) { // only the checkbox at position is exclusive
            ExclusiveCheckBoxEvent exclusiveCheckBoxEvent = new ExclusiveCheckBoxEvent();
            exclusiveCheckBoxEvent.setPosition(position);
            MyApplication.getInstance().eventBus.post(exclusiveCheckBoxEvent);

            // Clicking the exclusive box clears all the others, whether the click checked or
            // unchecked it.
            appCompatCheckBoxArrayList.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
                        if (i != position)
                            appCompatCheckBoxArrayList.get(i).setChecked(false);
                    }
                }
            });

            // Clicking any other box clears the exclusive one, so it never stays checked next to
            // them.
            for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
                if (i != position) {
                    appCompatCheckBoxArrayList.get(i).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appCompatCheckBoxArrayList.get(position).setChecked(false);
                        }
                    });
                }
            }
        } else { // every checkbox is exclusive
            for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {

                // Copied into a final local so each listener reports its own index in the posted
                // event.
                final int cbxPosition = i;

                appCompatCheckBoxArrayList.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is read before the loop below unchecks every box, including v
                        // itself.
                        boolean isNowChecked = ((AppCompatCheckBox) v).isChecked();
                        for (int j = 0; j < appCompatCheckBoxArrayList.size(); j++) {
                            appCompatCheckBoxArrayList.get(j).setChecked(false);
                        }

                        // keep unchecked if the click unchecked it
                        if (!isNowChecked) {
                            ((AppCompatCheckBox) v).setChecked(false);
                        }
                        // check if the click checked it
                        else {
                            ExclusiveCheckBoxAllClickEvent exclusiveCheckBoxAllClickEvent = new ExclusiveCheckBoxAllClickEvent();
                            exclusiveCheckBoxAllClickEvent.setPosition(cbxPosition);
                            MyApplication.getInstance().eventBus.post(exclusiveCheckBoxAllClickEvent);

                            ((AppCompatCheckBox) v).setChecked(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Case-insensitive match against the key at the same index; every matching box is checked, not
     * just the first.
     */
    public void checkByKey(String key) {
        for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
            if (keyArray != null && keyArray[i].equalsIgnoreCase(key)) {
                appCompatCheckBoxArrayList.get(i).setChecked(true);
            }
        }
    }

    /**
     * Exact, case-sensitive match against the labels; already-checked boxes stay checked.
     */
    public void checkByValue(String value) {
        for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
            if (checkboxArray != null && checkboxArray[i].equals(value)) {
                appCompatCheckBoxArrayList.get(i).setChecked(true);
            }
        }
    }

    /**
     * An index outside the list matches nothing and is silently ignored.
     */
    public void checkByPosition(int position) {
        for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
            if (i == position) {
                appCompatCheckBoxArrayList.get(i).setChecked(true);
            }
        }
    }

    public void uncheckByPosition(int position) {
        for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
            if (i == position) {
                appCompatCheckBoxArrayList.get(i).setChecked(false);
            }
        }
    }

    /**
     * Returns false both for an unchecked box and for an index outside the list.
     */
    public boolean getBooleanByPosition(int position) {
        for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
            if (i == position) {
                return appCompatCheckBoxArrayList.get(i).isChecked();
            }
        }
        return false;
    }

    /**
     * Returns the field itself, so callers see and change the live list of boxes.
     */
    public ArrayList<AppCompatCheckBox> getCheckBox() {
        return appCompatCheckBoxArrayList;
    }

    public void setMaxCheckedCount(int maxCheckedCount) {
        this.maxCheckedCount = maxCheckedCount;
    }

    public void setKeyArray(String[] keyArray) {
        this.keyArray = keyArray;
    }

    public int getArraySize() {
        return appCompatCheckBoxArrayList.size();
    }

    /**
     * Needs keyArray set with an entry for every checked index; keys come out in display order.
     */
    public ArrayList<String> getKey() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
            if (appCompatCheckBoxArrayList.get(i).isChecked()) {
                result.add(keyArray[i]);
            }
        }
        return result;
    }

    public ArrayList<String> getTitle() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < appCompatCheckBoxArrayList.size(); i++) {
            if (appCompatCheckBoxArrayList.get(i).isChecked()) {
                result.add(checkboxArray[i]);
            }
        }
        return result;
    }

    /**
     * One entry per box in display order, true where checked.
     */
    public ArrayList<Boolean> getSelectedList() {
        ArrayList<Boolean> result = new ArrayList<>();
        for (AppCompatCheckBox appCompatCheckBox : appCompatCheckBoxArrayList) {
            result.add(appCompatCheckBox.isChecked());
        }
        return result;
    }
}
