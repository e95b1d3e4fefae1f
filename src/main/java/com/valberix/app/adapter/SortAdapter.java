/*
 * Lists users by name for an alphabetical index: rows show getUserName, and the section methods
 * map between list positions and the first character of each user's getLetters value. It extends
 * RecyclerView.Adapter directly, and updateList swaps the whole backing list and redraws.
 * getPositionForSection returns the first matching row, which is the start of a section only when
 * rows with the same letter sit together.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valberix.app.R;
import com.valberix.app.entity.SysUser;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SysUser> mData;
    private OnItemClickListener   mOnItemClickListener;
    private Context mContext;
    public SortAdapter(Context context, List<SysUser> data) {
        mInflater = LayoutInflater.from(context);
        this.mData = data; //这是一个存放你数据的data
        mContext=context;
    }

    @Override
    public SortAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_name, parent, false);
        SortAdapter.ViewHolder holder = new SortAdapter.ViewHolder(view);
        // tvName is looked up once per holder here, not on each bind.
        holder.tvName = view.findViewById(R.id.tvName);
        return holder;
    }

    @Override
    public void onBindViewHolder(final  SortAdapter.ViewHolder holder, final int position) {

        // The whole-row click is wired only if a listener was set before the row binds; a listener
        // set later affects only rows bound afterwards.
        if (mOnItemClickListener != null) {  //如果设置了回调，则设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

        }
        holder.tvName.setText(mData.get(position).getUserName());

        // Tapping the name shows a short toast with that user's name, separate from the row
        // listener.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, mData.get(position).getUserName(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View view) {

            super(view);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {//创建点击事件的回调
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }



    /**
     * The given list replaces the reference rather than being copied in, and every row is redrawn.
     */
    public void updateList(List<SysUser> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }
    /**
     * Returns the first character of getLetters as its int code, e.g. "A" gives 65; getLetters
     * must be non-empty or charAt(0) throws.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getLetters().charAt(0);
    }
    /**
     * Scans from the top and compares the upper-cased first letter of each row with section; e.g.
     * section 66 ('B') against letters "a", "b", "b" returns 1, and -1 comes back when no row
     * matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

}
