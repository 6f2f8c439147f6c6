package app.core

import android.content.Intent

/** Told of each broadcast the launcher receives, with the intent's action. */
interface BroadcastListener {
    fun onBroadcastReceived(intent: Intent, action: String)
}
