/*
 * Forwards every recorded audio buffer to HPSClient as voice data for the player's talk session,
 * reading that session id afresh on each send.
 */
package hik.player.impl;

import sdk.video.audio.VoiceSender;

import hik.common.isms.hpsclient.HPSClient;

public class AudioRecordCallback implements VoiceSender {
    public final HikPlayerImpl player;

    public AudioRecordCallback(HikPlayerImpl hikPlayerImpl) {
        player = hikPlayerImpl;
    }

    @Override
    public void send(byte[] audioBuff, int length) {
        HPSClient.getIns().sendVoiceData(HikPlayerImpl.getTalkSessionId(player), audioBuff, length);
    }
}
