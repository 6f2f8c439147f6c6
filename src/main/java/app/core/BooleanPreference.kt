package app.core

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/** A boolean preference read as a delegated property; [onChange] runs a block when it changes. */
class BooleanPreference(
    @JvmField val prefs: SharedPreferences,
    @JvmField val key: String,
    @JvmField val default: Boolean
) {
    /** Held here as the preferences keep their listeners only weakly. */
    private val listeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(key, default)

    fun onChange(block: () -> Unit) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) block()
        }
        listeners.add(listener)
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }
}

/** The boolean preference [key], [default] while it is unset. */
fun SharedPreferences.preference(key: String, default: Boolean): BooleanPreference =
    BooleanPreference(this, key, default)
