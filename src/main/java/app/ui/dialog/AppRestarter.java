/*
 * Restarts the application when the dialog's confirm action fires. It starts the package's launch
 * activity with CLEAR_TOP and then kills its own process; the `which` argument is ignored.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;

import app.callback.ActionListener;
public class AppRestarter implements ActionListener {

    public final PluginLoadPrompt prompt;
    public final Context context;

    public AppRestarter(PluginLoadPrompt prompt, Context context) {
        this.prompt = prompt;
        this.context = context;
    }

    @Override
    public void onAction(int which) {

        // Relaunch the app's launcher activity, then kill the current process
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TOP clears activities above an existing instance of the launch activity in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

        // Kills the process right after the start request, so no code after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
