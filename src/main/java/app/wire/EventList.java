/*
 * A message with a name, a list of entries, and start and end values. The entry list starts as the
 * shared frozen EMPTY list. The static setters go through modifiableEntries, which swaps in a
 * mutable copy before the first change. makeImmutable freezes the list, and writeFields serializes
 * the name and then each entry as length-delimited fields.
 */
package app.wire;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A named list of {@link EventEntry} messages with a start and an end. */
public final class EventList extends GeneratedWireMessage<EventList, EventListBuilder> implements WireMessageView {
    private static final EventList DEFAULT_INSTANCE = new EventList();

    @SuppressWarnings("unchecked")
    private ProtoList<EventEntry> entries = (ProtoList<EventEntry>) (ProtoList) ArrayProtoList.EMPTY;
    private String name = "";
    private long start;
    private long end;

    public static EventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<EventEntry> getEntriesList() {
        return entries;
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public EventEntry getEntries(int index) {
        return entries.get(index);
    }

    public String getName() {
        return name;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    private static ProtoList<EventEntry> modifiableEntries(EventList message) {
        // A frozen list is replaced by a copy, not changed, so other holders of the old list see
        // no change; the copy's capacity is 10 when the list is empty, otherwise twice its size.
        if (!message.entries.isModifiable()) {
            message.entries = mutableCopy(message.entries);
        }
        return message.entries;
    }

    /**
     * index must be below the current entry count.
     */
    public static void setEntries(EventList message, int index, EventEntry value) {
        modifiableEntries(message).set(index, value);
    }

    public static void addEntries(EventList message, EventEntry value) {
        modifiableEntries(message).add(value);
    }

    public static void removeEntries(EventList message, int index) {
        modifiableEntries(message).remove(index);
    }

    public static void setName(EventList message, String value) {
        message.name = value;
    }

    @Override
    public void makeImmutable() {
        // The list is the only part with a frozen state.
        entries.makeImmutable();
    }

    /** Field 1 is the name, field 2 each entry; start and end have no setter, so stay 0 and unwritten. */
    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        // An empty name is skipped, so "" and the default serialize the same.
        if (!name.isEmpty()) {
            writeBytes(out, 1, name.getBytes(StandardCharsets.UTF_8));
        }
        for (EventEntry entry : entries) {
            // Each field-less entry writes tag 0x12 and length 0; name "ab" with two entries gives
            // 0A 02 61 62 12 00 12 00.
            writeBytes(out, 2, ((ArrayByteString) entry.toByteChunk()).bytes);
        }
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 4 ? new EventList() : method == 6 ? DEFAULT_INSTANCE : null;
    }

    static {
        registerDefaultInstance(EventList.class, DEFAULT_INSTANCE);
    }
}
