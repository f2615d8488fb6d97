/*
 * Binds question groups to RecyclerView rows, joining each group's answers into one text view that
 * is shown or hidden by the group's expanded flag. A tap on the title flips that flag and rebinds
 * just that row. Because the open state lives in the data, not in the view, it survives recycling.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

/**
 * The FAQ list: one row per question; tapping a question opens or closes its answers below it.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.Holder> {
    final Context context;
    final ArrayList<FaqGroup> groups;

    public FaqAdapter(Context context, ArrayList<FaqGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    /** A question and its answers. */
    public static class FaqGroup {
        final String title;
        /**
         * Starts empty, so a group with no answers binds an empty text. setItems replaces the list
         * rather than copying it.
         */
        ArrayList<String> items = new ArrayList<>();
        /**
         * Starts false, so every question opens closed.
         */
        boolean expanded;

        public FaqGroup(String title) {
            this.title = title;
        }

        public void setItems(ArrayList<String> items) {
            this.items = items;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.faq_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final FaqGroup group = groups.get(position);
        holder.title.setText(group.title);
        StringBuilder answers = new StringBuilder();
        for (String item : group.items) {
            // A newline goes before every answer but the first, so ["A", "B"] becomes "A\nB".
            answers.append(answers.length() > 0 ? "\n" : "").append(item);
        }
        holder.content.setText(answers);
        holder.content.setVisibility(group.expanded ? View.VISIBLE : View.GONE);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.expanded = !group.expanded;
                // The position is read at tap time rather than taken from the bind, because the
                // holder may have moved since it was bound.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.faq_title);
            content = (TextView) itemView.findViewById(R.id.faq_content);
        }
    }
}
