/*
 * Input filter that drops any inserted text containing a match of the given regular expression:
 * returning an empty string discards the insertion, while null keeps it. The pattern is compiled
 * again on every call.
 */
package app.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import com.gallelia.site.dialog.InputDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexInputFilter implements InputFilter {

    public final InputDialog dialog;
    public final String pattern;

    public RegexInputFilter(InputDialog dialog, String pattern) {
        this.dialog = dialog;
        this.pattern = pattern;

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dstop) {

       Pattern p = Pattern.compile(pattern);
       Matcher m = p.matcher(source.toString());
       // find() searches the whole source, not just start to end, e.g. "[0-9]" rejects pasting
       // "ab3" entirely.
       if(m.find()) {
          return "";
       }
        return null;
    }

}
