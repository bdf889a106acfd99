package app.wire;

/** Builds a {@link MetricRecord}. */
public final class MetricRecordBuilder extends GeneratedBuilder<MetricRecord, MetricRecordBuilder> {
    /** Starts from the instance that {@code dynamicMethod(method)} answers (6: the default one). */
    public MetricRecordBuilder(int method) {
        super((MetricRecord) MetricRecord.getDefaultInstance().dynamicMethod(method, null, null));
    }
}
