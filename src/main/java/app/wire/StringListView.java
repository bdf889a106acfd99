/*
 * List of strings that also exposes raw elements and byte-chunk appends.
 */
package app.wire;

import java.util.List;

public interface StringListView extends List {
    Object getRaw(int index);

    void addByteString(ByteChunk element);

    List<?> asUnmodifiable();

    StringListView asReadOnly();
}
