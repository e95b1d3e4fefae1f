/*
 * Caches the child views of one RecyclerView row by id, so repeated binds skip findViewById.
 * setText and setImageResources both go through getView and return the holder, so calls can be
 * chained.
 */
package com.valberix.go.common.adapter;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder that finds views by id once and keeps them.
 */
public class GoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. It stores whatever findViewById returned, including null for an id the row
     * lacks, so a missing id is looked up again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public GoViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public GoViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public GoViewHolder setImageResources(int viewId, @DrawableRes int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
}
