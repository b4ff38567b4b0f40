package runtime;

/** The other version's marker type for its default-argument constructors (never instantiated). */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
