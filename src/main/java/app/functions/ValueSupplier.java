/*
 * Function type extending BaseFunction that produces a value from no arguments.
 */
package app.functions;

import core.BaseFunction;

public interface ValueSupplier extends BaseFunction {

    Object getValue();
}
