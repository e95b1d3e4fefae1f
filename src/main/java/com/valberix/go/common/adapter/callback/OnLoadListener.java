/*
 * Package-private load-more callback; only classes in this package can implement it.
 */
package com.valberix.go.common.adapter.callback;

/**
 * 所需的加载更多回调
 */

interface OnLoadListener {
    void onLoadMore();
}
