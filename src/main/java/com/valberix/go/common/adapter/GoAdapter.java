package com.valberix.go.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberix.go.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one row layout. Subclasses fill each row in convert. The list
 * methods notify the adapter themselves and ignore a null list.
 */
public abstract class GoAdapter<T> extends RecyclerView.Adapter<GoViewHolder> {

    protected Context mContext;

    protected List<T> mData;

    /**
     * 选中状态，按位置记录
     */
    protected SparseArray<Boolean> mSelectedPosition = new SparseArray<>();

    private int mLayoutId;

    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * A null list starts the adapter empty.
     */
    public GoAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data == null ? new ArrayList<>() : data;
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public GoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new GoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoViewHolder holder, int position) {
        T data = mData.get(position);
        convert(holder, data, position);
        // Set after convert, so a row listener replaces any click the subclass put on the row root.
        if (mOnItemClickListener != null) {
            OnItemClickListener<T> listener = mOnItemClickListener;
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, data, position));
        }
    }

    public abstract void convert(GoViewHolder holder, T data, int position);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void add(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data == null) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllAt(int position, List<T> data) {
        if (data == null) {
            return;
        }
        mData.addAll(position, data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
