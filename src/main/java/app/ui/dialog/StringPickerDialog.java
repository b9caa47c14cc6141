/*
 * A popup anchored top-right that shows a vertical list of strings. showWithSelection sets the
 * size and position, shows the dialog, and then marks the current value. StringPickerAdapter reads
 * the items, selectedValue and listener through the static getters and reports the clicked index
 * back.
 */
package app.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;

import java.util.List;

public class StringPickerDialog extends BaseDialog {

    /**
     * The same list object is handed to the adapter in initViews.
     */
    public List<String> items;
    public MyRecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;

    /**
     * Compared with equals against each item when rows bind; null marks no row.
     */
    public String selectedValue;
    public OnItemSelectedListener2 listener;

    public interface OnItemSelectedListener2{void onItemSelected(int pos);}

    public StringPickerDialog(@NonNull Context context, List<String> items) {
        super(context);
        gravity = Gravity.TOP | Gravity.RIGHT;
        animationStyle = R.style.TR_pop_anim_style;
        this.items = items;
    }

    public static List getItems(StringPickerDialog dialog) {
        return dialog.items;
    }

    public static String getSelectedValue(StringPickerDialog dialog) {
        return dialog.selectedValue;
    }

    public static OnItemSelectedListener2 getListener(StringPickerDialog dialog) {
        return dialog.listener;
    }

    @Override
    public View createContentView() {
        // The content view is a bare recycler built in code; initViews gets it back and casts it.
        return new MyRecyclerView(context);
    }

    @Override
    public void initViews(View view) {
        recyclerView = (MyRecyclerView) view;
        recyclerView.setBackgroundResource(R.drawable.white_radius5_bg);
        // Adds 19.5dp of top padding, converted to pixels, above the first row.
        recyclerView.setPadding(0, SizeUtils.dp2px(19.5f), 0, 0);

        // The adapter is created only here, so showWithSelection depends on it existing by the
        // time show returns.
        adapter = new StringPickerAdapter(this, context, R.layout.item_string, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void showWithSelection(String selectedItem, int width, int x, int y) {
        // Width and window offsets are set before show so the window uses them.
        super.width = width;
        super.windowX = x;
        super.windowY = y;
        super.show();

        // The selection is set after show, then the adapter refreshes so rows already bound get
        // recolored.
        this.selectedValue = selectedItem;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener2 listener) {
        this.listener = listener;
    }
}
