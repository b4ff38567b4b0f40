// Stand-in for Firebase datatransport's Logging.getTag (log tag for a class name).
package app.logging;

public final class LogTags {
    private LogTags() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
