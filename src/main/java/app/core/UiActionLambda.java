/*
 * Runs one of thirteen small UI actions as a three-argument lambda, with id choosing which one. A
 * caller builds a configured instance and calls invoke with a receiver, an optional view and a
 * continuation. invoke builds a fresh instance with the same id and either copies target and arg
 * into it or fills target from the receiver or view. It then runs invokeSuspend at once with Unit,
 * which casts target and arg by id and does the work: notifying listeners, copying text,
 * refreshing views, launching coroutine blocks, opening notification settings, queuing a cache
 * write, checking an edit field or flipping a toggle.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

// One class backs several UI lambdas; id picks the body that runs.
public final class UiActionLambda extends SuspendLambda implements TriFunction {
    /**
     * Selects the branch in both invoke and invokeSuspend; ids 0 to 11 have their own cases, and
     * any other value falls to the default, the toggle action.
     */
    public final int id;
    /**
     * Not final because invoke sets it after construction for ids 2, 4, 6, 7, 8, 9 and 11, to the
     * call's receiver (2, 6, 9, 11) or view (4, 7, 8); the other ids get it from the four-argument
     * constructor.
     */
    public Object target;
    /**
     * Per-id payload, such as the item, text, holder or callback the action works on; its type is
     * fixed by id and cast in both methods, so a mismatched id and arg fail with
     * ClassCastException.
     */
    public final Object arg;

    /**
     * Leaves target null; invoke uses this form for the ids whose target comes from the call's
     * receiver or view, and assigns it right after.
     */
    public UiActionLambda(Object arg, Continuation2 continuation, int i) {
        super(3, continuation);
        this.id = i;
        this.arg = arg;
    }

    /**
     * Takes target and arg together; invoke uses it for ids 0, 1, 3, 5, 10 and 12, whose target is
     * fixed when the lambda is first built rather than taken from the call.
     */
    public UiActionLambda(Object target, Object arg, Continuation2 continuation, int i) {
        super(3, continuation);
        this.id = i;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts the receiver to its expected type, which throws on a wrong type even
        // where the receiver is then unused; the continuation goes to the new instance, but
        // invokeSuspend is called directly and every branch returns Unit.
        switch (this.id) {
            case 0: {
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) obj;
                Continuation2 continuation = (Continuation2) obj3;
                Item drawerItem = (Item) this.arg;
                // The work reads target and arg from the new copy, and this instance is never
                // changed, so repeated calls do not disturb each other.
                UiActionLambda uiActionLambda = new UiActionLambda((Listener) this.target, drawerItem, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // Passing Unit means the result check at the top of invokeSuspend finds no
                // failure, and the action runs straight away on the calling thread.
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) obj;
                Continuation2 continuation = (Continuation2) obj3;
                Selection actionItem = (Selection) this.arg;
                UiActionLambda uiActionLambda = new UiActionLambda((Listener) this.target, actionItem, continuation, 1);
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                DebugDialogFragment receiver = (DebugDialogFragment) obj;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((CharSequence) this.arg, continuation, 2);
                // The receiver, not a stored target, becomes the fragment whose context serves the
                // clipboard and the toast.
                uiActionLambda.target = receiver;
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) obj;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((AppContext) this.target, (BaseIconLoader) this.arg, continuation, 3);
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                DebugDialogFragment receiver = (DebugDialogFragment) obj;
                View view = (View) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((RowHolder) this.arg, continuation, 4);
                // The clicked view is stored as target and the receiver is ignored; invokeSuspend
                // refreshes that view.
                uiActionLambda.target = view;
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                DebugDialogFragment receiver = (DebugDialogFragment) obj;
                View inflatedView = (View) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((CalendarEntry) this.target, (FilterHolder) this.arg, continuation, 5);
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                // Only case 6 expects a CoroutineReceiver as receiver, and it is passed on into
                // the analytics block.
                CoroutineReceiver receiver = (CoroutineReceiver) obj;
                View inflatedView = (View) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((Analytics2) this.arg, continuation, 6);
                uiActionLambda.target = receiver;
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                DebugDialogFragment receiver = (DebugDialogFragment) obj;
                View view = (View) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                ReminderGateImpl gate = (ReminderGateImpl) this.arg;
                UiActionLambda uiActionLambda = new UiActionLambda(gate, continuation, 7);
                uiActionLambda.target = view;
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                DebugDialogFragment receiver = (DebugDialogFragment) obj;
                View view = (View) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((BadgeRow) this.arg, continuation, 8);
                uiActionLambda.target = view;
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                DebugDialogFragment receiver = (DebugDialogFragment) obj;
                View inflatedView = (View) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                PurchaseHolder purchaseHolder = (PurchaseHolder) this.arg;
                UiActionLambda uiActionLambda = new UiActionLambda(purchaseHolder, continuation, 9);
                uiActionLambda.target = receiver;
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) obj;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((ImageCache) this.target, (Context) this.arg, continuation, 10);
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                DebugDialogFragment receiver = (DebugDialogFragment) obj;
                View it = (View) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                UiActionLambda uiActionLambda = new UiActionLambda((TriFunction) this.arg, continuation, 11);
                // Target becomes the receiving fragment so invokeSuspend can read its root view
                // and confirm it.
                uiActionLambda.target = receiver;
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) obj;
                Continuation2 continuation = (Continuation2) obj3;
                // Any id outside 0 to 11 is rebuilt as 12, so for example id 20 runs the toggle
                // body, which the default of invokeSuspend also handles.
                UiActionLambda uiActionLambda = new UiActionLambda((ToggleOwner) this.target, (ToggleItem) this.arg, continuation, 12);
                Unit unit = Unit.INSTANCE;
                uiActionLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0: {
                // Rethrows if obj carries a failed Result; for calls from invoke obj is Unit, so
                // nothing is thrown here.
                ResultKt.throwOnFailure(obj);
                Listener listener = (Listener) this.target;
                // A null listener makes the action do nothing, and it still returns Unit.
                if (listener != null) {
                    listener.onItemSelected((Item) this.arg);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                Listener listener = (Listener) this.target;
                if (listener != null) {
                    listener.onItemSelected((Selection) this.arg);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                // The clipboard service is looked up from the fragment's context on each call; the
                // same text is used as both the clip label and its content, and a short toast then
                // confirms the copy.
                Object systemService = ((DebugDialogFragment) this.target).context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText((CharSequence) this.arg, (CharSequence) this.arg));
                Toast.makeText(((DebugDialogFragment) this.target).context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            // Hands the icon loader to the loader held by the app context; target must be an
            // AppContextImpl, not just any AppContext, or the cast fails.
            case 3: {
                ResultKt.throwOnFailure(obj);
                ((AppContextImpl) (AppContext) this.target).loader.load((BaseIconLoader) this.arg);
                return Unit.INSTANCE;
            }
            case 4: {
                // Refreshes through the row holder's adapter, which must be a ReminderGateImpl,
                // passing the view captured from the call.
                ResultKt.throwOnFailure(obj);
                ((ReminderGateImpl) ((RowHolder) this.arg).adapter).refresh((View) this.target);
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                // Does no filtering itself: it starts a FilterBlock for the filter holder in the
                // calendar entry's scope and returns, so the block may still be running when
                // invoke returns.
                Assertions.launch(((CalendarEntry) this.target).scope, null, new FilterBlock(((FilterHolder) this.arg), null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                CoroutineReceiver receiver = (CoroutineReceiver) this.target;
                Analytics2 analytics2 = (Analytics2) this.arg;
                // The block runs in the analytics object's own scope, not the receiver's, and gets
                // the receiver as an argument.
                Assertions.launch(analytics2.scope, null, new AnalyticsBlock(analytics2, receiver, null), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                // Same refresh as case 4, but here the gate is the arg itself rather than reached
                // through a row holder.
                ResultKt.throwOnFailure(obj);
                ((ReminderGateImpl) this.arg).refresh((View) this.target);
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                View anchorView = (View) this.target;
                BadgeRow row = (BadgeRow) this.arg;
                ListenerLookup listenerLookup = (ListenerLookup) row.lookup;
                // Builds an intent for the system notification settings screen, tags its source,
                // starts it from the anchor view with the row's item info, then logs the positive
                // choice under the row's category.
                Intent badgeIntent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                IsActive.addSource(badgeIntent, "notification_badging");
                IntentLauncher.launchIntent(badgeIntent, row.itemInfo, anchorView);
                EventLog.logEvent(row.category, "notif_badging_dialog_positive");
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                // The fragment that received the call is handed to the purchase block launched
                // below.
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) this.target;
                // Launched in the Pro page's scope.
                Assertions.launch(((PurchaseHolder) this.arg).getScope(), null, new PurchaseBlock((PurchaseHolder) this.arg, debugDialogFragment, null), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                ResultKt.throwOnFailure(obj);
                Context context = (Context) this.arg;
                ImageCache imageCache = (ImageCache) this.target;
                // The write is wrapped as an action on the cache and queued rather than done here;
                // the cache must also be an ActionQueue for the submit cast to work.
                WriteAction writeAction = new WriteAction(imageCache, 15, (Object) context);
                ((ActionQueue) imageCache).submit(writeAction);
                return Unit.INSTANCE;
            }
            case 11: {
                ResultKt.throwOnFailure(obj);
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) this.target;
                View rootView = debugDialogFragment.rootView;
                // The fragment's root view must already exist; without it the action throws before
                // looking up any views.
                if (rootView == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                TextInputLayout editLayout = (TextInputLayout) rootView.findViewById(R.id.edit_text_input_layout);
                EditText editText = (EditText) editLayout.findViewById(R.id.edit_text);
                // The stored callback judges the input from the fragment, layout and edit text; it
                // must return a Boolean, and only true calls confirm, so false leaves the fragment
                // as it is.
                if (((Boolean) ((TriFunction) this.arg).invoke(debugDialogFragment, editLayout, editText)).booleanValue()) {
                    debugDialogFragment.confirm();
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // Reached for id 12 and any other unmatched id; the owner's controller must be a
                // ToggleController, and toggle gets false as its second argument.
                ToggleController toggleController = (ToggleController) ((ToggleOwner) this.target).controller;
                toggleController.toggle((ToggleItem) this.arg, false);
                return Unit.INSTANCE;
            }
        }
    }
}
