package com.lorrera.sdk.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ads.banner.RoundedLayoutAttrs;

/**
 * Clips children to a rounded rectangle and draws a rounded border over them when the stroke width
 * is positive.
 */
public class RoundedLinearLayout extends LinearLayout {
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private int strokeColor;
    private float strokeWidth;
    private Path clipPath = new Path();

    public RoundedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, RoundedLayoutAttrs.roundedLayout, 0, 0);
        try {
            cornerRadius = attributes.getDimension(RoundedLayoutAttrs.roundedLayoutCornerRadius, 0);
            strokeColor = attributes.getColor(RoundedLayoutAttrs.roundedLayoutStrokeColor, 0);
            strokeWidth = attributes.getDimension(RoundedLayoutAttrs.roundedLayoutStrokeWidth, 0);
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            attributes.recycle();
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the size on each call, so the clip follows layout changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so the border lies on top of them.
        super.dispatchDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        if (strokeWidth > 0) {
            clipPath.reset();
            // Inset by half the stroke so the line stays inside the view: a 4px stroke on a 100x50
            // view spans 2,2 to 98,48.
            RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.drawPath(clipPath, strokePaint);
        }
    }
}
