package talsaria.lwp.sunnytulips;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
