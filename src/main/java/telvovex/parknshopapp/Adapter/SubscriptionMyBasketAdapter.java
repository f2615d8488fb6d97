/*
 * Shows a subscription basket as a RecyclerView list of cart rows followed by one trailing row, in
 * either a normal or an edit mode. In normal mode the rows come from entries and the trailing row
 * is a footer whose schedule button posts an event on the application's event bus; in edit mode
 * the rows come from editEntries and the trailing row is an empty placeholder. bindEntry fills
 * each cart row, marks free gifts and promotion lines, and in edit mode wires the plus, minus and
 * remove controls, which change quantities in editEntries and move removed rows to removedEntries.
 * updateLastPositions picks the rows that get a separator, and its results go stale if entries
 * changes until it is called again.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.EventUpdate.SubscriptionMyBasketBtnScheduleClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;

public class SubscriptionMyBasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; the edit-mode placeholder uses -1, which matches neither, so
     * onCreateViewHolder gives it an EmptyItem.
     */
    public final int viewTypeCart = 0;
    public final int viewTypeFooter = 1;
    /**
     * entries backs normal mode and editEntries backs edit mode; nothing in this class fills
     * editEntries, so a caller sets it before switching to edit mode. Rows removed in edit mode
     * collect in removedEntries.
     */
    public List<CartResponse.Entry> entries = new ArrayList<>();
    public List<CartResponse.Entry> editEntries = new ArrayList<>();
    public List<CartResponse.Entry> removedEntries = new ArrayList<>();
    /**
     * Indices into entries of the last paid row and the last free-gift row, or -1 when there is
     * none; written only by updateLastPositions.
     */
    int cartLastPosition;
    int giftLastPosition;
    boolean arrowExpanded;
    boolean editMode;
    boolean sectionShown;
    Context context;

    /**
     * Stores the given list itself rather than a copy, so the caller and the adapter share it; a
     * null list fails at the size call below. Separator positions are computed once here.
     */
    public SubscriptionMyBasketAdapter(List<CartResponse.Entry> mEntries, Context context) {
        this.entries = mEntries;
        this.context = context;
        telvovex.parknshopapp.Utils.LogUtils.log("SubscriptionMyBasketAdapter", "mData size:" + this.entries.size());
        updateLastPositions();
    }

    @Override
    public int getItemViewType(int position) {
        // In edit mode the trailing row is an empty placeholder instead of the footer
        if (editMode) {
            // Position editEntries.size() is the extra row counted by getItemCount. With 3 edit
            // entries, positions 0 to 2 are cart rows and position 3 returns -1.
            if (position > editEntries.size() - 1) return -1;
        } else {
            // Same rule in normal mode: with 3 entries, position 3 is the footer.
            if (position > entries.size() - 1) return viewTypeFooter;
        }
        return viewTypeCart;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, so neither the footer nor the placeholder appears;
        // otherwise one extra row is added for them.
        if (editMode) {
            return editEntries.size() <= 0 ? 0 : editEntries.size() + 1;
        } else {
            return entries.size() <= 0 ? 0 : entries.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than cart or footer, in practice the -1 placeholder, inflates the empty
        // layout.
        return viewType == viewTypeCart ? new SubscriptionShoppingCartItem(LayoutInflater.from(context).inflate(R.layout.view_subscription_shopping_cart_item, parent, false)) :
                viewType == viewTypeFooter ? new FooterItem(LayoutInflater.from(context).inflate(R.layout.view_subscription_shopping_cart_footer, parent, false)) :
                        new EmptyItem(LayoutInflater.from(context).inflate(R.layout.view_empty_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, not by position; an EmptyItem matches neither branch
        // and binds nothing.
        if (holder instanceof FooterItem) {
            final FooterItem item = (FooterItem) holder;
            // The root is made visible on each bind, and setOnClickListener replaces any listener
            // left from an earlier bind.
            item.ll_root.setVisibility(View.VISIBLE);
            item.tvBtnSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().eventBus.post(new SubscriptionMyBasketBtnScheduleClickEvent());
                }
            });
        } else if (holder instanceof SubscriptionShoppingCartItem) {
            CartResponse.Entry entry;
            if (editMode) {
                // The position is always below the list size here, because the trailing position
                // gets a non-cart view type.
                entry = editEntries.get(position);
            } else {
                entry = entries.get(position);
            }
            final SubscriptionShoppingCartItem item = (SubscriptionShoppingCartItem) holder;
            if (editMode) {
                item.editPanelView.setVisibility(View.VISIBLE);
                bindEntry(entry, item);
                // The last entry row gets no divider, since the trailing row follows it.
                if (editMode && position == editEntries.size() - 1) {
                    item.vDivider.setVisibility(View.GONE);
                } else {
                    item.vDivider.setVisibility(View.VISIBLE);
                }
                item.vSeparate.setVisibility(View.GONE);
            } else {
                item.editPanelView.setVisibility(View.GONE);
                bindEntry(entry, item);
                if (!editMode && position == entries.size() - 1) {
                    item.vDivider.setVisibility(View.GONE);
                } else {
                    item.vDivider.setVisibility(View.VISIBLE);
                }
                // In normal mode a separator sits under the last paid row and under the last gift
                // row; with totals 5, 0, 7 it shows under rows 2 and 1.
                if(cartLastPosition == position || giftLastPosition == position){
                    item.vSeparate.setVisibility(View.VISIBLE);
                } else {
                    item.vSeparate.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills one cart row from entry in both modes; the arrow, promotion list and section header
     * are reset here because holders are reused for different rows.
     */
    public void bindEntry(final CartResponse.Entry entry, final SubscriptionShoppingCartItem item) {
        final Product product = entry.product;
        // The thumbnail path is appended to AppConfig.imageBaseUrl, and the placeholder shows
        // until Glide has loaded the image.
        Glide.with(context)
                .load(AppConfig.imageBaseUrl + product.getThumbnail())
                .placeholder(R.drawable.lorrevo_default_plp)
                .into(item.productImage);
        item.productTitle.setText(product.getBrandName());
        item.smallDescription.setText(product.getName());
        item.productWeight.setText(product.getPnsContentSizeUnit());
        // Shows the unit price times the quantity, preferring basePrice's formatted text and
        // falling back to the product's price; a base price of HK$12.00 with quantity 2 gives
        // "HK$12.00 x 2".
        item.productPrice.setText((entry.basePrice != null && entry.basePrice.getFormattedPrice() != null ? entry.basePrice.getFormattedPrice() : entry.product.getPrice()) + " x " + entry.quantity);
        item.itemPrice.setTextColor(ContextCompat.getColor(context, R.color.watson_green));
        // -1 stands for a total that could not be read, and the code below treats it as a paid
        // row.
        double totalPrice = -1;
        telvovex.parknshopapp.Utils.LogUtils.log("SubscriptionMyBasketAdapter", "formattedValue:" + (entry.totalPrice != null ? entry.totalPrice.formattedValue : null));
        // The total is recovered from its display text by removing "HK$" and parsing the rest:
        // "HK$0.00" gives 0.0 and marks a free gift, while "HK$1,200.00" throws on the comma, is
        // printed, and leaves -1.
        if(entry != null && entry.totalPrice != null && entry.totalPrice.formattedValue.contains("HK$")){
            try {
                totalPrice = Double.parseDouble(entry.totalPrice.formattedValue.replace("HK$", ""));
                telvovex.parknshopapp.Utils.LogUtils.log("SubscriptionMyBasketAdapter", "totalPrice:" + totalPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Hidden first so a reused holder does not keep a section header from an earlier row.
        item.tvSection.setVisibility(View.GONE);
        if (totalPrice == 0) {
            item.itemPrice.setText(context.getResources().getString(R.string.free_gift));
            if (editMode) {
                // In edit mode a gift row shows no price label at all.
                item.itemPrice.setVisibility(View.GONE);
            } else {
                // Only the row of the first free-gift entry in entries makes tvSection visible
                // in normal mode.
                sectionShown = isFirstGift(entry);
                if(sectionShown){
                    item.tvSection.setVisibility(View.VISIBLE);
                }
                item.itemPrice.setVisibility(View.VISIBLE);
            }
        } else {
            // Paid rows show finalEntryPrice's formatted value only when basePrice is present;
            // otherwise the label is emptied.
            if(entry != null && entry.basePrice != null) {
                item.itemPrice.setText(entry.finalEntryPrice.formattedValue);
            } else {
                item.itemPrice.setText("");
            }
        }
        // Reset to the collapsed arrow; with promotionTag hidden below, every bound row starts
        // collapsed.
        item.arrow.setImageResource(R.drawable.buy_more_save_more_arrow_down);
        // arrowExpanded is one adapter-wide flag, not one per row. A tap flips the row based on
        // whether its own promotion list is showing.
        item.ll_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.promotionTag.getVisibility() != View.VISIBLE) {
                    item.arrow.setImageResource(R.drawable.buy_more_save_more_arrow_up);
                    item.promotionTag.setVisibility(View.VISIBLE);
                    arrowExpanded = true;
                } else {
                    item.arrow.setImageResource(R.drawable.buy_more_save_more_arrow_down);
                    item.promotionTag.setVisibility(View.GONE);
                    arrowExpanded = false;
                }
            }
        });
        item.promotionTag.setVisibility(View.GONE);

        ArrayList<String> descriptions = new ArrayList<>();
        Product checkProduct;
        if (product != null) {
            checkProduct = product;
        } else {
            checkProduct = entry.product;
        }
        // Promotion lines come from entry.appliedIwaPromotions, and a row without any gets no
        // working toggle.
        if (checkProduct.appliedIwaPromotionsgetIwaPromotionsData() != null && checkProduct.appliedIwaPromotionsgetIwaPromotionsData() != null && entry != null && entry.appliedIwaPromotions.size() > 0) {
            if (entry.appliedIwaPromotions != null) {
                for (int i = 0; i < entry.appliedIwaPromotions.size(); i++) {
                    descriptions.add(entry.appliedIwaPromotions.get(i).promotionDescription);
                }
            }

            if (descriptions.size() > 0) {
                // Only the arrow image is hidden in edit mode; the ll_arrow listener set above
                // stays attached.
                if (editMode) {
                    item.arrow.setVisibility(View.GONE);
                } else {
                    item.arrow.setVisibility(View.VISIBLE);
                }
                // Cleared first so a reused holder does not append to the previous row's lines.
                item.promotionTag.removeAllViews();
                for (int i = 0; i < descriptions.size(); i++) {
                    CheckoutCheckBoxWithText checkBox = new CheckoutCheckBoxWithText(context);
                    checkBox.setText(descriptions.get(i));
                    checkBox.setSelectedDrawable(R.drawable.shopingcart_tick_sel, context);
                    // Each line is shown selected with its own click handling turned off.
                    checkBox.disableOnClick(true);
                    checkBox.setSelected(true);
                    checkBox.setTextColor("#FA6576");
                    item.promotionTag.addView(checkBox);
                }
            }
        } else {
            // Without promotions the toggle listener set above is removed, so a tap on ll_arrow
            // does nothing.
            item.ll_arrow.setOnClickListener(null);
            item.arrow.setVisibility(View.GONE);
        }
        // Counter controls are wired only in edit mode; tvCount holds the working quantity and
        // starts from entry.quantity.
        if (editMode) {
            item.tvCount.setText(entry.quantity + "");
            item.ll_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    telvovex.parknshopapp.Utils.LogUtils.log("SubscriptionMyBasketAdapter", "ll_plus onClick");
                    // The quantity is read back from tvCount rather than from entry, so repeated
                    // taps build on the value shown.
                    int currentQty = Integer.valueOf(item.tvCount.getText().toString());
                    int qty = currentQty + 1;

                    // Stock is checked before the cap: with a cap of 5 and 5 shown, 5 < 6, so the
                    // cap dialog opens and the count stays at 5.
                    if (!product.hasStock()) {
                        DialogUtils.showMessage(context, context.getString(R.string.out_of_stock_insufficient_stock));
                    } else if (product.getMaxAllowedBuyQty() < (currentQty + 1)) {
                        SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
                        fragment.dialPhone = false;
                        fragment.message = context.getString(R.string.max_allowed_buy_qty);
                        fragment.confirmButtonText = context.getString(R.string.dismiss_sp_cap);
                        fragment.showCancelButton = false;
                        // The cast requires the adapter's context to be a BaseActivity.
                        fragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                    } else {
                        item.tvCount.setText(String.valueOf(qty));
                        if (editEntries != null && editEntries.size() > 0) {
                            for (int i = 0; i < editEntries.size(); i++) {
                                // Matches by entryNumber, ignoring case, and copies the new count
                                // into that editEntries item; entries itself is left unchanged.
                                if (editEntries.get(i).entryNumber.equalsIgnoreCase(entry.entryNumber)) {
                                    editEntries.get(i).quantity = Integer.valueOf(item.tvCount.getText().toString()).intValue();
                                }
                            }
                        }
                    }
                }
            });
            item.ll_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    telvovex.parknshopapp.Utils.LogUtils.log("SubscriptionMyBasketAdapter", "ll_sub onClick");
                    String lastQty = item.tvCount.getText().toString();
                    // A count of "1" ignores the tap, so minus never takes a row below 1; rows
                    // leave the list through rl_remove instead.
                    if (!lastQty.equalsIgnoreCase("1")) {
                        if (!product.hasStock()) {
                            DialogUtils.showMessage(context, context.getString(R.string.out_of_stock_insufficient_stock));
                        } else {
                            // A value at or below 0 is clamped to 0.
                            int qty = Integer.valueOf(lastQty) > 0 ? Integer.valueOf(lastQty) - 1 : 0;
                            if (qty <= 0) {
                                item.tvCount.setText("0");
                            } else {
                                item.tvCount.setText(String.valueOf(qty));
                            }
                            if (editEntries != null && editEntries.size() > 0) {
                                for (int i = 0; i < editEntries.size(); i++) {
                                    if (editEntries.get(i).entryNumber.equalsIgnoreCase(entry.entryNumber)) {
                                        editEntries.get(i).quantity = Integer.valueOf(item.tvCount.getText().toString()).intValue();
                                    }
                                }
                            }
                        }

                    }
                }
            });

            item.rl_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the matching edit entry, records it in removedEntries for the
                    // caller, and redraws the whole list.
                    for (int i = 0; i < editEntries.size(); i++) {
                        if (editEntries.get(i).entryNumber.equalsIgnoreCase(entry.entryNumber)) {
                            editEntries.remove(i);
                            removedEntries.add(entry);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }



    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor, using the id in its
     * annotation.
     */
    public static class SubscriptionShoppingCartItem extends RecyclerView.ViewHolder {
        @Bind(R.id.cart_product_image)
        ImageView productImage;
        @Bind(android.support.v4.R.id.title)
        TextView productTitle;
        @Bind(R.id.small_desc)
        TextView smallDescription;
        @Bind(R.id.weight)
        TextView productWeight;
        @Bind(R.id.price)
        TextView productPrice;
        @Bind(R.id.item_price)
        TextView itemPrice;
        @Bind(R.id.arrow)
        ImageView arrow;
        @Bind(R.id.ll_arrow)
        LinearLayout ll_arrow;
        @Bind(R.id.promotion_tag)
        LinearLayout promotionTag;
        @Bind(R.id.edit_panel)
        View editPanelView;
        @Bind(R.id.vSeparate)
        View vSeparate;
        @Bind(R.id.vDivider)
        View vDivider;
        @Bind(R.id.rl_remove)
        RelativeLayout rl_remove;
        @Bind(R.id.ll_sub)
        LinearLayout ll_sub;
        @Bind(R.id.ll_plus)
        LinearLayout ll_plus;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.tvSection)
        TextView tvSection;

        SubscriptionShoppingCartItem(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class FooterItem extends RecyclerView.ViewHolder {
        @Bind(R.id.tvBtnSchedule)
        TextView tvBtnSchedule;
        @Bind(R.id.ll_root)
        LinearLayout ll_root;
        FooterItem(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for the edit-mode placeholder row; it declares no bound fields.
     */
    public static class EmptyItem extends RecyclerView.ViewHolder {
        EmptyItem(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Positions are recomputed only when entering edit mode, and from entries rather than
     * editEntries; this method does not call notifyDataSetChanged.
     */
    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        if(isEditMode){
            updateLastPositions();
        }
        telvovex.parknshopapp.Utils.LogUtils.log("SubscriptionMyBasketAdapter", "cartLastPosition:" + cartLastPosition + " giftLastPosition:" + giftLastPosition);
    }

    /**
     * True only when entry is the first item in entries whose total value is exactly 0, compared
     * by identity, so an equal copy does not count; with totals 5, 0, 0 only index 1 qualifies.
     */
    private boolean isFirstGift(CartResponse.Entry entry) {
        for (CartResponse.Entry e : entries) {
            if (e != null && e.totalPrice != null && e.totalPrice.getValue() == 0) {
                return e == entry;
            }
        }
        return false;
    }

    // Remembers the last free-gift row and the last paid row, where a separator is shown
    public void updateLastPositions(){
        // The last match wins, because later indices overwrite earlier ones. Entries with a null
        // price are skipped. A position with no match is -1, so no separator is drawn for it.
        // Totals of 0, 0, 5, 3 give giftLastPosition 1 and cartLastPosition 3.
        giftLastPosition = -1;
        cartLastPosition = -1;
        for (int i = 0;i < entries.size();i++){
            CartResponse.Entry entry = entries.get(i);
            if (entry != null && entry.totalPrice != null && entry.totalPrice.getValue() == 0) {
                giftLastPosition = i;
            }
        }
        for (int i = 0;i < entries.size();i++){
            CartResponse.Entry entry = entries.get(i);
            if (entry != null && entry.totalPrice != null && entry.totalPrice.getValue() > 0) {
                cartLastPosition = i;
            }
        }
    }
}
