/*
 * Lists the file picker's files, each row with a name, an icon and a selection mark. In single
 * mode the mark is hidden, and a click posts a FileListHolder event that carries only that file
 * and the activity's tag, then backs out of the screen. In multi mode a click flips the file's
 * select flag and swaps the mark icon on that row only, without posting anything.
 */
package app.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gallelia.site.R;
import com.gallelia.site.activity.FileSelectAcitivity;
import com.gallelia.site.bean.FileDetail;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.bus.FileListHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FileSelectAdapter extends BaseRecyclerAdapter {

    public final FileSelectAcitivity activity;

    public FileSelectAdapter(FileSelectAcitivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        FileDetail bean = activity.fileList.get(position);
        holder.setText(R.id.tvName, bean.getName());
        holder.setImageResource(R.id.img, bean.getRes());
        holder.setItemListener(this);
        ImageView selectImg = holder.findView(R.id.selectImg);

            // Visibility follows isSingle, but the icon is still set from isSelect in both modes,
            // so a recycled row never keeps another file's mark.
            if (activity.isSingle) {
                selectImg.setVisibility(View.GONE);
            } else {
                selectImg.setVisibility(View.VISIBLE);
            }
            if (bean.isSelect()) {
                selectImg.setImageResource(R.mipmap.icon_choose2);
            } else {
                selectImg.setImageResource(R.mipmap.icon_unchoose);
            }

            holder.setItemListener(this);

    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        FileDetail bean = activity.fileList.get(position);
        if (activity.isSingle) {
            // single selection: post the chosen file and leave
            List<FileDetail> select = new ArrayList<>();
            select.add(bean);
            // The one-file list travels with the activity's tag, so whoever receives the event can
            // tell which request the result answers.
            EventBus.getDefault().post(new FileListHolder(activity.tag, select));
            activity.onBackPressed();
        } else {
            // Only the bean's flag and this row's icon change, and nothing is rebound, so the
            // other rows stay as they are.
            bean.setSelect(!bean.isSelect());
            ImageView selectImg = holder.findView(R.id.selectImg);
            if (bean.isSelect()) {
                selectImg.setImageResource(R.mipmap.icon_choose2);
            } else {
                selectImg.setImageResource(R.mipmap.icon_unchoose);
            }
        }
    }
}
