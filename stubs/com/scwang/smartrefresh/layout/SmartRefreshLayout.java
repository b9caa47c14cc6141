// Stand-in for SmartRefreshLayout 1.1.x (library not served): holds its content view, calls the refresh /
// load-more listener on autoRefresh / autoLoadMore and keeps its state and enable flags. No pull gestures.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private int[] primaryColorIds;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /**
     * The colours are only stored in this stub, unlike the library, which passes them on to its
     * header and footer.
     */
    public RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        primaryColorIds = primaryColorId;
        return this;
    }

    /**
     * The header is only kept in a field in this stub and never added as a child view, as the
     * library does; setRefreshFooter below does the same with the footer.
     */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        refreshFooter = footer;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        // The state jumps to Refreshing at once and the listener is posted with no header
        // animation, unlike the library, which first scrolls the header open.
        state = RefreshState.Refreshing;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        state = RefreshState.Loading;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading) {
                    return;
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore(0, true, false);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
        noMoreData = false;
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        state = RefreshState.None;
        return this;
    }
}
