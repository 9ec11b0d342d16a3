/*
 * Paints a white card with a grey outline behind each visible RecyclerView child, and insets every
 * item by 2 pixels on each side so the outline has room. onDraw runs before the children are
 * drawn, so the card lies underneath them. Its geometry comes from each child's decorated bounds,
 * which include those offsets.
 */
package com.valvano.android.tailburi;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels applied to all four sides of every item in getItemOffsets.
     */
    private int padding = 2;
    private Paint linePaint;
    private Paint accentPaint;
    private Paint fillPaint;

    public CardItemDecoration() {
        super();

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setColor(0xFFCCCCCC);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(3);

        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setColor(0xFFFF0000);
        this.accentPaint.setStyle(Paint.Style.STROKE);
        this.accentPaint.setStrokeWidth(1);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(0xFFFFFFFF);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a white card with a grey border behind each child.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        for (int viewIndex = 0; viewIndex < parent.getChildCount(); viewIndex++) {
            final View child = parent.getChildAt(viewIndex);
            // Decorated edges include the 2-pixel offsets from getItemOffsets, so the card spans
            // the margin around the child.
            int tp = layoutManager.getDecoratedTop(child);
            int lf = layoutManager.getDecoratedLeft(child);
            int bt = layoutManager.getDecoratedBottom(child);
            int rt = layoutManager.getDecoratedRight(child);

            // we're setting the position of our drawing area by Rect.
            Rect bounds = new Rect(
                    lf, // left
                    tp + 2, // top
                    rt, // right
                    bt - 1 // bottom
            );

            // Example: decorated bounds left 0, top 0, right 200, bottom 100 give a fill from
            // (0,2) to (200,99), a top line at y 4, a bottom line at y 98, and side lines at x 0
            // and x 197, each 3 pixels wide.
            canvas.drawRect(bounds, fillPaint);
            canvas.drawLine(lf, tp + 4, rt, tp + 4, linePaint);
            canvas.drawLine(lf, tp + 4, lf, bt - 2, linePaint);
            canvas.drawLine(rt - 3, tp + 4, rt - 3, bt - 2, linePaint);
            canvas.drawLine(lf, bt - 2, rt, bt - 2, linePaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass wrote; every position gets the same offset, including
        // the first and the last.
        outRect.set(padding, padding, padding, padding);
    }
}
