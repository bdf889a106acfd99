/*
 * Empty marker interface with no methods.
 */
package app.wire;

public interface Marker {
}
