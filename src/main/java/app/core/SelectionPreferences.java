package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.koin.java.KoinJavaComponent;

/**
 * Where the selected icon style is stored: its key (see {@link SelectionHolder#getKey()}). As the
 * icon pack the icon shape sheet asks, its notice is the selected style's key: shapes may not
 * apply to a chosen style's icons.
 */
public final class SelectionPreferences extends PackNameSource implements IconPack {
    public static final String KEY_SELECTED = "dralalio.launcher.key.ICON_PACK";

    public final SharedPreferences preferences;

    public SelectionPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored selection key, or null when none is stored. */
    public final String getSelectedKey() {
        return preferences.getString(KEY_SELECTED, null);
    }

    @Override
    public String getPackName() {
        return getSelectedKey();
    }

    @Override
    public void setPackName(String packName) {
        if (packName == null) {
            preferences.edit().remove(KEY_SELECTED).apply();
        } else {
            preferences.edit().putString(KEY_SELECTED, packName).apply();
        }
    }

    @Override
    public CharSequence getNotice() {
        return getSelectedKey();
    }

    /** The chosen pack app's icons; none when no pack app is chosen. */
    @Override
    public IconPackIndex getIndex() {
        String pack = getSelectedKey();
        if (pack == null || KeyMapper.isNldKey(pack)) {
            return new IconPackIndex(java.util.Collections.emptyList());
        }
        return IconPackIcons.index((Context) KoinJavaComponent.get(Context.class), pack);
    }

    @Override
    public PackIdentity getIdentity() {
        return new PackIdentity(getSelectedKey());
    }

    @Override
    public void setCustomIcon(AppEntry entry, String iconId) {
        IconPackIcons.setCustomIcon(preferences, entry.component, getSelectedKey(), iconId);
    }
}
