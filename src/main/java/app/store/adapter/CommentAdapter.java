/*
 * Shows CommentItem rows in a RecyclerView with a single layout. Each bind writes the user name
 * followed by an ASCII colon, and then the comment text, into a reused CommentViewHolder.
 */
package app.store.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tw.com.velmedor.sdk.LayoutIds;
import tw.com.velmedor.sdk.ViewIds;

public class CommentAdapter extends ContextAdapter {
    /**
     * Kept by reference, so the caller must notify the adapter after changing the list.
     */
    private List<CommentItem> items;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public CommentAdapter(List<CommentItem> items, Activity activity) {
        this.items = items;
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
        // All rows share one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(
                LayoutInflater.from(context).inflate(
                        LayoutIds.item_lorrevo_comment,
                        parent,
                        false
                )
        );
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final CommentItem item = getItem(position);
        final CommentViewHolder holder = (CommentViewHolder) viewholder;

        // Both texts are set on every bind, so a reused holder keeps no text from its earlier row.
        holder.getNameText().setText(item.userName + ":");
        holder.getContentText().setText(item.content);
    }

    public CommentItem getItem(int position) {
        return items.get(position);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder  {
        private TextView nameText;
        private TextView contentText;

        /**
         * Both text views are looked up once, when the row is inflated, and are reused on every
         * bind.
         */
        CommentViewHolder(View view) {
            super(view);

            nameText = (TextView) view.findViewById(ViewIds.text_name);
            contentText = (TextView) view.findViewById(ViewIds.text_content);
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getContentText() {
            return contentText;
        }
    }
}
