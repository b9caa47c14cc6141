/*
 * Renders the progress-feedback form from PFeedbackActivity.items, where each BaseAddDataBean's
 * type picks both the layout and the binding branch. A type-1 header draws a progress circle and
 * an overdue or remaining day count from activity.details. Input rows show key, value or hint, and
 * unit. Type-4 rows open the activity's time picker on click, and box-input rows hand their
 * EditText to the bean.
 */
package app.project.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.util.DateFormatUtil;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.PFeedbackActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.view.CircleBarView;

import java.util.List;

/*
 * Description:反馈Adapter
 */
public class FeedbackAdapter extends MultiTypeAdapter {
    /**
     * Minimum title width in ems, applied in both input branches so rows share the same title
     * width.
     */
    public int minEms = 6;
    public final PFeedbackActivity activity;

    public FeedbackAdapter(PFeedbackActivity activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    /**
     * Types and beans are read from activity.items, not from the list given to the super
     * constructor.
     */
    @Override
    public int getItemType(int position) {
        return activity.items.get(position).getType();
    }

    /**
     * Types 2 and 6 share the box input layout; 3, 4 and 7 share the line input layout; 5 uses the
     * message extension layout; any other type, including 0, falls back to adapter_add_data_line3.
     */
    @Override
    public int getLayoutId(int itemType) {
        switch (itemType) {
            case 1:
                return R.layout.adapter_feedback_circle;
            case 5:
                return R.layout.adapter_message_ext;
            case 2:
            case 6:
                return R.layout.adapter_rect_input_message;
            case 3:
            case 4:
            case 7:
                return R.layout.adapter_input_message;
            default:
                return R.layout.adapter_add_data_line3;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BaseAddDataBean bean =  activity.items.get(position);
        int viewType = getItemType(position);
        switch (viewType) {
            case 1:
                // The header row stays unbound until the activity has loaded details.
                if (activity.details == null)
                    return;
                TextView tv_progress = holder.findView(R.id.tv_progress);
                CircleBarView circleBarView = holder.findView(R.id.circle_bar_project);
                circleBarView.setProgressNum(activity.details.getSchedule(), 1000);
                tv_progress.setText(String.valueOf(activity.details.getSchedule()));
                TextView tv_day = holder.findView(R.id.tv_day);
                // At 100 or more the day label is hidden. Otherwise a negative differDays shows
                // the overdue count by absolute value (for example, -3 shows 超期 3 天), and zero or
                // more shows the remaining days.
                if (activity.details.getSchedule() >= 100) {
                    tv_day.setVisibility(View.GONE);
                } else if (activity.details.getDifferDays() < 0) {
                    tv_day.setVisibility(View.VISIBLE);
                    tv_day.setText(Html.fromHtml(
                            DateFormatUtil.formatColoredText(new String[]{"#333333", "#FD0505"},
                                    new String[]{"超期", String.valueOf(Math.abs(activity.details.getDifferDays())), "天"})));
                } else {
                    tv_day.setVisibility(View.VISIBLE);
                    tv_day.setText(Html.fromHtml(
                            DateFormatUtil.formatColoredText(new String[]{"#333333", "#FD6905"},
                                    new String[]{"剩余", String.valueOf(activity.details.getDifferDays()), "天"})));
                }
                break;
            // Type 4 is a date row: it registers the click listener, sets a 请选择 hint, then falls
            // through into the line-input binding shared with 3 and 7.
            case 4:
                holder.setItemListener(this);
                bean.setHint("请选择" + bean.getKey());
            case 3:
            case 7:
                // Horizontal padding comes from the activity; vertical padding is zeroed.
                holder.getItemView().setPadding(activity.padding, 0, activity.padding, 0);
                TextView textView = holder.findView(R.id.tv_message_title);
                textView.setMinEms(minEms);
                textView.setText(bean.getKey());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                holder.setTextWithHint(R.id.edt_content, bean.getValue(), bean.getHint());
                TextView unit = holder.findView(R.id.tv_unit);
                // The unit label shows only when the bean has a non-empty unit.
                if (TextUtils.isEmpty(bean.getUnit())) {
                    unit.setVisibility(View.GONE);
                } else {
                    unit.setVisibility(View.VISIBLE);
                    unit.setText(bean.getUnit());
                }
                break;
            // Type 6 is the multi-line variant: it raises the minimum lines to 6, then falls
            // through to the type-2 binding.
            case 6:
                ((EditText) holder.findView(R.id.edt_content)).setMinLines(6);
            case 2:
                holder.getItemView().setPadding(activity.padding, 0, activity.padding, 0);
                TextView textViewRect = holder.findView(R.id.tv_message_title);
                textViewRect.setMinEms(minEms);
                textViewRect.setText(bean.getKey());
                textViewRect.setGravity(Gravity.CENTER_VERTICAL);
                EditText editText = holder.findView(R.id.edt_content);
                editText.setHint("请填写" + bean.getKey());
                // A zero or negative input type keeps the layout's own input type.
                if (bean.getInputType() > 0)
                    editText.setInputType(bean.getInputType());
                TextView unit2 = holder.findView(R.id.tv_unit);
                if (TextUtils.isEmpty(bean.getUnit())) {
                    unit2.setVisibility(View.GONE);
                } else {
                    unit2.setVisibility(View.VISIBLE);
                    unit2.setText(bean.getUnit());
                }
                // The bean keeps a reference to the live EditText, not a copy of its text.
                bean.setEditText(editText);
                // The field is prefilled from the bean only while it is empty, so a rebind keeps
                // text already typed.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(editText.getText())) {
                    editText.setText(bean.getValue());
                }
                break;
            default:
                break;

        }
    }

    /**
     * Reached from type-4 rows; the activity opens its date picker for that position.
     */
    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        activity.openTimePicker(position);
    }
}
