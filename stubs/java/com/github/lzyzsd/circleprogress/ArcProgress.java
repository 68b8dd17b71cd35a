// Stand-in for lzyzsd's ArcProgress: a View that draws its progress (0-100) along a 270-degree arc.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Fixed colors and no progress text here; the library reads its stroke colors from
        // attributes and draws the number inside the arc.
        paint.setColor(Color.rgb(72, 106, 176));
        canvas.drawArc(bounds, 135, 270, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, 135, 270 * progress / 100f, false, paint);
    }
}
