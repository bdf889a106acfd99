/*
 * Hands out one shared RecordData, read through a memoized supplier over a SuppliedValue holding a
 * RecordSource.
 */
package app.wire;

public final class RecordSupplier implements ValueSupplier<RecordData> {
    public static final RecordSupplier INSTANCE = new RecordSupplier();

    public final ValueSupplier<RecordData> supplier =
            SupplierUtils.memoize(new SuppliedValue<RecordSource>(new RecordSource()));

    @Override
    public RecordData get() {
        return supplier.get();
    }
}
