/*
 * Single-method callback through which a dialog or list reports the picked action.
 */
package app.callback;

/**
 * A chosen action with its optional data.
 */
public interface ActionCallback {
    void onAction(int action, Object data);
}
