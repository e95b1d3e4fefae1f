/*
 * Lists news categories as rows showing the category name, and hands the tapped category and its
 * position to a registered listener. Like the other GoAdapter subclasses, it writes the inherited
 * selection flags when data is added, drops a flag when a row is removed, and can set every flag
 * back to false before a full redraw.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class CityAdapter extends GoAdapter<NewsTypeEntity> {

    private MyListener listener;

    public CityAdapter(Context context, List<NewsTypeEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsTypeEntity entity, int position) {
        holder.setText(R.id.title, entity.getCatName());
        LinearLayout itemView = holder.getView(R.id.itemview);
        // The position is captured at bind time, so it only changes when the row is bound again.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(entity, position);
            }
        });
    }

    @Override
    public void addAll(List<NewsTypeEntity> mDatas) {
        // Writes false for keys 0 to size-1 of the incoming list before it is appended; a null or
        // empty list writes nothing.
        if (!(mDatas == null || mDatas.isEmpty())) {
            for (int i = 0; i < mDatas.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(mDatas);
    }

    /**
     * 根据位置删除Item
     *
     * @param position
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        // Refreshing from the removed index to the end rebinds the shifted rows; e.g. 4
        // categories, remove index 0, and positions 0 to 2 are rebound.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消所有选择状态
     */
    public void cancelAllSelected() {
        // Walks keys 0 to size-1 of the flag map and then redraws every row.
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
