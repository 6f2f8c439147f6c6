package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Extension functions as Java callers name them: building and showing a {@link ChoiceSheet}, and
 * kotlinx-coroutines' {@code launch}. A trailing {@code defaults} mask names the arguments the
 * caller left at their defaults.
 */
public final class Extensions {

    private Extensions() {
    }

    /** Shows the sheet over its own activity. */
    public static void show(ChoiceSheet sheet) {
        sheet.show(sheet.context);
    }

    /** Shows {@code iconRes} beside the sheet's title. */
    public static void setIcon(ChoiceSheet sheet, int iconRes, int defaults) {
        sheet.iconResId = iconRes;
        sheet.showIcon = true;
    }

    public static void setMessage(ChoiceSheet sheet, CharSequence message, int defaults) {
        sheet.setMessage(message);
    }

    /**
     * Adds the button that confirms the sheet, running {@code action} on a tap (null: the tap only
     * closes it). This is Kotlin's default-arguments form: the icon and the two flags keep their
     * defaults, and {@code defaults} without bit 5 (30 rather than 62) says an action is given.
     */
    public static void setPositiveButton(ChoiceSheet sheet, CharSequence text, Object icon, boolean flag1,
                                         boolean flag2, Object action, int defaults) {
        sheet.addButton(text, action, EventItem.POSITIVE);
    }

    /** Adds the button that closes the sheet as declined. */
    public static void setNegativeButton(ChoiceSheet sheet, CharSequence text, Object action, int defaults) {
        sheet.setNegativeButton(text, action);
    }

    /** kotlinx's {@code scope.launch(context) { block }}; a null context is the scope's own. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }
}
