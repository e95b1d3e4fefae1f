/*
 * Callback that picks a layout resource id per item and position.
 */
package com.valberix.go.common.adapter.callback;

/**
 * 多种item选项根据type选择布局
 */

public interface MultipleItemType<T> {
    int getLayoutId(T data, int position);
}
