/*
 * Input filter that rebuilds the text an edit would produce and rejects the edit unless the whole
 * result is digits with an optional point followed by at most decimals digits.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a number with at most the given digits after the point.
 */
public class DecimalInputFilter implements InputFilter {
    private final int decimals;

    public DecimalInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // dstart..dend is the range of the current text that the inserted source replaces.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        // With decimals 2, "12.3" and ".5" pass, while "12.345" or "1.2.3" return "" and the edit
        // is dropped; null keeps the edit as typed.
        if (!result.matches("\\d*(\\.\\d{0," + decimals + "})?")) return "";
        return null;
    }
}
