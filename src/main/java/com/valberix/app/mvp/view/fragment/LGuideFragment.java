/*
 * Shows one full-page image whose drawable id comes from the arguments that newInstance sets.
 * onCreate reads the id, leaving it at 0 when there are no arguments, and initData puts it into
 * the bound image view; this page fetches nothing.
 */
package com.valberix.app.mvp.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.valberix.app.R;
import com.valberix.go.common.mvp.view.frg.BaseFragment;

public class LGuideFragment extends BaseFragment {

    ImageView ivGuideImage;

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String RES_ID = "res_id";

    private int resId;

    public static LGuideFragment newInstance(int resId) {
        LGuideFragment fragment = new LGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ID, resId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resId = getArguments().getInt(RES_ID);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lguide;
    }

    @Override
    public void initData() {
        super.initData();
        ivGuideImage.setImageResource(resId);
    }

    @Override
    public void fetchData() {

    }

}
