// Stand-in for AlphaTabs: listener told which bottom tab was selected.
package com.yinglan.alphatabs;

public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
