package app.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Builds the text of an expanded notification. The shortcut manager and display it loads icons
 * with are taken from Koin on first use.
 */
public final class TextFormatter {
    /** A {@link LazyValue} of the {@link ShortcutManagerWrapper}. */
    public final Object shortcutManager = core.LazyFactory.create(3, () -> inject(ShortcutManagerWrapper.class));
    /** A {@link LazyValue} of the {@link DisplayContext}. */
    public final Object displayContext = core.LazyFactory.create(3, () -> inject(DisplayContext.class));

    private static Object inject(Class<?> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Appends the notification's text ({@code android.text}), if it has one. */
    public static void appendText(Bundle extras, SpannableStringBuilder text) {
        CharSequence body = extras.getCharSequence("android.text");
        if (body != null && body.length() != 0) {
            text.append(body);
        }
    }

    /** Appends the style's summary ({@code android.summaryText}) on a line of its own, if it has one. */
    public static void appendSummary(Bundle extras, SpannableStringBuilder text) {
        CharSequence summary = extras.getCharSequence("android.summaryText");
        if (summary != null && summary.length() != 0) {
            if (text.length() != 0) {
                IntentLauncher.appendLineBreak(text);
            }
            text.append(summary);
        }
    }
}
