// Stand-in for the Hikvision stream client (a device; not served). There is no camera: a session opened on
// a URL with a scheme and a host "connects" and, on the main thread, sends a stream header (type 1) and
// one data block (type 2); playback then ends the stream (type 100). A URL without scheme or host fails
// with ERROR_CONNECT. Voice talk connects the same way and reports G.711 audio; voice data goes nowhere.
package hik.common.isms.hpsclient;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class HPSClient {
    public static final int ERROR_CONNECT = 0x17;
    public static final int ERROR_SESSION = 0x2;
    private static final HPSClient INSTANCE = new HPSClient();
    private static final byte[] HEADER = "IMKH".getBytes();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> sessions = new HashMap<>();
    private final Map<Integer, Integer> errors = new HashMap<>();
    private int nextSession;

    public static HPSClient getIns() {
        return INSTANCE;
    }

    public synchronized int createSession() {
        int session = nextSession++;
        sessions.put(session, 0);
        return session;
    }

    public synchronized boolean destroySession(int session) {
        return fail(session, sessions.remove(session) == null);
    }

    private boolean fail(int session, boolean failed) {
        if (failed) {
            errors.put(session, ERROR_SESSION);
        }
        return !failed;
    }

    private synchronized boolean connect(int session, String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (!sessions.containsKey(session)) {
            return fail(session, true);
        }
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            errors.put(session, ERROR_CONNECT);
            return false;
        }
        sessions.put(session, 1);
        return true;
    }

    private synchronized boolean isOpen(int session) {
        Integer state = sessions.get(session);
        return state != null && state == 1;
    }

    private void stream(final int session, final HPSDataCallback callback, final boolean ends) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isOpen(session)) {
                    callback.onHPSStreamData(session, 1, HEADER, HEADER.length);
                    callback.onHPSStreamData(session, 2, new byte[188], 188);
                }
                if (ends && isOpen(session)) {
                    callback.onHPSStreamData(session, 100, null, 0);
                }
            }
        });
    }

    public boolean startRealPlay(int session, HPSDataCallback callback, String url, String extra) {
        if (!connect(session, url)) {
            return false;
        }
        stream(session, callback, false);
        return true;
    }

    public boolean playbackByTime(int session, HPSDataCallback callback, String url, String extra, AbsTime start,
                                  AbsTime end) {
        if (!connect(session, url)) {
            return false;
        }
        stream(session, callback, true);
        return true;
    }

    public boolean startVoiceTalk(int session, HPSVoiceDataCallBack callback, String url, String extra) {
        return connect(session, url);
    }

    public boolean getAudioInfo(int session, AudioParam audioParam) {
        if (!isOpen(session)) {
            return fail(session, true);
        }
        audioParam.encodeType = 49153;
        return true;
    }

    public boolean sendVoiceData(int session, byte[] data, int length) {
        return isOpen(session);
    }

    public synchronized boolean pause(int session) {
        return fail(session, !sessions.containsKey(session));
    }

    public synchronized boolean resume(int session) {
        return fail(session, !sessions.containsKey(session));
    }

    public synchronized boolean stop(int session) {
        if (!sessions.containsKey(session)) {
            return fail(session, true);
        }
        sessions.put(session, 0);
        return true;
    }

    public synchronized int getLastError(int session) {
        Integer error = errors.get(session);
        return error == null ? 0 : error;
    }
}
