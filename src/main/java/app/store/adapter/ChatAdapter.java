/*
 * Shows ChatMessage rows in a RecyclerView with one row layout. ChatViewHolder records the name
 * text, its colors and the item image's visibility as inflated, before any bind. onBindViewHolder
 * then fills a reused holder either as a gift row, which puts those recorded values back, or as a
 * text row, which overwrites them. Because holders are reused, each branch must set every view the
 * other branch changes.
 */
package app.store.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.common.AppConfig;

import java.util.List;
import java.util.Random;

import tw.com.velmedor.sdk.LayoutIds;
import tw.com.velmedor.sdk.StringIds;
import tw.com.velmedor.sdk.ViewIds;

public class ChatAdapter extends ContextAdapter {
    /**
     * Kept by reference, so getItemCount and getItem see any change the caller makes, and the
     * caller must notify the adapter after changing it.
     */
    private List<ChatMessage> items;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public ChatAdapter(List<ChatMessage> items, Activity activity) {
        this.items = items;
        // Inflation uses the application context; Glide and string lookups use the activity.
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(
                LayoutInflater.from(context).inflate(
                        LayoutIds.item_lorrevo_chats,
                        parent,
                        false
                )
        );
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final ChatMessage chatMessage = getItem(position);
        final ChatViewHolder holder = (ChatViewHolder) viewholder;

        // An empty imageUrl clears the Glide target, so a reused photo view does not keep the
        // previous row's picture.
        if (!chatMessage.imageUrl.isEmpty()) {
            Glide.with(activity)
                    .load(chatMessage.imageUrl)
                    .into(holder.getPhotoImage());
        } else {
            Glide.with(activity).clear(holder.getPhotoImage());
        }

        // Gift rows set the chat text and put the name, its color and the item image back to their
        // layout state.
        if (chatMessage.type.equals("gift")) {
            holder.getChatText().setText(chatMessage.giftTitle);
            holder.getNameText().setText(holder.defaultName);
            holder.getNameText().setTextColor(holder.defaultNameColors);
            holder.getItemImage().setVisibility(holder.defaultItemVisibility);
        } else {
            String username = chatMessage.userId;

            // A sender id equal to AppConfig.streamOwnerId is shown as the localized stream_owner
            // string; the name is then followed by a full-width colon.
            if (AppConfig.streamOwnerId.equals(username))
                username = activity.getString(StringIds.stream_owner);

            holder.getChatText().setText(chatMessage.text);
            holder.getNameText().setText(username + "：");
            holder.getItemImage().setVisibility(View.GONE);

            // A new opaque color is drawn on every bind, with each channel from 0 to 255, so one
            // message's name can change color when it is rebound.
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            holder.getNameText().setTextColor(color);
        }
    }

    public ChatMessage getItem(int position) {
        return items.get(position);
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder  {
        private TextView nameText;
        private TextView chatText;
        private ImageView photoImage;
        private ImageView itemImage;
        /**
         * Layout values captured before any bind; gift rows use them to undo what text rows set.
         */
        private CharSequence defaultName;
        private ColorStateList defaultNameColors;
        private int defaultItemVisibility;

        ChatViewHolder(View view) {
            super(view);

            nameText = (TextView) view.findViewById(ViewIds.text_name);
            chatText = (TextView) view.findViewById(ViewIds.text_chat);
            photoImage = (ImageView) view.findViewById(ViewIds.img_photo);
            itemImage = (ImageView) view.findViewById(ViewIds.img_item);

            defaultName = nameText.getText();
            defaultNameColors = nameText.getTextColors();
            defaultItemVisibility = itemImage.getVisibility();
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getChatText() {
            return chatText;
        }

        public ImageView getPhotoImage() {
            return photoImage;
        }

        public ImageView getItemImage() {
            return itemImage;
        }
    }
}
