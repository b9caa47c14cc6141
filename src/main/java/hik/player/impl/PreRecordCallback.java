/*
 * For pre-record data on the player's port, feeds the bytes into HikFormatConversion under the
 * player's record handle and then marks the player as recording; data from other ports is dropped.
 */
package hik.player.impl;

import com.hikvision.open.hikvideoplayer.HikFormatConversion;

import org.MediaPlayer.PlayM4.PlayerCallBack;

public class PreRecordCallback implements PlayerCallBack.PlayerPreRecordCB {
  public final HikPlayerImpl player;

  public PreRecordCallback(HikPlayerImpl hikPlayerImpl) {
    player = hikPlayerImpl;
  }

  @Override
  public void onPreRecord(int port, byte[] data, int length) {
    if (port == HikPlayerImpl.getPlayerPort(player)) {
      HikFormatConversion.getInstance()
          .inputSourceData(HikPlayerImpl.getRecordHandle(player), data, length);
      HikPlayerImpl.setRecording(player, true);
    }
  }
}
