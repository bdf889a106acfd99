package app.wire;

/** An enum with a wire number. */
public interface ProtocolEnum {
}
