// Stand-in for ExpandableRecyclerView: one group's data, its children and whether it is expanded.
package drawthink.expandablerecyclerview.bean;

import java.util.List;

public class GroupItem<T, S> {

    private final T groupData;
    private final List<S> childDatas;
    private boolean isExpand;

    GroupItem(T groupData, List<S> childDatas, boolean isExpand) {
        this.groupData = groupData;
        this.childDatas = childDatas;
        this.isExpand = isExpand;
    }

    public T getGroupData() {
        return groupData;
    }

    public List<S> getChildDatas() {
        return childDatas;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
