/*
 * Empty interface with no members, so implementers take on no methods.
 */
package app.listeners;

public interface MarkerInterface {
}
