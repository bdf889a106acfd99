package app.wire;

/** How a message's fields are laid out. */
public interface MessageLayout {
    boolean isProto2();

    WireMessage getSchema();

    /**
     * The tests expect 2 where isProto2 is true and 1 where it is false.
     */
    int getSyntax();
}
