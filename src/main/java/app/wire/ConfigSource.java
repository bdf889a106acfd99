package app.wire;

/** The flag defaults the runtime ships with, as a {@link FlagView}. */
public class ConfigSource implements FlagView {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
