/*
 * Receives action callbacks from the TBS reader view for the file viewer; as written,
 * onCallBackAction does nothing for any action type.
 */
package app.callback;

import com.gallelia.site.activity.FileLookActivity;
import com.tencent.smtt.sdk.TbsReaderView;

public class FileLookReaderCallback implements TbsReaderView.ReaderCallback {
    public final FileLookActivity activity;

    public FileLookReaderCallback(FileLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }
}
