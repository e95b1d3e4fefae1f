/*
 * Binds a two-level expandable list in which each group row shows its title string and each child
 * row holds a nested two-column grid of that group's child entries, rendered by
 * PeriodicalChildListAdapter. BaseRecyclerViewAdapter does the expanding and binding. This class
 * supplies the group and child layouts, the view holder factory and the per-row binding. The list
 * given to the constructor is kept in datas, and child binding reads it by group index, so it has
 * to stay in step with the list the base class renders.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;

import drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import drawthink.expandablerecyclerview.bean.RecyclerViewData;

import java.util.List;

public class PeriodcalAdapter extends BaseRecyclerViewAdapter<String, NewsTypeEntity, Book1ViewHolder> {

    private LayoutInflater mInflater;
    private List<RecyclerViewData> datas;
    private Context ctx;
    public PeriodcalAdapter(Context context, List<RecyclerViewData> datas) {
        super(context,datas);
        mInflater = LayoutInflater.from(context);
        ctx=context;
        this.datas=datas;
    }

    @Override
    public void onBindGroupHolder(Book1ViewHolder groupHolder, int groupPosition, int position, String group) {
        groupHolder.tvTitle.setText(group);

    }

    /**
     * The child entity and child position are not used: each bind builds a new grid manager and
     * child adapter over the whole child list of groupPosition, so every child row of one group
     * shows that group's full grid.
     */
    @Override
    public void onBindChildpHolder(Book1ViewHolder childpHolder, int groupPosition, int childPosition, int position, NewsTypeEntity child) {
        GridLayoutManager m=new GridLayoutManager(ctx,2);
        childpHolder.recyclerView.setLayoutManager(m);
        PeriodicalChildListAdapter adapter = new PeriodicalChildListAdapter(ctx, datas.get(groupPosition).getGroupItem().getChildDatas(), R.layout.item_period);
        childpHolder.recyclerView.setAdapter(adapter);
    }



    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.title_periodical_layout, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.title_childlayout, parent, false);
    }

    @Override
    public boolean canExpandAll() {
        return false;
    }


    @Override
    public Book1ViewHolder createRealViewHolder(Context context, View view, int viewType) {
        return new Book1ViewHolder(context, view, viewType);//返回自己的viewHolder
    }
}
