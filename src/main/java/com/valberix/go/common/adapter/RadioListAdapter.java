/*
 * Single-choice list adapter: each row shows a string title and a CheckBox that is checked only
 * when the row's position equals the stored selection. setSelection and setCheckBoxButton store a
 * value and then rebind the whole list, so the previously checked row clears on the same refresh.
 */
package com.valberix.go.common.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.valberix.go.common.R;

import java.util.List;

public class RadioListAdapter extends GoAdapter<String> {
    /**
     * Positions start at 0, so -1 leaves every row unchecked until setSelection runs.
     */
    private int lastClickPosition = -1;
    private int checkBoxButton = -1;

    public RadioListAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String data, final int position) {
        holder.setText(R.id.tv_item_title, data);
        CheckBox checkBox = holder.getView(R.id.cb_item_check_box);
        if (checkBoxButton != -1) {
            checkBox.setButtonDrawable(checkBoxButton);
        }
        checkBox.setChecked(lastClickPosition == position);
    }

    /**
     * @param checkBoxButton 设置CheckBox选择框的样式
     */
    public void setCheckBoxButton(int checkBoxButton) {
        this.checkBoxButton = checkBoxButton;
        notifyDataSetChanged();
    }

    /**
     * 设置选中的位置
     */
    public void setSelection(int position) {
        this.lastClickPosition = position;
        notifyDataSetChanged();
    }
}
