package app.wire;

/** Supplies a value. */
public interface ValueSupplier<T> {
    /**
     * Through SupplierUtils.memoize, later calls reuse the first result.
     */
    T get();
}
