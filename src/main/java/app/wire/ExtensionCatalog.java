/*
 * Catalog mapping IdentityKey to extension info, with a lazily chosen shared instance.
 */
package app.wire;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionCatalog {
    public static volatile ExtensionCatalog instance;

    public static ExtensionCatalog getInstance() {
        // Double-checked locking: the volatile field is read once outside the lock and again
        // inside it, so concurrent first callers all end up with EMPTY_REGISTRY.
        ExtensionCatalog result = instance;
        if (result == null) {
            synchronized (ExtensionCatalog.class) {
                result = instance;
                if (result == null) {
                    instance = result = EMPTY_REGISTRY;
                }
            }
        }
        return result;
    }

    public static volatile ExtensionCatalog eagerInstance;

    public static final ExtensionCatalog EMPTY_REGISTRY = new ExtensionCatalog(true);
    public final Map<IdentityKey, ExtensionInfo<?, ?>> extensionsByKey;

    public ExtensionCatalog() {
        extensionsByKey = new HashMap<>();
    }

    public ExtensionCatalog(boolean trivial) {
        // The trivial catalog uses an immutable empty map, so putting into it throws
        // UnsupportedOperationException.
        extensionsByKey = Collections.emptyMap();
    }
}
