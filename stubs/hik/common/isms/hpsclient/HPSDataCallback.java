// Stand-in for the Hikvision stream client (a device; not served).
package hik.common.isms.hpsclient;

public interface HPSDataCallback {
    void onHPSStreamData(int sessionId, int dataType, byte[] data, int length);

    void onHPSException(int sessionId, int userParam, int errorCode);
}
