package app.wire;

/** Writes the fields of a message. */
public interface FieldWriter {
}
