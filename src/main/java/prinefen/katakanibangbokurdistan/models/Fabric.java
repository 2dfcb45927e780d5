/*
 * Offers a static with entry point whose body is empty, so calling it does nothing.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Crashlytics crashlyticsKit){
    }
}
