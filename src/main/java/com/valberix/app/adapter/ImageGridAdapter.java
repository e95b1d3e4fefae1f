/*
 * Adapter over a list of strings whose bind step sets nothing, so each row shows its inflated
 * layout unchanged.
 */
package com.valberix.app.adapter;

import android.content.Context;

import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class ImageGridAdapter extends GoAdapter<String> {


    public ImageGridAdapter(Context context, List<String> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String item, int position) {

    }
}
