package prinefen.katakanibangbokurdistan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import prinefen.katakanibangbokurdistan.models.Dhikr;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;

/**
 * The tasbih counter face: a ring in the dhikr's colour that fills as the count goes round, with
 * the title above, the count in the middle and the maximum below. Counting itself belongs to the
 * host (TasbihatFragment counts on click and on the volume keys and then calls invalidate), so the
 * view is focusable and clickable and only draws the dhikr it is given.
 */
public class DhikrView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private Dhikr dhikr;

    public DhikrView(Context context) {
        this(context, null);
    }

    public DhikrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DhikrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Taps and hardware keys reach the host's listeners only when the view can take them.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /**
     * The dhikr to draw. The host changes its count in place and calls invalidate, so the same
     * object is read again on every draw.
     */
    public void setDhikr(Dhikr dhikr) {
        this.dhikr = dhikr;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as large as the parent allows, so the ring stays round.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dhikr == null) {
            return;
        }

        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 20f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        int color = dhikr.getColor();
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(color);
        ringPaint.setAlpha(60);
        canvas.drawOval(ringBounds, ringPaint);

        // The ring shows the progress of the current round: with max 33 a count of 40 fills 7/33.
        // A full round shows the whole ring rather than an empty one.
        int max = dhikr.getMax();
        int value = dhikr.getValue();
        if (max > 0 && value > 0) {
            int inRound = value % max;
            float sweep = inRound == 0 ? 360f : 360f * inRound / max;
            progressPaint.setStrokeWidth(stroke);
            progressPaint.setColor(color);
            canvas.drawArc(ringBounds, -90f, sweep, false, progressPaint);
        }

        countPaint.setColor(color);
        countPaint.setTextSize(radius * 0.6f);
        // Centred on the baseline: half of ascent plus descent moves the glyphs to the middle.
        float countBaseline = cy - (countPaint.descent() + countPaint.ascent()) / 2f;
        canvas.drawText(LocaleUtils.formatNumber(String.valueOf(value)), cx, countBaseline, countPaint);

        textPaint.setColor(color);
        textPaint.setTextSize(radius * 0.14f);
        String title = dhikr.getTitle() != null ? dhikr.getTitle() : "";
        // Long titles are cut to the inner width of the ring.
        int titleChars = textPaint.breakText(title, true, radius * 1.5f, null);
        canvas.drawText(title.substring(0, titleChars), cx, cy - radius * 0.5f, textPaint);

        canvas.drawText("/ " + LocaleUtils.formatNumber(String.valueOf(max)), cx, cy + radius * 0.6f, textPaint);
    }
}
