/*
 * Hands back confirmed text so one listener can serve several input dialogs.
 */
package app.callback;

/**
 * Text confirmed in an input dialog, with the dialog's type.
 */
public interface InputCallback {
    void onInput(String text, int type);
}
