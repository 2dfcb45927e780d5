/*
 * Offers static logging-style methods whose bodies are all empty, so every call has no effect.
 */
package prinefen.katakanibangbokurdistan.models;

public class Crashlytics {
    public static void logException(Exception exx) {


    }

    public static void setString(String network, String mode) {
    }

    public static void setBool(String network, boolean mode) {


    }

    public static void setDouble(String network, double mode) {

    }
}
