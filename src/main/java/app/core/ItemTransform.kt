package app.core

/** A transform of a flow's values, picked by kind: 7 makes a battery state the agenda's status line. */
class ItemTransform(private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        7 -> (value as BatteryState?)?.let { StatusInfo(it.text, it.charging) }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
