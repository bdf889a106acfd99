/*
 * A message with no fields and one shared default instance, registered with the base class during
 * class setup. dynamicMethod answers a new instance for 4, the default for 6, and null otherwise.
 * It serializes to zero bytes.
 */
package app.wire;

/** An entry of an {@link EventList}: a message with no fields. */
public final class EventEntry extends GeneratedWireMessage<EventEntry, EventEntryBuilder> implements WireMessageView {
    private static final EventEntry DEFAULT_INSTANCE = new EventEntry();

    public static EventEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 4 ? new EventEntry() : method == 6 ? DEFAULT_INSTANCE : null;
    }

    static {
        registerDefaultInstance(EventEntry.class, DEFAULT_INSTANCE);
    }
}
