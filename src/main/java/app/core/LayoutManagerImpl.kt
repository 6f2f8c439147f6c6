package app.core

/**
 * The layout manager bound in the dependency module (as its ConfigStore): keeps the
 * [LayoutChangeListener]s told of home screen layout changes, and the listeners of the broadcasts
 * it receives.
 */
class LayoutManagerImpl : ConfigStore {
    /** The [LayoutChangeListener]s, in the order they were added. */
    val changeListeners = ListenerList()

    private val listenerRegistry = ListenerList()

    override fun getListenerRegistry(): ListenerList = listenerRegistry

    /** Tells each change listener that the layout was reset. */
    fun notifyLayoutReset() {
        changeListeners.submit { (it as LayoutChangeListener).onLayoutReset() }
    }
}
