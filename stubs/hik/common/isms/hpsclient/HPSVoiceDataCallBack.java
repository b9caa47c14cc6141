// Stand-in for the Hikvision stream client (a device; not served).
package hik.common.isms.hpsclient;

public interface HPSVoiceDataCallBack {
    void onHPSVoiceData(int sessionId, int param, byte[] data, int length);

    void onHPSVoiceException(int sessionId, int userParam, int errorCode);
}
