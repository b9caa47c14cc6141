// Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter (library not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
