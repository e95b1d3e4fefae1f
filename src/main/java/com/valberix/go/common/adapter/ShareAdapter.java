/*
 * Fills a share row from a ShareEntity, setting its name text and logo image through chained
 * holder calls.
 */
package com.valberix.go.common.adapter;

import android.content.Context;

import com.valberix.go.common.R;

import java.util.List;

public class ShareAdapter extends GoAdapter<ShareEntity> {
    public ShareAdapter(Context context, List<ShareEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ShareEntity data, int position) {
        // Null entries are skipped, leaving that row's views unset.
        if (data != null) {
            holder.setText(R.id.tv_share_name, data.getName()).setImageResources(R.id.iv_share_logo, data.getLogo());
        }
    }
}
