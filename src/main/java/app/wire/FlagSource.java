package app.wire;

/** The same shipped flag defaults, as a {@link ConfigView}. */
public final class FlagSource extends ConfigSource implements ConfigView {
}
