/*
 * Binds camera rows on the video screen and handles taps on them. Rows are read by position from
 * the activity's videoList; a tap on an online camera updates the activity's preview image and
 * name and, if the row is a new selection, hands playback over to that camera.
 */
package app.project.ui;

import android.content.Context;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.BuildVideoActivity;
import com.gallelia.site.bean.VideoBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader;
import java.util.List;

public class BuildVideoAdapter extends BaseRecyclerAdapter<VideoBean> {

    public final BuildVideoActivity activity;

    public BuildVideoAdapter(BuildVideoActivity activity, Context context, int layoutId, List<VideoBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        VideoBean bean = activity.videoList.get(position);
        holder.setText(R.id.textView_name, bean.getName());
        // Status 0 counts as online: the first label in colorPrimary; any other status gives the
        // second label in colorAccent.
        holder.setTextWithColor(R.id.statusTv, bean.getStatus()==0?"在线":"离线",
                        bean.getStatus()==0?R.color.colorPrimary: R.color.colorAccent);
        holder.loadImage(R.id.imgIV, bean.getImg(), R.drawable.place_699x300);
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        VideoBean bean = activity.videoList.get(position);
        // A non-zero status stops here with a toast, so an offline camera never changes the
        // preview or the selection.
        if(bean.getStatus()!=0){
            activity.showToast("摄像头未在线");
            return;
        }
        ImageLoader.load(context, bean.getImg(), activity.imgIV, R.drawable.zhanwei);
        activity.nameTv.setText(bean.getName());

        int sel = activity.selectedIndex;
        // Tapping the selected camera again only refreshes image and name; otherwise the index is
        // stored first, playback is reset and the new camera's details load with progress shown.
        if(position != sel) {
            activity.selectedIndex = position;
            activity.resetPlayback();
            activity.showProgress("");
            activity.loadVideoDetail(position);
        }
    }
}
