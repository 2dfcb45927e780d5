// Stand-in for the colour-picker library's listener (com.github.dhaval2404.colorpicker), which no
// registry here serves. Written from this project's callers, which pass a lambda (color, colorHex).
package com.github.dhaval2404.colorpicker.listener;

/** Told the colour the user picked, as an ARGB int and as "#RRGGBB". */
public interface ColorListener {
    void onColorSelected(int color, String colorHex);
}
