package app.wire;

/** The record data that {@link RecordSupplier} hands out. */
public interface RecordData {
}
