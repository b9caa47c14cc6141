package app.resources;

import android.widget.RadioGroup;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.SendResourcesActivity;

/**
 * Shows the price row only while the price option is checked, by inserting it into or removing it
 * from the item list.
 */
public class ResourceTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SendResourcesAdapter adapter;

    public ResourceTypeCheckListener(SendResourcesAdapter radioGroupAdapter) {
        this.adapter = radioGroupAdapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_price) {
            // The contains check keeps repeated checks from inserting the row twice.
            if (!SendResourcesActivity.getItems(adapter.activity).contains(SendResourcesActivity.getPriceBean(adapter.activity))) {
                // The insert index must not exceed the list size, or add throws.
                SendResourcesActivity.getItems(adapter.activity).add(SendResourcesActivity.getPriceIndex(adapter.activity), SendResourcesActivity.getPriceBean(adapter.activity));
                adapter.notifyItemInserted(SendResourcesActivity.getPriceIndex(adapter.activity));
            }
        } else {
            if (SendResourcesActivity.getItems(adapter.activity).contains(SendResourcesActivity.getPriceBean(adapter.activity))) {
                SendResourcesActivity.getItems(adapter.activity).remove(SendResourcesActivity.getPriceBean(adapter.activity));
                // Removal reports the fixed price index, so the row must still have been at that
                // index for the animation to match.
                adapter.notifyItemRemoved(SendResourcesActivity.getPriceIndex(adapter.activity));
            }
        }
    }
}
