/*
 * Measures the text with width and height exchanged and then draws its layout turned a quarter
 * turn clockwise, so the parent sees the rotated box.
 */
package com.valvano.android.tailburi;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the Mongolian script, which is written in vertical lines running top to bottom,
 * the lines following each other from left to right: the text is laid out as usual and turned a
 * quarter clockwise, so width and height swap.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs exchanged lays the text out across what becomes the view's
        // height; swapping the measured values back reports the rotated size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        canvas.save();
        // Moving the origin to the right edge before rotating 90 degrees puts the layout's
        // top-left corner at the view's top-right, so the text runs downward.
        canvas.translate(getWidth(), 0);
        canvas.rotate(90);
        // Padding is applied after the rotation, so it is measured along the rotated axes.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
