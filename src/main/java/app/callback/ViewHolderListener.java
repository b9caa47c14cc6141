/*
 * Row-level click callback that also passes the row's holder.
 */
package app.callback;

import app.adapter.AdapterViewHolder;

/**
 * Click on a whole list row.
 */
public interface ViewHolderListener {
    void onItemClick(AdapterViewHolder holder, int position);
}
