/*
 * A mutable or frozen list of strings that holds each element as a String, a ByteChunk or a
 * byte[], and decodes to String only when an element is read. get caches the decoded String in
 * place when the source bytes are valid UTF-8. remove, set and asString decode without caching.
 * Each mutator calls ensureIsMutable first, and structural changes bump modCount.
 */
package app.wire;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyTextList extends AbstractProtoList implements RandomAccess, StringListView {

    /**
     * Holds each element as a {@link String}, a {@link ByteChunk} or a {@code byte[]}.
     */
    public final List<Object> list;

    /**
     * Constructs a new empty list.
     */
    public LazyTextList() {
        this(10);
    }

    /**
     * Constructs a new list with the specified initial capacity.
     *
     * @param initialCapacity the initial capacity of the list
     */
    public LazyTextList(int initialCapacity) {
        list = new ArrayList<>(initialCapacity);
    }

    public LazyTextList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public StringListView asReadOnly() {
        // A mutable list is wrapped so readers cannot change it; an immutable one is returned as
        // is.
        return isMutable ? new UnmodifiableLazyList(this) : this;
    }

    @Override
    public void add(int index, Object element) {
        // Only Strings are accepted; any other element type fails this cast before the list is
        // touched.
        String s = (String) element;
        ensureIsMutable();
        list.add(index, s);
        modCount++;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        ensureIsMutable();

        Collection<?> collection;
        if (c instanceof StringListView) {
            // Another lazy list is copied through its raw view, so its ByteChunk and byte[]
            // elements are added without being decoded.
            collection = ((StringListView) c).asUnmodifiable();
        } else {
            collection = c;
        }

        boolean ret = list.addAll(index, collection);
        // modCount is bumped even when nothing was added.
        modCount++;
        return ret;
    }

    @Override
    public boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public ProtoList<String> mutableCopyWithCapacity(int capacity) {
        // Capacity must cover the current elements: a list of 3 with capacity 2 throws
        // IllegalArgumentException.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> newList = new ArrayList<Object>(capacity);
        // The raw elements are copied, so undecoded entries stay undecoded in the copy.
        newList.addAll(list);
        return new LazyTextList(newList);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        list.clear();
        modCount++;
    }

    @Override
    public List<?> asUnmodifiable() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public void addByteString(ByteChunk element) {
        ensureIsMutable();
        list.add(element);
        modCount++;
    }

    /**
     * Returns the element as a String, caching the decoded form when the source bytes are valid
     * UTF-8.
     */
    @Override
    public String get(int index) {
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteChunk) {
            ByteChunk b = (ByteChunk) o;
            String s = b.size() == 0 ? "" : b.toString(StandardCharsets.UTF_8);
            if (b.isValidUtf8()) {
                // Invalid bytes stay in place, so each read decodes them again instead of
                // replacing the source with a lossy String.
                list.set(index, s);
            }
            return s;
        } else {
            byte[] a = (byte[]) o;
            String s = new String(a, StandardCharsets.UTF_8);
            if (Utf8Utils.isValidUtf8(a, 0, a.length)) {
                // A byte[] such as {0x68, 0x69} decodes to "hi" and, being valid UTF-8, is
                // replaced by that String.
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        Object o = list.remove(index);
        modCount++;
        return asString(o);
    }

    @Override
    public Object set(int index, Object element) {
        String s = (String) element;
        ensureIsMutable();
        // set is not a structural change, so modCount is left as it is.
        return asString(list.set(index, s));
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * Decodes without storing, so remove and set hand back a String whatever form was held.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteChunk) {
            ByteChunk b = (ByteChunk) o;
            return b.size() == 0 ? "" : b.toString(StandardCharsets.UTF_8);
        } else {
            return new String((byte[]) o, StandardCharsets.UTF_8);
        }
    }
}
