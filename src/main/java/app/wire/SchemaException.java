package app.wire;

/** A message's bytes do not fit its schema. */
public final class SchemaException extends Exception {
}
