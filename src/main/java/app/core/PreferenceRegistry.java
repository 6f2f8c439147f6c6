package app.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

/** The last value of each switch preference, and the rows that follow it. */
public final class PreferenceRegistry {
    public static final HashMap<PreferenceKey, Boolean> values = new HashMap<>();
    public static final HashMap<PreferenceKey, LinkedList<WeakReference<PreferenceBase>>> listeners = new HashMap<>();

    private PreferenceRegistry() {
    }
}
