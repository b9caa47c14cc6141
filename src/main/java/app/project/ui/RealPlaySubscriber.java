/*
 * Wraps the player's startRealPlay as an Rx source. Subscribing starts the preview of
 * activity.previewUrl, with the activity as the player callback, and emits the returned success
 * flag as a single item.
 */
package app.project.ui;

import com.gallelia.site.activity.project.BuildVideoActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RealPlaySubscriber implements ObservableOnSubscribe<Boolean> {
    public final BuildVideoActivity activity;

    public RealPlaySubscriber(BuildVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) {
        e.onNext(activity.player.startRealPlay(activity.previewUrl, activity));
    }
}
