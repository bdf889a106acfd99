package app.wire;

/** What a message and its builder share. */
public interface WireMessageView {
    /**
     * Lets a message and its builder reach the same default instance.
     */
    WireMessage getDefaultInstanceForType();
}
