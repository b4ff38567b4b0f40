// Stand-in for Firebase components' Deferred.DeferredHandler (told once a provider is available).
package app.inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
