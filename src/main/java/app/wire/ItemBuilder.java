/*
 * Builder for Tag messages; both constructors start from Tag's default instance and ignore the
 * marker.
 */
package app.wire;

import app.common.BuilderMarker;

public final class ItemBuilder
        extends GeneratedBuilder<Tag, ItemBuilder> {
    public ItemBuilder() {
        super(Tag.getDefaultInstance());
    }

    public ItemBuilder(BuilderMarker marker) {
        super(Tag.getDefaultInstance());
    }
}
