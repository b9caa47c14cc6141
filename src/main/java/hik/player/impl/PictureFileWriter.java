/*
 * Writes a JpegData frame's first size bytes to a path, creating the file first. createFile
 * returns null for an empty path or when creation throws. writeFrame returns false in those cases,
 * when frame is null, or when writing throws, in which case it deletes the file.
 */
package hik.player.impl;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PictureFileWriter {
  public static File createFile(String filePath) {
    if (!TextUtils.isEmpty(filePath)) {
      File newFile = new File(filePath);
      // An existing file is reused, and FileOutputStream then overwrites it from the start.
      if (!newFile.exists()) {
        try {
          newFile.createNewFile();
        } catch (IOException e) {
          e.printStackTrace();
          return null;
        }
      }
      return newFile;
    }
    Log.e("HikFileUtils", "createNewFile fail! filePath is empty");
    return null;
  }

  public static boolean writeFrame(String filePath, JpegData frame) {
    FileOutputStream fos;
    if (frame != null && !TextUtils.isEmpty(filePath)) {
      File newFile = createFile(filePath);
      if (newFile == null) {
        return false;
      }

      try {
        fos = new FileOutputStream(newFile);
        fos.write(frame.data, 0, frame.size);
        fos.flush();
        fos.close();
        return true;
      } catch (Exception e) {
        e.printStackTrace();
        newFile.delete();
        return false;
      }
    }
    return false;
  }
}
