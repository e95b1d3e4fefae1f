/*
 * Shows news entities as rows holding only the article title, and passes row taps to a listener
 * set through setListener. The selection flags inherited from GoAdapter are written on addAll,
 * trimmed on removeItem and reset by cancelAllSelected; each change is followed by the matching
 * notify call so the list redraws.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.valberix.app.R;
import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class CardNewsListAdapter extends GoAdapter<NewsEntity> {

    private MyListener listener;


    public CardNewsListAdapter(Context context, List<NewsEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsEntity newsEntity, int position) {

        holder.setText(R.id.title, newsEntity.getArticleTitle());

        RelativeLayout itemView = holder.getView(R.id.itemview);
        // The click handler looks up the listener only when the row is tapped, so a listener
        // registered later still receives taps on rows that are already bound.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(newsEntity, position);
            }
        });
    }

    @Override
    public void addAll(List<NewsEntity> mDatas) {
        // A null or empty list leaves the flags untouched; otherwise keys 0 to size-1 are set to
        // false before the base addAll runs.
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
        // The count is the number of items that shifted up; e.g. 6 items, remove index 2, leaving
        // 5, so positions 2 to 4 are rebound with fresh positions.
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
