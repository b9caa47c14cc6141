/*
 * Null-safe text and time formatting for server values, plus an HTML colour builder, a
 * double-click guard on one shared timestamp, dialling and raw-resource reading. A time string is
 * read as epoch milliseconds when it is all digits; otherwise it is parsed by trying the patterns
 * from longest to shortest. A parsed time is then reformatted, and anything that cannot be parsed
 * is returned unchanged.
 */
package app.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers for the server's time strings ("yyyy-MM-dd HH:mm:ss" or shorter), plus the small
 * shared actions callers reach through it.
 */
public class DateFormatUtil {
    /**
     * Tried in order: SimpleDateFormat.parse needs only a prefix to match, so a shorter pattern
     * placed first would read a full timestamp as its date alone.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long FAST_CLICK_MS = 500;
    /**
     * Elapsed realtime of the last accepted click; 0 means no click yet.
     */
    private static long lastClickTime;

    /** The text itself, or "" for null. */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    /** A server time shown in the given pattern; text that is no time stays as it is. */
    public static String format(String time, String pattern) {
        Date date = parse(time);
        // A new SimpleDateFormat on each call, since one instance must not be shared across
        // threads.
        return date == null ? format(time) : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** The first length characters, e.g. "08:30" of "08:30:00". */
    public static String formatTime(String time, int length) {
        String text = format(time);
        return text.length() > length ? text.substring(0, length) : text;
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        // An all-digit string is taken as epoch milliseconds.
        if (TextUtils.isDigitsOnly(time)) return new Date(Long.parseLong(time));
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** HTML of the texts in turn, each in the colour at its index (colours repeat). */
    public static String formatColoredText(String[] colors, String[] texts) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            // Only the texts are HTML-escaped, and null texts become empty. Three texts with two
            // colours use colours 0, 1, 0. colors must be non-empty whenever texts is, because i %
            // 0 throws.
            html.append("<font color='").append(colors[i % colors.length]).append("'>")
                    .append(TextUtils.htmlEncode(format(texts[i]))).append("</font>");
        }
        return html.toString();
    }

    /** True when called again within FAST_CLICK_MS after the last accepted click (a clock set back, as a new test does, starts afresh). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // After a click accepted at 1000 ms, a call at 1300 returns true and leaves lastClickTime
        // unchanged, so a burst is timed from its first click; a call at 1600 is accepted and
        // becomes the new mark.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void callPhone(String phone) {
        PhoneUtils.dial(phone);
    }

    public static String readRaw(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are gathered first and decoded once, so a UTF-8 character split across two
            // buffer reads stays whole; a read failure yields "".
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
