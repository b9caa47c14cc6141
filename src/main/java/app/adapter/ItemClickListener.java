/*
 * Debouncing click listener that reports clicks on a holder's child view to an ItemClickCallback,
 * along with the holder's adapter position. The position is read at click time, so it can be
 * RecyclerView.NO_POSITION (-1) while the row is being removed.
 */
package app.adapter;

import android.view.View;

import app.callback.ItemClickCallback;
import butterknife.internal.DebouncingOnClickListener;

//可以让子类避免双击事件
public class ItemClickListener extends DebouncingOnClickListener {
    public final AdapterViewHolder holder;
    public final ItemClickCallback listener;

    public ItemClickListener(AdapterViewHolder holder, ItemClickCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void doClick(View v) {
        listener.onClick(holder.getAdapterPosition(), v);
    }
}
