package app.wire;

/**
 * Map key that pairs an object, compared by reference, with an int index.
 */
public final class IdentityKey {
    public final Object object;
    public final int index;

    public IdentityKey(final Object object, final int index) {
        this.object = object;
        this.index = index;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof IdentityKey)) {
            return false;
        }
        final IdentityKey that = (IdentityKey) o;
        return (this.object == that.object) && (this.index == that.index);
    }

    @Override
    public int hashCode() {
        // Equal keys share one object, so their identity hashes match; an identity hash of 2 with
        // index 5 gives 131075.
        return 65535 * System.identityHashCode(this.object) + this.index;
    }
}
