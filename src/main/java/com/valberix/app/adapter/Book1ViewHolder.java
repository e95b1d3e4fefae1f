package com.valberix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valberix.app.R;

import drawthink.expandablerecyclerview.holder.BaseViewHolder;

/**
 * 期刊分组行（title_periodical_layout）和子行（title_childlayout）共用的 ViewHolder；
 * 行里没有的控件为 null。
 */
public class Book1ViewHolder extends BaseViewHolder {

    public TextView tvTitle;
    public RecyclerView recyclerView;

    public Book1ViewHolder(Context ctx, View itemView, int viewType) {
        super(ctx, itemView, viewType);
        tvTitle = itemView.findViewById(R.id.tv_title);
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }
}
