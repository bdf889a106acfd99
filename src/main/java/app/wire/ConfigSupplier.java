/*
 * Hands out one FlagView through a memoized supplier, which wraps a SuppliedValue holding a
 * ConfigSource created along with INSTANCE.
 */
package app.wire;

public final class ConfigSupplier implements ValueSupplier<FlagView> {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    public final ValueSupplier<FlagView> supplier =
            SupplierUtils.memoize(new SuppliedValue<>(new ConfigSource()));

    @Override
    public FlagView get() {
        return supplier.get();
    }
}
