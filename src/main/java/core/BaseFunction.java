package core;

/**
 * Common type of the app's function interfaces (ValueSupplier, Mapper, ...): a Kotlin function.
 */
public interface BaseFunction extends kotlin.Function {
}
