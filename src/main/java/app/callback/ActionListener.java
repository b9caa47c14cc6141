/*
 * Lets a dialog tell its owner which button or choice confirmed it.
 */
package app.callback;

/**
 * Confirm action of a dialog; which tells the dialog's button or choice.
 */
public interface ActionListener {
    void onAction(int which);
}
