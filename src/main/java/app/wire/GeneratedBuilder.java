package app.wire;

/** Builds a message on a private instance, copied before it changes once built. */
public abstract class GeneratedBuilder<M extends GeneratedWireMessage<M, B>, B extends GeneratedBuilder<M, B>> {
    public M instance;
    public boolean isBuilt;

    @SuppressWarnings("unchecked")
    public GeneratedBuilder(M defaultInstance) {
        instance = (M) defaultInstance.dynamicMethod(4, null, null);
    }

    /** Moves to a fresh instance with the same field values, so a built message never changes. */
    @SuppressWarnings("unchecked")
    public void copyOnWrite() {
        instance = (M) instance.clone();
    }

    public M build() {
        instance.makeImmutable();
        isBuilt = true;
        return instance;
    }
}
