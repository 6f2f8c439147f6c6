/*
 * Routes clicks from many views through one listener class: each instance pairs an integer kind
 * with a target object. onClick switches on the kind, casts the target to the type that kind
 * expects, and runs that kind's action. Whoever creates a handler must pair each kind with a
 * target of the matching type, because a mismatch fails with a ClassCastException only at click
 * time. Several kinds start background work through Assertions.launch instead of acting inline.
 * Any kind outside 0 to 13 falls through to the wallpaper branch.
 */
package app.core;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 through 13 have their own cases, and every other
     * value reaches the default branch.
     */
    public final int handlerId;
    /**
     * Cast in onClick to whatever type the kind requires; every case dereferences it, so a null
     * target fails when the view is clicked.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.handlerId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                HelpLauncher.openUrl(((SubscriptionTile) this.target).context, "https://help.app.example/article/82-pro-without-google-services");
                return;
            case 1:
                SearchFieldHolder searchFieldHolder = (SearchFieldHolder) this.target;
                EditText editText = searchFieldHolder.field;
                // A holder whose field was never set is left untouched and is not refreshed.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    // Refreshing after the clear lets the holder react to the now-empty text.
                    searchFieldHolder.refresh();
                }
                return;
            case 2:
                ((ActionRunner) this.target).run();
                return;
            case 3:
                FirstStartDialog firstStartDialog = (FirstStartDialog) this.target;
                // Acts only when the negative button is both visible and not fully transparent, so
                // a tap while its alpha is still 0 does nothing.
                if (firstStartDialog.negativeButton.getVisibility() == View.VISIBLE && firstStartDialog.negativeButton.getAlpha() != 0.0f) {
                    ((ViewAnimator) firstStartDialog.preferences).animate(view);
                }
                return;
            case 4:
                ((FailingAction) this.target).fail();
                throw null;
            case 5:
                PasswordToggle passwordToggle = (PasswordToggle) this.target;
                TextView textView = passwordToggle.field;
                if (textView != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored afterwards, since replacing the method may reset the selection; a
                    // value of -1 (no selection) skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.field;
                    // Toggles the mask: a password-masked field becomes plain text with a null
                    // method, and any other state becomes masked.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.field.setTransformationMethod(null);
                    } else {
                        passwordToggle.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.field.setSelection(selectionEnd);
                    }
                    passwordToggle.refresh();
                    return;
                }
                return;
            case 6:
                ProcessHolder processHolder = (ProcessHolder) this.target;
                AppInfo appInfo = processHolder.item.appInfo;
                ScrollState scrollState = processHolder.scrollState;
                ListenerLookup listenerLookup = (ListenerLookup) scrollState;
                // Looks up the entry registered for this row's app; with no entry or no list, no
                // listener is notified.
                ListenerEntry listenerEntry = listenerLookup.find(appInfo);
                if (listenerEntry != null) {
                    ArrayList arrayList = listenerEntry.items;
                    if (arrayList != null) {
                        // iterate over a copy so listeners may change the list
                        for (Iterator iterator = new ArrayList<>(arrayList).iterator(); iterator.hasNext();) {
                            ChangeListener changeListener = (ChangeListener) iterator.next();
                            changeListener.notifyChanged(scrollState);
                        }
                    }
                }
                return;
            case 7:
                PurchaseUnlockedView purchaseUnlockedView = (PurchaseUnlockedView) this.target;
                // Loading runs in the view's own scope rather than on the click thread.
                Assertions.launch(purchaseUnlockedView.getScope(), null, new DataLoadContinuation(purchaseUnlockedView, null), 3);
                return;
            case 8:
                PurchaseHolder purchaseHolder = ((PurchaseProActivity) this.target).holder;
                if (purchaseHolder == null) {
                    purchaseHolder = null;
                }
                purchaseHolder.unlocked = true;
                purchaseHolder.refresh();
                return;
            case 9:
                ToastHelper.show(((SubscriptionTile) this.target).message);
                return;
            case 10:
                ((Clickable) this.target).perform();
                return;
            case 11:
                // The negative result is recorded on the fragment before the launch, so it is
                // already in place when the launched block starts.
                EventItem reminderResult = EventItem.NEGATIVE;
                DebugDialogFragment debugDialogFragment = (DebugDialogFragment) this.target;
                debugDialogFragment.result = reminderResult;
                StateUpdateBlock stateUpdateBlock = new StateUpdateBlock(debugDialogFragment, view, null);
                Assertions.launch(debugDialogFragment.scope, null, stateUpdateBlock, 3);
                return;
            case 12:
                ModelHolder modelHolder = (ModelHolder) this.target;
                modelHolder.model.listener.scheduleUpdate();
                return;
            case 13:
                ConfigHolder configHolder = (ConfigHolder) ((ConfigOwner) this.target).config;
                // Skips the update once the config state is the ready marker, so further taps
                // after that start no new work.
                if (!(configHolder.state instanceof ReadyMarker)) {
                    Assertions.launch(configHolder.id, null, new ConfigUpdateBlock(configHolder, null), 3);
                    return;
                }
                return;
            default:
                WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.target;
                WallpaperState wallpaperState = (WallpaperState) wallpaperCollectionActivity.getCollectionLoader();
                // Without a loader the tap does nothing, and the button stays shown.
                if (wallpaperState != null) {
                    FloatingActionButton floatingActionButton = wallpaperCollectionActivity.floatingButton;
                    // Kind 14 is the action button's own click (the activity sets kind 14 on it), so the
                    // button just tapped hides while the load runs.
                    floatingActionButton.hide();
                    // The launched block receives the activity, the loader's listener and the
                    // loader itself, and runs in the activity's scope.
                    Assertions.launch(Assertions.scopeOf(wallpaperCollectionActivity), null, new WallpaperLoadBlock(wallpaperCollectionActivity, wallpaperState.listener, wallpaperState, null), 3);
                    return;
                }
                return;
        }
    }
}
