/*
 * Starts each builder on a new EventEntry, made by the default instance's dynamicMethod(4).
 */
package app.wire;

/** Builds an {@link EventEntry}. */
public final class EventEntryBuilder extends GeneratedBuilder<EventEntry, EventEntryBuilder> {
    public EventEntryBuilder() {
        super(EventEntry.getDefaultInstance());
    }
}
