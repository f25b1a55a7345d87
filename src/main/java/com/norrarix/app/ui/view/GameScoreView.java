/*
 * Draws a right-angled triangle in one corner of the view. The paint starts light green and can be
 * recoloured. The gameScore XML attribute picks the shape: 0 fills the lower-right half, 1 fills
 * the upper-right half, and any other score leaves the path empty. The path is rebuilt in onDraw
 * after each layout and reused otherwise.
 */
package com.norrarix.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.norrarix.app.R;
import com.norrarix.app.util.Utils;

public class GameScoreView extends View {
    private Path mPath;
    private Paint mPaint;
    private int mGameScore = 0;
    /**
     * Set by onLayout so the next draw rebuilds the path for the current size.
     */
    private boolean isNeedInit = true;

    public GameScoreView(Context context) {
        this(context, null);
    }

    public GameScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GameScoreViewAttrs);
            try {
                // A missing attribute leaves the score at 0, and recycling in finally runs even if
                // reading throws.
                mGameScore = attributes.getInteger(R.styleable.GameScoreViewAttrs_gameScore, 0);
            } finally {
                attributes.recycle();
            }
        }

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Utils.getColor(context, R.color.lightishGreen));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        isNeedInit = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero width also forces a rebuild, so a path built before the view had a size is not
        // kept.
        if (isNeedInit || getWidth() == 0) {
            mPath = new Path();
            mPath.setFillType(Path.FillType.EVEN_ODD);

            switch (mGameScore) {
                case 0:
                    // Example with width 100 and height 40: the corners are (100,0), (100,40) and
                    // (0,40).
                    mPath.moveTo(getWidth(), 0);
                    mPath.lineTo(getWidth(), getHeight());
                    mPath.lineTo(0, getHeight());
                    mPath.lineTo(getWidth(), 0);
                    break;
                case 1:
                    mPath.moveTo(getWidth(), 0);
                    mPath.lineTo(getWidth(), getHeight());
                    // For the same 100 by 40 size, the corners are (100,0), (100,40) and (0,0), so
                    // the fill covers the upper-right half.
                    mPath.lineTo(0, 0);
                    mPath.moveTo(getWidth(), 0);
                    break;
            }

            mPath.close();
            isNeedInit = false;
        }

        canvas.drawPath(mPath, mPaint);
    }

    public void changeColor(int color) {
        // The path is not rebuilt; invalidate only redraws it in the new color.
        mPaint.setColor(color);
        invalidate();
    }
}
