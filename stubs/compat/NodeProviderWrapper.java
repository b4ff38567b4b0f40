// Stand-in for androidx.core's platform wrapper of an AccessibilityNodeProviderCompat (API 19-25
// variant; app.lifecycle.Dispatcher kind 14 builds one for itself). Nothing in the app uses it.
package compat;

public class NodeProviderWrapper {
    public final Object provider;

    public NodeProviderWrapper(Object provider) {
        this.provider = provider;
    }
}
