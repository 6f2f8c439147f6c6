package app.core

/*
 * Kotlin's lazy(mode, initializer) as ErrorReporter.createModeController spells it: the mode is
 * the ordinal of LazyThreadSafetyMode, the host the initializer, the config the value slot that
 * holds ModeConfig.DEFAULT until the value is made.
 */

/** The initializer of a lazy value. */
typealias ModeHost = () -> Any?

/** The LazyThreadSafetyMode ordinals; a mode outside them throws. */
object ModeOrdinals {
    @JvmStatic
    fun ordinalOf(mode: Int): Int = LazyThreadSafetyMode.entries[mode].ordinal
}

/** The marker of a value slot that holds no value yet. */
object ModeConfig {
    @JvmField
    val DEFAULT: Any = UninitializedValue.UNINITIALIZED
}

/** A lazy value whose initializer runs once under a lock (mode SYNCHRONIZED). */
fun BasicModeController(host: ModeHost): Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, host)

/**
 * A lazy value for mode PUBLICATION: threads may run the initializer at the same time, and the
 * first value stored is the one every caller gets.
 */
class ConfiguredModeController : Lazy<Any?> {
    @Volatile
    var host: ModeHost? = null
    @Volatile
    var config: Any? = ModeConfig.DEFAULT

    override val value: Any?
        get() {
            val current = config
            if (current !== ModeConfig.DEFAULT) return current
            val initializer = host ?: return config
            val made = initializer()
            synchronized(this) {
                if (config === ModeConfig.DEFAULT) {
                    config = made
                    host = null
                }
                return config
            }
        }

    override fun isInitialized(): Boolean = config !== ModeConfig.DEFAULT

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** A lazy value for mode NONE: no locking, for use from one thread only. */
class ExtendedModeController : Lazy<Any?> {
    var host: ModeHost? = null
    var config: Any? = ModeConfig.DEFAULT

    override val value: Any?
        get() {
            if (config === ModeConfig.DEFAULT) {
                config = host!!()
                host = null
            }
            return config
        }

    override fun isInitialized(): Boolean = config !== ModeConfig.DEFAULT

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
