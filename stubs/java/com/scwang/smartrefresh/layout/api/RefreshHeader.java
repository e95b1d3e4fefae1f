// Stand-in for SmartRefreshLayout: marks a view usable as the pull-down header.
package com.scwang.smartrefresh.layout.api;

/**
 * Implemented by views only; SmartRefreshLayout adds the header as a child view.
 */
public interface RefreshHeader {
}
