/*
 * Holds a message field either as serialized bytes or as a message, and turns the message into
 * bytes on the first getValue. Both fields are volatile, and writes happen under the holder's
 * lock. setSchema takes effect only once.
 */
package app.wire;

public class LazyMessageHolder {
    public volatile ByteChunk value;

    public volatile WireMessage schema;

    /**
     * Cached bytes take priority; with neither field set the size is 0.
     */
    public final int size() {
        if (value != null) {
            return ((ArrayByteString) value).bytes.length;
        }

        if (schema != null) {
            return schema.getSerializedSize();
        }
        return 0;
    }

    static {
        // Loading this class makes ExtensionCatalog settle its shared instance, which is
        // EMPTY_REGISTRY if none was set.
        ExtensionCatalog.getInstance();
    }

    /** Get the serialized form of the field. */
    public final ByteChunk getValue() {
        ByteChunk byteString = value;
        if (byteString != null) {
            return byteString;
        } else {
            // Rechecked under the lock so only one thread serializes the schema; with no schema,
            // the empty chunk is cached.
            synchronized (this) {
                if (value != null) {
                    return value;
                } else {
                    if (schema == null) {
                        value = ByteChunk.EMPTY;
                    } else {
                        value = schema.toByteChunk();
                    }
                    return value;
                }
            }
        }
    }

    public final void setSchema(WireMessage schema) {
        if (this.schema != null) {
            return;
        }
        synchronized (this) {
            if (this.schema != null) {
                return;
            }
            this.schema = schema;
            // Because value becomes the empty chunk, later getValue calls return that chunk rather
            // than serializing schema.
            this.value = ByteChunk.EMPTY;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LazyMessageHolder)) {
            return false;
        }

        LazyMessageHolder otherField = (LazyMessageHolder) other;

        if ((schema == null) && (otherField.schema == null)) {
            return getValue().equals(otherField.getValue());
        }
        if ((schema != null) && (otherField.schema != null)) {
            return schema.equals(otherField.schema);
        }

        // When only one side has a schema, the other side is given the default instance of the
        // same type and the schemas are compared. So equals can change the other holder.
        if (schema != null) {
            otherField.setSchema(schema.getDefaultInstanceForType());
            return schema.equals(otherField.schema);
        } else {
            setSchema(otherField.schema.getDefaultInstanceForType());
            return schema.equals(otherField.schema);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with an equals that may compare bytes or messages and
        // may set a schema.
        return 1;
    }
}
