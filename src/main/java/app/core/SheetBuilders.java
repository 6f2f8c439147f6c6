package app.core;

/**
 * The {@link ChoiceSheet} helpers under the names the sheets built by lambdas use. A trailing
 * {@code defaults} mask names the arguments the caller left at their defaults.
 */
public final class SheetBuilders {

    private SheetBuilders() {
    }

    /** See {@link Extensions#setMessage}. */
    public static void setMessage(ChoiceSheet sheet, CharSequence message, int defaults) {
        Extensions.setMessage(sheet, message, defaults);
    }

    /** A plain row (see DialogHelper's addItem). */
    public static void addItem(ChoiceSheet sheet, Object key, CharSequence title, CharSequence summary, Object icon,
            Object action, boolean enabled, int defaults) {
        DialogHelper.addItem(sheet, key, title, summary, icon, action, enabled, defaults);
    }

    /** See {@link DialogBuilderUtils#addPositiveButton}. */
    public static void setPositiveButton(ChoiceSheet sheet, CharSequence text, Object action, int defaults) {
        DialogBuilderUtils.addPositiveButton(sheet, text, action, defaults);
    }
}
