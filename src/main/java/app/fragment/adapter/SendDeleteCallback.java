/*
 * Adapts ActionListener so that an action on a position deletes that row through
 * MySendFragment.deleteItem.
 */
package app.fragment.adapter;

import com.gallelia.site.fragment.parson.MySendFragment;

import app.callback.ActionListener;
public class SendDeleteCallback implements ActionListener {
    private final MySendFragment fragment;

    public SendDeleteCallback(MySendFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onAction(int position) {
        fragment.deleteItem(position);
    }

}
