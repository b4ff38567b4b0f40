/*
 * Appends a value and then a suffix to the caller's builder and returns the builder's whole text,
 * so anything already in the builder comes first in the result.
 */
package strings;

/**
 * Appends a value and a suffix to a builder and returns the text (string concatenation outlined by
 * the compiler).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
