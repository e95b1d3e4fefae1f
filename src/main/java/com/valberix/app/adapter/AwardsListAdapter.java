/*
 * Binds a list of news entities to cards that show only the article title, and forwards card taps
 * to an optional listener. It also keeps the per-position selection flags inherited from GoAdapter
 * in step with the data as items are added or removed, and can clear them all.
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

public class AwardsListAdapter extends GoAdapter<NewsEntity> {

    private MyListener listener;

    public AwardsListAdapter(Context context, List<NewsEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsEntity item, int position) {
        holder.setText(R.id.title, item.getArticleTitle());


        CardView itemView = holder.getView(R.id.itemview);
        // The listener field is read at tap time, so setListener may be called after rows are
        // bound; with no listener set, a tap does nothing.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(item, position);
            }
        });
    }

    @Override
    public void addAll(List<NewsEntity> mDatas) {
        // Marks keys 0 through size-1 as unselected before the base adapter appends the list; a
        // null or empty list skips the marking.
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
        // Rebinds every row after the removed one so its click handler captures its new position;
        // e.g. with 5 items, removing index 1 leaves 4 and refreshes positions 1 to 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消所有选择状态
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
        void itemClick(NewsEntity entity, int position);

        void colloc(NewsEntity entity, int position);

        void share(NewsEntity entity, int position);
    }
}
