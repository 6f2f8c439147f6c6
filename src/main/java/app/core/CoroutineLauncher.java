package app.core;

import dralalio.launcher.R;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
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

    /** The same launch in a card's scope: its job is a LaunchedJob, which a later bind cancels. */
    public static LaunchedJob launch(app.core.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        LaunchedJob job = new LaunchedJob(CoroutineContextKt.newCoroutineContext(scope, context), true);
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

    /**
     * The switch of a pro feature's dialog, checked while the feature is on. While the pro
     * features are unlocked (config, a ConfigSource) a flip launches onToggle (a suspend lambda
     * given the dialog's scope and the new state) and, when given, onChange; while they are locked
     * the dialog offers the pro product of billing (a BillingClientHolder) in its place. A defaults
     * bridge: mask is ignored.
     */
    public static void launch(ChoiceSheet dialog, Object config, Object billing, boolean checked,
            Function2 onChange, Function3 onToggle, int mask) {
        if (!((ConfigSource) config).getConfig().enabled) {
            ProductInfo product = ((BillingClientHolder) billing).getProduct(2, true);
            dialog.addItem(product, product.title, product.subtitle,
                    new IconResource(R.drawable.ic_ip_act_niagara_pro, 1, null), new ProductAction(3, product), true);
            return;
        }
        boolean[] state = {checked};
        View.OnClickListener flip = view -> {
            state[0] = !state[0];
            Boolean on = state[0];
            launch(dialog.scope, null, (Function2) (scope, continuation) -> onToggle.invoke(scope, on, continuation), 0);
            if (onChange != null) {
                launch(dialog.scope, null, onChange, 0);
            }
        };
        dialog.addSwitch(dialog.getTitle(), dialog.getTitle(), null, null, flip, checked);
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

    /** A dialog's button that runs action (see {@link Extensions#setPositiveButton}). */
    public static void addActionButton(ChoiceSheet sheet, CharSequence text, Object icon, boolean flag1,
                                       boolean flag2, Object action, int defaults) {
        Extensions.setPositiveButton(sheet, text, icon, flag1, flag2, action, defaults);
    }

    /** See {@link Extensions#setNegativeButton}. */
    public static void addNegativeButton(ChoiceSheet sheet, CharSequence text, Object action, int mask) {
        Extensions.setNegativeButton(sheet, text, action, mask);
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

    /** The sheet's message (see {@link Extensions#setMessage}). */
    public static void setMessage(ChoiceSheet sheet, CharSequence message, int defaults) {
        Extensions.setMessage(sheet, message, defaults);
    }

    /**
     * A text input in the dialog (layout dialog_content_text_input) showing text, with hint and
     * inputType; every change of the text goes to onChange (given the text), and the dialog gets
     * its main button reading buttonText, which runs buttonAction (may be null). The other
     * arguments are ones every caller leaves empty.
     */
    public static void showTextInput(DialogBuilder dialog, CharSequence text, Object label, CharSequence hint,
                                     int maxLength, int inputType, CharSequence buttonText, Object buttonAction,
                                     Function1 onChange, Object onDone, int mask) {
        dialog.setContent(R.layout.dialog_content_text_input, view -> {
            bindTextInput(view, text, hint, inputType, onChange);
            return Unit.INSTANCE;
        });
        dialog.addButton(buttonText, buttonAction, EventItem.POSITIVE);
    }

    /**
     * Fills a text input inflated from dialog_content_text_input: its text, hint and input type;
     * onChange (may be null) is given the text it starts with and the text after each change.
     */
    public static void bindTextInput(View view, CharSequence text, CharSequence hint, int inputType, Function1 onChange) {
        TextInputLayout layout = view.findViewById(R.id.edit_text_input_layout);
        EditText editText = view.findViewById(R.id.edit_text);
        layout.setHint(hint);
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
        if (onChange != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onChange.invoke(s.toString());
                }
            });
        }
        // Set after the watcher is added, so onChange also hears the text the input starts with.
        editText.setText(text);
    }
}
