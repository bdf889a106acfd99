/*
 * Builds EventList messages by forwarding each change to EventList's static mutators on the
 * builder's instance. Every mutator first checks isBuilt, running copyOnWrite and clearing the
 * flag, so the copy step runs at most once after each build. Each mutator returns the same builder
 * for chaining.
 */
package app.wire;

import java.util.Collections;
import java.util.List;

import app.common.BuilderMarker;

public final class EventListBuilder
        extends GeneratedBuilder<EventList, EventListBuilder> {
    public EventListBuilder() {
        super(EventList.getDefaultInstance());
    }

    public EventListBuilder(BuilderMarker marker) {
        super(EventList.getDefaultInstance());
    }

    public List<EventEntry> getEntriesList() {
        // Wrapped read-only so callers cannot add or remove entries through the returned list.
        return Collections.unmodifiableList(
                instance.getEntriesList());
    }

    public int getEntriesCount() {
        return instance.getEntriesCount();
    }

    public EventEntry getEntries(int index) {
        return instance.getEntries(index);
    }

    public EventListBuilder setEntries(
            int index, EventEntry value) {
        // isBuilt is cleared after copyOnWrite, so later edits before the next build skip the
        // copy.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventList.setEntries(instance, index, value);
        return this;
    }

    public EventListBuilder addEntries(EventEntryBuilder builderForValue) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // The given builder is built here, so the added entry is a finished message rather than
        // the builder.
        EventList.addEntries(instance, builderForValue.build());
        return this;
    }

    public EventListBuilder removeEntries(int index) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventList.removeEntries(instance, index);
        return this;
    }

    public String getName() {
        return instance.getName();
    }

    public EventListBuilder setName(
            String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventList.setName(instance, value);
        return this;
    }

    public long getStart() {
        return instance.getStart();
    }

    public long getEnd() {
        return instance.getEnd();
    }
}
