// Stand-in for SmartRefreshLayout 1.1.x's RefreshState (library not served): the states the app and the stand-in use.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, Loading
}
