package app.wire;

/**
 * Capability checks for merging, appending, clearing and reading.
 */
public interface FeatureSet {
    boolean canMerge();

    boolean canAppend();

    boolean canClear();

    boolean canRead();
}
