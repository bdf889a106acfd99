package app.wire;

/** An extension of type {@code T} on messages of type {@code C}. */
public interface ExtensionInfo<C, T> {
}
