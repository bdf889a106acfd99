/*
 * Probes by reflection, once at class load, whether the Unsafe singleton is reachable and has a
 * given method, and stores the array-offset and raw-read probes as flags.
 */
package app.wire;

import java.lang.reflect.Field;

/** Whether {@code sun.misc.Unsafe} can be had, with its array and raw memory operations. */
public final class UnsafeAccess {
    public static final boolean HAS_ARRAY_OPERATIONS = hasUnsafeMethod("arrayBaseOffset", Class.class);
    public static final boolean HAS_BUFFER_OPERATIONS = hasUnsafeMethod("getLong", long.class);

    private static boolean hasUnsafeMethod(String name, Class<?> parameter) {
        try {
            Class<?> type = Class.forName("sun.misc.Unsafe");
            Field field = type.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // A missing method makes getMethod throw rather than return null, so the catch yields
            // false.
            return field.get(null) != null && type.getMethod(name, parameter) != null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
