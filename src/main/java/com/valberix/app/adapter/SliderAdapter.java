/*
 * Drives an expandable list in which each group row shows a title string and an icon picked by
 * group index, and each child row shows one child category's name. BaseRecyclerViewAdapter does
 * the expanding and binding. This class supplies the two layouts, the BookViewHolder factory and
 * the per-row binding.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;

import drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import drawthink.expandablerecyclerview.bean.RecyclerViewData;

import java.util.List;

public class SliderAdapter extends BaseRecyclerViewAdapter<String, NewsTypeEntity, BookViewHolder> {

    private LayoutInflater mInflater;
    private Context ctx;

    public SliderAdapter(Context context, List<RecyclerViewData> datas) {
        super(context,datas);
        mInflater = LayoutInflater.from(context);
        ctx=context;
    }
    private boolean isClick=false;

    @Override
    public void onBindGroupHolder(BookViewHolder groupHolder, int groupPosition, int position, String group) {
        // The icon is fixed per index: groups 0 to 4 get c1 to c5 in order. For group 5 or later
        // no case matches and no image is set here.
        switch (groupPosition){
            case 0:
                groupHolder.ivIcon.setImageResource(R.drawable.c1);
                break;
            case 1:
                groupHolder.ivIcon.setImageResource(R.drawable.c2);
                break;
            case 2:
                groupHolder.ivIcon.setImageResource(R.drawable.c3);
                break;
            case 3:
                groupHolder.ivIcon.setImageResource(R.drawable.c4);
                break;
            case 4:
                groupHolder.ivIcon.setImageResource(R.drawable.c5);
                break;
        }

        groupHolder.tvTitle.setText(group);
    }

    @Override
    public void onBindChildpHolder(BookViewHolder childpHolder, int groupPosition, int childPosition, int position, NewsTypeEntity child) {
        // Only the child's name is bound; no click handling is attached here.
        childpHolder.tvName.setText(child.getCatName());
    }


    /**
     * Group rows use title_item_layout and child rows use item_layout, both inflated without
     * attaching to parent so the RecyclerView can add them itself.
     */
    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.title_item_layout, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_layout, parent, false);
    }

    @Override
    public boolean canExpandAll() {
        return false;
    }


    @Override
    public BookViewHolder createRealViewHolder(Context context, View view, int viewType) {
        return new BookViewHolder(context, view, viewType);//返回自己的viewHolder
    }

    public void setRes(){
        if(isClick){

        }
    }
}
