// Stand-in for androidx.core's platform wrapper of an AccessibilityNodeProviderCompat (API 26+
// variant; app.lifecycle.Dispatcher kind 14 builds one for itself). Nothing in the app uses it.
package compat;

public class NodeProviderWrapper26 extends NodeProviderWrapper {
    public NodeProviderWrapper26(Object provider) {
        super(provider);
    }
}
