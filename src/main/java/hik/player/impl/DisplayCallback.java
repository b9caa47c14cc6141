/*
 * Watches display callbacks from the PlayM4 Player and acts only on the port it was built for,
 * ignoring calls for other ports. On the first matching call it unregisters itself from the Player
 * and logs the stream handle and port when HikPlayerImpl.DEBUG is set. It then reports SUCCESS to
 * the optional callback.
 */
package hik.player.impl;

import android.util.Log;

import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

public class DisplayCallback implements PlayerCallBack.PlayerDisplayCB {
  public final HikPlayerImpl player;
  public final int playerPort;
  public final HikVideoPlayerCallback callback;

  public DisplayCallback(HikPlayerImpl hikPlayerImpl, int playerPort,
                         HikVideoPlayerCallback callback) {
    player = hikPlayerImpl;
    this.playerPort = playerPort;
    this.callback = callback;
  }

  @Override
  public void onDisplay(int port, byte[] data, int length, int width, int height, int stamp,
                        int frameType, int lUserParam) {
    if (port == playerPort) {
      // Clearing the display callback before anything else means later frames no longer reach this
      // object, so success is reported once per registration.
      Player.getInstance().setDisplayCB(playerPort, null);

      if (HikPlayerImpl.DEBUG) {
        Log.i("HikVideoPlayer",
            "StreamHandle = " + HikPlayerImpl.getStreamHandle(player) + " <----> PlayerPort = " + port
                + " ,Player decode success, this player displaying\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
      }

      if (callback != null) {
        callback.onPlayerStatus(HikVideoPlayerCallback.Status.SUCCESS, -1);
      }
    }
  }
}
