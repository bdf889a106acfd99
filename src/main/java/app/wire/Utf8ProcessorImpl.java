package app.wire;

import app.text.Utf8Processor;

/** Checks UTF-8 byte by byte; modes 0 and 1 run the same checks. */
public final class Utf8ProcessorImpl implements Utf8Processor {
    public final int mode;

    public Utf8ProcessorImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        while (index < limit) {
            int lead = bytes[index++];
            if (lead >= 0) {
                continue;
            }
            // Leads 0xC2..0xF4 start a sequence of 2, 3 or 4 bytes.
            if (lead < -62 || lead > -12) {
                return -1;
            }
            int more = lead < -32 ? 1 : lead < -16 ? 2 : 3;
            if (limit - index < more) {
                return Utf8Utils.partialState(bytes, index, limit);
            }
            int second = bytes[index];
            // No overlong forms (E0, F0), no surrogates (ED), nothing above U+10FFFF (F4).
            if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96)
                    || (lead == -16 && second < -112) || (lead == -12 && second >= -112)) {
                return -1;
            }
            for (int i = 1; i < more; i++) {
                if (bytes[index + i] > -65) {
                    return -1;
                }
            }
            index += more;
        }
        return 0;
    }
}
