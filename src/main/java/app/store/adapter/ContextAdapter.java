/*
 * Base for these adapters: each subclass sets context and activity in its constructor, and TAG is
 * taken from the runtime class name.
 */
package app.store.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final String TAG = this.getClass().getSimpleName();

    protected Context context;
    protected Activity activity;
}
