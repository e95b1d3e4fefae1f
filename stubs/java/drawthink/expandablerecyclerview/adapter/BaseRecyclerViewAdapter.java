// Stand-in for ExpandableRecyclerView: a RecyclerView adapter of groups that expand into child rows.
package drawthink.expandablerecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import drawthink.expandablerecyclerview.bean.GroupItem;
import drawthink.expandablerecyclerview.bean.RecyclerViewData;
import drawthink.expandablerecyclerview.holder.BaseViewHolder;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.List;

/**
 * Rows are each group followed, when it is expanded, by its children. A tap on a group expands or
 * collapses it (opening one closes the others unless canExpandAll()), then tells the listener; a
 * tap on a child only tells the listener.
 */
public abstract class BaseRecyclerViewAdapter<T, S, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final Context mContext;
    private final List<RecyclerViewData> mDatas;
    private OnRecyclerViewListener.OnItemClickListener mListener;

    public BaseRecyclerViewAdapter(Context context, List<RecyclerViewData> datas) {
        mContext = context;
        mDatas = datas;
    }

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context context, View view, int viewType);

    public abstract void onBindGroupHolder(VH holder, int groupPos, int position, T groupData);

    public abstract void onBindChildpHolder(VH holder, int groupPos, int childPos, int position, S childData);

    /**
     * true lets several groups stay expanded at once.
     */
    public boolean canExpandAll() {
        return true;
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < mDatas.size(); g++) {
            count += 1 + shownChildren(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_GROUP ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(mContext, view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final VH holder, int position) {
        int[] loc = locate(position);
        GroupItem item = group(loc[0]);
        if (loc[1] < 0) {
            onBindGroupHolder(holder, loc[0], position, (T) item.getGroupData());
        } else {
            onBindChildpHolder(holder, loc[0], loc[1], position, (S) item.getChildDatas().get(loc[1]));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                int[] at = locate(adapterPosition);
                if (at[1] < 0) {
                    toggleGroup(at[0]);
                    if (mListener != null) {
                        mListener.onGroupItemClick(adapterPosition, at[0], v);
                    }
                } else if (mListener != null) {
                    mListener.onChildItemClick(adapterPosition, at[0], at[1], v);
                }
            }
        });
    }

    private GroupItem group(int groupPos) {
        return mDatas.get(groupPos).getGroupItem();
    }

    private int shownChildren(int groupPos) {
        GroupItem item = group(groupPos);
        return item.isExpand() ? item.getChildDatas().size() : 0;
    }

    /**
     * {group index, child index}; the child index is -1 for a group row.
     */
    private int[] locate(int position) {
        int rest = position;
        for (int g = 0; g < mDatas.size(); g++) {
            if (rest == 0) {
                return new int[]{g, -1};
            }
            rest--;
            int children = shownChildren(g);
            if (rest < children) {
                return new int[]{g, rest};
            }
            rest -= children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private int groupAdapterPosition(int groupPos) {
        int position = 0;
        for (int g = 0; g < groupPos; g++) {
            position += 1 + shownChildren(g);
        }
        return position;
    }

    private void toggleGroup(int groupPos) {
        GroupItem item = group(groupPos);
        if (item.isExpand()) {
            collapse(groupPos);
            return;
        }
        if (!canExpandAll()) {
            for (int g = 0; g < mDatas.size(); g++) {
                if (g != groupPos && group(g).isExpand()) {
                    collapse(g);
                }
            }
        }
        item.setExpand(true);
        notifyItemRangeInserted(groupAdapterPosition(groupPos) + 1, item.getChildDatas().size());
    }

    private void collapse(int groupPos) {
        GroupItem item = group(groupPos);
        item.setExpand(false);
        notifyItemRangeRemoved(groupAdapterPosition(groupPos) + 1, item.getChildDatas().size());
    }
}
