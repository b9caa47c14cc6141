/*
 * Date-picker callback bound to one add-data row: it stores the picked date on that row's bean and
 * redraws only that row.
 */
package app.project.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BeanDateListener implements TimeDialog.DateSelectListener {
    public final AddDataAdapter adapter;
    public final BaseAddDataBean bean;
    public final int position;

    public BeanDateListener(AddDataAdapter adapter,final BaseAddDataBean bean, final int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onDateSelected(Date date) {
        // The bean gets both the epoch millis and a yyyy-MM-dd display string, so the raw time and
        // the shown text come from the same date.
        bean.setTime(date.getTime());
        bean.setValue(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
        adapter.notifyItemChanged(position);
    }
}
