/*
 * Drives a repeating photo-grid refresh: each message redraws the fragment's adapter if it exists,
 * then posts another empty message 100 ms later on the fragment's handler, so a single message
 * keeps the cycle going.
 */
package app.list.adapter;

import android.os.Handler;
import android.os.Message;

import com.gallelia.site.fragment.SelectPhotoFragment;

public class PhotoRefreshHandler extends Handler {

    public final SelectPhotoFragment selectPhotoFragment;

    public PhotoRefreshHandler(SelectPhotoFragment selectPhotoFragment) {
        this.selectPhotoFragment = selectPhotoFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (selectPhotoFragment.adapter != null) {
        	selectPhotoFragment.adapter.notifyDataSetChanged();
        }
        selectPhotoFragment.handler.sendEmptyMessageDelayed(0, 100);
    }
}
