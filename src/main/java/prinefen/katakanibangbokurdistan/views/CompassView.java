package prinefen.katakanibangbokurdistan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import prinefen.katakanibangbokurdistan.R;

/**
 * The compass dial (img_compass_cardinal_direction in fragment_compass): a ring of degree marks
 * with the four cardinal letters, north at the top and drawn in R.color.primary like the qibla
 * arrow. CompassFragment turns the enclosing lyt_compass with the sensor, so the dial itself never
 * rotates; like CompassArrowView it scales to whatever size it is measured at.
 */
public class CompassView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int northColor;
    private final int textColor;
    private final String[] cardinals;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        northColor = ContextCompat.getColor(context, R.color.primary);
        textColor = resolveTextColor(context);
        // Clockwise from the top: north, east, south, west.
        cardinals = new String[]{
                context.getString(R.string.north_abbreviation),
                context.getString(R.string.east_abbreviation),
                context.getString(R.string.south_abbreviation),
                context.getString(R.string.west_abbreviation)};
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setFakeBoldText(true);
    }

    /**
     * The theme's primary text colour, so the marks read on both the light and the dark style.
     */
    private static int resolveTextColor(Context context) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)) {
            if (typedValue.resourceId != 0) {
                return ContextCompat.getColorStateList(context, typedValue.resourceId).getDefaultColor();
            }
            return typedValue.data;
        }
        return ContextCompat.getColor(context, R.color.black);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // CompassFragment sizes lyt_compass as a square; the dial fills what it is given.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;

        // A mark every 5 degrees, longer every 30 and longest at the cardinal points.
        for (int degree = 0; degree < 360; degree += 5) {
            float length;
            if (degree % 90 == 0) {
                length = radius * 0.12f;
                tickPaint.setStrokeWidth(size / 100f * 1.6f);
            } else if (degree % 30 == 0) {
                length = radius * 0.09f;
                tickPaint.setStrokeWidth(size / 100f * 1.0f);
            } else {
                length = radius * 0.05f;
                tickPaint.setStrokeWidth(size / 100f * 0.6f);
            }
            tickPaint.setColor(degree == 0 ? northColor : textColor);
            double angle = Math.toRadians(degree - 90);
            float outer = radius * 0.98f;
            float inner = outer - length;
            canvas.drawLine(cx + (float) Math.cos(angle) * inner, cy + (float) Math.sin(angle) * inner,
                    cx + (float) Math.cos(angle) * outer, cy + (float) Math.sin(angle) * outer, tickPaint);
        }

        letterPaint.setTextSize(radius * 0.16f);
        // Letters sit inside the marks and are centred on their baseline.
        float letterRadius = radius * 0.72f;
        float baselineShift = -(letterPaint.descent() + letterPaint.ascent()) / 2f;
        for (int i = 0; i < cardinals.length; i++) {
            double angle = Math.toRadians(i * 90 - 90);
            letterPaint.setColor(i == 0 ? northColor : textColor);
            canvas.drawText(cardinals[i], cx + (float) Math.cos(angle) * letterRadius,
                    cy + (float) Math.sin(angle) * letterRadius + baselineShift, letterPaint);
        }
    }
}
