package com.valberix.go.common.adapter.callback;

import android.view.View;

/**
 * item的点击事件的监听
 */

public interface OnItemClickListener<T> {
    /**
     * item点击事件回调
     */
    void onItemClick(View view, T data, int position);
}
