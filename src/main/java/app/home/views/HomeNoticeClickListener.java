/*
 * Opens the detail screen for a notice when that notice's view in the home fragment is tapped.
 */
package app.home.views;

import android.content.Intent;
import android.view.View;

import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.bean.NoticeListBean;
import com.gallelia.site.fragment.home.HomeFragment;

public class HomeNoticeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeNoticeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold a NoticeListBean; a tag of any other type makes this cast
        // throw.
        NoticeListBean noticeListBean = (NoticeListBean) view.getTag();
        Intent intent = new Intent(fragment.getContext(), NoticeDetailsActivity.class);
        // The notice id goes into the intent under the "id" extra key.
        intent.putExtra("id", noticeListBean.getId());
        fragment.startActivity(intent);
    }
}
