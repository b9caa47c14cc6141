/*
 * Debouncing row click listener owned by one AdapterViewHolder. At click time it looks up the
 * holder's ViewHolderListener and calls onItemClick. The click is dropped when no listener is set
 * or the position is negative, as for a row being removed.
 */
package app.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class ViewHolderClickListener extends DebouncingOnClickListener {
    public final AdapterViewHolder holder;

    public ViewHolderClickListener(AdapterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        int position = holder.getAdapterPosition();
        if (AdapterViewHolder.getItemListener(holder) != null && position >= 0) {
            AdapterViewHolder.getItemListener(holder).onItemClick(holder, holder.getAdapterPosition());
        }
    }
}
