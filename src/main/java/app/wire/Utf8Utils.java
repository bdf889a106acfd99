package app.wire;

import app.text.Utf8Processor;

public final class Utf8Utils {

    /**
     * Mode 1 is used when both unsafe operations are available and the platform check passes,
     * mode 0 otherwise.
     */
    public static final Utf8Processor processor =
            UnsafeAccess.HAS_ARRAY_OPERATIONS && UnsafeAccess.HAS_BUFFER_OPERATIONS && !HostPlatform.isAndroid()
                    ? new Utf8ProcessorImpl(1)
                    : new Utf8ProcessorImpl(0);

    /**
     * Indicates whether or not all bytes in the range are valid UTF-8.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return processor.partialIsValidUtf8(0, bytes, index, limit) == 0;
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     *
     * @throws IllegalArgumentException if {@code sequence} contains ill-formed UTF-16 (unpaired
     * surrogates) or the length does not fit in an int
     */
    public static int encodedLength(CharSequence sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int encodedLengthGeneral(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31; // branch free!
            } else {
                utf8Length += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    if (Character.codePointAt(sequence, i) < (1 << 16)) {
                        throw new IncompleteSurrogateException(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

    /**
     * Returns the state of a multi-byte sequence cut off at {@code limit}, or -1 if the bytes seen
     * so far are already malformed.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > -12 ? -1 : byte1;
            case 1:
                int byte2 = bytes[index];
                return byte1 <= -12 && byte2 <= -65 ? byte1 ^ byte2 << 8 : -1;
            case 2:
                return partialState(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int partialState(int byte1, int byte2, int byte3) {
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
            return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
        }
        return -1;
    }
}
