/*
 * Shows a read-only grid of server files. setFiles copies the given list into fileList, which is
 * shared with the adapter, and refreshes it. handleData ignores network results.
 */
package com.gallelia.site.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FilesBean;

import app.adapter.BaseRecyclerAdapter;
import app.list.adapter.ShowPhotoAdapter;
import app.list.adapter.ShowPhotoLayoutManager;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShowPhotoFragment extends BaseFragment {

    @BindView(R.id.ll_show_photo_recyclerView)
    public RecyclerView recyclerView;

    //图片，文件
    public BaseRecyclerAdapter adapter;
    public List<FilesBean> fileList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_photo;
    }

    @Override
    public void initViews(View view) {
        // A fresh list is made before the adapter is built, so the adapter and every later
        // setFiles work on this instance.
        fileList = new ArrayList<>();
        adapter = new ShowPhotoAdapter(this, getContext(), R.layout.item_filter_show_photo, fileList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new ShowPhotoLayoutManager(this, getContext(), 5));
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object call) {

    }

    //加载服务器返回出来的file图片
    public void setFiles(List<FilesBean> files) {
        // A null argument keeps whatever is already shown.
        if (files == null) {
            return;
        }
        // Copies into the existing list instead of assigning, so the adapter's reference stays
        // valid.
        fileList.clear();
        fileList.addAll(files);
        // Files given before initViews are stored, with no refresh until the adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
