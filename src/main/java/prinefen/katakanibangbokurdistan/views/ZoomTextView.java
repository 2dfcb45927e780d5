package prinefen.katakanibangbokurdistan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text grows and shrinks with a two-finger pinch. The scale is relative to the
 * text size the view had when the pinch first started, between 1 (that size) and the zoom limit.
 */
public class ZoomTextView extends AppCompatTextView {
    private final ScaleGestureDetector scaleDetector;
    /**
     * 1 until setZoomLimit is called, so the text keeps its size until a screen allows zooming.
     */
    private float zoomLimit = 1.0f;
    private float scaleFactor = 1.0f;
    /**
     * Text size in pixels that scale 1 stands for; taken at the first pinch so that a size set by
     * the caller after inflation is honoured.
     */
    private float baseTextSize = -1;

    public ZoomTextView(@NonNull Context context) {
        this(context, null);
    }

    public ZoomTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ZoomTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * The largest scale the pinch may reach, as a multiple of the base size. Values below 1 are
     * treated as 1, which disables growing.
     */
    public void setZoomLimit(float zoomLimit) {
        this.zoomLimit = Math.max(1.0f, zoomLimit);
        if (scaleFactor > this.zoomLimit) {
            applyScale(this.zoomLimit);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            // Keeps a scrolling parent from taking the gesture while the user pinches.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        boolean handled = super.onTouchEvent(event);
        // Takes the first finger's down when zooming is allowed, so a second finger still arrives here.
        return handled || (event.getActionMasked() == MotionEvent.ACTION_DOWN && zoomLimit > 1.0f);
    }

    private void applyScale(float newScale) {
        if (baseTextSize < 0) {
            baseTextSize = getTextSize();
        }
        scaleFactor = newScale;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scaleFactor);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(@NonNull ScaleGestureDetector detector) {
            float newScale = Math.max(1.0f, Math.min(scaleFactor * detector.getScaleFactor(), zoomLimit));
            applyScale(newScale);
            return true;
        }
    }
}
