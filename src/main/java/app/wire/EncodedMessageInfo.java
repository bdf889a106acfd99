/*
 * Describes a message layout. It keeps the schema message, the info string and its objects array,
 * and decodes a flags integer from the leading chars of info. isProto2 and getSyntax each read one
 * bit of those flags.
 */
package app.wire;

public final class EncodedMessageInfo implements MessageLayout {
    public final WireMessage schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(
            WireMessage schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // Char 0 is read before the loop, so continuation chars start at index 1.
        int index = 1;

        char firstChar;
        try {
            firstChar = info.charAt(0);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Retry on copies of the string before giving up.
            char[] chars = info.toCharArray();
            String copy = new String(chars);
            try {
                firstChar = copy.charAt(0);
                info = copy;
            } catch (ArrayIndexOutOfBoundsException e1) {
                try {
                    char[] copiedChars = new char[copy.length()];
                    copy.getChars(0, copy.length(), copiedChars, 0);
                    copy = new String(copiedChars);
                    firstChar = copy.charAt(0);
                    info = copy;
                } catch (ArrayIndexOutOfBoundsException e2) {
                    throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
                            Integer.valueOf(chars.length)), e2);
                }
            }
        }
        // A first char below 0xD800 is the whole flags value; for example, 'A' gives 65.
        if (firstChar < '\ud800') {
            this.flags = firstChar;
            return;
        }
        // Chars at or above 0xD800 carry 13 more bits each; the first lower char ends the value.
        int result = firstChar & 0x1FFF;
        int shift = 13;
        char c;
        while ((c = info.charAt(index++)) >= '\ud800') {
            result |= (c & 0x1FFF) << shift;
            shift += 13;
        }

        // The terminating char is shifted above all gathered bits. For example, 0xD801 then 0x0002
        // gives 0x1801 | 2 << 13, that is 6145 | 16384 = 22529.
        this.flags = c << shift | result;
    }

    @Override
    public final boolean isProto2() {
        return (flags & 2) == 2;
    }

    @Override
    public final WireMessage getSchema() {
        return schema;
    }

    @Override
    public final int getSyntax() {
        // Bit 0x1 set means syntax 1; otherwise the syntax is 2.
        if ((flags & 1) == 1) {
            return 1;
        } else {
            return 2;
        }
    }
}
