/*
 * Keeps a growable array plus a live size. EMPTY is shared and frozen during class setup, so any
 * write to it throws. Callers get an editable list from mutableCopyWithCapacity.
 */
package app.wire;

import java.util.Arrays;
import java.util.Objects;
import java.util.RandomAccess;

/** A {@link ProtoList} kept in an array. */
public final class ArrayProtoList<E> extends AbstractProtoList<E> implements RandomAccess {
    public static final ArrayProtoList<Object> EMPTY = new ArrayProtoList<>(new Object[0], 0);

    static {
        EMPTY.makeImmutable();
    }

    private Object[] array;
    private int size;

    private ArrayProtoList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // The index is checked against size, not the array length, so spare slots cannot be read.
        return (E) array[Objects.checkIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        // get checks the index before the write.
        E old = get(index);
        array[index] = element;
        return old;
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        // index may equal size, which appends.
        Objects.checkIndex(index, size + 1);
        if (size == array.length) {
            // Growth is size*2+1, so capacity goes 0 → 1 → 3 → 7, and a zero-length array can
            // still grow.
            array = Arrays.copyOf(array, size * 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        // Only structural changes bump modCount, which AbstractList iterators use to detect
        // concurrent changes; set does not bump it.
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        E old = get(index);
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        // Clearing the freed slot drops this list's hold on the removed element.
        array[--size] = null;
        modCount++;
        return old;
    }

    @Override
    public ProtoList<E> mutableCopyWithCapacity(int capacity) {
        // The copy must be able to hold every current element.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        // Extra slots are filled with nulls, and the new list starts mutable.
        return new ArrayProtoList<>(Arrays.copyOf(array, capacity), size);
    }
}
