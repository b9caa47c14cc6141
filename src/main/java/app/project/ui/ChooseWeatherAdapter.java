/*
 * Lists weather options from ChooseWeatherActivity's dataList, each with a name and an image
 * loaded from the bean's value. Tapping a row returns that row's id and name as an OK result and
 * closes the screen. JournalAddAdapter starts ChooseWeatherActivity for a result with request code
 * 1002.
 */
package app.project.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.ChooseWeatherActivity;
import com.gallelia.site.bean.KeyListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader;
import java.util.List;

public class ChooseWeatherAdapter extends BaseRecyclerAdapter {

    public final ChooseWeatherActivity activity;

    public ChooseWeatherAdapter(ChooseWeatherActivity activity, Context context,int layoutId, List data) {
        super(context,layoutId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder h, int position) {
        KeyListBean bean = activity.dataList.get(position);
        h.setText(R.id.tvItemName, bean.getName());
        ImageView imageView = h.findView(R.id.ivImage);
        // The bean's value is the image source; icon_wearher is passed as the loader's fallback
        // image.
        ImageLoader.load(context,bean.getValue(),imageView,R.mipmap.icon_wearher);
        h.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder h,int position) {
        KeyListBean bean = activity.dataList.get(position);
        Intent intent = new Intent();
        // The extras "id" and "name" are what the caller reads from the result.
        intent.putExtra("id", bean.getId());
        intent.putExtra("name", bean.getName());
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult must come before finish for the result to reach the starting activity.
        activity.finish();

    }

}
