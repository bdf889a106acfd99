/*
 * Base for immutable byte runs that offer size, charset decoding and a UTF-8 check; EMPTY is a
 * zero-length array-backed instance.
 */
package app.wire;

import java.nio.charset.Charset;

/** An immutable run of bytes. */
public abstract class ByteChunk {
    public static final ByteChunk EMPTY = new ArrayByteString(new byte[0]);

    public abstract int size();

    public abstract String toString(Charset charset);

    public abstract boolean isValidUtf8();
}
