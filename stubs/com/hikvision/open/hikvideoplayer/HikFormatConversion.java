// Stand-in for the Hikvision video player SDK's recorder (not served): writes the stream header and the
// data it is given to the record file as they are, without conversion.
package com.hikvision.open.hikvideoplayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HikFormatConversion {
    private static final HikFormatConversion INSTANCE = new HikFormatConversion();
    private final Map<Integer, FileOutputStream> files = new HashMap<>();
    private int nextHandle;

    public static HikFormatConversion getInstance() {
        return INSTANCE;
    }

    public synchronized int createHandle() {
        return nextHandle++;
    }

    public synchronized boolean start(int handle, byte[] header, String filePath) {
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            if (header != null) {
                out.write(header);
            }
            files.put(handle, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean inputSourceData(int handle, byte[] data, int length) {
        FileOutputStream out = files.get(handle);
        try {
            if (out != null) {
                out.write(data, 0, length);
            }
            return out != null;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean stop(int handle) {
        FileOutputStream out = files.remove(handle);
        try {
            if (out != null) {
                out.close();
            }
            return out != null;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void destroyHandle(int handle) {
        stop(handle);
    }
}
