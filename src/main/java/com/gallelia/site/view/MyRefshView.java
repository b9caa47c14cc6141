/*
 * Wraps SmartRefreshLayout with a Material header and a classic footer, with load-more off by
 * default. Setting a refresh listener starts a refresh at once. setPageData turns on load-more for
 * multi-page results and marks the last page as having no more data, and finishing load-more also
 * ends a running refresh.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gallelia.site.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
    刷新控件封装
 */
public class MyRefshView extends SmartRefreshLayout {

    public MyRefshView(Context context) {
        super(context);
        init(context);
    }

    public MyRefshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public boolean autoRefresh() {
        // Closes any open header or footer before starting, so a new refresh does not begin over
        // one still showing.
        this.closeHeaderOrFooter();
        return super.autoRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        // One call ends both the refresh and the load-more state.
        finishRefresh();
        super.finishLoadMore(delayed, success, noMoreData);
        return this;
    }

    public void init(Context context) {
        setPrimaryColorsId(R.color.tabColor, android.R.color.white);
        setRefreshHeader(new MaterialHeader(context));
        setRefreshFooter(new ClassicsFooter(context).setDrawableSize(20));
        // Load-more stays off until setPageData reports more than one page.
        setEnableLoadMore(false);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        autoRefresh();
        return this;
    }

    /**
     * 设置刷新页面状态
     *
     * @param page  当前页数
     * @param pages 总页数
     */
    public void setPageData(int page, int pages) {
        // Example: page 2 of 2 enables load-more but reports no more data; page 1 of 1 keeps
        // load-more off.
        setEnableLoadMore(pages > 1);
        if (page < pages) {
            finishLoadMore(0, true, false);
        } else {
            finishLoadMore(0, true, true);
        }
    }
}
