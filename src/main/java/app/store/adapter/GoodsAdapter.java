/*
 * Shows shop goods in a RecyclerView, with view type 1 for items whose type is "powered" and type
 * 0 for goods rows. Tapping buy opens a quantity panel; minus and plus change the count. After
 * three seconds without a tap, the holder closes the panel, shows a loading dialog and calls
 * VideoShopFragment.addToCart. The adapter-level selectedPosition locks the panel to one row until
 * showLoading(false) resets it. resetSelectionOnUi updates the selected row's badge and dismisses
 * the dialog on the UI thread.
 */
package app.store.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.BitmapLoadTask;
import app.live.watch.VideoShopFragment;

import java.util.List;

import tw.com.velmedor.sdk.DrawableResourceIds;
import tw.com.velmedor.sdk.LayoutIds;
import tw.com.velmedor.sdk.StringIds;
import tw.com.velmedor.sdk.ViewIds;

public class GoodsAdapter extends ContextAdapter {

    /**
     * Looks up every view once and records the buy image's drawable and the buy text's visibility
     * and text, so onBindViewHolder can restore them after showPurchaseCount has changed them.
     */
    private class GoodsViewHolder extends RecyclerView.ViewHolder  {
        private TextView nameText;
        private TextView priceText;
        private TextView prePriceText;
        private ImageView photoImage;
        private ImageView followImage;
        private ImageView buyImage;
        private TextView buyCountText;
        private TextView buyText;
        private Drawable defaultBuyDrawable;
        private int defaultBuyTextVisibility;
        private CharSequence defaultBuyTextValue;
        private ImageView minusButton;
        private ImageView plusButton;
        private ImageView[] starViews = new ImageView[5];
        private TextView sharpPinkText;
        private ViewGroup quantityLayout;
        private ViewGroup buyLayout;
        private ViewGroup goodsLayout;
        private TextView starNumText;
        /**
         * Created on the first showQuantityPanel call, one per holder, so each row's pending
         * confirm can be cancelled on its own.
         */
        public Handler handler;

        GoodsViewHolder(View view) {
            super(view);

            goodsLayout = (ViewGroup) view.findViewById(ViewIds.layout_goods);
            nameText = (TextView) view.findViewById(ViewIds.text_name);
            priceText = (TextView) view.findViewById(ViewIds.text_price);
            prePriceText = (TextView) view.findViewById(ViewIds.text_preprice);
            photoImage = (ImageView) view.findViewById(ViewIds.img_photo);
            followImage = (ImageView) view.findViewById(ViewIds.img_follow);
            buyImage = (ImageView) view.findViewById(ViewIds.img_buy);
            quantityLayout = (ViewGroup) view.findViewById(ViewIds.layout_num);
            minusButton = (ImageView) view.findViewById(ViewIds.img_buy_minus);
            plusButton = (ImageView) view.findViewById(ViewIds.img_buy_plus);
            buyCountText = (TextView) view.findViewById(ViewIds.text_buy_count);
            buyText = (TextView) view.findViewById(ViewIds.img_buy_text);
            defaultBuyDrawable = buyImage.getDrawable();
            defaultBuyTextVisibility = buyText.getVisibility();
            defaultBuyTextValue = buyText.getText();
            buyLayout = (ViewGroup) view.findViewById(ViewIds.layout_buy);
            starViews[0] = (ImageView) view.findViewById(ViewIds.img_star0);
            starViews[1] = (ImageView) view.findViewById(ViewIds.img_star1);
            starViews[2] = (ImageView) view.findViewById(ViewIds.img_star2);
            starViews[3] = (ImageView) view.findViewById(ViewIds.img_star3);
            starViews[4] = (ImageView) view.findViewById(ViewIds.img_star4);
            starNumText = (TextView) view.findViewById(ViewIds.text_star_num);
            sharpPinkText = (TextView) view.findViewById(ViewIds.text_sharp_pink);
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getPrePriceText() {
            return prePriceText;
        }

        public ImageView getPhotoImage() {
            return photoImage;
        }

        public ImageView getFollowImage() {
            return followImage;
        }

        public ImageView getBuyImage() {
            return buyImage;
        }

        public ImageView getMinusButton() {
            return minusButton;
        }

        public ImageView getPlusButton() {
            return plusButton;
        }

        public ImageView[] getStarViews() {
            return starViews;
        }

        public TextView getBuyCountText() {
            return buyCountText;
        }

        public TextView getStarNumText() {
            return starNumText;
        }

        public TextView getSharpPinkText() {
            return sharpPinkText;
        }

        /**
         * Runs from the delayed callback: it collapses the quantity panel, opens the loading
         * dialog (which schedules its own 5-second timeout) and passes the row position and buy
         * image to addToCart.
         */
        private void confirmPurchase(int position) {
            quantityLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.VISIBLE);
            GoodsAdapter.this.showLoading(true);

            VideoShopFragment.getInstance().addToCart(position, buyImage);
        }

        public void showQuantityPanel(GoodsItem item, int position) {
            // Each tap restarts the 3-second timer: taps at 0 s and 2 s confirm at 5 s, not at 3
            // s, because earlier callbacks are removed first.
            if (handler == null)
                handler = new Handler(Looper.getMainLooper());
            else
                handler.removeCallbacksAndMessages(null);

            handler.postDelayed(() -> {
                confirmPurchase(position);
            }, 3000);

            quantityLayout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.GONE);

            // Makes selectItem ignore buy taps on other rows until showLoading(false) sets this
            // back to -1.
            selectedPosition = position;
        }

        /**
         * A count above zero swaps the buy image to the bordered circle and shows the count as
         * text; zero or less leaves the buy visuals unchanged. Both cases dismiss the loading
         * dialog.
         */
        public void showPurchaseCount(int count) {
            quantityLayout.setVisibility(View.GONE);

            if (count > 0) {
                buyImage.setImageResource(DrawableResourceIds.circle_border_black);
                buyText.setVisibility(View.VISIBLE);
                buyText.setText("" + count);
            }

            buyLayout.setVisibility(View.VISIBLE);
            GoodsAdapter.this.showLoading(false);
        }
    }

    /**
     * Holds the text view of the powered layout; onBindViewHolder leaves it as inflated.
     */
    private class PoweredViewHolder extends  RecyclerView.ViewHolder {
        private TextView poweredText;

        PoweredViewHolder(View view) {
            super(view);
            poweredText = (TextView) view.findViewById(ViewIds.text);
        }
    }

    private List<GoodsItem> items;
    final String TAG = GoodsAdapter.class.getSimpleName();
    /**
     * Set on each accepted buy tap and read by resetSelection; it is not cleared when
     * selectedPosition goes back to -1.
     */
    private GoodsViewHolder selectedHolder = null;
    /**
     * -1 means no row has a pending purchase.
     */
    private int selectedPosition = -1;
    ProgressDialog loadingDialog = null;
    /**
     * Bound to the looper of the thread that builds the adapter; it runs the loading dialog's
     * 5-second timeout.
     */
    Handler handler = new Handler();

    public GoodsAdapter(List<GoodsItem> items, Activity activity) {
        this.items = items;
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    private void hideLoading() {
        showLoading(false);
    }

    /**
     * true opens a dialog only if none is showing and schedules hideLoading after 5000 ms, so an
     * unanswered cart request still unlocks the list. false cancels that timeout, dismisses the
     * dialog and clears selectedPosition.
     */
    private void showLoading (boolean enabled) {
        if (enabled) {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog.show(activity, null, activity.getString(StringIds.loading_text), true);
                handler.postDelayed(() -> {
                    hideLoading();
                }, 5000);
            }
        } else {
            // Passing null drops every pending message on this handler, including a timeout left
            // from an earlier dialog.
            handler.removeCallbacksAndMessages(null);
            if (loadingDialog != null)
                loadingDialog.dismiss();

            loadingDialog = null;
            selectedPosition = -1;
        }
    }

    private void resetSelection(int position) {
        if (selectedHolder != null)
            selectedHolder.showPurchaseCount(position);
    }

    /**
     * Views and the dialog must be changed on the UI thread, so callers on other threads use this;
     * the int given becomes the count for showPurchaseCount.
     */
    public void resetSelectionOnUi(int position) {
        activity.runOnUiThread(() -> resetSelection(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        GoodsItem item = getItem(position);
        int typeId = 0;

        // item.type must be non-null. Only "powered" maps to type 1, and every other value uses
        // the goods layout.
        if (item.type.equals("powered"))
            typeId = 1;

        return typeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 1) {
            holder = new PoweredViewHolder(
                    LayoutInflater.from(context).inflate(LayoutIds.item_lorrevo_powered, parent, false));
        } else {

            holder = new GoodsViewHolder(
                    LayoutInflater.from(context).inflate(LayoutIds.item_lorrevo_goods, parent, false));
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The photo is loaded each time the row attaches, using the position at attach time.
        // onViewDetachedFromWindow clears it so recycled rows show no stale image.
        int position = holder.getAdapterPosition();

        if (holder instanceof GoodsViewHolder) {
            new BitmapLoadTask(((GoodsViewHolder) holder).getPhotoImage())
                    .execute(getItem(position).imageUrl);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Powered rows need no binding.
        if (viewholder instanceof PoweredViewHolder)
            return;

        final GoodsItem item = getItem(position);
        final GoodsViewHolder holder = (GoodsViewHolder) viewholder;

        holder.getNameText().setText(item.name);
        // Each price is the symbol joined to the raw string, so "$" and "120" show "$120".
        holder.getPriceText().setText(item.currencySymbol + item.price);
        holder.getPrePriceText().setText(item.currencySymbol + item.prePrice);

        // setPaintFlags replaces all paint flags, leaving strikethrough as the only one set.
        holder.getPrePriceText().setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // each click handler is wrapped in the click-tracking enter/exit hooks
        holder.getPhotoImage().setOnClickListener(view -> {
            g.g.a.a.a.a(view);
            try {
                openItemDetail(item, view);
            } finally {
                g.g.a.a.a.a();
            }
        });

        // The icon depends on position alone: position 0 gets bottom_sub_off and position 1 gets
        // bottom_sub_icon.
        if (position % 2 == 0) {
            holder.getFollowImage().setImageResource(DrawableResourceIds.bottom_sub_off);
        } else {
            holder.getFollowImage().setImageResource(DrawableResourceIds.bottom_sub_icon);
        }

        holder.getBuyImage().setOnClickListener(view -> {
            g.g.a.a.a.a(view);
            try {
                selectItem(position, holder, item, view);
            } finally {
                g.g.a.a.a.a();
            }
        });

        // Puts the buy button back to its layout state, undoing a badge set by showPurchaseCount
        // on a holder now reused for another item.
        holder.getBuyImage().setImageDrawable(holder.defaultBuyDrawable);
        holder.buyText.setVisibility(holder.defaultBuyTextVisibility);
        holder.buyText.setText(holder.defaultBuyTextValue);

        // The count comes from the GoodsItem, so an edited quantity survives scrolling and
        // rebinding.
        holder.getBuyCountText().setText("" + item.quantity);

        holder.getMinusButton().setOnClickListener(view -> {
            g.g.a.a.a.a(view);
            try {
                minusClick(item, holder, position, view);
            } finally {
                g.g.a.a.a.a();
            }
        });

        holder.getPlusButton().setOnClickListener(view -> {
            g.g.a.a.a.a(view);
            try {
                plusClick(item, holder, position, view);
            } finally {
                g.g.a.a.a.a();
            }
        });

        // starCount must parse as an integer or parseInt throws. With "3", stars 0 to 2 are filled
        // and stars 3 and 4 are empty; values above 5 fill all five, and negative values fill
        // none.
        int starCount = Integer.parseInt(item.starCount);
        for (int i=0; i<holder.getStarViews().length; ++i) {

            int drawableId;
            if (i < starCount)
                drawableId = DrawableResourceIds.star_a_s_icon;
            else
                drawableId = DrawableResourceIds.star_n_s_icon;

            holder.getStarViews()[i].setImageResource(drawableId);
        }

        holder.getStarNumText().setText("(" + item.starNum + ")");

        // An empty label hides the view; any other text shows it.
        if (item.sharpPinkText.isEmpty())
            holder.getSharpPinkText().setVisibility(View.GONE);
        else {
            holder.getSharpPinkText().setVisibility(View.VISIBLE);
            holder.getSharpPinkText().setText(item.sharpPinkText);
        }
    }

    public GoodsItem getItem(int position) {
        return items.get(position);
    }

    private void selectItem(int position, GoodsViewHolder holder, final GoodsItem goodsItem, View view) {
        // A tap is accepted when nothing is selected or when the same row is tapped again, which
        // restarts its timer; other rows are ignored while a purchase is pending.
        if (selectedPosition >=0 && selectedPosition != position)
            return;

        selectedHolder = holder;
        holder.showQuantityPanel(goodsItem, position);
    }

    private void openItemDetail(final GoodsItem goodsItem, View view) {
        // Logs the item and partner ids, then hands lorrevoId to VideoShopFragment.handleUserCode.
        String messageText = "item_id=" + goodsItem.itemId +
                                ",partner_id=" + goodsItem.partnerId;
        AppUtils.logError(TAG, messageText);

        VideoShopFragment videoshop = VideoShopFragment.getInstance();
        videoshop.handleUserCode(goodsItem.lorrevoId);
    }

    private void minusClick(final GoodsItem goodsItem, GoodsViewHolder holder, int position, View view) {
        // The quantity stays at least 1: from 1, a minus tap does nothing and does not restart the
        // timer; from 3, it becomes 2 and the timer restarts.
        int quantity = goodsItem.quantity - 1;

        if (quantity > 0) {
            goodsItem.quantity = quantity;
            holder.getBuyCountText().setText("" + goodsItem.quantity);
            holder.showQuantityPanel(goodsItem, position);
        }
    }

    private void plusClick(final GoodsItem goodsItem, GoodsViewHolder holder, int position, View view) {
        // The quantity stays at most 9: from 9, a plus tap does nothing; below 9 it increments and
        // restarts the 3-second timer.
        int quantity = goodsItem.quantity + 1;

        if (quantity < 10) {
            goodsItem.quantity = quantity;
            holder.getBuyCountText().setText("" + goodsItem.quantity);
            holder.showQuantityPanel(goodsItem, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Clears the photo when the row leaves the window; onViewAttachedToWindow loads it again.
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).getPhotoImage().setImageResource(android.R.color.transparent);
        }
    }
}
