package app.wire;

/**
 * Holds a metric record message with label, description, type, value, an active flag and a
 * repeated list of nested MetricRecord children. The wire runtime reaches it through
 * dynamicMethod. The static block registers the shared default instance when the class loads.
 */
public final class MetricRecord
        extends GeneratedWireMessage<MetricRecord, MetricRecordBuilder>
        implements WireMessageView {
    private static final MetricRecord DEFAULT_INSTANCE = new MetricRecord();

    public MetricRecord() {
        // Children start as the shared empty list and both strings as empty, so a fresh message
        // has no null reference fields.
        children = (ProtoList<MetricRecord>) (ProtoList) ArrayProtoList.EMPTY;
        label = "";
        description = "";
    }

    private int bitField0;
    private String label;

    private String description;

    private int type;

    private double value;

    private boolean active;

    private ProtoList<MetricRecord> children;

    public static MetricRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Case 3 builds the layout from an objects array naming MetricTypeVerifier.INSTANCE and
        // this class for the children. Cases 4, 5 and 6 give a new message, a new builder and the
        // shared default; other numbers give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] objects = {"", "", MetricTypeVerifier.INSTANCE, "", MetricRecord.class, "", "", "", ""};
                return new EncodedMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 4:
                return new MetricRecord();
            case 5:
                return new MetricRecordBuilder(6);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedWireMessage.registerDefaultInstance(
                MetricRecord.class, DEFAULT_INSTANCE);
    }
}
