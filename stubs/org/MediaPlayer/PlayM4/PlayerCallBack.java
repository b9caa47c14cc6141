// Stand-in for the Hikvision PlayM4 player (a decoder and renderer; not served): its callbacks.
package org.MediaPlayer.PlayM4;

public class PlayerCallBack {
    public interface PlayerDisplayCB {
        void onDisplay(int port, byte[] data, int length, int width, int height, int stamp, int frameType,
                       int userParam);
    }

    public interface PlayerPreRecordCB {
        void onPreRecord(int port, byte[] data, int length);
    }
}
