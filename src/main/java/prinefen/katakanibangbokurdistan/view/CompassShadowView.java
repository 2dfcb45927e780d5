/*
 * Paints a circular shadow, sized to the smaller side of the view, that fades from black at the
 * center to the white_93 color. onMeasure stores the view's size from the specs. onDraw builds a
 * fresh RadialGradient from that size on each draw.
 */
package prinefen.katakanibangbokurdistan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import prinefen.katakanibangbokurdistan.R;

public class CompassShadowView extends View {

    private Paint shadowPaint;
    private float viewWidth;
    private float viewHeight;

    public CompassShadowView(Context context) {
        super(context);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CompassShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CompassShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient radius is half the smaller side, using integer division. For a 200 by 300
        // view it is centered at (100,150) with radius 100.
        int radius = (int) Math.min(viewHeight, viewWidth);

        // A zero size, for example before measuring, skips the gradient and draws nothing.
        if (radius > 0) {
            Shader radialGradient = new RadialGradient(viewWidth / 2, viewHeight / 2,
                    radius / 2, new int[]{
                    Color.BLACK,
                    getResources().getColor(R.color.white_93)},
                    new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);

            shadowPaint.setDither(true);
            shadowPaint.setShader(radialGradient);
            // CLAMP carries the edge color outward, so the corners beyond the circle are filled
            // with white_93.
            canvas.drawRect(0, 0, getWidth(), getHeight(), shadowPaint);
        }
    }
}
