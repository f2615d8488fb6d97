/*
 * Shows the product images of an order's entries as a row of thumbnails loaded with Glide. Each
 * row picks an image URL from the entry's image list and prefixes it with the app's base URL. It
 * then loads the image with a square default as placeholder. Tapping an image posts an event
 * carrying the position and the entry on the application's event bus.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.EventUpdate.OrderHistoryListImageRecyclerViewAdapterItemOnClickEvent;
import telvovex.parknshopapp.Model.OnlineRecords;
import telvovex.parknshopapp.MyApplication;

public class OrderHistoryProductImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    ArrayList<OnlineRecords.OnlineRecord.IwaOrderEntryHistoryDataList> items = new ArrayList<>();

    /**
     * The entries are copied into the adapter's own list, so later additions to or removals from
     * the caller's list do not change what is shown.
     */
    public OrderHistoryProductImageRecyclerViewAdapter(Context context, ArrayList<OnlineRecords.OnlineRecord.IwaOrderEntryHistoryDataList> items) {
        this.items.clear();
        this.items.addAll(items);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imgProduct)
        ImageView imgProduct;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new TextViewHolder(
                inflater.inflate(R.layout.item_order_history_product_image_view, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        ArrayList<OnlineRecords.OnlineRecord.IwaOrderEntryHistoryDataList.Images> images = items.get(position).getImages();

        if (images != null && !images.isEmpty()) {
            // The first image is the fallback. For example, with images [zoom/THUMBNAIL,
            // ZOOM/primary] the loop matches index 1, since both fields are compared in lower
            // case.
            String imageUrl = images.get(0).getUrl();
            // Prefer the primary zoom image, else the first one
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getFormat().toLowerCase().equals("zoom".toLowerCase()) && images.get(i).getImageType().toLowerCase().equals("PRIMARY".toLowerCase())) {
                    imageUrl = items.get(position).getImages().get(i).getUrl();
                    break;
                }
            }
            Uri uri = Uri.parse(AppConfig.BASE_URL + imageUrl);
            Glide.with(context)
                    .load(uri)
                    .placeholder(R.drawable.pns_default_square)
                    .into(((TextViewHolder) holder).imgProduct);
        } else {
            // With no images, the product code string itself is handed to Glide as the model to
            // load.
            Glide.with(context)
                    .load(items.get(position).getProductCode())
                    .placeholder(R.drawable.pns_default_square)
                    .into(((TextViewHolder) holder).imgProduct);
        }

        ((TextViewHolder) holder).imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the event carries the entry
                // at that index.
                OrderHistoryListImageRecyclerViewAdapterItemOnClickEvent event = new OrderHistoryListImageRecyclerViewAdapterItemOnClickEvent();
                event.setPosition(position);
                event.setIwaOrderEntryHistoryDataList(items.get(position));
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }
}
