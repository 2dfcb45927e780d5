package prinefen.katakanibangbokurdistan.models;

/**
 * Number parsing for FastTokenizer, without the boxing and radix handling of Integer.parseInt.
 */
public final class FastParser {
    private FastParser() {}

    /**
     * Parses a decimal int with an optional leading sign. Anything else, or an empty string,
     * throws NumberFormatException; overflow is not checked.
     */
    public static int parseInt(final String s) {
        final int length = s.length();
        int i = 0;
        boolean negative = false;
        if (length > 0 && (s.charAt(0) == '-' || s.charAt(0) == '+')) {
            negative = s.charAt(0) == '-';
            i = 1;
        }
        if (i == length) throw new NumberFormatException("For input string: \"" + s + "\"");

        int result = 0;
        for (; i < length; i++) {
            final int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) throw new NumberFormatException("For input string: \"" + s + "\"");
            result = result * 10 + digit;
        }
        return negative ? -result : result;
    }
}
