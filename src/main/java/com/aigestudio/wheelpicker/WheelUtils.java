/*
 * Reads a raw resource into a UTF-8 string and maps JSON onto classes through one shared Gson
 * instance; both helpers print any exception and return a fallback instead of throwing.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.InputStream;

public class WheelUtils {
    public static Gson gson = new Gson();

    public static String getLocalFile(Context context, int id) {
        // Returned unchanged when opening or reading the resource fails.
        String result = "";
        try {
            // 获取resources对象
            Resources res = context.getResources();
            // 以流的形式读取Resources中raw目录下的json文件
            InputStream in = res.openRawResource(id);
            // 创建一个和本地文件一样大小的byte数组
            byte[] bytes = new byte[in.available()];
            // 将本地文件读取到byte数组中
            in.read(bytes);
            // 将数组以utf-8编码格式转化为String字符串
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> T jsonToBeanObj(String json, Class<T> t) {
        // Stays null when Gson throws, for example on malformed JSON.
        T result = null;
        try {
            result = gson.fromJson(json, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
