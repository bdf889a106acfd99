/*
 * Calls its delegate once and returns the cached result on every later get.
 */
package app.wire;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizedSupplier<T> implements ValueSupplier<T> {
    /**
     * Delegate is nulled out after it's invoked.
     */
    public volatile ValueSupplier<T> delegate;
    public volatile boolean initialized;

    /**
     * Cached value of delegate's get(). Set after delegate returns.
     */
    @NullableDecl
    public T value;

    public MemoizedSupplier(ValueSupplier<T> delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public T get() {
        // Double-checked on the volatile initialized flag. Writing the flag after value makes the
        // cached value visible to any thread that sees the flag true. A null result is cached too.
        // If the delegate throws, initialized stays false and the next call tries again.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    // Release the delegate to GC.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object delegate = this.delegate;
        // Once the delegate has been released, toString shows the cached value instead.
        if (delegate == null) {
            delegate = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + delegate + ")";
    }
}
