package app.wire;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated messages: default instances, serialized form, list copies. */
public abstract class GeneratedWireMessage<M extends GeneratedWireMessage<M, B>, B>
        implements WireMessage, Cloneable {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    /** Method 4 answers a new instance, 6 the default instance. */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends GeneratedWireMessage<T, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** Freezes the list fields; messages with list fields override this. */
    public void makeImmutable() {
    }

    /** Writes the fields that are set; a message with none writes nothing. */
    protected void writeFields(ByteArrayOutputStream out) {
    }

    /** Writes a length-delimited field: its tag, its length, its bytes. */
    protected static void writeBytes(ByteArrayOutputStream out, int field, byte[] bytes) {
        writeVarint(out, field << 3 | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    @Override
    public ByteChunk toByteChunk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeFields(out);
        return new ArrayByteString(out.toByteArray());
    }

    @Override
    public int getSerializedSize() {
        return toByteChunk().size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public M getDefaultInstanceForType() {
        return (M) defaultInstances.get(getClass());
    }

    /** A fresh instance holding the same field values. */
    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
