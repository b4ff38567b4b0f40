// Stand-in for a library flag map (app.perf.DispatchTask kind 10 clears a flag in it).
package app.config;

public interface FlagStore {
    void put(String key, Boolean value);
}
