/*
 * Joins any number of strings from left to right. format joins exactly two, so format(a, b) equals
 * a + b, and a null part adds the text "null".
 */
package text;

/**
 * Joins strings in order (the string building the compiler moved out of its callers).
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String format(String first, String second) {
        return concat(first, second);
    }
}
