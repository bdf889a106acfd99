package app.common;

/** Marks the builder constructors that generated code calls. */
public interface BuilderMarker {
}
