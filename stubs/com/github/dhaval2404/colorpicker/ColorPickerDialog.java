// Stand-in for the colour-picker library's ColorPickerDialog (com.github.dhaval2404.colorpicker),
// which no registry here serves. Written from this project's callers; only the members they call.
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;

/**
 * A plain AlertDialog listing a few colour swatches, the default colour first. Picking one tells
 * the ColorListener.
 */
public final class ColorPickerDialog {

    private static final int[] PALETTE = {
            Color.WHITE, Color.BLACK, Color.GRAY, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFC107, 0xFFFF9800, 0xFF795548
    };

    private ColorPickerDialog() {}

    public static final class Builder {
        private final Context context;
        private String title;
        private ColorShape colorShape = ColorShape.CIRCLE;
        private int defaultColorRes;
        private ColorListener colorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Kept for the callers; every swatch is drawn as a filled block whatever the shape. */
        public Builder setColorShape(ColorShape colorShape) {
            this.colorShape = colorShape;
            return this;
        }

        /** colorRes is a colour resource id (R.color.x); that colour heads the list. */
        public Builder setDefaultColor(int colorRes) {
            this.defaultColorRes = colorRes;
            return this;
        }

        public Builder setColorListener(ColorListener listener) {
            this.colorListener = listener;
            return this;
        }

        public void show() {
            final int[] colors = new int[PALETTE.length + (defaultColorRes != 0 ? 1 : 0)];
            int start = 0;
            if (defaultColorRes != 0) {
                colors[start++] = ContextCompat.getColor(context, defaultColorRes);
            }
            System.arraycopy(PALETTE, 0, colors, start, PALETTE.length);

            CharSequence[] swatches = new CharSequence[colors.length];
            for (int i = 0; i < colors.length; i++) {
                SpannableString swatch = new SpannableString("\u2588\u2588\u2588  " + toHex(colors[i]));
                swatch.setSpan(new ForegroundColorSpan(colors[i]), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                swatches[i] = swatch;
            }
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(swatches, (dialog, which) -> {
                        if (colorListener != null) {
                            colorListener.onColorSelected(colors[which], toHex(colors[which]));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        private static String toHex(int color) {
            return String.format("#%06X", color & 0xFFFFFF);
        }
    }
}
