package app.wire;

/**
 * Read-only view of two boolean flags, enabled and active.
 */
public interface FlagView {
    boolean isEnabled();

    boolean isActive();
}
