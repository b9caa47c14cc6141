/*
 * Receives HPSClient data and exceptions for one playback stream handle and ignores events for any
 * other handle. Stream data goes to the player's handleStreamData together with the stored data
 * type and callback. An exception is logged with its code in hex when HikPlayerImpl.DEBUG is set.
 * It is then reported to the callback as EXCEPTION with the device error code.
 */
package hik.player.impl;

import android.util.Log;

import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;

import hik.common.isms.hpsclient.HPSDataCallback;

public class PlaybackCallback implements HPSDataCallback {
  public final HikPlayerImpl player;
  public final int streamHandle;
  public final int dataType;
  public final HikVideoPlayerCallback callback;

  public PlaybackCallback(HikPlayerImpl player, int streamHandle, int dataType,
                          HikVideoPlayerCallback callback) {
    this.player = player;
    this.streamHandle = streamHandle;
    this.dataType = dataType;
    this.callback = callback;
  }

  @Override
  public void onHPSException(int devSessionID, int lUserParam, int devErrCode) {
    if (devSessionID == streamHandle) {
      if (HikPlayerImpl.DEBUG) {
        Log.e("HikVideoPlayer",
            "HPSClient playbackByTime occur an exception ,StreamHandle=" + devSessionID + "\uff0cErrorCode="
                + Integer.toHexString(devErrCode));
      }

      if (callback != null) {
        callback.onPlayerStatus(HikVideoPlayerCallback.Status.EXCEPTION, devErrCode);
      }
    }
  }

  @Override
  public void onHPSStreamData(int streamHandle, int lUserParam, byte[] data, int length) {
    // The parameter shadows the field, so this.streamHandle is needed to compare against the
    // handle stored at construction.
    if (streamHandle == this.streamHandle) {
      player.handleStreamData(streamHandle, lUserParam, data, length, dataType, callback);
    }
  }
}
