/*
 * Draws one step dot of an order progress bar inside a given LinearLayout. Each constructor binds
 * the child views, turns the integer state into the done and current flags, and picks a label
 * array. It then calls init, which colours the two connection lines, sets the label, and loads the
 * step's number drawable with Glide. The drawable is chosen by building a resource field name and
 * resolving it by reflection against AttrStyleables.Drawables. The view, number, state and context
 * must all be set before init runs, because init reads every one of them.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import java.lang.reflect.Field;

import telvovex.parknshopapp.AttrStyleables;

public class OrderDetailsDotViewHolder {
    @Bind(R.id.left_connection_line)
    View leftConnectionLine;
    @Bind(R.id.right_connection_line)
    View rightConnectionLine;
    @Bind(R.id.number_image)
    ImageView numberImage;
    @Bind(R.id.description_text)
    TextView placeHolderText;
    LinearLayout view;
    Context context;
    int number;
    /**
     * State 1 means done and 2 means current; any other value leaves both false, which is a step
     * not yet reached.
     */
    boolean done;
    boolean current;
    /**
     * Step labels are indexed by number - 1, so number must be at least 1 and no larger than the
     * array length.
     */
    String[] tempString;

    public OrderDetailsDotViewHolder(LinearLayout view, int number, int state, Context context) {
        this.view = view;
        ButterKnife.bind(this, view);
        this.number = number;
        done = state == 1;
        current = state == 2;
        this.context = context;
        tempString = context.getResources().getStringArray(R.array.check_out_dot_string);
        init();
    }

    public OrderDetailsDotViewHolder(LinearLayout view, int number, int state, String string, Context context) {
        this.view = view;
        ButterKnife.bind(this, view);
        this.number = number;
        done = state == 1;
        current = state == 2;
        this.context = context;
        tempString = context.getResources().getStringArray(R.array.check_out_dot_string);
        init();
        // Runs after init, so the given HTML text, followed by a line break, replaces the label
        // that init took from the array.
        placeHolderText.setText(Html.fromHtml(string + "<BR />"));
    }

    public OrderDetailsDotViewHolder(LinearLayout view, int number, int state, Context context, boolean fakeFlag) {
        this.view = view;
        ButterKnife.bind(this, view);
        this.number = number;
        done = state == 1;
        current = state == 2;
        this.context = context;
        // When fakeFlag is true the alternate checkout label array is used; the dot itself is
        // drawn the same way either way.
        if (fakeFlag)
            tempString = context.getResources().getStringArray(R.array.watson_check_out_dot_string);
        else
            tempString = context.getResources().getStringArray(R.array.check_out_dot_string);
        init();
    }

    // Looks up a resource ID by its field name through reflection.
    public int getId(String resourceName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resourceName);
            // Resource ID fields are static ints, so the object passed to getInt is not used for
            // the read. Any lookup failure, such as a name with no matching field, becomes an
            // unchecked exception.
            return idField.getInt(idField);
        } catch (Exception e) {
            throw new RuntimeException("No resource ID found for: " + resourceName + " / " + c, e);
        }
    }

    public void init() {
        // Builds the drawable field name. Done steps use checkout_current_step, current steps a
        // green number, and other steps a white number. From 9 on, the digit restarts by
        // subtracting 8, so number 10 that is neither done nor current gives
        // checkout_white_number2.
        String temp = number < 9 ?
                "checkout_" + (!done ? (current ? "green_number" + (number) : "white_number" + (number)) : "current_step") :
                "checkout_" + (!done ? (current ? "green_number" + String.valueOf(number - 8) : "white_number" + String.valueOf(number - 8)) : "current_step");
        Log.i("BugFix", "drawablePath:" + temp);
        // The first dot has no left neighbour, so its left line is transparent. A pending step's
        // left line is grey, and a done or current one is primary coloured.
        if (number == 1) {
            leftConnectionLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        } else if (!done && !current) {
            leftConnectionLine.setBackgroundColor(context.getResources().getColor(R.color.tran_grey));
        } else {
            leftConnectionLine.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // The right line is primary only once the step is done, since the next step has then been
        // reached.
        if (done) {
            rightConnectionLine.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            rightConnectionLine.setBackgroundColor(context.getResources().getColor(R.color.tran_grey));
        }
        placeHolderText.setText(tempString[number - 1]);
        // Steps 4 and 6 override the line colours set above, which is why these checks come after
        // them. Step 6 also shows the current-step drawable whatever its state.
        if (number == 4) {
            rightConnectionLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        if (number == 6) {
            leftConnectionLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            rightConnectionLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            temp = "checkout_current_step";
        }

        // getId throws if the name built above has no matching field in the drawables class.
        Glide.with(context).load(
                getId(temp, AttrStyleables.Drawables.class)
        ).into(numberImage);
    }
}
