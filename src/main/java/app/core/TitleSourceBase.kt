package app.core

/** What a title is built in: the activity a title source's model is made for. */
interface ObservableRegistryG

/** The block that fills a title scope (its title, icons, actions and layout). */
typealias TitleSource = suspend (AlertDialogFragment) -> Unit

/**
 * Base of the title sources: [runBuild] makes the view of the title in a container, and the
 * navigator of the last scope built is kept in [lastNavigator].
 */
abstract class TitleSourceBase {
    @JvmField var lastNavigator: Any? = null

    abstract suspend fun runBuild(container: ObservableRegistryG): Any

    /** Whether building may suspend. */
    abstract val isSuspendable: Boolean
}

/** What a title source built: the title with its icons, and what its scope set. */
class TitleModel(
    @JvmField val title: CharSequence,
    @JvmField val subtitle: CharSequence?,
    @JvmField val action: Any?,
    @JvmField val secondaryAction: Any?,
    @JvmField val iconLoader: Any?,
    @JvmField val summary: CharSequence?,
    @JvmField val hint: CharSequence?,
    @JvmField val enabled: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val footer: CharSequence?,
    @JvmField val iconProvider: ((ActivityContext) -> android.graphics.drawable.Drawable?)?,
    @JvmField val weight: Float,
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val spacing: Int,
    @JvmField val footerProvider: Any?,
    @JvmField val arrangement: Boolean,
    @JvmField val alignment: Int,
    @JvmField val fillMaxWidth: Boolean,
    @JvmField val shape: Any?,
)
