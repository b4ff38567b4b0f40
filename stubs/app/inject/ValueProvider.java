// Stand-in for Firebase components' Provider (get the value).
package app.inject;

public interface ValueProvider {
    Object get();
}
