// Stand-in for a play-services internal holder (an RPC call's response holder, field target) as the
// app's merged Dispatcher reads it.
package wrapper;

public final class ResponseHolder {
    public final Object target;

    public ResponseHolder(Object target) {
        this.target = target;
    }
}
