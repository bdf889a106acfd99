/*
 * Wraps a ValueSupplier in a new MemoizedSupplier on each call.
 */
package app.wire;

/** Wraps suppliers. */
public final class SupplierUtils {
    public static <T> MemoizedSupplier<T> memoize(ValueSupplier<T> supplier) {
        return new MemoizedSupplier<>(supplier);
    }
}
