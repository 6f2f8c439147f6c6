package app.core

import android.content.Context

/** The app's preferences file; reload reads it again from storage (a change another process wrote). */
class ReloadablePreferences(private val context: Context) : AppPreferences {
    override suspend fun reload() {
        @Suppress("DEPRECATION")
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_MULTI_PROCESS)
    }
}
