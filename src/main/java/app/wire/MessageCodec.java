package app.wire;

/**
 * Operations on one message type: create, check initialization, merge from a byte range, hash,
 * size, write, freeze, compare and merge.
 */
public interface MessageCodec<T> {
    T newInstance();

    boolean isInitialized(T message);

    void mergeFrom(T message, byte[] data, int position, int limit, ReadOptions options);

    int computeHash(T message);

    int getSerializedSize(T message);

    void writeTo(T message, FieldWriter writer);

    void makeImmutable(T message);

    boolean equalsMessage(T message, T other);

    void mergeInto(T message, T other);
}
