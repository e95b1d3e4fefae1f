/*
 * Shows a bottom sheet that lists plain strings and has a cancel row. The constructor inflates the
 * layout and builds an empty GoAdapter, so setItem and setItemClickListener can be called right
 * after construction, before show(). setItem feeds strings into the adapter, and row taps go to
 * whatever listener was passed through to it.
 */
package com.valberix.go.common.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valberix.go.common.R;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;
import com.valberix.go.common.adapter.callback.OnItemClickListener;
import com.valberix.go.common.widget.MyRecyclerViewDivider;

import java.util.ArrayList;
import java.util.Arrays;

public class BottomSheetListDialog extends BottomSheetDialog {

    private GoAdapter<String> adapter;

    public BottomSheetListDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_bottom_sheet, null);
        setContentView(view);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // The design library wraps the content in this sheet container; clearing its background
        // lets the inflated layout's own background show through.
        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        tvCancel.setOnClickListener(v -> BottomSheetListDialog.this.dismiss());

        RecyclerView rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        rvRecyclerView.addItemDecoration(new MyRecyclerViewDivider(getContext(), 0, 2, ContextCompat.getColor(getContext(), R.color.color_line_bg)));
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty; each row binds its string into tv_item.
        adapter = new GoAdapter<String>(getContext(), new ArrayList<>(), R.layout.item_list_bottom_sheet) {
            @Override public void convert(GoViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_item,s);
            }
        };
        rvRecyclerView.setAdapter(adapter);
    }

    /**
     * Appends rather than replaces: setItem("A") followed by setItem("B", "C") shows three rows. A
     * null array is ignored, and items refresh with a full notifyDataSetChanged.
     */
    public void setItem(String... item){
        if(adapter != null && item != null){
            adapter.addAll(Arrays.asList(item));
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnItemClickListener listener){
        if(adapter != null){
            adapter.setOnItemClickListener(listener);
        }
    }
}
