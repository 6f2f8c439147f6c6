/*
 * A two-state settings entry that keeps a checked flag, persists it under its key in
 * SharedPreferences and mirrors it onto a bound row's switch and state-list icon. Clicks and
 * setCheckedValue both go through setCheckedAndPersist, which lets an optional listener veto the
 * change, writes the value and refreshes the view. It then publishes the new state through
 * PreferenceRegistry so that dependents registered under the same screen preferences and key get
 * the value and refresh. notifyDependents throws unless the preference is attached to a screen,
 * and both setCheckedAndPersist and restoreCheckedState call it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class SwitchPreference extends PreferenceBase {
    public boolean checked;
    public PreferenceChangeListener changeListener;
    public boolean defaultValue;
    /**
     * Summary text resource shown only while checked; -1 means none, so the base summary is used.
     */
    public int summaryResId = -1;

    public SwitchPreference(String key) {
        super(key);
    }

    @Override
    public final CharSequence getSummary(Context ctx) {
        if (this.checked && this.summaryResId != -1) {
            return ctx.getResources().getText(this.summaryResId);
        }
        return super.getSummary(ctx);
    }

    @Override
    public final void onBindView(PreferenceViewHolder holder) {
        super.onBindView(holder);
        syncWidgetState(holder);
    }

    public final void syncWidgetState(PreferenceViewHolder holder) {
        ImageView icon = holder.icon;
        if (icon != null) {
            Drawable d = icon.getDrawable();
            // Only a StateListDrawable icon is touched; its state set is a single-entry array when
            // checked and empty otherwise.
            if (d != null && (d instanceof StateListDrawable)) {
                StateListDrawable stateListDrawable = (StateListDrawable) d;
                int[] state = this.checked ? new int[]{16842912} : new int[0];
                stateListDrawable.setState(state);
            }
        }
        ((CompoundButton) holder.widget).setChecked(this.checked);
    }

    @Override
    public final void onWidgetClick(PreferenceViewHolder holder) {
        setCheckedAndPersist(holder, !this.checked);
    }

    public final void setCheckedAndPersist(PreferenceViewHolder holder, boolean checked) {
        PreferenceChangeListener preferenceChangeListener = this.changeListener;
        // A listener returning false cancels the change entirely: nothing is stored, the flag and
        // view stay as they were, and dependents are not notified.
        if (preferenceChangeListener != null && !preferenceChangeListener.onChange(checked)) {
            return;
        }
        SharedPreferences sharedPreferences = super.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(super.key, checked);
            edit.apply();
        }
        this.checked = checked;
        if (holder != null) {
            // Without a checked summary only the widget needs updating; with one the whole row is
            // rebound so the summary text switches as well.
            if (this.summaryResId == -1) {
                syncWidgetState(holder);
            } else {
                onBindView(holder);
            }
        } else {
            // With no view holder, as when called from setCheckedValue, the preference refreshes
            // itself instead.
            refresh();
        }
        notifyDependents();
    }

    @Override
    public final int getWidgetLayoutResource() {
        return R.layout.map_preference_widget_switch;
    }

    @Override
    public final void restoreCheckedState() {
        SharedPreferences sharedPreferences = super.sharedPreferences;
        // Falls back to defaultValue both when no preferences are attached and when the key has no
        // stored value.
        this.checked = sharedPreferences != null ? sharedPreferences.getBoolean(super.key, this.defaultValue) : this.defaultValue;
        notifyDependents();
    }

    public final void notifyDependents() {
        HashMap hashMap = PreferenceRegistry.listeners;
        PreferenceScreen preferenceScreen = super.screen;
        if (preferenceScreen == null) {
            throw new IllegalStateException("Preference must be attached to a screen first");
        }
        PreferenceKey preferenceKey = new PreferenceKey(preferenceScreen.sharedPreferences, super.key);
        boolean currentChecked = this.checked;
        // The new value is stored in the registry under the screen's preferences and this key,
        // then pushed to each listed dependent.
        PreferenceRegistry.values.put(preferenceKey, currentChecked ? Boolean.TRUE : Boolean.FALSE);
        Iterable iterable = (LinkedList) PreferenceRegistry.listeners.get(preferenceKey);
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (true) {
                Iterator iterator = (Iterator) it;
                if (!iterator.hasNext()) {
                    break;
                }
                // Dependents are held weakly; entries whose preference has been collected are
                // skipped but stay in the list.
                PreferenceBase preferenceBase = (PreferenceBase) ((WeakReference) iterator.next()).get();
                if (preferenceBase != null) {
                    preferenceBase.checkedValue = currentChecked;
                    preferenceBase.refresh();
                }
            }
        }
    }

    public final void setCheckedValue(boolean newValue) {
        if (this.screen == null) {
            throw new IllegalStateException("Setting the checked value before the preference was attached isn't supported. Consider using `defaultValue` instead.");
        }
        // An unchanged value is ignored, so no write, listener call or notification happens.
        if (newValue != this.checked) {
            setCheckedAndPersist(null, newValue);
        }
    }
}
