/*
 * Function type extending BaseFunction that maps three objects to one result.
 */
package app.functions;

import core.BaseFunction;

public interface Transformer extends BaseFunction {
    Object transform(Object a, Object b, Object c);
}
