package com.valberix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberix.app.R;

import drawthink.expandablerecyclerview.holder.BaseViewHolder;

/**
 * 菜单的分组行（title_item_layout）和子行（item_layout）共用的 ViewHolder；
 * 行里没有的控件为 null。
 */
public class BookViewHolder extends BaseViewHolder {

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvName;

    public BookViewHolder(Context ctx, View itemView, int viewType) {
        super(ctx, itemView, viewType);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvName = itemView.findViewById(R.id.tv_name);
    }
}
