/*
 * Holds one of three unrelated callbacks, chosen by the constructor used, and invoke runs the
 * matching branch on its three arguments. Kind 0 takes the first SelectableItem from a payload
 * list and launches a CalendarFilterLoader, but only while the filter store is not enabled. Kind 1
 * checks an email typed into a text field: it shows an error on the layout and writes null when
 * the text is unchanged or fails the pattern, otherwise it writes the text into the shared
 * FloatParam. Kind 2 clears the sheet's message and, on a successful load, starts one of several
 * coroutines depending on the loaded app info, a parsed selection and the config's enabled flag.
 */
package app.core;

import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AccountEmailAction implements SuspendFunction3 {
    /**
     * Fixed by the constructor: 2, 1 or 0; invoke treats every value other than 0 and 1 as the
     * default branch.
     */
    public final int kind;
    public final Object host;
    public final Object original;
    /**
     * Holds the FloatParam in kinds 0 and 1, and the package-name string in kind 2.
     */
    public final Serializable result;
    public final Object helper;

    public AccountEmailAction(BaseIconLoader baseIconLoader, ItemHolder itemHolder, String resultText, ScreenNavigator screenNavigator) {
        this.kind = 2;
        this.host = baseIconLoader;
        this.original = itemHolder;
        this.result = resultText;
        this.helper = screenNavigator;
    }

    /**
     * The FloatParam comes first here but is stored in result; invoke later writes the accepted
     * email, or null, into its value.
     */
    public AccountEmailAction(FloatParam floatParam, AccountEmailManager accountEmailManager, String str, SafePattern safePattern) {
        this.kind = 1;
        this.host = accountEmailManager;
        this.original = str;
        this.helper = safePattern;
        this.result = floatParam;
    }

    public AccountEmailAction(CalendarFilterStore calendarFilterStore, Coroutine coroutine, ScreenNavigator screenNavigator, FloatParam floatParam) {
        this.kind = 0;
        this.host = calendarFilterStore;
        this.original = coroutine;
        this.helper = screenNavigator;
        this.result = floatParam;
    }

    @Override // app.core.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppInfo appInfo;
        switch (this.kind) {
            case 0:
                ScreenContext eventHandler = (ScreenContext) obj;
                EventItem event = (EventItem) obj2;
                List payload = (List) obj3;
                // When the store is enabled, nothing is launched and the call just returns the
                // unit value.
                if (!((CalendarFilterStore) this.host).enabled) {
                    ArrayList selectableItems = new ArrayList<>();
                    for (Object element : (Iterable) payload) {
                        if (element instanceof SelectableItem) {
                            selectableItems.add(element);
                        }
                    }
                    // Null when the payload holds no SelectableItem; for example [header, itemA,
                    // itemB] with only itemA selectable yields itemA.
                    SelectableItem selectablePluginItem = (SelectableItem) CollectionUtils.firstOrNull(CollectionUtils.copyOf(selectableItems));
                    Coroutine coroutine = (Coroutine) this.original;
                    CoroutineLauncher.launch$default(coroutine.scope, null, new CalendarFilterLoader(coroutine, (ScreenNavigator) this.helper, (FloatParam) this.result, selectablePluginItem, eventHandler, null), 3);
                }
                return UnitValue.INSTANCE;
            case 1:
                DialogHost scopeProvider = (DialogHost) obj;
                TextInputLayout textInputLayout = (TextInputLayout) obj2;
                EditText editText = (EditText) obj3;

                AccountEmailManager accountEmailManager = (AccountEmailManager) this.host;
                String text = InputText.create(editText);
                String initialEmail = (String) this.original;
                // Valid only when the text differs from the starting address and also matches the
                // pattern.
                boolean isValid = !Objects2.areEqual(text, initialEmail) && ((SafePattern) this.helper).matches(text);
                if (!isValid) {
                    int errorResId = Objects2.areEqual(text, initialEmail) ?
                            R.string.account_error_same_address :
                            R.string.account_error_invalid_email_address;

                    textInputLayout.setError(accountEmailManager.context.getString(errorResId));
                    // Nulling the text makes the value written below null and the return value
                    // false.
                    text = null;
                }

                ((FloatParam) this.result).value = text;
                // The value is written on both paths, so a rejected attempt overwrites any earlier
                // accepted address; true tells the caller the input was accepted.
                return text != null;
            default:

                ScreenContext jobScope = (ScreenContext) obj;
                EventItem item = (EventItem) obj2;
                LoadResult loadResult = (LoadResult) obj3;

                ((ChoiceSheet) jobScope).setMessage(null);
                // Any other load result only clears the message and returns.
                if (loadResult instanceof LoadSuccess) {
                    appInfo = ((LoadSuccess) loadResult).info;
                    BaseIconLoader baseIconLoader = (BaseIconLoader) this.host;
                    ItemHolder itemHolder = (ItemHolder) this.original;
                    // Without app info, a ComponentRef is built from the loader's package and, for
                    // an AppVoteItem, its component class name, and a FlowCollectStep is launched.
                    if (appInfo == null) {
                        String className = baseIconLoader instanceof AppVoteItem
                                ? ((AppVoteItem) baseIconLoader).component.value.getClassName()
                                : null;
                        ComponentRef componentRef = new ComponentRef(null, baseIconLoader.itemInfo.packageName, className);
                        CoroutineLauncher.launch$default(itemHolder.scope, null, new FlowCollectStep(itemHolder, baseIconLoader, componentRef, null), 3);
                    } else {
                        SelectionHolder.Companion.getClass();
                        String packageNameValue = appInfo.packageName;
                        // A non-null, active selection for this package takes the branch below;
                        // otherwise the auth check further down decides.
                        SelectionHolder selectionFor = SelectionParser.parse(packageNameValue);
                        String stablePackageName = (String) this.result;
                        if (selectionFor != null && selectionFor.active) {
                            boolean isSignedIn = ((ConfigSource) itemHolder.config).getConfig().enabled;
                            CoroutineScope2 coroutineScope2 = itemHolder.scope;
                            // With the config disabled, ApplyDotsIconPackCoroutine is launched.
                            if (!isSignedIn) {
                                CoroutineLauncher.launch$default(coroutineScope2, null, new ApplyDotsIconPackCoroutine(itemHolder, null), 3);
                            } else if (!packageNameValue.equals(stablePackageName) || !(baseIconLoader instanceof AppVoteItem)) {
                                String componentClassName = baseIconLoader instanceof AppVoteItem
                                        ? ((AppVoteItem) baseIconLoader).component.value.getClassName()
                                        : null;
                                LabelEntry entry = new LabelEntry(0, packageNameValue, "", baseIconLoader.itemInfo.packageName, componentClassName);
                                CoroutineLauncher.launch$default(coroutineScope2, null, new IconLoadStep(itemHolder, baseIconLoader, entry, null), 3);
                            } else if (baseIconLoader.hasStableId()) {
                                CoroutineLauncher.launch$default(coroutineScope2, null, new StableIdUpdater(itemHolder, baseIconLoader, null), 3);
                            }
                        } else if (!appInfo.requiresAuth || ((ConfigSource) itemHolder.config).getConfig().enabled) {
                            CoroutineLauncher.launch$default(itemHolder.scope, null, new NavigationStep(itemHolder, (ScreenNavigator) this.helper, baseIconLoader, stablePackageName, packageNameValue, jobScope, null), 3);
                        } else {
                            AsyncActionTask asyncActionTask = new AsyncActionTask(itemHolder, null);
                            CoroutineLauncher.launch$default(itemHolder.scope, null, asyncActionTask, 3);
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
