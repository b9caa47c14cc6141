// Stand-in for the Hikvision video player SDK (a device; not served): the player interface that
// hik.player.impl.HikPlayerImpl implements.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

import hik.common.isms.hpsclient.AbsTime;

public interface HikVideoPlayer {
    boolean startRealPlay(String realRtspUrl, HikVideoPlayerCallback callback);

    boolean startPlayback(String playbackRtspUrl, AbsTime start, AbsTime end, HikVideoPlayerCallback callback);

    boolean seekAbsPlayback(AbsTime seekTime, HikVideoPlayerCallback callback);

    boolean pause();

    boolean resume();

    boolean stopPlay();

    boolean startVoiceTalk(String voiceTalkUrl, HikVideoPlayerCallback.VoiceTalkCallback voiceTalkCallback);

    boolean stopVoiceTalk();

    boolean capturePicture(String picFilePath);

    boolean startRecord(String mediaFilePath);

    boolean stopRecord();

    boolean enableSound(boolean isOpen);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    boolean setVideoWindow(SurfaceTexture surfaceTexture);

    long getOSDTime();

    int getLastError();

    String getVersion();
}
