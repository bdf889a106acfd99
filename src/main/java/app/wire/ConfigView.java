/*
 * Read-only view of two boolean settings, enabled and active.
 */
package app.wire;

public interface ConfigView {
    boolean isEnabled();

    boolean isActive();
}
