/*
 * Carries one status report from the video player, with its error code, and when run applies it to
 * the video screen. It hides the loading spinner, records the result in the activity's playState,
 * and either clears the error hint and keeps the screen on, or shows a message with the error code
 * in hex. If the activity is already destroyed it touches no views, and it stops the player only
 * when the stream had just started.
 */
package app.project.ui;

import android.view.View;

import app.bus.LoadStatus;

import com.gallelia.site.activity.project.BuildVideoActivity;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;

import java.text.MessageFormat;

public class PreviewStatusUpdater implements Runnable {

    public final HikVideoPlayerCallback.Status status;
    public final int errorCode;
    public final BuildVideoActivity activity;

    public PreviewStatusUpdater(BuildVideoActivity activity, HikVideoPlayerCallback.Status status, int errorCode) {
        this.activity = activity;
        this.status = status;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // A stream that comes up after the screen is gone is stopped at once.
        if (activity.isDestroyed()) {
            // Only a successful start leaves a stream running, so only then is stopPlay called
            // before returning without touching any views.
            if (status == HikVideoPlayerCallback.Status.SUCCESS) activity.player.stopPlay();
            return;
        }
        //视频播放后取消加载中的icon
        activity.progressBar.setVisibility(View.GONE);

        // Each of the three handled statuses stores its result in activity.playState. Any other
        // status leaves playState unchanged, and the only effect is the hidden spinner.
        LoadStatus loadStatus;
        switch (status){
            case SUCCESS:
                //清空错误提示
                loadStatus = LoadStatus.SUCCESS;
                activity.playState = loadStatus;
                activity.resultHintText.setVisibility(View.GONE);
                //保持屏幕常亮
                activity.textureView.setKeepScreenOn(true);
                break;
            case FAILED:
                loadStatus = LoadStatus.FAILED;
                activity.playState = loadStatus;
                activity.resultHintText.setVisibility(View.VISIBLE);
                // The code is shown in hex with no prefix: errorCode 255 gives "ff", and -1 gives
                // "ffffffff".
                activity.resultHintText.setText(MessageFormat.format("预览失败，错误码：{0}", Integer.toHexString(errorCode)));
                break;
            case EXCEPTION:
                loadStatus = LoadStatus.EXCEPTION;
                activity.playState = loadStatus;
                // Unlike FAILED, a stream exception also stops the player before the message is
                // shown.
                activity.player.stopPlay();
                activity.resultHintText.setVisibility(View.VISIBLE);
                activity.resultHintText.setText(MessageFormat.format("取流发生异常，错误码：{0}", Integer.toHexString(errorCode)));
        }
    }
}
