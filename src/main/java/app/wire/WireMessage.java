package app.wire;

/** A message with a serialized form. */
public interface WireMessage extends WireMessageView {
    /**
     * Size in bytes; a message with no field set has size 0.
     */
    int getSerializedSize();

    ByteChunk toByteChunk();
}
