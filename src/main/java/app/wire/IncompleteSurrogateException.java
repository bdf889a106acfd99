package app.wire;

/** A UTF-16 surrogate without its pair. */
public final class IncompleteSurrogateException extends IllegalArgumentException {
    public IncompleteSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
