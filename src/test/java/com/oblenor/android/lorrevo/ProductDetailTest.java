/*
 * Opens a product's page by feeding ProductListActivity a scan result, then checks the picture
 * pager, the also-like grid, and adding and viewing a rating. productPage signs in, clears the
 * static Fragment_ProductDetailPage.product, passes the barcode through onActivityResult and waits
 * until product is set again. The static is also cleared after each test, so no wait can pass on a
 * product left over from earlier. The rating tests call productPage a second time to reload the
 * page and read back the stored rating.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_CommentDetail;
import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.fragments.Fragment_RatingAProduct;
import com.oblenor.android.lorrevo.fragments.Fragment_ViewProductImage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import starts.ScreenPrinter;

/** A product's page: its pictures in the pager and a member's rating. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailTest {

    @After
    public void forgetTheProduct() {
        Fragment_ProductDetailPage.product = null;
    }

    static ProductListActivity productPage() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        // Cleared before the scan result, so the wait below ends only once this scan's product has
        // loaded.
        Fragment_ProductDetailPage.product = null;
        // onActivityResult is called directly with the extras a scan result carries, so no scanner
        // app is needed.
        activity.onActivityResult(0, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "4890000010019").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        ProductListActivityTest.until(() -> Fragment_ProductDetailPage.product != null);
        return activity;
    }

    @Test
    public void thePictureOpensThePicturePager() throws Exception {
        ProductListActivity activity = productPage();
        activity.findViewById(R.id.f_product_image).performClick();
        // The picture opens in fl_main, over the page, and not in content_frame.
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Fragment_ViewProductImage);

        ViewPager pager = activity.findViewById(R.id.vp_product_image);
        // The pager holds one picture and shows the first page.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void anAlsoLikeProductOpensItsPage() throws Exception {
        ProductListActivity activity = productPage();
        android.widget.GridView alsoLike = activity.findViewById(R.id.f_also_like);
        // The also-like grid is awaited before it is read, until its adapter is set and holds at
        // least one item.
        ProductListActivityTest.until(() -> alsoLike.getAdapter() != null && alsoLike.getAdapter().getCount() > 0);
        List<String> texts = ScreenPrinter.show(activity, "oblenor-product-detail");
        // another cleanser (the same category)
        assertTrue(texts.toString(), texts.contains("Dermalux Micellar Water"));

        // The first suggestion's code is read before the click, and product is then cleared so
        // that the wait sees the new page and not the old one.
        String other = ((com.oblenor.android.lorrevo.object.DLProduct.DLProductListObject) alsoLike.getAdapter().getItem(0)).getPcode();
        Fragment_ProductDetailPage.product = null;
        alsoLike.performItemClick(null, 0, 0);
        ProductListActivityTest.until(() -> Fragment_ProductDetailPage.product != null);
        // pCode is compared because the wait only shows that product is non-null.
        assertEquals(other, Fragment_ProductDetailPage.pCode);
    }

    @Test
    public void aMembersRatingIsAdded() throws Exception {
        ProductListActivity activity = productPage();
        activity.findViewById(R.id.f_rate).performClick();
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Fragment_RatingAProduct);
        // Both rating tests press the fourth star, so the expected average of 4.0 does not depend
        // on which of them runs first.
        activity.findViewById(R.id.iv_star4).performClick();
        ((EditText) activity.findViewById(R.id.et_title)).setText("Gentle");
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Soft on the skin.");
        activity.findViewById(R.id.tv_submit).performClick();
        // The toast is awaited because the reply to the submit arrives later.
        ProductListActivityTest.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.comment_add_success), ShadowToast.getTextOfLatestToast());
        // the product's average now holds the rating
        productPage();
        assertEquals(4.0, Fragment_ProductDetailPage.ratingAvg, 0.001);
    }
    @Test
    public void aRatingShowsInTheProductsCommentsAndOpens() throws Exception {
        ProductListActivity activity = productPage();
        activity.findViewById(R.id.f_rate).performClick();
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Fragment_RatingAProduct);
        activity.findViewById(R.id.iv_star4).performClick();
        ((EditText) activity.findViewById(R.id.et_title)).setText("Fresh feel");
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Rinses off clean.");
        activity.findViewById(R.id.tv_submit).performClick();
        ProductListActivityTest.until(() -> ShadowToast.getTextOfLatestToast() != null);

        // the product's page again: its comments open over it
        ProductListActivity again = productPage();
        again.findViewById(R.id.f_comments).performClick();
        ProductListActivityTest.until(() -> again.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Fragment_CommentDetail);
        android.widget.ListView list = again.findViewById(R.id.v_comment_list);
        List<String> texts = ScreenPrinter.show(again, "oblenor-comments");
        assertTrue(texts.toString(), texts.contains("Fresh feel"));

        // a comment opens on its own, and back returns to the list
        int row = -1;
        // The row is found by subject in commentList, since other comments may come before it; if
        // several match, the last index is kept.
        for (int i = 0; i < Fragment_ProductDetailPage.commentList.size(); i++) {
            if (Fragment_ProductDetailPage.commentList.get(i).getSubject().equals("Fresh feel")) row = i;
        }
        list.performItemClick(null, row, row);
        // The click shows the detail panel with the comment's own text.
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.rl_comment_detail).getVisibility());
        assertEquals("Rinses off clean.", ((android.widget.TextView) again.findViewById(R.id.tv_comment_text)).getText().toString());
        // Back goes to the activity's onKeyDown and is expected to bring the list back rather than
        // leave the page.
        again.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
    }
}
