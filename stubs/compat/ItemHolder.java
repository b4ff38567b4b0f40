// Stand-in for androidx.core's AccessibilityNodeInfoCompat, the type app.lifecycle.Dispatcher's
// node-provider methods return (they return null).
package compat;

public class ItemHolder {
}
