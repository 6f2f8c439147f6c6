package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/** What a screen node is made with (the launcher's screens' shared services), as the custom icon page names it. */
typealias ScreenEventContext = CalculatorViewModel

/** A row of a screen's list. */
typealias ScreenItem = ListItemBase

/** A screen that takes the search toolbar's text as its query (the custom icon page). */
interface QueryReceiver {
    fun updateQuery(query: String)
}

/** Which icon pack a page shows: the pack app's package (null when none is chosen). */
data class PackIdentity(val packageName: String?)

/** One icon of a pack: its drawable's name in the pack ([id]) and the name it is listed and searched by. */
data class CustomIconEntry(val id: String, val name: String)

/** A category of a pack's icons. */
class IconCategory(val name: String, val icons: List<CustomIconEntry>)

/** A pack's icons by category, as its `drawable` xml lists them. */
class IconPackIndex(val categories: List<IconCategory>) {
    val categoryNames: List<String> get() = categories.map { it.name }
}

/** The icons the custom icon page lists and searches, by category. */
class IconCatalog(val categories: List<IconCategory>)

/** A search's query and the icons whose name holds it. */
class ResolveResultEntity(val query: String, val icons: List<CustomIconEntry>)

/**
 * Searches [catalog] for the icons whose name holds [query] (case ignored), on [dispatcher]. When
 * the query only grows [previous]'s query, only the icons [previous] found are searched again.
 */
class IconSearchTask(
    private val catalog: IconCatalog,
    private val query: String,
    private val previous: ResolveResultEntity?,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun search(): ResolveResultEntity = withContext(dispatcher) {
        val needle = query.trim()
        val candidates = if (previous != null && previous.query.isNotBlank() && needle.startsWith(previous.query.trim(), true)) {
            previous.icons
        } else {
            catalog.categories.flatMap { it.icons }.distinctBy { it.id }
        }
        ResolveResultEntity(query, candidates.filter { it.name.contains(needle, true) || it.id.contains(needle, true) })
    }
}

/** The dispatchers a screen node's work runs on. */
class NodeDispatchers(@JvmField val default: CoroutineDispatcher = Dispatchers.Default)

/** A search result handed to a page ([page]) from outside it; [value] null when its rows are only to load again. */
class DebouncedUpdate(@JvmField val page: Any, @JvmField val value: ResolveResultEntity?)

/** The updates the custom icon pages get from outside, shared by all of them; each takes its own. */
class DebouncedItemSource {
    private val flow = MutableSharedFlow<DebouncedUpdate>(extraBufferCapacity = 16)
    val updates: SharedFlow<DebouncedUpdate> get() = flow

    fun post(page: Any, value: ResolveResultEntity?) {
        flow.tryEmit(DebouncedUpdate(page, value))
    }
}

/** Hears of a screen's list. */
interface ListCallback

/** How many category headers a page lists. */
class CategoryGroup(@JvmField val size: Int)

/** The header row of one of the pack's categories; a tap shows its icons under it, a second tap hides them. */
internal class CategoryHeaderItem(
    private val page: CustomIconSearchPage,
    val title: String,
    @JvmField val group: CategoryGroup,
    @JvmField val index: Int,
    /** The pack's drawables that stand for an app, and the app's component. */
    @JvmField val iconMap: Map<String, ComponentName>
) : End(title, 0, null, IdCounter.nextId("custom_icon_category_$title"), false) {
    override fun requestFocus(host: ScreenHost?, holder: TileHolder?, view: View?) {
        page.currentTitle = if (page.currentTitle == title) null else title
        page.restartLoadingJob()
    }
}

/** An icon of the pack in the custom icon page's list; a tap gives it to the page's app. */
class CustomIconItem(
    private val context: Context,
    @JvmField val icon: CustomIconEntry,
    private val repository: IconPackRepository,
    private val identity: PackIdentity,
    private val placeholder: Drawable?,
    private val iconSize: Int,
    setCustomIcon: (CustomIconEntry) -> Unit,
    private val imageLoader: IconLoader
) : End(icon.name, 0, { setCustomIcon(icon) }, IdCounter.nextId("custom_icon_${identity.packageName}_${icon.id}"), false) {
    override fun bindIcon(view: ImageView) {
        // The pack's drawable, else what the app shows now, else the app's own icon.
        val drawable = repository.loadIcon(identity, icon.id) ?: placeholder ?: imageLoader.loadIcon(context)
        drawable?.setBounds(0, 0, iconSize, iconSize)
        view.setImageDrawable(drawable)
    }
}

/** The row after the icons listed: no more icons match. */
class NoMatchPlaceholder : End("", 0, null, IdCounter.nextId("custom_icon_no_match"), false) {
    override fun bind(holder: TileHolder) {
        super.bind(holder)
        val text = holder.itemView.context.getText(R.string.custom_icon_no_more_icons)
        holder.itemView.findViewById<TextView>(R.id.tile_label).text = text
        holder.itemView.contentDescription = text
    }
}

/** The empty space at the top of a page's list, [size] pixels high, under the search toolbar. */
class Padding(@JvmField val size: Int) : End("", 0, null, IdCounter.nextId("custom_icon_padding"), true) {
    override fun bind(holder: TileHolder) {
        super.bind(holder)
        (holder.itemView as TextView).height = size
    }
}

/** The action a page puts in the search toolbar: its icon, its kind and the hint of its field. */
class SearchAction(
    @JvmField val iconRes: Int,
    @JvmField val kind: Int,
    @JvmField val hint: String?,
    @JvmField val enabled: Boolean
) : DragHelper

/** The header of a page whose title is its query. */
class ModelHolder2(title: CharSequence, qualifiersSource: Int?) : ModelHolder(title, qualifiersSource)

/** A page's rows and the section headers among them. */
class ListHeadNode<T>(@JvmField val items: List<ScreenItem?>, @JvmField val sections: List<Any>)

/** Asks a screen node for its rows again. */
object NodeUpdates {
    @JvmStatic
    fun requestUpdate(node: BaseLauncherNode) {
        node.restartLoadingJob()
    }
}

object DimenUtils {
    @JvmStatic
    fun getPixelSize(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)
}

/** The sizes a screen lays its list out by. */
interface ScreenMetrics

/** The screen's context and the inset above its list (the search toolbar's top margin). */
class ScreenMetricsImpl(@JvmField val context: Context, @JvmField val topInset: Int) : ScreenMetrics

/** Where a screen node goes back to. */
class NodeState(@JvmField val returnTarget: BaseLauncherNode?)

val BaseLauncherNode.screenMetrics: ScreenMetrics get() = ScreenMetricsImpl(context, transition.toolbarTopMargin)

/** The scope of the node's work while it is attached (its binder). */
val BaseLauncherNode.scope: CoroutineScope get() = binder

/** The section headers among the node's rows. */
val BaseLauncherNode.sections: List<Any> get() = children.filterIsInstance<HeaderListItem>()

fun BaseLauncherNode.getNavigator(): ScreenNavigator = host

fun BaseLauncherNode.getNodeState(): NodeState = NodeState(parent)

/** Goes back from [entry]'s page to [target], or to the base screen. */
fun ScreenNavigator.navigateBack(@Suppress("UNUSED_PARAMETER") entry: AppEntry, target: BaseLauncherNode?) {
    if (target != null) setCurrentScreen(target) else resetToBase()
}

/** A hash of the component that stays the same from run to run. */
fun ComponentName.stableHash(): Int = flattenToString().hashCode()

/** The icon packs' icons as the custom icon page loads them, and what it tells when an app's icon changed. */
interface IconPackRepository {
    fun loadIcon(identity: PackIdentity, iconId: String): Drawable?
    fun notifyIconPackEdited()
}

class IconPackRepositoryImpl(private val context: Context, private val refresher: IconRefresher) : IconPackRepository {
    override fun loadIcon(identity: PackIdentity, iconId: String): Drawable? =
        identity.packageName?.let { IconPackIcons.loadDrawable(context, it, iconId) }

    /** The icons shown load again, so the app's new icon shows. */
    override fun notifyIconPackEdited() {
        refresher.requestRefresh(0)
    }
}

/** A reference to the icon pack repository, got when first asked for. */
interface IconPackRepositoryRef

class IconPackRepositoryRefImpl(private val repository: Lazy<IconPackRepository>) : IconPackRepositoryRef {
    fun getRepository(): IconPackRepository = repository.value
}

/** The sizes the screens' rows are laid out at. */
interface SchedulerRef

class SchedulerRefImpl(private val context: Context) : SchedulerRef {
    /** The size of a tile's icon, in pixels. */
    fun getIconSize(): Int = context.resources.getDimensionPixelSize(R.dimen.nav_tile_icon_size)
}

/** Where the apps' icons come from. */
interface IconPoolManager

class IconPoolManagerImpl(private val context: Context) : IconPoolManager {
    /** [entry]'s icon: as its tile shows it (the icon pack's) when [themed], else its own. */
    fun loadIcon(entry: AppEntry, themed: Boolean): Drawable? {
        if (themed) IconPackIcons.getIcon(context, entry.component)?.let { return it }
        return try {
            context.packageManager.getActivityIcon(entry.component)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}

/** The chosen pack's drawables that stand for apps (its `appfilter`), by drawable. */
class Iconpack2SystemAppIconMapBridge(private val context: Context, private val pack: String?) {
    val iconMap: Map<String, ComponentName> by lazy {
        if (pack == null) emptyMap() else IconPackIcons.appFilter(context, pack).entries
            .associate { (component, drawable) -> drawable to ComponentName.unflattenFromString(component)!! }
    }
}

/** Commands to the home screen's views. */
class UiCommandBus(private val navigator: ScreenNavigator) {
    fun post(command: UiCommand) {
        // The keyboard opens for the search toolbar's field; the other commands have their own paths.
        if (command == UiCommand.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT) {
            val field = navigator.recyclerView.rootView.findViewById<View>(R.id.toolbar_text) ?: return
            field.requestFocus()
            (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(field, 0)
        }
    }
}

/**
 * The launcher's context as a page that searches works with: its services, the launcher-wide search
 * flag (which the search toolbar follows) and the bus of UI commands.
 */
class LauncherContextImpl(base: LauncherContext, scheduler: Scheduler, @JvmField val eventBus: UiCommandBus) :
    LauncherContext(base.prefs, base.store, base.clockViewModel, base.analytics, base.billingClient, base.mediaListeners,
        base.remoteResponseService, base.config) {
    val searchActive = MutableStateFlow(false)

    init {
        // One instance (the dependency module's): the flag is the scheduler's search mode from now on.
        kotlinx.coroutines.MainScope().launch {
            searchActive.collect { if (scheduler.results.value != it) scheduler.results.value = it }
        }
    }
}

/** Opens the custom icon page of an app: the chosen icon pack's icons, searched by the toolbar's text. */
object CustomIconPages {
    @JvmStatic
    fun open(navigator: ScreenNavigator, item: BaseIconLoader) {
        val info = item.itemInfo as? AppItemInfo ?: return
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        val preferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val iconPack = SelectionPreferences(preferences)
        val entry = AppEntry(info.componentName, info.user ?: android.os.Process.myUserHandle(), item.label ?: "", 0L)
        val source = KoinJavaComponent.get<DebouncedItemSource>(DebouncedItemSource::class.java)
        val host = KoinJavaComponent.get<LauncherContextImpl>(LauncherContextImpl::class.java)
        val repository = IconPackRepositoryImpl(context, KoinJavaComponent.get(IconRefresher::class.java))
        val page = CustomIconSearchPage(iconPack, entry, KoinJavaComponent.get(CalculatorViewModel::class.java), host,
            IconPackRepositoryRefImpl(lazyOf(repository)), SchedulerRefImpl(context), IconPoolManagerImpl(context),
            Iconpack2SystemAppIconMapBridge(context, iconPack.identity.packageName), NodeDispatchers(), source, null)
        navigator.setCurrentScreen(page)
        // The pack's icons are read off the main thread; the page then loads its rows.
        kotlinx.coroutines.MainScope().launch {
            page.catalog = IconCatalog(withContext(Dispatchers.IO) { iconPack.index.categories })
            source.post(page, null)
        }
    }
}
