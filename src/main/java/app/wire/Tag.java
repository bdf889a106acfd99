package app.wire;

/** A tag of a {@link ClientInfo}: a message with no fields, built by {@link ItemBuilder}. */
public final class Tag extends GeneratedWireMessage<Tag, ItemBuilder> implements WireMessageView {
    private static final Tag DEFAULT_INSTANCE = new Tag();

    public static Tag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 4 ? new Tag() : method == 6 ? DEFAULT_INSTANCE : null;
    }

    static {
        registerDefaultInstance(Tag.class, DEFAULT_INSTANCE);
    }
}
