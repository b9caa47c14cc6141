/*
 * Receives a Boolean from an RxJava stream; false is passed to the activity as a FAILED player
 * status with the player's last error, and true is ignored.
 */
package app.project.ui;

import com.gallelia.site.activity.project.BuildVideoActivity;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;

import io.reactivex.functions.Consumer;

public class BuildVideoStatusConsumer implements Consumer<Boolean> {

    public final BuildVideoActivity  activity;

    public BuildVideoStatusConsumer(BuildVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean value) {
        if(!value){
            activity.onPlayerStatus(HikVideoPlayerCallback.Status.FAILED, activity.player.getLastError());
        }
    }
}
