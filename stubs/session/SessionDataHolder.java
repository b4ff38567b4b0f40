// Stand-in for a Firebase Sessions data holder (R8-merged into app.lifecycle.Dispatcher). Nothing
// in the app builds one; the member is the one Dispatcher reads.
package session;

public class SessionDataHolder {
    public Object source;
}
