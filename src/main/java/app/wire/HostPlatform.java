package app.wire;

/** The runtime this code runs on. */
public final class HostPlatform {
    public static boolean isAndroid() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
