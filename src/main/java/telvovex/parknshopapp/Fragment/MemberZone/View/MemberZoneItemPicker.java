/*
 * A form row that shows a header and takes a value from a spinner of strings or, in date or
 * month-year mode, from a DatePickerDialog. A spinner choice reaches the row indirectly: the
 * spinner's listener posts a StringPickerAdapterOnItemClickEvent tagged with successCode. onEvent
 * then writes the event's text and position into every registered row with that code and runs the
 * optional ItemSelectedCallback. Dialog choices come back through onDateSet, which sets the text
 * and posts an event with code 10. The vClick view stays visible until a value is set, and
 * editable gates both dialogs.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Checkout.Callback.ItemSelectedCallback;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.MySpinner;

public class MemberZoneItemPicker extends LinearLayout implements DatePickerDialog.OnDateSetListener {
    @Bind(R.id.header)
    public TextView header;
    @Bind(R.id.item)
    public TextView item;
    @Bind(R.id.picker_image_btn)
    public ImageView icon;
    @Bind(R.id.spItem)
    public MySpinner spItem;
    @Bind(R.id.txt_picker_title)
    public TextView txt_picker_title;
    @Bind(R.id.wrapper)
    public RelativeLayout wrapper;
    @Bind({R.id.vClick, R.id.root})
    public View vClick,rootView;

    Context context;
    boolean datePicker;
    boolean monthYearPicker;
    String[] items;
    /**
     * Pairs this row with events: its spinner tags posted events with it, and onEvent drops events
     * with any other code. It starts at 0. Date dialogs post code 10, so a row set to 10 also
     * receives every date result.
     */
    int successCode;
    /**
     * Index last matched by setItem or taken from a matching event; 0 until then.
     */
    int position;
    boolean editable;
    ItemSelectedCallback onItemSelectedCallback;

    /**
     * Inflates and binds nothing, so every view field stays null on a row built this way.
     */
    protected MemberZoneItemPicker() {
        super(null);
    }

    public MemberZoneItemPicker(Context context) {
        this(context, null);
    }

    /**
     * Inflates the picker's row and reads its header text (index 0 of the MemberZoneItemPicker
     * attributes); the picker gets the selections it and its spinner post on the event bus. It is
     * editable until its screen locks it with setEditable(false).
     */
    public MemberZoneItemPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        editable = true;
        LayoutInflater.from(context).inflate(R.layout.member_zone_item_picker, this);
        ButterKnife.bind(this);
        TypedArray styled = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.MemberZoneItemPicker);
        header.setText(styled.getString(0));
        styled.recycle();
        MyApplication.getInstance().registerSubscriber(this);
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
        // Matches the registration in the constructor or in onAttachedToWindow, so a closed
        // screen's picker leaves the bus.
        MyApplication.getInstance().unregisterSubscriber(this);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The screen's activity then opens the picker's dialogs. */
    public void setContext(android.support.v4.app.Fragment fragment) {
        this.context = fragment.getActivity();
    }

    /**
     * Makes the row visible; a non-empty s is also shown, hides vClick and selects each index of
     * items equal to s. The loop doesn't stop at a match, so with items {A, B, A} and s = A the
     * spinner selects 0 then 2, and position ends at 2. An empty s changes only visibility, and s
     * must not be null because s.equals is called on it.
     */
    public void setItem(String s) {

        String[] stringArray = items;
        Log.i("[stringArray]","[stringArray]  "+s+" "+stringArray);
        setVisibility(View.VISIBLE);
        if(!s.equals("")) {
            item.setText(s);
            if(stringArray != null){
                for(int i=0; i < stringArray.length ;i++){
                    if(stringArray[i].equals(s)){
                        this.position = i;
                        Log.i("stringArray", "stringArray333: " + i+stringArray[i]+" "+s);
                        spItem.setSelection(i);
                    }
                }
            }
            vClick.setVisibility(View.GONE);
        }
    }

    /**
     * Checks in order: a date row returns its text; a visible vClick means nothing is chosen yet
     * and gives an empty string; an empty text falls back to the spinner's selected item;
     * otherwise the text is returned. A month-year row isn't a date row here, so it goes through
     * the later checks.
     */
    public String getItem() {
        if (isDatePicker()){
            return item.getText().toString();
        }else if(vClick.getVisibility() == View.VISIBLE){
            return "";
        }else if(item.getText() != null && item.getText().toString().equals("")){
            return spItem.getSelectedItem().toString();
        }else{
            return item.getText().toString();
        }
    }

    public int getPosition(){
        return this.position;
    }

    /**
     * Replaces the choices and rebuilds the spinner; context must already be set because the
     * adapter is built from it.
     */
    public void setDataArray(String[] items) {
        this.items = items;
        initSpinner();
    }

    /**
     * The listener fires even when the same entry is picked again. Each pick hides vClick and,
     * outside date mode, posts the event that onEvent turns into the shown text. Ending with
     * setItem(items[0]) makes a row with data show its first entry at once instead of an empty
     * value.
     */
    public void initSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        spItem.setAdapter(adapter);
        spItem.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("!!!!!","call");
                vClick.setVisibility(View.GONE);
                if(!datePicker)
                {
                    StringPickerAdapterOnItemClickEvent event = new StringPickerAdapterOnItemClickEvent();
                    event.setPosition(position);
                    event.setText(items[position]);
                    event.setReqCode(successCode);
                    // With -1 the success code is left unset on the event, while reqCode still
                    // carries -1.
                    if(successCode != -1){
                        event.setSuccessCode(successCode);
                    }

                    MyApplication.getInstance().eventBus.post(event);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (items != null && items.length > 0 && items[0] != null) {
            LogUtils.log("","stringArray123:"+items[0]);
            setItem(items[0]);
        }
    }

    /**
     * Month-year mode takes precedence over date mode when both flags are set. A row that is not
     * editable, or is in neither mode, opens the spinner's dropdown instead.
     */
    @OnClick
    public void vClick() {
        if(monthYearPicker && editable){
            showMonthYearPickerDialog();
        }
        else if(datePicker && editable){
            showDatePickerDialog();
        }
        else{
            spItem.performClick();
        }
    }

    /**
     * Stores the flag the dialog openers check and sets focus, enabled and click state on the
     * row's views. getRootView() is View's method for the top of the attached hierarchy, not the
     * rootView field, so that top view changes too. The view with id root must be a LinearLayout
     * for the cast.
     */
    public void setEditable(boolean editable){
        this.editable = editable;

        LinearLayout ll = (LinearLayout) findViewById(R.id.root);

        getRootView().setFocusable(editable);
        getRootView().setEnabled(editable);
        getRootView().setClickable(editable);

        ll.setFocusable(editable);
        ll.setEnabled(editable);
        ll.setClickable(editable);

        header.setFocusable(editable);
        header.setEnabled(editable);
        header.setClickable(editable);

        item.setFocusable(editable);
        item.setEnabled(editable);
        item.setClickable(editable);

        icon.setFocusable(editable);
        icon.setEnabled(editable);
        icon.setClickable(editable);

        spItem.setFocusable(editable);
        spItem.setEnabled(editable);
        spItem.setClickable(editable);

        vClick.setFocusable(editable);
        vClick.setEnabled(editable);
        vClick.setClickable(editable);
    }

    /**
     * Turning date mode on shows the text view and replaces its click listener, which the binder
     * had pointed at itemOnClick, with one that opens the date dialog when editable; the spinner's
     * visibility is left as it was. Turning it off shows the spinner and hides the text.
     */
    public void setDatePicker(boolean datePicker) {
        this.datePicker = datePicker;

        if (this.datePicker) {
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            item.setVisibility(View.VISIBLE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(editable){
                        showDatePickerDialog();
                    }
                }
            });
        } else {
            spItem.setVisibility(View.VISIBLE);
            item.setVisibility(View.GONE);
        }
    }


    /**
     * Works like setDatePicker for the month-year dialog. Both setters hide the text when passed
     * false, so calling setDatePicker(false) after setMonthYearPicker(true) hides the text the
     * month-year row needs.
     */
    public void setMonthYearPicker(boolean monthYearPicker)
    {
        this.monthYearPicker = monthYearPicker;
        if (this.monthYearPicker) {
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            item.setVisibility(View.VISIBLE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editable) {
                        showMonthYearPickerDialog();
                    }
                }
            });
        } else {
            spItem.setVisibility(View.VISIBLE);
            item.setVisibility(View.GONE);
        }
    }

    public boolean isDatePicker() {
        return datePicker;
    }

    public void setHeader(String s) {
        header.setText(s);
    }

    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    public int getSuccessCode() {
        return successCode;
    }

    /**
     * Same mode order as vClick but with no spinner fallback, so a plain or locked row ignores the
     * tap.
     */
    @Nullable
    @OnClick
    public  void itemOnClick() {
        if(monthYearPicker && editable){
            showMonthYearPickerDialog();
        }
        else if (datePicker && editable) {
            showDatePickerDialog();
        }
    }

    @Nullable
    @OnClick
    public  void rootOnClick() {
        if(monthYearPicker && editable){

        }
        else if (datePicker && editable) {

        }
    }

    /**
     * Called for every StringPickerAdapterOnItemClickEvent posted while the row is registered,
     * other rows' events included, so all rows sharing a code take the same text. Example: a row
     * with code 3 picks index 1, B, from its spinner. The posted event comes back here and sets
     * the text to B and position to 1, then the callback gets B and runs.
     */
    public void onEvent(StringPickerAdapterOnItemClickEvent event) {
        LogUtils.log("","selectedsuccessCode:"+this.successCode+" "+event.getPosition());
        if (event.getSuccessCode() == successCode) {
            String selectedItem = event.getText();
            LogUtils.log("","selectedsuccessCode123:"+selectedItem);
            item.setText(selectedItem);
            this.position = event.getPosition();

            List<String> data = new ArrayList<String>();

            data.add(selectedItem);

            if(onItemSelectedCallback != null) {
                onItemSelectedCallback.setSelectedText(selectedItem);
                onItemSelectedCallback.run();
            }
        }
    }

    public void setOnItemSelectedCallback(ItemSelectedCallback callback) {
        this.onItemSelectedCallback = callback;
    }

    /**
     * Opens on the date in the text when it parses as dd-MM-yyyy, and on today otherwise, for
     * example when the text is empty; a parse failure is only printed. Calendar months run 0 to
     * 11, as the dialog expects, so they pass through unchanged. The maximum date is now, so
     * future dates can't be picked.
     */
    public void showDatePickerDialog() {
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String itemText = item.getText().toString();
        Date date = null;
        try {
            date = df.parse(itemText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();

        if (date != null) {
            c.setTimeInMillis(date.getTime());
        }

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dateDialog = new DatePickerDialog(context, R.style.DatePickerDialogHoloTheme, MemberZoneItemPicker.this, year, month, day);
        dateDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dateDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        dateDialog.show();
    }

    /**
     * Like the date dialog, but reads the text as MM-yyyy, so the dialog opens on the first day of
     * that month and year; an empty text falls back to today.
     */
    public void showMonthYearPickerDialog() {
        SimpleDateFormat df = new SimpleDateFormat("MM-yyyy");
        String itemText = item.getText().toString();
        Date date = null;
        try {
            date = df.parse(itemText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();

        if (date != null) {
            c.setTimeInMillis(date.getTime());
        }

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dateDialog = new DatePickerDialog(context, R.style.DatePickerDialogHoloTheme, MemberZoneItemPicker.this, year, month, day);
        // hide the day column so only month and year can be picked
        dateDialog.getDatePicker().findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
        dateDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dateDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
        dateDialog.show();
    }

    /**
     * The deprecated Date constructor takes the year minus 1900 and a 0-based month, matching what
     * the dialog passes. Example: monthOfYear 2 and dayOfMonth 15 format as 15-03 plus the year,
     * or as 03 plus the year in month-year mode. The text goes to setItem, which also hides
     * vClick, and into an event with success code 10 and no position, so only rows whose
     * successCode is 10 react to it.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Date selectedDate = new Date(year-1900, monthOfYear, dayOfMonth);
        LogUtils.log("", "selectedsuccessCodeBIRTHDAY:10");
        SimpleDateFormat df;
        if (monthYearPicker)
        {
            df = new SimpleDateFormat("MM-yyyy");
        }
        else
        {
            df = new SimpleDateFormat("dd-MM-yyyy");
        }
        StringPickerAdapterOnItemClickEvent event = new StringPickerAdapterOnItemClickEvent();

        event.setText(df.format(selectedDate));
        setItem(df.format(selectedDate));
        event.setSuccessCode(10);
        MyApplication.getInstance().eventBus.post(event);
    }

}
