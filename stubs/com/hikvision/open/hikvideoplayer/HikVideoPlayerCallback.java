// Stand-in for the Hikvision video player SDK (a device; not served): the player's status callbacks.
package com.hikvision.open.hikvideoplayer;

public interface HikVideoPlayerCallback {
    enum Status { SUCCESS, FAILED, EXCEPTION, FINISH }

    void onPlayerStatus(Status status, int errorCode);

    interface VoiceTalkCallback {
        void onTalkStatus(Status status, int errorCode);
    }
}
