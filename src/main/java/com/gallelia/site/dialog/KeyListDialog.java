/*
 * Lists dictionary entries fetched for one key in a height-limited RecyclerView. loadData sends
 * the key to selectDictListByKey, the BaseObserver reports back to this dialog as its
 * RequestCallback, and onSuccess refills the shared items list that KeyListAdapter displays. Each
 * request is bound to the lifecycle transformer given at construction.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.view.MaxHeightRecyclerView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.adapter.BaseRecyclerAdapter;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.KeyListAdapter;
import app.callback.RequestCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeyListDialog extends BaseDialog implements RequestCallback {

    @BindView(R.id.recycler_view)
    public MaxHeightRecyclerView recyclerView;

    public String key;
    public KeyListCallback callback = null;
    public BaseRecyclerAdapter adapter = null;
    /**
     * This list is handed to the adapter and is only cleared and refilled, never replaced, so the
     * adapter always sees the current data.
     */
    public List<KeyListBean> items = new ArrayList<>();
    public LifecycleTransformer lifecycle;
    /**
     * Both values come from the latest openWithType call.
     */
    public int selectedIndex;
    public String selectedValue;

    public KeyListDialog(@NonNull Context context, String key, KeyListCallback cb, LifecycleTransformer lifecycle) {
        super(context);
        this.key = key;
        this.callback = cb;
        this.lifecycle = lifecycle;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_key_list, null);
    }

    public final void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", key);
        ApiClient apiClient = ApiClient.getInstance();
        apiClient
                .subscribe2(
                        apiClient.getApiService().selectDictListByKey(params),
                        new BaseObserver(getContext(), this)
                        , lifecycle);
    }

    @Override
    public void initViews(View root) {
        // The adapter receives this dialog and the same items list that onSuccess fills.
        adapter = new KeyListAdapter(this, context, R.layout.item_key_list, items);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadData();
    }

    public void openWithKey(String key) {
        openWithType(0, key);
    }

    /**
     * Fetches again only while the list is still empty, for example after a failed or unanswered
     * request. Otherwise it only redraws the cached rows.
     */
    public void openWithType(int TYPE, String value) {
        super.show();
        this.selectedIndex = TYPE;
        this.selectedValue = value;
        if (items.size() == 0) {
            loadData();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(BaseBean data, int requestCode, Object tag) {
        // The payload is cast unchecked to a list of KeyListBean. An empty list leaves the dialog
        // with no rows.
        List<KeyListBean> lst = (List<KeyListBean>) data.getData();
        items.clear();
        items.addAll(lst);

        // adapter is null until initViews runs.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String error, int requestCode, Object tag) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onProgress(int current, int total, Object tag) {

    }

    public interface KeyListCallback {
        void onItemSelected(KeyListBean item, int TYPE);
    }
}
