package app.core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A database that more than one instance of the app writes, as the [DatabaseUpdater] made for it
 * watches it: its owner (the database and the scope its work runs in) and the tables watched
 * ([mode]).
 */
class UpdateSource(@JvmField val owner: Owner, @JvmField val mode: Array<String>) {
    class Owner(@JvmField val database: Database, @JvmField val holder: CoroutineScope)
}

/**
 * Watches the tables of a [DatabaseUpdater]'s source: while the updater runs, the tables changed go
 * to its flow ([DatabaseUpdater.dispatcher]).
 */
class Worker(private val updater: DatabaseUpdater, tables: Array<String>) : TableObserver(tables) {
    @Suppress("UNCHECKED_CAST")
    override fun collectInto(set: MutableSet<Any?>) {
        if ((updater.isRunning as AtomicBoolean).get()) {
            (updater.dispatcher as MutableSharedFlow<Any?>).tryEmit(set.toSet())
        }
    }
}

/**
 * Told by another instance of the database of the tables it changed: they go to the updater's flow,
 * emitted in the database's scope.
 */
class InvalidationCallback(private val updater: DatabaseUpdater) {
    @Suppress("UNCHECKED_CAST")
    fun onInvalidation(tables: Array<String>) {
        (updater.holder as CoroutineScope).launch {
            (updater.dispatcher as MutableSharedFlow<Any?>).emit(tables.toSet())
        }
    }
}

/**
 * A service connection by kind; kind 0 is a [DatabaseUpdater]'s connection to the service that
 * passes changes between the database's instances: the service, while bound, is its [extra].
 */
class PrefsHolder(private val kind: Int, private val owner: Any) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            0 -> (owner as DatabaseUpdater).extra = service
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> (owner as DatabaseUpdater).extra = null
        }
    }
}
