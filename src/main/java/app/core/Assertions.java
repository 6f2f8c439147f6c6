package app.core;

import dralalio.launcher.R;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.ParserException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Static checks and coroutine entry points: argument and state checks (media3's
 * {@link androidx.media3.common.util.Assertions}), a failed-result check, the missing-field
 * error of generated serializers, and {@code launch}/{@code withContext} for Java callers.
 */
public final class Assertions {

    private Assertions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static <T> T checkNotNull(T reference) {
        return androidx.media3.common.util.Assertions.checkNotNull(reference);
    }

    /** Throws the failure held by a coroutine's resume result, if it holds one. */
    public static void check(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Throws a malformed-container {@link ParserException} with the message unless it holds. */
    public static void check(String message, boolean expression) throws ParserException {
        if (!expression) {
            throw ParserException.createForMalformedContainer(message, null);
        }
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /**
     * Starts {@code block} in {@code scope}. Bit 1 of {@code defaults} means no context was
     * given (the scope's own is used); the start is always the default one.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        CoroutineContext used = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, used, CoroutineStart.DEFAULT, block);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The coroutine scope of owner's lifecycle (androidx's lifecycleScope). */
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Sets the dialog's message (Kotlin's default-arguments form: mask defaults nothing that is passed). */
    public static void setMessage(ChoiceSheet dialog, CharSequence message, int mask) {
        dialog.setMessage(message);
    }

    /**
     * Adds the dialog's positive button with its text and the action a tap runs (null: the tap
     * only closes the dialog). icon, the two flags and mask are the Kotlin default-arguments
     * form's other parameters, which the callers leave at their defaults.
     */
    public static void configureButton(ChoiceSheet dialog, CharSequence text, Object icon, boolean flag1,
            boolean flag2, Object action, int mask) {
        dialog.addButton(text, action, EventItem.POSITIVE);
    }

    /** Adds the dialog's negative button with its text and the action a tap runs (null: the tap only closes it). */
    public static void setNegativeButton(ChoiceSheet dialog, CharSequence text, Object action, int mask) {
        dialog.setNegativeButton(text, action);
    }

    /** The dialog's positive button ({@link #configureButton}: icon, flags and mask as there, action in its place). */
    public static void setPositiveButton$default(ChoiceSheet dialog, CharSequence text, Object icon, boolean flag1,
            boolean flag2, Object action, int mask) {
        configureButton(dialog, text, icon, flag1, flag2, action, mask);
    }

    /** Shows {@code iconRes} beside the dialog's title. */
    public static void setIcon(ChoiceSheet dialog, int iconRes, int mask) {
        Extensions.setIcon(dialog, iconRes, mask);
    }

    public static void setNegativeButton$default(ChoiceSheet dialog, CharSequence text, Object action, int mask) {
        setNegativeButton(dialog, text, action, mask);
    }

    /** Adds the dialog's button with its text and action ({@link #configureButton}'s form). */
    public static void addButton(ChoiceSheet dialog, CharSequence text, Object icon, boolean flag1,
            boolean flag2, Object action, int mask) {
        configureButton(dialog, text, icon, flag1, flag2, action, mask);
    }

    /** Same as {@link #setMessage}. */
    public static void showMessage(ChoiceSheet dialog, CharSequence message, int mask) {
        setMessage(dialog, message, mask);
    }

    /** Same as {@link #setMessage}: the dialog's message. */
    public static void showDialog(ChoiceSheet dialog, CharSequence message, int mask) {
        setMessage(dialog, message, mask);
    }

    /** The dialog's positive button ({@link #configureButton}'s form). */
    public static void setPositiveButton(ChoiceSheet dialog, CharSequence text, Object icon, boolean flag1,
            boolean flag2, Object action, int mask) {
        configureButton(dialog, text, icon, flag1, flag2, action, mask);
    }

    /** Same as {@link #configureButton}. */
    public static void showAction(ChoiceSheet dialog, CharSequence text, Object icon, boolean flag1,
            boolean flag2, Object action, int mask) {
        configureButton(dialog, text, icon, flag1, flag2, action, mask);
    }

    /** Same as {@link #setNegativeButton}: the dialog's second button, such as "Learn more". */
    public static void showLink(ChoiceSheet dialog, CharSequence text, Object action, int mask) {
        setNegativeButton(dialog, text, action, mask);
    }

    /**
     * A text input in the dialog ({@link CoroutineLauncher#bindTextInput}) starting with text, with
     * hint (or else label as hint) and inputType, and a main button reading buttonText (null: OK).
     * The button gives the typed text to onDone when check and check2 (each may be null) accept
     * it. The icon and the mask are ones the sheet doesn't show.
     */
    public static void showDialog(DialogBuilder dialog, CharSequence hint, CharSequence label, CharSequence text,
            int iconRes, int inputType, CharSequence buttonText, Function1 check, Function1 onDone, Function1 check2,
            int mask) {
        CharSequence[] typed = {text == null ? "" : text};
        dialog.setContent(R.layout.dialog_content_text_input, view -> {
            CoroutineLauncher.bindTextInput(view, text, hint != null ? hint : label, inputType, value -> {
                typed[0] = (CharSequence) value;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        Function1<Object, Object> confirm = sheet -> {
            String value = typed[0].toString();
            if ((check == null || Boolean.TRUE.equals(check.invoke(value)))
                    && (check2 == null || Boolean.TRUE.equals(check2.invoke(value)))) {
                onDone.invoke(value);
            }
            return Unit.INSTANCE;
        };
        dialog.addButton(buttonText != null ? buttonText : dialog.context.getText(android.R.string.ok), confirm, EventItem.POSITIVE);
    }
}
