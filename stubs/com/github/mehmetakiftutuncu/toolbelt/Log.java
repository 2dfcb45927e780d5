// Stand-in for the toolbelt library's Log (com.github.mehmetakiftutuncu:toolbelt), which no
// registry here serves. Written from this project's callers; only the members they call.
package com.github.mehmetakiftutuncu.toolbelt;

/**
 * Logs through android.util.Log with the calling class's simple name as the tag and a
 * String.format message.
 */
public final class Log {
    private Log() {}

    public static void debug(Class<?> from, String format, Object... args) {
        android.util.Log.d(tag(from), message(format, args));
    }

    public static void warn(Class<?> from, String format, Object... args) {
        android.util.Log.w(tag(from), message(format, args));
    }

    public static void error(Class<?> from, String format, Object... args) {
        android.util.Log.e(tag(from), message(format, args));
    }

    public static void error(Class<?> from, Throwable error, String format, Object... args) {
        android.util.Log.e(tag(from), message(format, args), error);
    }

    private static String tag(Class<?> from) {
        return from == null ? "Log" : from.getSimpleName();
    }

    // With no arguments the text is logged as given, so a literal '%' in it needs no escaping.
    private static String message(String format, Object... args) {
        if (format == null) return "null";
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
