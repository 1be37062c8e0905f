/*
 * Generic adapter base holding the item list. a() returns items.size(), so items must be set first
 * or it throws.
 */
package app.dreams.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    public List<T> items;

    public BaseListAdapter() {
    }

    @Override
    public final int a() {
        return items.size();
    }

}
