/*
 * Draws a ring gauge. onDraw fits a square into the view's smaller side and insets it by half the
 * stroke so the stroke stays inside the bounds. It then paints a full grey ring and a blue arc
 * whose sweep is proportional to percentage. setPercentage clamps its input and calls invalidate
 * so the next onDraw uses the new value. Both paints share a 4dp stroke set once in the
 * constructor.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 百分比圆环：灰色底环上从 12 点方向顺时针画出 percentage（0~100）对应的蓝色弧。
 * 文字由布局里叠在上面的 TextView 显示。
 */
public class CirclePercentView extends View {

    //0~100
    float percentage;

    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF oval = new RectF();

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 4dp in pixels, so density 2.0 gives 8px. onDraw reads the width back from
        // bgPaint only, so both paints must keep the same width for the arc to sit exactly on the
        // ring.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;

        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#e5e5e5"));

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#4a93ee"));
    }

    /**
     * 设置百分比并重画；超出 0~100 的值按边界处理
     */
    public void setPercentage(float percentage) {
        if (percentage < 0) {
            percentage = 0;
        } else if (percentage > 100) {
            percentage = 100;
        }
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 200x100 view with an 8px stroke gives half 4, size 100, left 54 and top 4.
        // The oval then spans 54..146 by 4..96, and the stroke's outer edge just touches the view.
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);

        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // The sweep is 3.6 degrees per percent, starting at -90 (12 o'clock). Percentage 25 sweeps
        // 90 degrees and ends at 3 o'clock.
        canvas.drawArc(oval, -90, 360 * percentage / 100, false, arcPaint);
    }
}
