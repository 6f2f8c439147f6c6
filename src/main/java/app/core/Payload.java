/*
 * Bundles a context, shared preferences and seven collaborators into one immutable value object
 * with field-by-field equality. Each of the nine fields is final and set only by the constructor.
 * equals compares all of them through Objects2.equals. hashCode folds them in declaration order
 * with multiplier 31. toString lists them by name, so two payloads built from the same references
 * compare and hash alike.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class Payload {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final Analytics purchaseModel;
    public final PurchaseRouter purchaseUiManager;
    public final RemoteConfigReader remoteConfigManager;
    public final LauncherContext subSettingsDialogCreator;
    public final ActionHost dialogManager;
    public final AnalyticsLogger eventLogger;
    public final CoroutineScope2 coroutineScope;

    public Payload(Context context, SharedPreferences sharedPreferences, Analytics purchaseModel, PurchaseRouter purchaseUiManager, RemoteConfigReader remoteConfigManager, LauncherContext subSettingsDialogCreator, ActionHost dialogManager, AnalyticsLogger eventLogger, CoroutineScope2 coroutineScope) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.purchaseModel = purchaseModel;
        this.purchaseUiManager = purchaseUiManager;
        this.remoteConfigManager = remoteConfigManager;
        this.subSettingsDialogCreator = subSettingsDialogCreator;
        this.dialogManager = dialogManager;
        this.eventLogger = eventLogger;
        this.coroutineScope = coroutineScope;
    }

    /**
     * Identity returns true at once, and any non-Payload, including null, is unequal. Fields are
     * then compared in declaration order, and the first mismatch returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Payload)) return false;
        Payload payload = (Payload) other;
        if (!Objects2.equals(this.context, payload.context)) return false;
        if (!Objects2.equals(this.sharedPreferences, payload.sharedPreferences)) return false;
        if (!Objects2.equals(this.purchaseModel, payload.purchaseModel)) return false;
        if (!Objects2.equals(this.purchaseUiManager, payload.purchaseUiManager)) return false;
        if (!Objects2.equals(this.remoteConfigManager, payload.remoteConfigManager)) return false;
        if (!Objects2.equals(this.subSettingsDialogCreator, payload.subSettingsDialogCreator))
            return false;
        if (!Objects2.equals(this.dialogManager, payload.dialogManager)) return false;
        if (!Objects2.equals(this.eventLogger, payload.eventLogger)) return false;
        if (!Objects2.equals(this.coroutineScope, payload.coroutineScope)) return false;
        return true;
    }

    /**
     * Every field must be non-null here, since hashCode is called on each one directly; products
     * may overflow and wrap under int arithmetic.
     */
    public final int hashCode() {
        int i = (context.hashCode() * 31 + sharedPreferences.hashCode()) * 31;
        int hashCode =
                ((i + purchaseModel.hashCode()) * 31 + purchaseUiManager.hashCode()) * 31;
        int hashCode2 = remoteConfigManager.hashCode();
        // Completes the fold by adding remoteConfigManager to the running value. The total is then
        // multiplied by 31 and added to subSettingsDialogCreator, then likewise for dialogManager,
        // eventLogger and coroutineScope, so coroutineScope contributes unscaled.
        return coroutineScope.hashCode() + (eventLogger.hashCode() + (dialogManager.hashCode() + (subSettingsDialogCreator.hashCode() + (hashCode + hashCode2) * 31) * 31) * 31) * 31;
    }

    /**
     * Renders each field as name=value in declaration order inside "Payload(...)".
     */
    public final String toString() {
        return "Payload(context=" + this.context + ", sharedPreferences=" + this.sharedPreferences + ", purchaseModel=" + this.purchaseModel + ", purchaseUiManager=" + this.purchaseUiManager + ", remoteConfigManager=" + this.remoteConfigManager + ", subSettingsDialogCreator=" + this.subSettingsDialogCreator + ", dialogManager=" + this.dialogManager + ", eventLogger=" + this.eventLogger + ", coroutineScope=" + this.coroutineScope + ")";
    }
}
