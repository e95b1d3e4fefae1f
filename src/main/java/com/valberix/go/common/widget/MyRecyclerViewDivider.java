/*
 * Leaves a solid-coloured gap after each RecyclerView item and paints it. getItemOffsets reserves
 * mDividerSize pixels below or to the right of every item, and onDraw fills a strip of that size
 * beside each attached child. Both methods test mOrientation the same way, so the reserved gap and
 * the painted strip must stay in step.
 */
package com.valberix.go.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a RecyclerView. Orientation 0 draws a horizontal line of the given height below
 * each row; any other value draws a vertical line of that width after each item.
 */
public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;

    /**
     * Used as the thickness of the strip in pixels: its height for rows, its width otherwise.
     */
    private final int mDividerSize;

    private final Paint mPaint;

    public MyRecyclerViewDivider(Context context, int orientation, int heightPx, @ColorInt int color) {
        mOrientation = orientation;
        mDividerSize = heightPx;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == 0) {
            // Every item gets the gap, the last one included; a size of 2 leaves two pixels under
            // each row.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == 0) {
                // The strip starts past the child's bottom margin. For example, child bottom 100,
                // margin 8 and size 2 fill y from 108 to 110.
                int top = child.getBottom() + params.bottomMargin;
                // The strip spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
