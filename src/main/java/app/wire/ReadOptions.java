package app.wire;

/** Options for reading a message. */
public interface ReadOptions {
}
