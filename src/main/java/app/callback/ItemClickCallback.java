/*
 * Reports a click on a child view together with its row position.
 */
package app.callback;

import android.view.View;

/**
 * Click on a view inside a list row.
 */
public interface ItemClickCallback {
    void onClick(int position, View view);
}
