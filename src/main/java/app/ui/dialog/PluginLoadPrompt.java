/*
 * Builds the plugin-loading message dialog: the confirm button restarts the app through
 * AppRestarter, and the cancel button runs OpenFileListener with the given path.
 */
package app.ui.dialog;

import android.content.Context;

import com.gallelia.site.dialog.AlertDialog;

public class PluginLoadPrompt {

    public void showPluginLoadingDialog(final Context context, String path) {
        AlertDialog dialog = new AlertDialog(context, new AppRestarter(this, context));
        dialog.setCancelListener(new OpenFileListener(this, path));
        dialog.showMessage("插件加载中!");
        dialog.setSureText("重启应用");
        dialog.setCancelText("其他应用");
    }
}
