package app.text;

/** Checks UTF-8 bytes, carrying the state of a sequence cut at the end of one range into the next. */
public interface Utf8Processor {
    int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);
}
