/*
 * Displays a list of items in a RecyclerView with one data-bound layout for every row. Items are
 * held in an internal list replaced wholesale by submitItems, and each row is bound to its item
 * plus any extra binding variables stored with putExtraBinding.
 */
package app.ui.common;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataBindingListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    private final int layoutId;
    private final SparseArray<Object> extraBindings;
    private final List<T> items;

    public DataBindingListAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.extraBindings = new SparseArray<>();
        this.items = new ArrayList<>();
    }

    /**
     * The viewType received here is the layout id itself, because getItemViewType returns
     * layoutId, so it can be passed straight to the inflater.
     */
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                viewType,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "binding");

        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Throws for a position outside the list, so positions must come from the current items.
        T item = this.getItemAt(position);
        holder.bind(item);

        // Extra variables are reapplied on every bind, so a value put after rows are shown reaches
        // them only when they are next rebound; putExtraBinding does not notify.
        final int count = this.extraBindings.size();
        for (int i = 0; i < count; i++) {
            holder.bindVariable(
                    this.extraBindings.keyAt(i),
                    this.extraBindings.valueAt(i)
            );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void submitItems(List<? extends T> items) {
        // A null list is ignored and leaves the current items shown; an empty list clears them.
        if (items == null) {
            return;
        }

        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter without another submit.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    private T getItemAt(int adapterPosition) {
        return items.get(adapterPosition);
    }

    public final void putExtraBinding(int bindingId, Object extraObject) {
        Intrinsics.checkNotNullParameter(extraObject, "value");
        this.extraBindings.put(bindingId, extraObject);
    }

    @Override
    public int getItemViewType(int position) {
        return layoutId;
    }
}
