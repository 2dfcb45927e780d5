// Stand-in for the colour-picker library's ColorShape (com.github.dhaval2404.colorpicker), which
// no registry here serves. Written from this project's callers (they spell SQAURE so).
package com.github.dhaval2404.colorpicker.model;

/** Shape of the colour swatches; the stand-in dialog draws every swatch the same way. */
public enum ColorShape {
    SQAURE,
    CIRCLE
}
