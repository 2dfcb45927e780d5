/*
 * Draws a filled, notched arrowhead pointing to the top of the view, in the app's primary color.
 * The arrow's outline is rebuilt from the view's size each time it is measured, so it always
 * scales to the space the parent gives it, and onDraw just fills that outline.
 */
package prinefen.katakanibangbokurdistan.views;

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
    Path arrowPath;


    /**
     * Shared by all three constructors so the paint exists however the view is inflated; the path
     * is left for onMeasure because it depends on the size.
     */
    private void initPaintAndPath() {
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(ContextCompat.getColor(getContext(), R.color.primary));
    }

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

    /**
     * Takes the size the parent offers in each spec whatever the spec's mode, so the view fills
     * the space it is given.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // Every point is a fraction of the size. For a 100x100 view the tip is at (50,17), the
        // base corners at (34,66) and (66,66), and the notch at (50,55).
        this.arrowPath = new Path();
        this.arrowPath.moveTo(width * 0.34f, height * 0.66f);
        this.arrowPath.lineTo(width * 0.5f, height * 0.17f);
        this.arrowPath.lineTo(width * 0.66f, height * 0.66f);
        this.arrowPath.lineTo(width * 0.5f, height * 0.55f);
        this.arrowPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needs the path that onMeasure builds, so the view must be measured before it is drawn.
        canvas.drawPath(this.arrowPath, this.arrowPaint);
    }
}
