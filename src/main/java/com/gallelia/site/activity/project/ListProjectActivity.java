/*
 * Hosts a ProjectFragment created with type 1 in frame_layout. The activity itself makes no
 * requests, so its intent and data handlers do nothing.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.fragment.home.ProjectFragment;

/**
 * 项目列表: all projects, not only the current company's (ProjectFragment type 1).
 */
public class ListProjectActivity extends BaseBarActivity {

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_list_project;
    }

    @Override
    public String getTitle2() {
        return "项目列表";
    }

    @Override
    public void initData2() {
        // replace removes any fragment already in frame_layout before adding the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, ProjectFragment.newInstance(1))
                .commit();
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
    }
}
