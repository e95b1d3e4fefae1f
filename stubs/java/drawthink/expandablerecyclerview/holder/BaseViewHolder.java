// Stand-in for ExpandableRecyclerView: the view holder of group and child rows.
package drawthink.expandablerecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * viewType tells a group row from a child row (RecyclerView.ViewHolder#getItemViewType).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
    }
}
