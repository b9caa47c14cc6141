// Stand-in for the Hikvision stream client (a device; not served). A point in time for playback.
package hik.common.isms.hpsclient;

public class AbsTime {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
