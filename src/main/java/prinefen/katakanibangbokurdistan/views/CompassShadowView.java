/*
 * Paints a round shadow that is black at the centre of the view and fades out to the theme's
 * compass background color at its edge. onMeasure records the size, onSizeChanged turns that size
 * and the theme color into a radial gradient, and onDraw fills the whole view with a paint that
 * uses that gradient.
 */
package prinefen.katakanibangbokurdistan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import prinefen.katakanibangbokurdistan.R;

public class CompassShadowView extends View {

    private final TypedValue typedValue = new TypedValue();
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewHeight;
    private float viewWidth;
    private RadialGradient gradient;

    public CompassShadowView(Context context) {
        super(context);
    }

    public CompassShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the offered size in fields because updateGradient reads these fields, not the w and h
     * that onSizeChanged receives.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) this.viewWidth, (int) this.viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }

    private void updateGradient() {
        // The theme is read again on every size change, so a resize picks up the current
        // compassBackgroundColor.
        getContext().getTheme().resolveAttribute(R.attr.compassBackgroundColor, typedValue, true);
        int currentCompassBackgroundColor = typedValue.data;
        // The gradient radius is half the shorter side. For a 200x300 view the centre is at
        // (100,150) and the radius is 100, so the fade ends at the left and right edges; CLAMP
        // paints the background color beyond it.
        int radius = (int) Math.min(viewHeight, viewWidth);
        // At zero size no gradient is made and the previous one, if any, is kept.
        if (radius > 0) {
            this.gradient = new RadialGradient(viewWidth / 2, viewHeight / 2, radius / 2f, new int[] {Color.BLACK, currentCompassBackgroundColor},
                    new float[] {0f, 1f}, Shader.TileMode.CLAMP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a gradient has been built.
        if (gradient != null) {
            this.shadowPaint.setShader(gradient);
            canvas.drawRect(0,0,this.getWidth(), this.getHeight(), this.shadowPaint);
        }
    }
}
