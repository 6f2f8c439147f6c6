package app.core;

import dralalio.launcher.R;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Starting coroutines (kotlinx's launch and withContext) and the few top-level helpers that the
 * callers reach through this class. It is also the base of the load states (IdlingState,
 * FailedResult).
 */
public abstract class CoroutineLauncher {
    protected CoroutineLauncher() {
    }

    /**
     * kotlinx's launch: starts block in scope at once and returns its job, which is also the
     * TaskScope (a CoroutineScope2) that block receives. Bit 1 of mask means "no context given".
     */
    public static AbstractJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        AbstractJob job = new AbstractJob(CoroutineContextKt.newCoroutineContext(scope, context), true);
        job.start(CoroutineStart.DEFAULT, job, block);
        return job;
    }

    /**
     * The buttons of a dialog about a feature that can be on or off (enabled): while it is off,
     * "Turn on" launches onConfirm and "Cancel" only closes the dialog; while it is on, "Okay"
     * launches onConfirm and "Turn off" launches onTurnOff. Both run in scope on context (a
     * defaults bridge: mask is ignored).
     */
    public static void launch(DialogBuilder dialog, CoroutineScope scope, CoroutineContext context, boolean enabled,
            Function2 onConfirm, Function2 onTurnOff, int mask) {
        Function1 confirm = sheet -> launch(scope, context, onConfirm, 0);
        dialog.addButton(dialog.context.getText(enabled ? R.string.button_okay : R.string.button_turn_on), confirm,
                EventItem.POSITIVE);
        if (enabled) {
            Function1 turnOff = sheet -> launch(scope, context, onTurnOff, 0);
            dialog.setNegativeButton(dialog.context.getText(R.string.button_turn_off), turnOff);
        } else {
            dialog.setNegativeButton(dialog.context.getText(R.string.button_cancel), null);
        }
    }

    /** The same as launch, under the name of its defaults bridge. */
    public static AbstractJob launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }

    /**
     * kotlinx's withContext: runs block in context and suspends the caller until it ends; block
     * receives a TaskScope (a CoroutineScope2).
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        Function2 onScope = (scope, completion) -> block.invoke(scope instanceof TaskScope ? scope
                : (TaskScope) ((CoroutineScope) scope)::getCoroutineContext, completion);
        return BuildersKt.withContext(context, onScope, continuation);
    }

    /** Sets the message of dialog, the text under its title (a default-arguments bridge: mask is ignored). */
    public static void setDetails(DialogBuilder dialog, CharSequence details, int mask) {
        dialog.setMessage(details);
    }

    /** The lifecycle scope of owner (androidx's lifecycleScope). */
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** kotlinx.serialization's error for required fields missing from the decoded input. */
    public static void throwMissingFieldException(int seen, int required, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }

    /** The sheet's message (see {@link Extensions#setMessage}). */
    public static void showMessage(ChoiceSheet sheet, CharSequence message, int defaults) {
        Extensions.setMessage(sheet, message, defaults);
    }

    /** See {@link Extensions#setPositiveButton}. */
    public static void setPositiveButton(ChoiceSheet sheet, CharSequence text, Object icon, boolean flag1,
                                         boolean flag2, Object action, int defaults) {
        Extensions.setPositiveButton(sheet, text, icon, flag1, flag2, action, defaults);
    }

    /** See {@link Extensions#setIcon}. */
    public static void setIcon(ChoiceSheet sheet, int iconRes, int defaults) {
        Extensions.setIcon(sheet, iconRes, defaults);
    }

    /** A dialog's message text (see {@link Extensions#setMessage}). */
    public static void setContent(ChoiceSheet sheet, CharSequence text, int mask) {
        Extensions.setMessage(sheet, text, mask);
    }

    /** See {@link Extensions#setNegativeButton}. */
    public static void setNegativeButton(ChoiceSheet sheet, CharSequence text, Object action, int mask) {
        Extensions.setNegativeButton(sheet, text, action, mask);
    }

    /** Shows the dialog over its own activity (see {@link Extensions#show}). */
    public static void show(DialogBuilder dialog) {
        Extensions.show(dialog);
    }

    /** A dialog's main button (see {@link Extensions#setPositiveButton}). */
    public static void addButton(ChoiceSheet sheet, CharSequence text, Object icon, boolean flag1,
                                 boolean flag2, Object action, int defaults) {
        Extensions.setPositiveButton(sheet, text, icon, flag1, flag2, action, defaults);
    }
}
