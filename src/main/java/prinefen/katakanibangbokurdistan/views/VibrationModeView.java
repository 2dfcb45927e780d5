package prinefen.katakanibangbokurdistan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import prinefen.katakanibangbokurdistan.R;

/**
 * A small button that shows and switches the tasbih vibration mode. The mode lives with the host,
 * reached through PrefsFunctions: 0 vibrates on every count and on each completed round, -1 never
 * vibrates, and any other value (1 here) vibrates only on completed rounds. Each tap moves on
 * 0 → 1 → -1 → 0.
 * <p>
 * It draws a phone with vibration waves beside it: two waves for every count, one wave for
 * completed rounds only, and no waves with a stroke through the phone when vibration is off.
 */
public class VibrationModeView extends View {

    /**
     * Reads and stores the mode for the view.
     */
    public interface PrefsFunctions {
        int getValue();

        void setValue(int value);
    }

    private static final int MODE_EVERY_COUNT = 0;
    private static final int MODE_ROUNDS_ONLY = 1;
    private static final int MODE_OFF = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF phone = new RectF();
    private PrefsFunctions prefFunctions;

    public VibrationModeView(Context context) {
        this(context, null);
    }

    public VibrationModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VibrationModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(context, R.color.primary));
        setClickable(true);
        setOnClickListener(v -> nextMode());
    }

    public void setPrefFunctions(PrefsFunctions prefFunctions) {
        this.prefFunctions = prefFunctions;
        invalidate();
    }

    private int getMode() {
        return prefFunctions != null ? prefFunctions.getValue() : MODE_EVERY_COUNT;
    }

    private void nextMode() {
        if (prefFunctions == null) {
            return;
        }
        int mode = getMode();
        int next;
        if (mode == MODE_EVERY_COUNT) {
            next = MODE_ROUNDS_ONLY;
        } else if (mode == MODE_OFF) {
            next = MODE_EVERY_COUNT;
        } else {
            next = MODE_OFF;
        }
        prefFunctions.setValue(next);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float stroke = size / 14f;
        paint.setStrokeWidth(stroke);

        // The phone is a rounded rectangle a third of the size wide and two thirds high.
        float phoneHalfWidth = size / 6f;
        float phoneHalfHeight = size / 3f;
        phone.set(cx - phoneHalfWidth, cy - phoneHalfHeight, cx + phoneHalfWidth, cy + phoneHalfHeight);
        canvas.drawRoundRect(phone, stroke, stroke, paint);

        int mode = getMode();
        if (mode == MODE_OFF) {
            canvas.drawLine(cx - size * 0.4f, cy - size * 0.4f, cx + size * 0.4f, cy + size * 0.4f, paint);
            return;
        }

        int waves = mode == MODE_EVERY_COUNT ? 2 : 1;
        float waveHalfHeight = size / 6f;
        for (int i = 0; i < waves; i++) {
            float offset = phoneHalfWidth + stroke * 1.5f + i * stroke * 2f;
            drawWave(canvas, cx - offset, cy, waveHalfHeight);
            drawWave(canvas, cx + offset, cy, waveHalfHeight);
        }
    }

    /**
     * A vertical zigzag of three strokes centred on (x, y).
     */
    private void drawWave(Canvas canvas, float x, float y, float halfHeight) {
        float step = halfHeight * 2f / 3f;
        float swing = halfHeight / 4f;
        float top = y - halfHeight;
        canvas.drawLine(x - swing, top, x + swing, top + step, paint);
        canvas.drawLine(x + swing, top + step, x - swing, top + 2 * step, paint);
        canvas.drawLine(x - swing, top + 2 * step, x + swing, top + 3 * step, paint);
    }
}
