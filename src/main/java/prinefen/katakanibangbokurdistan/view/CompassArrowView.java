/*
 * Draws a filled arrowhead in the app's primary color, pointing to the top of the view. The
 * constructors set up the paint, onMeasure builds the outline scaled to the measured size, and
 * onDraw fills it. Drawing therefore relies on a measure pass having run first.
 */
package prinefen.katakanibangbokurdistan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import prinefen.katakanibangbokurdistan.R;

public class CompassArrowView extends View {

    Paint arrowPaint;
    /**
     * Stays null until onMeasure runs, and is rebuilt on every measure pass.
     */
    Path arrowPath;

    public CompassArrowView(Context context) {
        super(context);

        initPaintAndPath();
    }

    public CompassArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaintAndPath();
    }

    public CompassArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaintAndPath();
    }

    // Initialize the paint used to draw the arrow
    private void initPaintAndPath() {

        // Set paint with fill style
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStyle(Paint.Style.FILL);

        // Set the color of the paint using the primary color
        arrowPaint.setColor(ContextCompat.getColor(getContext(), R.color.primary));
    }

    // Calculate the size of the arrow
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are taken from the specs whatever their mode, so the arrow scales to the space
        // the parent offers.
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);

        arrowPath = new Path();
        // The four points are fractions of the size. In a 100 by 100 view they are (34,66),
        // (50,17), (66,66) and (50,55), so the tip sits at the top and the base is notched upward.
        arrowPath.moveTo(0.34f * width, 0.66f * height);
        arrowPath.lineTo(0.5f * width, 0.17f * height);
        arrowPath.lineTo(0.66f * width, 0.66f * height);
        arrowPath.lineTo(0.5f * width, 0.55f * height);
        arrowPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(arrowPath, arrowPaint);
    }
}
