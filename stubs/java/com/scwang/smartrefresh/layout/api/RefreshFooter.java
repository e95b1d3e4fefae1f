// Stand-in for SmartRefreshLayout: marks a view usable as the load-more footer.
package com.scwang.smartrefresh.layout.api;

/**
 * Implemented by views only; SmartRefreshLayout adds the footer as a child view.
 */
public interface RefreshFooter {
}
