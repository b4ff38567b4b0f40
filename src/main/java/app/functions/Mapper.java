/*
 * Function type extending BaseFunction that maps one object to a result.
 */
package app.functions;

import core.BaseFunction;

public interface Mapper extends BaseFunction {

    Object map(Object object);
}
