package app.wire;

/** An attribute of a {@link ClientInfo}: a message with no fields and no builder. */
public final class Attribute extends GeneratedWireMessage<Attribute, Void> implements WireMessageView {
    private static final Attribute DEFAULT_INSTANCE = new Attribute();

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 4 ? new Attribute() : method == 6 ? DEFAULT_INSTANCE : null;
    }

    static {
        registerDefaultInstance(Attribute.class, DEFAULT_INSTANCE);
    }
}
