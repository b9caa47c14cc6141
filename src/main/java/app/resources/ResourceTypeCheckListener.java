/*
 * Shows or hides the price row of the send-resources form as the radio selection changes.
 * Selecting radioButton2 inserts the activity's priceBean at priceIndex, and selecting any other
 * button removes it. The adapter is notified each time so the list redraws.
 */
package app.resources;

import android.widget.RadioGroup;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.SendResourcesActivity;

public class ResourceTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SendResourcesAdapter adapter;

    public ResourceTypeCheckListener(SendResourcesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioButton2) {
            // The contains check keeps the price row from being added twice when radioButton2 is
            // chosen again. For example, with priceIndex 3 the row goes in at position 3 only
            // once.
            if (!adapter.activity.items.contains(adapter.activity.priceBean)) {
                adapter.activity.items.add(adapter.activity.priceIndex, adapter.activity.priceBean);
                adapter.notifyItemInserted(adapter.activity.priceIndex);
            }
        } else {
            if (adapter.activity.items.contains(adapter.activity.priceBean)) {
                adapter.activity.items.remove(adapter.activity.priceBean);
                // The removal is reported at priceIndex, the same position the insert uses, so the
                // bean must still sit there for the list animation to match.
                adapter.notifyItemRemoved(adapter.activity.priceIndex);
            }
        }
    }
}
