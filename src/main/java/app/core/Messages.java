package app.core;

import android.content.Context;

/**
 * Message text and toast helpers, and the packed capability flags of a media renderer.
 */
public final class Messages {

    private Messages() {
    }

    /**
     * Registers the definition in the module as a single instance (Koin's single) and gives that
     * instance, for a binding step ({@link Binder#bind}) to act on.
     */
    public static EagerInstance createBinding(ListHolder holder, ModuleNode module) {
        EagerInstance instance = new EagerInstance(holder);
        module.add(instance);
        return instance;
    }

    public static String format(String start, long value) {
        return start + value;
    }

    public static String formatMessage(String start, long value) {
        return start + value;
    }

    /** Shows the string {@code resId} of {@code textSource} as a toast of the given length. */
    public static void show(Context context, int resId, Context textSource, int duration) {
        ArrayFactory.showToast(context, resId, textSource, duration);
    }

    /**
     * Packs a renderer's support flags into one int: format support in the low bits, then the
     * adaptive, tunneling and hardware-acceleration flags, each already at its own bit position.
     */
    public static int capabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport,
            int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
