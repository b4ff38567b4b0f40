package text;

/**
 * String concatenation outlined by the compiler from the who-is-on-my-Wi-Fi screens: the headers'
 * "label (count)" texts.
 */
public final class StringJoin {
    private StringJoin() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
