/*
 * A single-choice bottom sheet with a title, a RadioListAdapter list of strings and a close
 * button. Instances come only from getInstance, and the constructor builds all views, so chained
 * setters can run before show(). Each setter returns this, for example
 * getInstance(ctx).setTitle("T").setItems("a", "b").setOnRadioListClickListener(l).show(). A row
 * tap moves the adapter's selection and reports the string and its position; the close button
 * dismisses the dialog and then notifies its own listener.
 */
package com.valberix.go.common.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valberix.go.common.R;
import com.valberix.go.common.adapter.RadioListAdapter;
import com.valberix.go.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 单选的 BottomSheetDialog
 */
public class RadioListBottomSheetDialog extends BottomSheetDialog {

    private TextView tvTitle;
    private RecyclerView rvRecyclerView;
    private RadioListAdapter radioListAdapter;
    private OnRadioListClickListener onRadioListClickListener;
    private OnRadioCloseClickListener onRadioCloseClickListener;
    private Button btnClose;

    /**
     * Private, so callers must go through getInstance.
     */
    private RadioListBottomSheetDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Each call builds a new dialog; earlier instances remain separate dialogs.
     */
    public static RadioListBottomSheetDialog getInstance(Context context){
        return new RadioListBottomSheetDialog(context);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio_list_bottom_sheet, null);
        setContentView(view);
        // Clears the design library's sheet container background so that only the inflated
        // layout's background is visible.
        getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        btnClose = view.findViewById(R.id.btn_dialog_close);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        radioListAdapter = new RadioListAdapter(getContext(),new ArrayList<>(),R.layout.item_radio_list_bottom_sheet);
        rvRecyclerView.setAdapter(radioListAdapter);


        // The selection moves only when a list listener is set; with none, taps leave the marked
        // row unchanged. The cast to String holds because setItems adds only strings.
        radioListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                if (onRadioListClickListener != null){
                    radioListAdapter.setSelection(position);
                    onRadioListClickListener.onClick((String) item,position);
                }
            }
        });

        // Dismisses before calling the listener, so the callback runs after the dialog has been
        // dismissed.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioListBottomSheetDialog.this.dismiss();
                if (onRadioCloseClickListener != null) {
                    onRadioCloseClickListener.onCloseClick(v);
                }
            }
        });
    }

    public RadioListBottomSheetDialog setBottomText(String tvBottomText){
        if(btnClose != null){
            btnClose.setText(tvBottomText);
        }
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextRes(int tvBottomTextId){
        if(btnClose != null){
            btnClose.setText(tvBottomTextId);
        }
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextColor(int tvBottomTextColor){
        if(btnClose != null){
            btnClose.setTextColor(tvBottomTextColor);
        }
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextBackground(int background){
        if(btnClose != null){
            btnClose.setBackgroundColor(background);
        }
        return this;
    }

    /**
     * The value goes straight to RadioListAdapter.setCheckBoxButton, which decides what it means.
     */
    public RadioListBottomSheetDialog setCheckButton(int background){
        if(radioListAdapter != null){
            radioListAdapter.setCheckBoxButton(background);
        }
        return this;
    }

    /**
     * A String overload that returns this for chaining; the inherited setTitle(CharSequence) still
     * exists and sets the window title instead of tv_dialog_title.
     */
    public RadioListBottomSheetDialog setTitle(String tvTitles){
        if(tvTitle != null){
            tvTitle.setText(tvTitles);
        }
        return this;
    }

    public RadioListBottomSheetDialog setTitleRes(int tvTitles){
        if(tvTitle != null){
            tvTitle.setText(tvTitles);
        }
        return this;
    }

    public RadioListBottomSheetDialog setTitleColor(int color){
        if(tvTitle != null){
            tvTitle.setTextColor(color);
        }
        return this;
    }

    /**
     * Appends to the existing rows and ignores null: calling it with ("a") and then ("b") gives
     * row a at position 0 and row b at position 1.
     */
    public RadioListBottomSheetDialog setItems(String... items){
        if(radioListAdapter != null && items != null){
            radioListAdapter.addAll(Arrays.asList(items));
            radioListAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public RadioListBottomSheetDialog setOnRadioListClickListener(OnRadioListClickListener radioListClickListener) {
        this.onRadioListClickListener = radioListClickListener;
        return this;
    }

    public RadioListBottomSheetDialog setOnRadioCloseClickListener(OnRadioCloseClickListener onCloseClick) {
        this.onRadioCloseClickListener = onCloseClick;
        return this;
    }

    /**
     * position is the row index, in the order the items were added.
     */
    public interface OnRadioListClickListener{
        void onClick(String msg,int position);
    }

    public interface OnRadioCloseClickListener{
        void onCloseClick(View view);
    }

}
