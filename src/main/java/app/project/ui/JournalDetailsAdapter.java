/*
 * Renders a journal's detail page from the RecyProjectBean list returned by
 * JournalDetailsActivity.getItems. Each bean type picks a layout: divider, key/value text, tags,
 * photos, description header, comment, reply or footer. Comment and reply rows draw from the
 * nested ReportNewsListBean. Tag rows are rebuilt from comma-separated key and value strings into
 * chips made by createTag. The photo row hands its file list to the activity's "showPhotoFragment"
 * fragment.
 */
package app.project.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.JournalDetailsActivity;
import com.gallelia.site.bean.RecyProjectBean;
import com.gallelia.site.bean.ReportNewsListBean;
import com.gallelia.site.fragment.ShowPhotoFragment;
import com.gallelia.site.view.NameView;
import com.gallelia.site.view.WarpLinearLayout;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class JournalDetailsAdapter extends MultiTypeAdapter {

    public final JournalDetailsActivity activity;

    public JournalDetailsAdapter(JournalDetailsActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Type lookup and binding both use the static getItems accessor, so it must return the
        // list the adapter counts.
        return JournalDetailsActivity.getItems(activity).get(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Divider, footer and unknown types get no binding below.
        int layoutId = R.layout.item_default_blank;
        switch (viewType) {
            case 1:
                layoutId = R.layout.item_form_divider;
                break;
            case 4:
                layoutId = R.layout.item_journal_details_text;
                break;
            case 5:
                layoutId = R.layout.item_journal_details_tags;
                break;
            case 6:
                layoutId = R.layout.item_journal_details_photo;
                break;
            case 15:
                layoutId = R.layout.item_journal_details_desc;
                break;
            case 16:
                layoutId = R.layout.item_journal_details_comment;
                break;
            case 17:
                layoutId = R.layout.item_journal_details_reply;
                break;
            case 18:
                layoutId = R.layout.item_journal_details_footer;
                break;
        }
        return layoutId;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder h, int position) {
        RecyProjectBean bean = JournalDetailsActivity.getItems(activity).get(position);
        switch (bean.getType()) {
            case 15:
                // Value and number are joined directly, e.g. value "Comments " and number 3 give
                // "Comments 3".
                h.setText(R.id.tvDesc, bean.getValue() + bean.getNumber());
                break;

            case 16:
            case 17:
                // Types 16 and 17 differ only in layout; both read the nested report bean, which
                // must be non-null for these rows.
                ReportNewsListBean rnlb = bean.getReportBean();
                NameView nameView=h.findView(R.id.viewName);
                nameView.setName(   rnlb.getsName());
                h.setText(R.id.tvContent, rnlb.getContent());
                h.setText(R.id.tvTime, rnlb.getTime());

                h.setText(R.id.tvItemName, rnlb.getsName());
                break;

            case 4:
                h.setText(R.id.tvDesc, bean.getKey());
                h.setText(R.id.tvContent, bean.getValue());
                break;

            case 5:
                WarpLinearLayout wlLayout = h.findView(R.id.wlTags);
                // Cleared first because a recycled holder still carries the previous row's tags.
                wlLayout.removeAllViews();
                // Key tags come first in highlighted style, then value tags in normal style, e.g.
                // key "A,B" and value "C" give A, B, then C; a null or empty string adds none.
                if (!TextUtils.isEmpty(bean.getKey())) {
                    String[] keys = bean.getKey().split(",");
                    for (String key : keys) {
                        wlLayout.addView(createTag(true, key));
                    }
                }
                if (!TextUtils.isEmpty(bean.getValue())) {
                    String[] values = bean.getValue().split(",");
                    for (String value : values) {
                        wlLayout.addView(createTag(false, value));
                    }
                }
                break;

            case 6:
                // Found by tag and must already be attached; every bind replaces its files with
                // this bean's list.
                ShowPhotoFragment fragment = (ShowPhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("showPhotoFragment");
                fragment.setFiles(bean.getFileList());
                break;
        }
    }

    /**
     * Builds one tag chip: 11sp text with 7dp horizontal and 2dp vertical padding; key tags get
     * white text on bg_tag_key, others dark blue text on bg_tag_normal.
     */
    public TextView createTag(boolean key, String content) {
        int hPadding = SizeUtils.dp2px(7);
        int vPadding = SizeUtils.dp2px(2);
        TextView textView = new TextView(context);
        textView.setTextSize(11);
        textView.setPadding(hPadding, vPadding, hPadding, vPadding);
        if (key) {
            textView.setTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.white));
            textView.setBackgroundResource(R.drawable.bg_tag_key);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color_dark_blue));
            textView.setBackgroundResource(R.drawable.bg_tag_normal);
        }
        textView.setText(content);
        return textView;
    }

}
