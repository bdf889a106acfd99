/*
 * Supplies one ConfigView, taken from a FlagSource, through a memoized supplier.
 */
package app.wire;

public final class FeatureGate implements ValueSupplier<ConfigView> {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public static boolean isEnabled() {
        ConfigView config = INSTANCE.get();
        config.isEnabled();
        return true;
    }

    /**
     * The FlagSource is built when INSTANCE is constructed, before any get call.
     */
    public final ValueSupplier<ConfigView> supplier =
            SupplierUtils.memoize(new SuppliedValue<>(new FlagSource()));

    @Override
    public ConfigView get() {
        return supplier.get();
    }
}
