package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Adapter.SubscriptionBasketScheduleAdapter;
import telvovex.parknshopapp.Adapter.SubscriptionMyBasketAdapter;
import telvovex.parknshopapp.Adapter.SubscriptionOrderHistoryAdapter;
import telvovex.parknshopapp.EventUpdate.SubscriptionMyBasketBtnScheduleClickEvent;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryAdapterProductContentViewClick;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryAdapterSubscriptionContentViewClick;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;
import telvovex.parknshopapp.Utils.DateUtils;

/** The subscription basket, schedule and history lists, shown in the hub as their screens show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SubscriptionAdaptersTest {
    final ArrayList<Object> posted = new ArrayList<>();

    public void onEvent(SubscriptionMyBasketBtnScheduleClickEvent event) {
        posted.add(event);
    }

    public void onEvent(SubscriptionOrderHistoryAdapterSubscriptionContentViewClick event) {
        posted.add(event);
    }

    public void onEvent(SubscriptionOrderHistoryAdapterProductContentViewClick event) {
        posted.add(event);
    }

    @Before
    public void start() {
        StandInServer.start();
    }

    static RecyclerView list(OneActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        WidgetsTest.screen(activity).addView(list, new LinearLayout.LayoutParams(-1, -1));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static final String BASKET = "["
            + "{entryNumber:'0', quantity:2, product:{code:'P1', name:'Vitamin C 1000mg', brand:'Nutrio', packSize:'60 tabs', inStock:true, maxOrderQuantity:5, iwaPromotionsData:['B2S10']},"
            + " basePrice:{value:'99', formattedValue:'HK$99.00'}, totalPrice:{value:'198', formattedValue:'HK$198.00'}, finalEntryPrice:{formattedValue:'HK$188.00'},"
            + " appliedIwaPromotions:[{promotionDescription:'Buy 2 save $10'}]},"
            + "{entryNumber:'1', quantity:1, product:{code:'G1', name:'Travel pouch', brand:'Nutrio', inStock:true},"
            + " basePrice:{value:'0', formattedValue:'HK$0.00'}, totalPrice:{value:'0', formattedValue:'HK$0.00'}, finalEntryPrice:{formattedValue:'HK$0.00'}}]";

    @Test
    public void theBasketListsItsEntriesWithTheFreeGiftAndItsFooterPostsTheScheduleTap() {
        OneActivity activity = StartTest.launch(null);
        MyApplication.getInstance().registerSubscriber(this);
        ArrayList<CartResponse.Entry> entries = new Gson().fromJson(BASKET, new TypeToken<ArrayList<CartResponse.Entry>>() {}.getType());
        RecyclerView list = list(activity, new SubscriptionMyBasketAdapter(entries, activity));

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Nutrio", text(list, 0, R.id.title));
        assertEquals("HK$99.00 x 2", text(list, 0, R.id.price));
        assertEquals("HK$188.00", text(list, 0, R.id.item_price));
        LinearLayout promotions = (LinearLayout) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.promotion_tag);
        assertEquals(1, promotions.getChildCount());
        assertEquals("Free gift", text(list, 1, R.id.item_price));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSection).getVisibility());

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvBtnSchedule).performClick();
        assertTrue(posted.get(0) instanceof SubscriptionMyBasketBtnScheduleClickEvent);
    }

    @Test
    public void theScheduleMarksTodaysDeliveryAndAddsTheGiftToItsQuantity() {
        OneActivity activity = StartTest.launch(null);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new Date());
        ArrayList<CartResponse.SubscriptionPlan> plans = new Gson().fromJson("["
                + "{captureDate:'" + today + "', phase:1, quantity:2, price:188.0, hasFreeGift:true},"
                + "{captureDate:'2027-01-16', phase:2, quantity:2, price:1188.5}]",
                new TypeToken<ArrayList<CartResponse.SubscriptionPlan>>() {}.getType());
        RecyclerView list = list(activity, new SubscriptionBasketScheduleAdapter(activity, plans));

        assertEquals(DateUtils.formatDate(activity, new Date()) + " (Today)", text(list, 0, R.id.tvDate));
        assertEquals("1/2", text(list, 0, R.id.tvPhase));
        assertEquals("2+Free gift", text(list, 0, R.id.tvQuantity));
        assertEquals("16/01/2027", text(list, 1, R.id.tvDate));
        assertEquals("HK$1,188.50", text(list, 1, R.id.tvPrice));
    }

    @Test
    public void theHistoryListsEachSubscriptionAndPostsTheTappedPart() {
        OneActivity activity = StartTest.launch(null);
        MyApplication.getInstance().registerSubscriber(this);
        ArrayList<SubscriptionHistoryProduct> products = new Gson().fromJson("[{subscriptionProduct:{code:'P1', name:'Vitamin C 1000mg', brand:'Nutrio'},"
                + " subscriptionCode:'S100', completeTimes:2, totalPlans:6, nextSubscriptionOrderDate:'2027-01-16', subscriptionProductQty:2,"
                + " totalPrice:376.0, subscriptionStatus:'continued'}]", new TypeToken<ArrayList<SubscriptionHistoryProduct>>() {}.getType());
        RecyclerView list = list(activity, new SubscriptionOrderHistoryAdapter(activity, products));

        assertEquals("Product code: P1", text(list, 0, R.id.tvProductCode));
        assertEquals("Subscription No.: S100", text(list, 0, R.id.tvProductNumber));
        assertEquals("16/01/2027 (2/6)", text(list, 0, R.id.tvNextOrderDate));
        assertEquals("Continued", text(list, 0, R.id.tvStatus));

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ll_product_content).performClick();
        row.findViewById(R.id.ll_subscription_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(products.get(0), ((SubscriptionOrderHistoryAdapterSubscriptionContentViewClick) posted.get(0)).getProduct());
        assertSame(products.get(0), ((SubscriptionOrderHistoryAdapterProductContentViewClick) posted.get(1)).getProduct());
    }
}
