// Stand-in for a library's string outline (two numbers joined into a message) as the app's merged
// holder calls it.
package text;

public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }
}
