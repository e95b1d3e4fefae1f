package com.valberix.go.common.adapter.callback;

import android.view.View;

/**
 * item的长按事件的监听
 */

public interface OnItemLongClickListener<T> {
    /**
     * item的长按事件回调
     */
    boolean onItemLongClick(View view, T data, int position);
}
