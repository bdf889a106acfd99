/*
 * Wraps a byte array as a ByteChunk. The array is stored as given, so outside changes to it show
 * through. Two instances are equal when their contents match, and only other ArrayByteString
 * instances can be equal.
 */
package app.wire;

import java.nio.charset.Charset;
import java.util.Arrays;

/** A {@link ByteChunk} held in an array. */
public final class ArrayByteString extends ByteChunk {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public String toString(Charset charset) {
        return new String(bytes, charset);
    }

    @Override
    public boolean isValidUtf8() {
        // Checks the whole array, from index 0 to its length.
        return Utf8Utils.isValidUtf8(bytes, 0, bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrayByteString && Arrays.equals(bytes, ((ArrayByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
