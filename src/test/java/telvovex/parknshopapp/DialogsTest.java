package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Base.MemberOnlyErrorDialogFragment;
import telvovex.parknshopapp.Base.ProductConflictDialogFragment;
import telvovex.parknshopapp.Base.ThreeTaskDialogFragment;
import telvovex.parknshopapp.Base.TwoTaskDialogFragment;
import telvovex.parknshopapp.EventUpdate.SubscriptionCheckOutUpdateEvent;
import telvovex.parknshopapp.EventUpdate.YNDialogRightBtnClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.AlcoholAdultOnlyDialogFragment;
import telvovex.parknshopapp.Fragment.Dialog.OutOfStockDialogFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.View.CheckoutItem;
import telvovex.parknshopapp.View.YNDialog;

/** The app's dialogs, shown over the hub as its screens show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DialogsTest {
    static final ArrayList<String> ran = new ArrayList<>();
    final ArrayList<Object> posted = new ArrayList<>();

    public void onEvent(SubscriptionCheckOutUpdateEvent event) {
        posted.add(event);
    }

    public void onEvent(YNDialogRightBtnClickEvent event) {
        posted.add(event);
    }

    @Before
    public void start() {
        StandInServer.start();
        ran.clear();
    }

    static Dialog show(OneActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aConfirmDialogShowsItsTextsAndRunsTheChosenButtonsAction() {
        OneActivity activity = StartTest.launch(null);
        SimpleConfirmDialogFragment confirm = new SimpleConfirmDialogFragment();
        confirm.title = "Remove item";
        confirm.message = "Remove this item from your basket?";
        confirm.confirmButtonText = "Remove";
        confirm.dialPhone = false;
        confirm.confirmAction = () -> ran.add("confirm");
        confirm.cancelAction = () -> ran.add("cancel");
        Dialog dialog = show(activity, confirm);
        assertEquals("Remove item", text(dialog, R.id.title));
        assertEquals("Remove this item from your basket?", text(dialog, R.id.message));
        assertEquals("Remove", confirm.confirmButton.getText().toString());

        click(dialog, R.id.confirm);
        assertEquals("[confirm]", ran.toString());
        assertFalse(dialog.isShowing());
    }

    static class Task extends PassableRunnable {
        final String name;

        Task(String name) {
            this.name = name;
        }

        @Override
        public void run() {
            ran.add(name);
        }
    }

    @Test
    public void twoAndThreeTaskDialogsRunTheTappedButtonsTaskAndTheThreeTaskOneDefaultsToItsBottomTask() {
        OneActivity activity = StartTest.launch(null);
        Bundle args = new Bundle();
        args.putString("title", "Delivery");
        args.putString("message", "Choose how to get your order");
        args.putString("top", "Home delivery");
        args.putString("bottom", "Pick up");
        args.putSerializable("task", new Task("home"));
        args.putSerializable("task2", new Task("pickup"));
        TwoTaskDialogFragment two = new TwoTaskDialogFragment();
        two.setArguments(args);
        Dialog dialog = show(activity, two);
        assertEquals("Choose how to get your order", text(dialog, R.id.message));
        assertEquals("Home delivery", text(dialog, R.id.btn_top));
        click(dialog, R.id.btn_top);
        assertEquals("[home]", ran.toString());

        Bundle args3 = new Bundle();
        args3.putString("message", "Keep shopping?");
        args3.putSerializable("task3", new Task("stay"));
        ThreeTaskDialogFragment three = new ThreeTaskDialogFragment();
        three.setArguments(args3);
        show(activity, three).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[home, stay]", ran.toString());
    }

    @Test
    public void conflictAndMemberOnlyDialogsListTheProductsAndRunTheirButtons() {
        OneActivity activity = StartTest.launch(null);
        Product product = new com.google.gson.Gson().fromJson("{\"name\":\"Rose wine 75cl\",\"brand\":\"Vinea\"}", Product.class);
        HashMap<String, ArrayList<Product>> conflicts = new HashMap<>();
        conflicts.put("E111047", new ArrayList<>(java.util.Collections.singletonList(product)));
        ProductConflictDialogFragment conflict = new ProductConflictDialogFragment();
        conflict.setConflictProducts(conflicts);
        conflict.setDismissListener(v -> ran.add("dismiss"));
        Dialog dialog = show(activity, conflict);
        assertEquals("Lorrevo Go", text(dialog, R.id.tvTitle));
        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.ll_root);
        int n = rows.getChildCount();
        assertEquals("These items cannot be delivered by Lorrevo Go.", ((TextView) rows.getChildAt(n - 3)).getText().toString());
        assertEquals("Vinea", ((TextView) rows.getChildAt(n - 2)).getText().toString());
        click(dialog, R.id.tvBtnDismiss);
        assertEquals("[dismiss]", ran.toString());

        Bundle args = new Bundle();
        args.putString("message", "For members only");
        args.putStringArrayList("nameList", new ArrayList<>(java.util.Arrays.asList("Vitamin C", "Fish oil")));
        args.putStringArrayList("detailList", new ArrayList<>(java.util.Arrays.asList("Members' price", null)));
        MemberOnlyErrorDialogFragment memberOnly = new MemberOnlyErrorDialogFragment();
        memberOnly.setArguments(args);
        memberOnly.bottomTask = () -> ran.add("bottom");
        memberOnly.dismissTask = () -> ran.add("dismissed");
        dialog = show(activity, memberOnly);
        assertEquals(3, memberOnly.llProductView.getChildCount());
        click(dialog, R.id.btn_bottom);
        assertEquals("[dismiss, bottom, dismissed]", ran.toString());
    }

    @Test
    public void aYesNoDialogShowsTheItemAndItsRightButtonPostsAndStaysOpen() {
        OneActivity activity = StartTest.launch(null);
        MyApplication.getInstance().registerSubscriber(this);
        CheckoutItem item = new CheckoutItem(activity);
        item.setItem("Cancel this subscription?");
        YNDialog yn = new YNDialog();
        yn.title = "Subscription";
        yn.item = item;
        Dialog dialog = show(activity, yn);
        assertEquals("Cancel this subscription?", text(dialog, R.id.txtMsg));
        click(dialog, R.id.btnRight);
        assertTrue(posted.get(0) instanceof YNDialogRightBtnClickEvent);
        assertTrue(dialog.isShowing());
        click(dialog, R.id.btnLeft);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theCheckoutNoticesGoOnOnlyWhenSomethingCanBeBought() {
        OneActivity activity = StartTest.launch(null);
        MyApplication.getInstance().registerSubscriber(this);
        OutOfStockDialogFragment outOfStock = new OutOfStockDialogFragment();
        outOfStock.setOutOfStockItems(new ArrayList<>(java.util.Arrays.asList("Vitamin C", "Fish oil")));
        outOfStock.setCancelledItems(new ArrayList<>(java.util.Arrays.asList("Fish oil", "Face mask")));
        Dialog dialog = show(activity, outOfStock);
        assertEquals(3, ((LinearLayout) dialog.findViewById(R.id.ll_product_view)).getChildCount());
        click(dialog, R.id.btn_bottom);
        assertEquals(1, posted.size());

        OutOfStockDialogFragment nothingLeft = new OutOfStockDialogFragment();
        nothingLeft.allProductsUnavailable = true;
        dialog = show(activity, nothingLeft);
        assertEquals("None of the items in your basket are available.", text(dialog, R.id.message));
        click(dialog, R.id.btn_bottom);
        assertEquals(1, posted.size());

        dialog = show(activity, new AlcoholAdultOnlyDialogFragment());
        click(dialog, R.id.btn_bottom);
        assertEquals(1, posted.size());
        dialog = show(activity, new AlcoholAdultOnlyDialogFragment());
        click(dialog, R.id.btn_top);
        assertEquals(2, posted.size());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
