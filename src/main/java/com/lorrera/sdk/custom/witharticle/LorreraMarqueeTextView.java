package com.lorrera.sdk.custom.witharticle;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text scrolled left in a loop; it stays hidden until the first scroll starts.
 */
public class LorreraMarqueeTextView extends AppCompatTextView {

    // 스크롤 시작 위치
    private int scrollOffset = 0;
    private Scroller scroller;
    private boolean ready = true;  // 롤링 대기 상태
    private int roundDuration = 20000; // 롤링한번돌때의 시간.

    public LorreraMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(View.INVISIBLE);
    }

    public LorreraMarqueeTextView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(View.INVISIBLE);
    }

    // 텍스트 너비 + 뷰 너비 측정
    private int measureTextWidth() {
        Paint paint = this.getPaint();
        Rect bounds = new Rect();
        String str = getText().toString();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width() + getWidth();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null)
            return;

        // A finished scroller with ready false means one pass ended, so the next one starts.
        if (scroller.isFinished() && (!ready)) {
            restartScroll();
        }
    }

    // 이동 거리에 비례한 시간으로 한 바퀴 스크롤 시작
    public void startScroll() {

        // Ignored while a pass runs; restartScroll sets ready back to true first.
        if (!ready)
            return;
        setHorizontallyScrolling(true);

        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);
        int min_x = 0;
        // The first pass moves by the text width; after a restart the offset is minus the view
        // width, so it moves by text plus view width.
        int max_x = measureTextWidth() - (getWidth() + scrollOffset);

        int scroll_time = new Double(
                roundDuration * (max_x - min_x) * 1.0 / measureTextWidth()).intValue();

        setVisibility(View.VISIBLE);
        scroller.startScroll(scrollOffset, 0, max_x - min_x, 0, scroll_time);
        invalidate();
        ready = false;
    }

    public void restartScroll() {
        scrollOffset = getWidth() * (-1);  // 뷰 오른쪽 바깥에서 다시 시작
        ready = true;

        startScroll();
    }

    public int getRoundDuration() {
        return roundDuration;
    }

    public void setRoundDuration(int roundDuration) {
        this.roundDuration = roundDuration;
    }

}
