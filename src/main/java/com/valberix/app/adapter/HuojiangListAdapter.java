/*
 * Displays news entities as cards with just the article title, and reports taps through a listener
 * set after construction. The selection flags inherited from GoAdapter are written when a list is
 * appended, have one entry dropped when a row is removed, and can all be reset to false, each
 * change ending in a notify call so the list updates.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;

import com.valberix.app.R;
import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class HuojiangListAdapter extends GoAdapter<NewsEntity> {

    private MyListener listener;

    public HuojiangListAdapter(Context context, List<NewsEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsEntity item, int position) {
        holder.setText(R.id.title, item.getArticleTitle());

        CardView itemView = holder.getView(R.id.itemview);
        // The handler checks for a listener at tap time, so a null listener simply makes the tap a
        // no-op.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(item, position);
            }
        });
    }

    @Override
    public void addAll(List<NewsEntity> mDatas) {
        // Sets keys 0 through size-1 to false for a non-empty list before delegating to the base
        // addAll.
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
        // The range starts at the removed index and covers the rows that shifted; e.g. 7 rows,
        // remove index 5, leaving 6, so position 5 is rebound.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消所有选择状态
     */
    public void cancelAllSelected() {
        // Resets keys 0 to size-1 and redraws all rows.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener {
        void itemClick(NewsEntity entity, int position);

        void colloc(NewsEntity entity, int position);

        void share(NewsEntity entity, int position);
    }
}
