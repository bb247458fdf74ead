package text;

/**
 * Puts a count into a heading format, e.g. "Photos (%d)" with 3 gives "Photos (3)".
 */
public final class Formatter {
    private Formatter() {
    }

    /**
     * A null format gives null, so a heading bound before its format is set stays empty.
     */
    public static String format(String fmt, int count) {
        // A format without %d ignores count; digits follow the default locale.
        return fmt == null ? null : String.format(fmt, count);
    }
}
