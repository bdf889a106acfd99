package app.wire;

/** The record data the runtime ships with. */
public final class RecordSource implements RecordData {
}
