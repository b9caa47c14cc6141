// Stand-in for the Hikvision stream client (a device; not served). The audio format of a talk session.
package hik.common.isms.hpsclient;

public class AudioParam {
    public int encodeType;
}
