/*
 * Reserves one pixel to the right and below each grid cell and then paints those pixels grey.
 * getItemOffsets makes the space and onDraw fills it, so the two must agree on the one-pixel
 * width.
 */
package com.lannevan.soft.beautycattechnician.mvp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannevan.soft.beautycattechnician.R;

/** One-pixel grey lines between the cells of a grid of {@code spanCount} columns. */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        paint.setColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_4));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the last cell of each row gets no right gap. With spanCount 3, positions 2 and 5
        // give (2+1)%3 and (5+1)%3, both 0. A view with no adapter position (-1) also gets 0.
        outRect.set(0, 0, (position + 1) % spanCount == 0 ? 0 : 1, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Draws the vertical line one pixel lower than the cell so it meets the line beneath
            // and the corner is filled.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, paint);
            // Draws the horizontal line under the cell, as wide as the cell.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
