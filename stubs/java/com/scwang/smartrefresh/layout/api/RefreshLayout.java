// Stand-in for SmartRefreshLayout: the refresh layout as its listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout {
    /**
     * The first colour is the header/footer background, the second their text colour.
     */
    void setPrimaryColorsId(@ColorRes int... primaryColorId);
}
