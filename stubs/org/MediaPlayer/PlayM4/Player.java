// Stand-in for the Hikvision PlayM4 player (a decoder and renderer; not served). It decodes nothing: ports
// open on a stream header, and each block put into a playing port counts as one displayed frame (display
// callback) and goes to the pre-record callback while pre-recording. No picture can be captured.
package org.MediaPlayer.PlayM4;

import android.graphics.SurfaceTexture;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Player {
    public static final int ERROR_PORT = 2;
    public static final int ERROR_ORDER = 3;
    public static final int ERROR_NO_PICTURE = 30;
    private static final int MAX_PORT = 500;
    private static final Player INSTANCE = new Player();

    public static class MPInteger {
        public int value;
    }

    public static class MPSystemTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
    }

    private static class Port {
        boolean open;
        boolean playing;
        boolean paused;
        boolean preRecord;
        PlayerCallBack.PlayerDisplayCB displayCB;
        PlayerCallBack.PlayerPreRecordCB preRecordCB;
        SurfaceTexture window;
    }

    private final Map<Integer, Port> ports = new HashMap<>();
    private final Map<Integer, Integer> errors = new HashMap<>();
    private boolean sound;

    public static Player getInstance() {
        return INSTANCE;
    }

    public synchronized int getPort() {
        for (int i = 0; i < MAX_PORT; i++) {
            if (!ports.containsKey(i)) {
                ports.put(i, new Port());
                return i;
            }
        }
        return -1;
    }

    public synchronized boolean freePort(int port) {
        return check(port, ports.remove(port) != null, ERROR_PORT);
    }

    private boolean check(int port, boolean ok, int error) {
        if (!ok) {
            errors.put(port, error);
        }
        return ok;
    }

    private Port port(int port) {
        Port state = ports.get(port);
        check(port, state != null, ERROR_PORT);
        return state;
    }

    public synchronized int getLastError(int port) {
        Integer error = errors.get(port);
        return error == null ? 0 : error;
    }

    public synchronized boolean setStreamOpenMode(int port, int mode) {
        return port(port) != null;
    }

    public synchronized boolean openStream(int port, byte[] header, int headerSize, int bufferPoolSize) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.open = true;
        return true;
    }

    public synchronized boolean closeStream(int port) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.open = false;
        return true;
    }

    public synchronized boolean skipErrorData(int port, int skip) {
        return port(port) != null;
    }

    public synchronized boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB callback) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.displayCB = callback;
        return true;
    }

    public synchronized boolean playEx(int port, SurfaceTexture surfaceTexture) {
        Port state = port(port);
        if (state == null || !check(port, state.open, ERROR_ORDER)) {
            return false;
        }
        state.window = surfaceTexture;
        state.playing = true;
        return true;
    }

    public synchronized boolean setVideoWindowEx(int port, int region, SurfaceTexture surfaceTexture) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.window = surfaceTexture;
        return true;
    }

    /**
     * Each block goes to the display callback as it was put in, with width, height, timestamp and
     * frame type all 0; the real player reports these values for each decoded frame.
     */
    public boolean inputData(int port, byte[] data, int length) {
        PlayerCallBack.PlayerDisplayCB displayCB;
        PlayerCallBack.PlayerPreRecordCB preRecordCB;
        synchronized (this) {
            Port state = port(port);
            if (state == null || !check(port, state.playing, ERROR_ORDER)) {
                return false;
            }
            displayCB = state.paused ? null : state.displayCB;
            preRecordCB = state.preRecord ? state.preRecordCB : null;
        }
        if (displayCB != null) {
            displayCB.onDisplay(port, data, length, 0, 0, 0, 0, 0);
        }
        if (preRecordCB != null) {
            preRecordCB.onPreRecord(port, data, length);
        }
        return true;
    }

    public synchronized boolean pause(int port, int pause) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.paused = pause == 1;
        return true;
    }

    public synchronized boolean resetSourceBuffer(int port) {
        return port(port) != null;
    }

    public synchronized boolean stop(int port) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.playing = false;
        return true;
    }

    /**
     * Only sets a flag, so no sound is decoded or played, unlike the real player.
     */
    public synchronized boolean playSound(int port) {
        if (port(port) == null) {
            return false;
        }
        sound = true;
        return true;
    }

    public synchronized boolean stopSound() {
        sound = false;
        return true;
    }

    /**
     * Gives the device's current clock time rather than the time carried in the stream being
     * played, which is what the real player reports.
     */
    public synchronized boolean getSystemTime(int port, MPSystemTime time) {
        Port state = port(port);
        if (state == null || !check(port, state.playing, ERROR_ORDER)) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        time.year = now.get(Calendar.YEAR);
        time.month = now.get(Calendar.MONTH) + 1;
        time.day = now.get(Calendar.DAY_OF_MONTH);
        time.hour = now.get(Calendar.HOUR_OF_DAY);
        time.min = now.get(Calendar.MINUTE);
        time.sec = now.get(Calendar.SECOND);
        return true;
    }

    public synchronized boolean getPictureSize(int port, MPInteger width, MPInteger height) {
        return port(port) != null && check(port, false, ERROR_NO_PICTURE);
    }

    public synchronized boolean getJPEG(int port, byte[] buffer, int bufferSize, MPInteger jpegSize) {
        return port(port) != null && check(port, false, ERROR_NO_PICTURE);
    }

    public synchronized boolean setPreRecordFlag(int port, boolean flag) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.preRecord = flag;
        return true;
    }

    public synchronized boolean setPreRecordCallBack(int port, PlayerCallBack.PlayerPreRecordCB callback) {
        Port state = port(port);
        if (state == null) {
            return false;
        }
        state.preRecordCB = callback;
        return true;
    }
}
