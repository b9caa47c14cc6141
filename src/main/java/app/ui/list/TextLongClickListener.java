/*
 * Shows the long-pressed view's text in a short toast.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 长按查看完整内容
 */
public class TextLongClickListener implements View.OnLongClickListener {

    public final InspectionAdapter adapter;

    public TextLongClickListener(InspectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast requires the listener to be set on a TextView; InspectionAdapter sets it on
        // each cell's title view.
        TextView textView = (TextView) v;
        ToastUtils.showShort(textView.getText());
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
