// Stand-in for a play-services internal holder (an RPC call's response holder, field target) as the
// app's merged Dispatcher reads it.
package wrapper;

public final class MapUiSettings {
    public final Object target;

    public MapUiSettings(Object target) {
        this.target = target;
    }
}
