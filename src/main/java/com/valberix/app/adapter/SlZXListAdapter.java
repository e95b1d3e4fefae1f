/*
 * Renders top-level categories, each row showing a name, an optional icon and a three-column grid
 * of its child categories drawn by SlCDListAdapter. Tapping a child cell builds a Bundle with the
 * child's id and name. It then starts an activity chosen by matching the child's name against five
 * fixed category names, with SklNewsListActivity as the fallback. The Context given to the
 * constructor is kept in ctx and used for the grid, the decoration and startActivity, which is
 * called without a new-task flag, so an Activity context is expected. Selection flags in the base
 * GoAdapter are preset on addAll, dropped by removeItem and reset by cancelAllSelected.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.view.activity.AwardsListActivity;
import com.valberix.app.mvp.view.activity.BaseScienceListActivity;
import com.valberix.app.mvp.view.activity.CardNewsListActivity;
import com.valberix.app.mvp.view.activity.ForumActivity;
import com.valberix.app.mvp.view.activity.PeriodicalNewsListActivity;
import com.valberix.app.mvp.view.activity.SklNewsListActivity;
import com.valberix.app.widget.ItemOffsetDecoration;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class SlZXListAdapter extends GoAdapter<NewsTypeEntity> {
    private MyListener listener;
    private Context ctx;
    public SlZXListAdapter(Context context, List<NewsTypeEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        ctx=context;
    }

    @Override
    public void convert(GoViewHolder holder, NewsTypeEntity entity, final int position) {
        holder.setText(R.id.name, entity.getCatName());
        ImageView img=holder.getView(R.id.icon);
        // The row icon is loaded from the fixed prefix plus the icon path only when that path is
        // non-empty.
        if(!TextUtils.isEmpty(entity.getCatIcon())){
            Glide.with(mContext).load("http://app.example/oss"+entity.getCatIcon()).into(img);
        }

        RecyclerView recycle = holder.getView(R.id.recyclerView);
        // A new layout manager and child adapter are created each time the row binds; the offset
        // decoration is added only to a grid that has none yet.
        GridLayoutManager m=new GridLayoutManager(ctx,3);
        recycle.setLayoutManager(m);
        if(recycle.getItemDecorationCount()==0){
            recycle.addItemDecoration(new ItemOffsetDecoration(ctx,R.dimen.dp_5));
        }
        // The child grid shows getChildren of this row's entity, and the fresh adapter receives
        // its own listener on every bind.
        SlCDListAdapter adapter=new SlCDListAdapter(ctx,entity.getChildren(),R.layout.item_slzxcd);
        recycle.setAdapter(adapter);
        adapter.setListener(new SlCDListAdapter.MyListener() {
            @Override
            public void itemClick(NewsTypeEntity entity, int position) {
                // The inner entity and position shadow the outer row's, so from here on they refer
                // to the tapped child cell.
                Log.d("++++++++++++:",entity.getCatName());
                // The opened screen reads the child's id from the key "id" and its name from the
                // key "title".
                Bundle bundle=new Bundle();
                bundle.putString("id",entity.getId());
                bundle.putString("title",entity.getCatName());
                Intent intent=new Intent();
                // Names are compared exactly with equals, in this order, and the first match wins;
                // any other name goes to SklNewsListActivity. getCatName must be non-null, because
                // equals is called on it.
                if(entity.getCatName().equals("云岭大讲堂")){
                    intent.setClass(ctx, ForumActivity.class);
                }else if(entity.getCatName().equals("规划项目")){
                    intent.setClass(ctx, CardNewsListActivity.class);
                }else if(entity.getCatName().equals("全文阅读")){
                    intent.setClass(ctx, PeriodicalNewsListActivity.class);
                }else if(entity.getCatName().equals("获奖作品简介")){
                    intent.setClass(ctx, AwardsListActivity.class);
                }else if(entity.getCatName().equals("科普基地")){
                    intent.setClass(ctx, BaseScienceListActivity.class);
                }else{
                    intent.setClass(ctx, SklNewsListActivity.class);
                }
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }

        });

    }

    /**
     * Sets flags 0 to list.size()-1 to false before the base class adds the list; a null or empty
     * list sets no flags.
     */
    @Override
    public void addAll(List<NewsTypeEntity> list) {
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                mSelectedPosition.put(i,false);//默认
            }
        }
        super.addAll(list);
    }
    /**
     * Removes from the data, then from the flag map, then rebinds the rows from position to the
     * end; e.g. with 3 rows, removing index 0 rebinds 2 rows starting at 0.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
    public void cancelAllSelected() {
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }
    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener{
        void itemClick(NewsTypeEntity entity,int position);
    }
}
