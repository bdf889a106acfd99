/*
 * Holds a client-info wire message: an int version whose presence is tracked by a bit, two
 * booleans, and repeated Attribute and Tag lists. Both lists start as the shared empty ProtoList.
 * A static setter swaps a list for a mutable copy the first time it writes to it. The wire runtime
 * reaches the class through dynamicMethod, which hands out the layout description, new instances,
 * builders and the shared default instance. The static block registers that default instance when
 * the class loads.
 */
package app.wire;

import java.util.List;

public final class ClientInfo
        extends GeneratedWireMessage<ClientInfo, ClientInfoBuilder>
        implements WireMessageView {
    private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

    public ClientInfo() {
        // Every new message shares the empty list; setItems and setTags replace it with a mutable
        // copy before their first write.
        items = (ProtoList<Attribute>) (ProtoList) ArrayProtoList.EMPTY;
        tags = (ProtoList<Tag>) (ProtoList) ArrayProtoList.EMPTY;
    }

    private int bitField0;
    private int version;

    /**
     * @return Whether the version field is set.
     */
    public boolean hasVersion() {
        // Bit 0x1 of bitField0 marks the version as set; getVersion still returns 0 when it is
        // not.
        return ((bitField0 & 0x00000001) != 0);
    }

    /**
     * @return The version.
     */
    public int getVersion() {
        return version;
    }

    private boolean enabled;

    private boolean flag;

    private ProtoList<Attribute> items;

    public List<Attribute>
    getItemsList() {
        // Returns the field's list itself, not a copy.
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Attribute getItems(int index) {
        return items.get(index);
    }

    public static void setItems(
            ClientInfo message, int index, Attribute value) {
        ProtoList<Attribute> tmp = message.items;
        // Copy-on-write: an unmodifiable list, such as the shared empty one, is replaced by a
        // mutable copy before the write. The index must already exist, because List.set does not
        // grow the list.
        if (!tmp.isModifiable()) {
            message.items =
                    GeneratedWireMessage.mutableCopy(tmp);
        }
        message.items.set(index, value);
    }

    private ProtoList<Tag> tags;

    public List<Tag>
    getTagsList() {
        return tags;
    }

    public int getTagsCount() {
        return tags.size();
    }

    public Tag getTags(int index) {
        return tags.get(index);
    }

    public static void setTags(
            ClientInfo message, int index, Tag value) {
        ProtoList<Tag> tmp = message.tags;
        if (!tmp.isModifiable()) {
            message.tags =
                    GeneratedWireMessage.mutableCopy(tmp);
        }
        message.tags.set(index, value);
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches by operation number. Case 3 builds the layout from DEFAULT_INSTANCE and an
        // objects array that names the Attribute and Tag classes. Cases 4 and 5 create a fresh
        // message and builder, 6 returns the shared default, and unknown numbers yield null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] objects = {"", "", "", Attribute.class, "", Tag.class, "", ""};
                return new EncodedMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 4:
                return new ClientInfo();
            case 5:
                return new ClientInfoBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedWireMessage.registerDefaultInstance(
                ClientInfo.class, DEFAULT_INSTANCE);
    }
}
