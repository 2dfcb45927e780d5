/*
 * Small numeric helpers: exponential smoothing of float arrays, and arccotangent.
 */
package prinefen.katakanibangbokurdistan.view;

public class MathUtils {

    public static float[] exponentialSmoothing(float[] newValues, float[] lastValues, float smoothingFactor) {
        if (lastValues == null) return newValues;

        for (int i = 0; i < newValues.length; i++) {
            // Updates lastValues in place: a last value of 10, a new value of 20 and a factor of
            // 0.25 give 12.5.
            lastValues[i] = lastValues[i] + smoothingFactor * (newValues[i] - lastValues[i]);
        }
        return lastValues;
    }

    public static double acot(double x) {
        return Math.atan(1 / x);
    }
}
