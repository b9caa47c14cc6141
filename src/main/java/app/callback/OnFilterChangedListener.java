/*
 * Reports a filter pick, so the screen can re-filter by index or text.
 */
package app.callback;

/**
 * A filter dialog's choice: its index and its text (null when it has none).
 */
public interface OnFilterChangedListener {
    void onFilterChanged(int index, String value);
}
