/*
 * Passes a group row's click to LedgerAdapter.onGroupClick, which hands the clicked view to
 * expandable on the stored adapter.
 */
package app.adapter;

import android.view.View;

public class GroupClickListener implements View.OnClickListener {
    public final LedgerAdapter adapter;

    public GroupClickListener(LedgerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LedgerAdapter.onGroupClick(adapter, v);
    }
}
