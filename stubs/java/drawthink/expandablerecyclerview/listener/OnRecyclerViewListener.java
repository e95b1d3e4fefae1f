// Stand-in for ExpandableRecyclerView: row click listeners of the expandable adapter.
package drawthink.expandablerecyclerview.listener;

import android.view.View;

public interface OnRecyclerViewListener {

    interface OnItemClickListener {
        /**
         * position is the adapter position of the row, view the group row's view.
         */
        void onGroupItemClick(int position, int groupPosition, View view);

        void onChildItemClick(int position, int groupPosition, int childPosition, View view);
    }
}
