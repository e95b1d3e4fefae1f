/*
 * A bottom sheet that shows a single-choice list of strings with a title, a commit button and a
 * cancel button. The constructor inflates the layout, gives the RecyclerView a linear layout and
 * an empty adapter, and wires the three click handlers, so every chained setter works on views
 * that already exist. The text of the last tapped row is kept in reason and handed to the commit
 * listener. Commit never dismisses, so that listener receives the dialog to close it; cancel
 * dismisses first and then notifies its listener.
 */
package com.valberix.go.common.dialog;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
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
 * 描述：底部弹出列表用户选择
 */

public class RadioListBottomSheetDialog1 extends BottomSheetDialog {

    private RecyclerView rvRecyclerView;

    private RadioListAdapter radioListAdapter;

    /**
     * Text of the last tapped row. It stays null until a row is tapped, so pressing commit before
     * any choice passes null to the commit listener.
     */
    private String reason;

    private Button btnCommit;

    private Button btnCancel;

    private TextView tvTitle;

    private OnCommitClickListener onCommitClickListener;

    private OnCancelClickListener onCancelClickListener;

    private OnRadioListClickListener onRadioListClickListener;

    /**
     * Private, so instances are made through getInstance.
     */
    private RadioListBottomSheetDialog1(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Each call builds a new dialog and does not reuse or dismiss an earlier one.
     */
    public static RadioListBottomSheetDialog1 getInstance(Context context) {
        return new RadioListBottomSheetDialog1(context);
    }

    private void initView() {
        // Inflated without a parent because setContentView hands the view to the dialog's own
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio_list_bottom_sheet1, null);
        setContentView(view);
        btnCommit = view.findViewById(R.id.btn_commit);
        btnCancel = view.findViewById(R.id.btn_cancel);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty and is filled later by setItems.
        radioListAdapter = new RadioListAdapter(getContext(), new ArrayList(), R.layout.item_radio_list_bottom_sheet);
        rvRecyclerView.setAdapter(radioListAdapter);

        // Tapping an item marks it selected, stores its data as the reason and passes it to the
        // radio list listener if one is set. Data is cast to String, so the adapter must hold only
        // strings, which setItems ensures.
        radioListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                radioListAdapter.setSelection(position);
                reason = (String) data;
                if (onRadioListClickListener != null) {
                    onRadioListClickListener.onClick(reason, position);
                }
            }
        });

        // Passes the current reason and this dialog, and leaves the dialog showing unless the
        // listener dismisses it.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommitClickListener != null) {
                    onCommitClickListener.onCommitClick(reason, RadioListBottomSheetDialog1.this);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the listener, so the sheet is already closing when
                // onCancelClick is called.
                dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
            }
        });

    }

    /**
     * Each setter checks its view for null and skips the change instead of throwing, then returns
     * this so calls can be chained after getInstance.
     */
    public RadioListBottomSheetDialog1 setBottomText(String bottomText) {
        if (btnCommit != null) {
            btnCommit.setText(bottomText);
        }
        return this;
    }

    public RadioListBottomSheetDialog1 setBottomTextRes(@StringRes int bottomTextRes) {
        if (btnCommit != null) {
            btnCommit.setText(bottomTextRes);
        }
        return this;
    }

    public RadioListBottomSheetDialog1 setBottomTextColor(@ColorInt int color) {
        if (btnCommit != null) {
            btnCommit.setTextColor(color);
        }
        return this;
    }

    public RadioListBottomSheetDialog1 setBottomTextBackground(@ColorInt int color) {
        if (btnCommit != null) {
            btnCommit.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * Sets the drawable resource the adapter uses for the check mark of each row.
     */
    public RadioListBottomSheetDialog1 setCheckButton(@DrawableRes int checkBoxResId) {
        if (radioListAdapter != null) {
            radioListAdapter.setCheckBoxButton(checkBoxResId);
        }
        return this;
    }

    public RadioListBottomSheetDialog1 setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public RadioListBottomSheetDialog1 setTitleRes(@StringRes int titleRes) {
        if (tvTitle != null) {
            tvTitle.setText(titleRes);
        }
        return this;
    }

    public RadioListBottomSheetDialog1 setTitleColor(@ColorInt int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
        return this;
    }

    /**
     * A null array is ignored. Only strings can be passed in, which keeps the String cast in the
     * row click handler valid. notifyDataSetChanged then redraws the whole list after the items
     * are added.
     */
    public RadioListBottomSheetDialog1 setItems(String... items) {
        if (radioListAdapter != null && items != null) {
            radioListAdapter.addAll(Arrays.asList(items));
            radioListAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public RadioListBottomSheetDialog1 setOnRadioListClickListener(OnRadioListClickListener radioListClickListener) {
        this.onRadioListClickListener = radioListClickListener;
        return this;
    }

    public RadioListBottomSheetDialog1 setOnCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.onCancelClickListener = cancelClickListener;
        return this;
    }

    public RadioListBottomSheetDialog1 setOnCommitClickListener(OnCommitClickListener commitClickListener) {
        this.onCommitClickListener = commitClickListener;
        return this;
    }

    /**
     * Called as soon as a row is tapped, before commit, with the row's text and its adapter
     * position.
     */
    public interface OnRadioListClickListener {
        void onClick(String text, int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    /**
     * Receives the dialog so the caller can dismiss it after handling the chosen text.
     */
    public interface OnCommitClickListener {
        void onCommitClick(String text, RadioListBottomSheetDialog1 dialog);
    }
}
