/*
 * Function type extending BaseFunction that combines two objects into one result.
 */
package app.functions;

import core.BaseFunction;

public interface Combiner extends BaseFunction {
    Object combine(Object a, Object b);
}
