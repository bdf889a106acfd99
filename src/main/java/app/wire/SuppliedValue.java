/*
 * Supplier that always returns the value it was built with, null included.
 */
package app.wire;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SuppliedValue<T> implements Serializable, ValueSupplier {
    @NullableDecl public final T value;

    public SuppliedValue(@NullableDecl T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public boolean equals( @NullableDecl Object obj) {
        // Two instances are equal when their wrapped values are equal, and two nulls count as
        // equal.
        if (obj instanceof SuppliedValue) {
            SuppliedValue that = (SuppliedValue) obj;
            return Objects.equals(this.value, that.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 plus the value's hash, or 31 for null.
        return Arrays.hashCode(new Object[] {value});
    }

    @Override
    public String toString() {
        return "Suppliers.ofInstance(" + value + ")";
    }
}
