/*
 * Handles HPSClient voice-talk callbacks for a player. Incoming voice data reaches the player's
 * audio engine only when that engine exists and the session id equals the player's talk session.
 * Exceptions are logged whenever HikPlayerImpl.DEBUG is set, whatever their session. They reach
 * the callback as EXCEPTION only for the current talk session.
 */
package hik.player.impl;

import android.util.Log;

import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;

import hik.common.isms.hpsclient.HPSVoiceDataCallBack;

public class VoiceTalkDataCallback implements HPSVoiceDataCallBack {
    public final HikPlayerImpl player;
    public final HikVideoPlayerCallback.VoiceTalkCallback callback;

    public VoiceTalkDataCallback(HikPlayerImpl hikPlayerImpl, HikVideoPlayerCallback.VoiceTalkCallback callback) {
        player = hikPlayerImpl;
        this.callback = callback;
    }

    @Override
    public void onHPSVoiceData(int sessionID, int param, byte[] data, int length) {
        if (HikPlayerImpl.getAudioEngine(player) != null && HikPlayerImpl.getTalkSessionId(player) == sessionID) {
            HikPlayerImpl.getAudioEngine(player).send(data, length);
        }
    }

    @Override
    public void onHPSVoiceException(int devSessionID, int lUserParam, int devErrCode) {
        if (HikPlayerImpl.DEBUG) {
            Log.e("HikVideoPlayer",
                    "HPSClient startVoiceTalk occur an exception ,SessionHandle=" + devSessionID + "\uff0cErrorCode="
                            + Integer.toHexString(devErrCode));
        }
        if (callback != null && HikPlayerImpl.getTalkSessionId(player) == devSessionID) {
            callback.onTalkStatus(HikVideoPlayerCallback.Status.EXCEPTION, devErrCode);
        }
    }
}
