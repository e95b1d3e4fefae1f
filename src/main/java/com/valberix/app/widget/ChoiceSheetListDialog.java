/*
 * A bottom sheet that lists strings in a RecyclerView, with a cancel button that dismisses it. The
 * constructor inflates the layout and sets up the divider, a vertical layout manager and an
 * adapter over an empty list. setItem passes strings to the adapter and refreshes it. Row clicks
 * go to the listener given to setItemClickListener.
 */
package com.valberix.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valberix.app.R;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;
import com.valberix.go.common.adapter.callback.OnItemClickListener;
import com.valberix.go.common.widget.MyRecyclerViewDivider;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 选择列表
 */
public class ChoiceSheetListDialog extends BottomSheetDialog {

    private GoAdapter<String> adapter;

    public ChoiceSheetListDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        //contentView是自定义View
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choice_bottom_sheet, null);
        //重点设置内容并显示弹窗
        setContentView(contentView);
        // Cancel only dismisses; no listener is told about it.
        TextView tvCancel = contentView.findViewById(R.id.tv_prompt_left);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_recycler_view);
        recyclerView.addItemDecoration(new MyRecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getContext(), R.color.color_line_bg)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the string itself in tv_item.
        adapter = new GoAdapter<String>(getContext(), new ArrayList<String>(), R.layout.item_list_bottom_sheet) {
            @Override
            public void convert(GoViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_item, data);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes the strings to the adapter's addAll and then forces a full refresh; a null varargs
     * array is ignored.
     */
    public void setItem(String... item) {
        if (adapter != null && item != null) {
            adapter.addAll(Arrays.asList(item));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener is installed on the adapter, so it receives row clicks directly rather than
     * through this dialog.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }
}
