/*
 * Renders category entries as icon-and-name cells, loading each icon with Glide from a fixed
 * prefix plus the entry's icon path, and reports cell taps to an optional listener.
 * SlZXListAdapter uses it for the nested grid inside each of its rows and installs the listener
 * that opens a screen for the tapped category. Flags in the base GoAdapter are preset on addAll,
 * dropped by removeItem and reset by cancelAllSelected.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class SlCDListAdapter extends GoAdapter<NewsTypeEntity> {
    private MyListener listener;
    public SlCDListAdapter(Context mContext, List<NewsTypeEntity> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsTypeEntity entity, final int position) {
        holder.setText(R.id.name, entity.getCatName());
        ImageView img = holder.getView(R.id.icon);
        // When the icon path is empty, no load is started and the ImageView is left as it is.
        if (!TextUtils.isEmpty(entity.getCatIcon())) {
            Glide.with(mContext).load("http://app.example/oss" + entity.getCatIcon()).into(img);
        }


        LinearLayout llItem = holder.getView(R.id.itemview);
        llItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(entity, position);
            }

        });
    }

    @Override
    public void addAll(List<NewsTypeEntity> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                mSelectedPosition.put(i, false);//默认
            }
        }
        super.addAll(list);
    }

    /**
     * Data and flag are removed at the same index, then the rows from position to the end are
     * rebound so their click handlers capture the new positions.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * Walks the flag indices 0 to size-1, setting each to false, then rebinds every row.
     */
    public void cancelAllSelected() {
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener {
        void itemClick(NewsTypeEntity entity, int position);
    }
}
