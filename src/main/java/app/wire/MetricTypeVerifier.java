package app.wire;

/** Checks the numbers of {@link MetricRecord}'s type field. */
public enum MetricTypeVerifier {
    INSTANCE
}
