// Stand-in for androidx FragmentActivity as the app's decompiled copy of Hilt's fragment component
// manager types its host activity.
package app.compat;

/**
 * Not an Activity in this stub, unlike FragmentActivity.
 */
public class CompatActivity {
}
