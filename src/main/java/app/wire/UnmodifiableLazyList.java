/*
 * Reads pass through to the wrapped list, so later changes to that list show through.
 * addByteString throws, and AbstractList's default add, set and remove throw
 * UnsupportedOperationException too.
 */
package app.wire;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** A read-only view of a {@link StringListView}: its writes throw UnsupportedOperationException. */
public final class UnmodifiableLazyList extends AbstractList implements StringListView, RandomAccess {
    public final StringListView list;

    public UnmodifiableLazyList(StringListView list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public void addByteString(ByteChunk element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> asUnmodifiable() {
        // Answers the wrapped list's own view, not this wrapper.
        return list.asUnmodifiable();
    }

    @Override
    public StringListView asReadOnly() {
        // Already read-only, so it answers itself instead of wrapping again.
        return this;
    }
}
