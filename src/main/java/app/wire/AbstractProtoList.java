/*
 * Gives lists a mutable flag that starts true and only ever goes false. Subclass writes call
 * ensureIsMutable, so a frozen list throws UnsupportedOperationException.
 */
package app.wire;

import java.util.AbstractList;

/** A {@link ProtoList} whose writes call {@link #ensureIsMutable()} first. */
public abstract class AbstractProtoList<E> extends AbstractList<E> implements ProtoList<E> {
    public boolean isMutable = true;

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
