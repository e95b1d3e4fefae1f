/*
 * Lists parent categories, each row holding a title and a two-column grid of its child categories.
 * Each bind builds a PeriodicalChildListAdapter over the parent's children; tapping a child opens
 * CommonNewsListActivity with the child's id and name as extras, while tapping the parent's header
 * area goes to this adapter's own listener. The inherited selection flags follow the data through
 * addAll, removeItem and cancelAllSelected, and a boolean show flag is stored for callers through
 * isShow and setShow.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.view.activity.CommonNewsListActivity;
import com.valberix.app.widget.ItemOffsetDecoration;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class PFListAdapter extends GoAdapter<NewsTypeEntity> {
    private Context ctx;
    /**
     * Only stored and returned through setShow and isShow; binding does not read it.
     */
    private boolean isShow = false;
    private MyListener listener;

    public PFListAdapter(Context context, List<NewsTypeEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        ctx = context;
    }

    @Override
    public void convert(GoViewHolder holder, NewsTypeEntity entity, int position) {

        holder.setText(R.id.tv_title, entity.getCatName());

        // The tap target for the parent category; child taps are handled separately by the grid
        // adapter.
        RelativeLayout pfViewer = holder.getView(R.id.pf);


        RecyclerView recyclerView = holder.getView(R.id.mRecyclerView);
        // A new layout manager and child adapter are created on every bind, including for recycled
        // rows; the spacing decoration is added only to a grid that has none yet.
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 2));
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(ctx, R.dimen.dp_5);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemOffsetDecoration);
        }
        // The child adapter gets the parent's children list directly, so the grid's contents
        // follow that list.
        PeriodicalChildListAdapter periodicalListAdapter = new PeriodicalChildListAdapter(ctx, entity.getChildren(), R.layout.item_period);
        recyclerView.setAdapter(periodicalListAdapter);
        periodicalListAdapter.setListener(new PeriodicalChildListAdapter.MyListener() {
            @Override
            public void itemClick(NewsTypeEntity entity, int position) {
                Log.d("++++++++++++:", entity.getCatName());
                // The extras keys "id" and "title" carry the child category's id and name; the
                // activity is started from the adapter's context.
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getId());
                bundle.putString("title", entity.getCatName());
                Intent intent = new Intent();
                intent.setClass(ctx, CommonNewsListActivity.class);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }
        });
        // Parent taps reach the listener with the parent entity and its bind-time position; with
        // no listener the tap is ignored.
        pfViewer.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(entity, position);
            }
        });
    }

    @Override
    public void addAll(List<NewsTypeEntity> mDatas) {
        // For a non-empty list, keys 0 to size-1 are marked false before the base adapter appends
        // it.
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
        // Rows from the removed index on are rebound with updated positions; e.g. 5 rows, remove
        // index 4, leaving 4, so the count is 0 and nothing else is refreshed.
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

    /**
     * Returns the flag last given to setShow, false until then.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public interface MyListener {
        void itemClick(NewsTypeEntity entity, int position);
    }
}
