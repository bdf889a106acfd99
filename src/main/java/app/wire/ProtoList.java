package app.wire;

import java.util.List;

/** A list that can be frozen, and copied into a modifiable one. */
public interface ProtoList<E> extends List<E> {
    boolean isModifiable();

    void makeImmutable();

    /**
     * The copy stays modifiable after this list is made immutable.
     */
    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
