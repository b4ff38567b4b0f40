/*
 * Empty interface extending BaseFunction; it adds no methods of its own.
 */
package app.functions;

import core.BaseFunction;

public interface Callback14 extends BaseFunction {
}
