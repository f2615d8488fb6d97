/*
 * Opens the BMI calculator from the main screen's menu and fills in height and weight. The helper
 * range taps calculate and returns the range text. The tests check the range and the result text
 * for three cases: normal, high and low. A further test leaves one field empty and checks that no
 * result bars show. Each test opens the main screen anew, and endTheApp runs after it.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.managers.Manager_Page;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import starts.ScreenPrinter;

/** The health tools row opens the BMI calculator: BMI from height (cm) and weight (kg), its range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BmiTest {

    @After
    public void endTheApp() {
        ProfileTest.endTheApp();
    }

    static View openBmi(ProductListActivity activity) {
        // The item position and id are both Manager_Page.INDEX_HEALTH, on the static menu of the
        // open main screen.
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_HEALTH, Manager_Page.INDEX_HEALTH);
        // Lets the fragment transaction run, so content_frame holds the calculator before its view
        // is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    static String range(View page, String height, String weight) {
        ((EditText) page.findViewById(R.id.et_height)).setText(height);
        ((EditText) page.findViewById(R.id.et_weight)).setText(weight);
        // Fills both fields before tapping calculate, because the result is read from those two
        // fields.
        page.findViewById(R.id.bmicommd).performClick();
        return ((TextView) page.findViewById(R.id.tv_bmi_range)).getText().toString();
    }

    @Test
    public void heightAndWeightGiveTheBmiAndItsRange() throws Exception {
        ProductListActivity activity = ProductListActivityTest.open();
        View page = openBmi(activity);
        // 65 kg at 170 cm gives 65 / (1.70 × 1.70) = 65 / 2.89 = 22.49, which is in the normal
        // range.
        assertEquals(activity.getString(R.string.bmi_normal), range(page, "170", "65"));

        List<String> texts = ScreenPrinter.show(activity, "oblenor-bmi");
        // The result text is the result_bmi label followed by the BMI to two decimals.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.result_bmi) + "22.49"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_bmi_regbar_1).getVisibility());
    }

    @Test
    public void aboveTwentyFourIsHighAndBelowEighteenAndAHalfIsLow() throws Exception {
        View page = openBmi(ProductListActivityTest.open());
        // 70 / 2.56 = 27.34, above 24, so high; 55 / 3.24 = 16.98, below 18.5, so low.
        assertEquals(page.getContext().getString(R.string.bmi_high), range(page, "160", "70"));
        assertEquals(page.getContext().getString(R.string.bmi_low), range(page, "180", "55"));
    }

    @Test
    public void anEmptyFieldShowsNoResult() throws Exception {
        View page = openBmi(ProductListActivityTest.open());
        // With the height empty, both result bars stay GONE.
        range(page, "", "65");
        assertEquals(View.GONE, page.findViewById(R.id.rl_bmi_regbar_1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_bmi_regbar_2).getVisibility());
    }
}
