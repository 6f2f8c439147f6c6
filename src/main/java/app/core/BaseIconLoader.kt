package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import dralalio.launcher.R
import dralalio.launcher.savesystem.Database

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseIconLoader(
    @JvmField val itemInfo: ItemInfo,
    @JvmField val itemKey: IconSize,
    @JvmField val label: String?,
    @JvmField val iconSubId: CategoryType,
    @JvmField val cacheProvider: CacheProvider,
    @JvmField val intID: Int?,
    buttons: ButtonCallbacks
) : ClickEvent {
    @JvmField val appContext: Context = buttons.appContext

    @JvmField val memoryCache: MemoryCache = buttons.memoryCache

    @JvmField val database: Database = buttons.database

    @JvmField val iconFilter: IconFilter = buttons.iconFilter

    @JvmField val iconCache: IconCache = buttons.iconCache

    @JvmField val statsReader: StatsReader = buttons.statsReader

    @JvmField val profileResolver: ProfileResolver = buttons.profileResolver

    /**
     * Every instance takes the next value of the shared counter, so ids are unique per process and
     * start at 0.
     */
    @JvmField val instanceId: Int = instanceCounter.getAndIncrement()

    @JvmField val isPrimary: Boolean

    @JvmField val isPrivateSpace: Boolean

    /**
     * A null user leaves both isPrimary and isPrivateSpace false.
     */
    init {
        val user = itemInfo.user
        val profile = if (user != null) profileResolver.getProfileType(user) else null
        isPrimary = profile == ProfileType.PRIMARY
        isPrivateSpace = profile == ProfileType.PRIVATE_SPACE
    }

    /** Whether the item belongs to the private space; the app drawer lists those in a section of their own. */
    val onWorkProfile: Boolean
        get() = isPrivateSpace

    /** The rows of loaders with the same key and label show the same content (ItemRow.isContentSame). */
    @JvmField val groupId: Int = 31 * itemKey.packedValue() + label.hashCode()

    @JvmField val usageStatsIntentProvider = IntentProvider(this::makeUsageStatsIntent)

    /**
     * A null intID resolves to user id 0.
     */
    @JvmField val resolvedUserId: Int = intID ?: 0

    @JvmField var lastIcon: Drawable? = null

    @JvmField var timestamp: Long = 0

    @JvmField var cachedDrawable: Drawable? = null

    /**
     * Returns the cached icon if present. Otherwise it loads with autoCache false. A null load is
     * replaced by a transparent ColorDrawable(0) and cached, so a missing icon is not loaded
     * again.
     */
    suspend fun loadLastIcon(context: Context): Drawable =
        peekLastIcon() ?: (loadIcon(context, false) ?: ColorDrawable(0)).also { cacheLastIcon(it) }

    /**
     * Same as loadLastIcon, but loads with autoCache true and uses the separate drawable cache.
     */
    suspend fun loadDrawable(context: Context): Drawable =
        peekCachedDrawable() ?: (loadIcon(context, true) ?: ColorDrawable(0)).also { cacheDrawable(it) }

    /**
     * With caching enabled, lookups go to the shared memory cache keyed by itemKey, so every
     * loader with an equal key sees the same entry. Otherwise the per-instance field is used.
     */
    fun peekLastIcon(): Drawable? {
        if (isCacheEnabled()) {
            // The shared memory cache only serves loaders that enable caching.
            require(isCacheEnabled())
            return memoryCache.lastIcons[itemKey]
        }
        return lastIcon
    }

    fun peekCachedDrawable(): Drawable? {
        if (isCacheEnabled()) {
            require(isCacheEnabled())
            return memoryCache.cachedIcons[itemKey]
        }
        return cachedDrawable
    }

    private fun cacheDrawable(drawable: Drawable) {
        if (isCacheEnabled()) {
            require(isCacheEnabled())
            memoryCache.cachedIcons[itemKey] = drawable
        } else {
            cachedDrawable = drawable
        }
    }

    /**
     * Shows the item's icon in [view]: the one loaded before at once, else the one [loadLastIcon]
     * loads, unless [view] shows another item by then.
     */
    fun showIcon(view: ImageView) {
        view.setTag(R.id.tile_icon, this)
        val icon = peekLastIcon()
        view.setImageDrawable(icon)
        if (icon == null) {
            MainScope().launch {
                val loaded = loadLastIcon(view.context)
                if (view.getTag(R.id.tile_icon) === this@BaseIconLoader) view.setImageDrawable(loaded)
            }
        }
    }

    private fun cacheLastIcon(drawable: Drawable) {
        if (isCacheEnabled()) {
            require(isCacheEnabled())
            memoryCache.lastIcons[itemKey] = drawable
        } else {
            lastIcon = drawable
        }
    }

    abstract suspend fun loadIcon(context: Context, autoCache: Boolean): Drawable?

    open fun isVisible(): Boolean = true

    open fun hasValidResult(): Boolean = true

    open fun shouldLoadIcon(): Boolean = true

    private fun makeUsageStatsIntent(): Intent? = null

    open fun getStableId(): Long? = null

    fun hasStableId(): Boolean {
        return getStableId() != null
    }

    open fun isEnabled(): Boolean = true

    open fun isAppItem(): Boolean = this is AppVoteItem

    open fun isPersistable(): Boolean = this is AppVoteItem

    /** A fixed item that is not stored (a drawer row, a widget link): lists always keep it. */
    open fun isStatic(): Boolean = !isPersistable()

    open fun isWidgetItem(): Boolean = this is AppVoteItem

    /**
     * Only private-space items that are disabled count as hidden.
     */
    fun isPrivateSpaceHidden() = isPrivateSpace && !isEnabled()

    fun bindViewWithRefreshRelease(
        viewHolder: IconHolder,
        dragView: View,
        bindOptions: ListItemBase? = null
    ) {
        // The avatar colour is resolved before binding so bindView receives it.
        val isAvatarColorActive = AvatarColorHelper.makeTransitionOptions(appContext, dragView)
        bindView(viewHolder, dragView, bindOptions, isAvatarColorActive)
    }

    abstract fun bindView(iconHolder: IconHolder, dragView: View, listItemBase: ListItemBase?, isAvatarColorActive: Bundle?)

    open fun bindWidget(widgetHost: WidgetHost2, targetBounds: Rect, animBundle: Bundle) {
        // By default only AppVoteItem passes this check.
        require(isAppItem())
        widgetHost.bindWidget(itemInfo, null, targetBounds, animBundle)
    }

    open fun hasIconFilter(): Boolean = false

    open fun isArchived(): Boolean = false

    open fun isCacheEnabled(): Boolean = false

    open fun isHidden(): Boolean = false

    /** A long press on the item's own tile is about the item itself. */
    override fun getItem(): BaseIconLoader = this

    /** Whether the pop-up the item opens (its shortcuts) is the launcher's to edit. */
    open fun canEditPopUp(): Boolean = false

    open suspend fun resolve(repo: ClockRepository): LoadedResult? =
        (repo as DefinitionResolver).resolve(this, false)

    suspend fun resolveAndLoad(repo: ClockRepository): LoadedResult? {
        val result = resolve(repo)
        // A result must be present exactly when hasValidResult() is true.
        check(result != null && hasValidResult() || result == null && !hasValidResult())
        return result
    }

    override fun toString(): String {
        // The label is masked so it does not appear in logs.
        return "Ii(l=***, i=$itemKey)"
    }

    /**
     * Equality depends only on itemKey and is final, so subclasses cannot make two loaders with
     * the same key unequal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseIconLoader) return false
        return itemKey == other.itemKey
    }

    final override fun hashCode(): Int {
        return itemKey.packedValue()
    }

    // The key must fit into a 24-bit sub id and an 8-bit type to be persisted.
    fun validateKey() {
        val key = itemKey
        val subId = key.icon
        // A sub id of 0 is rejected.
        check(subId != 0) { "SubId of $key is 0" }
        // The sub id must be below 2^24. For example, 0xFFFFFF passes and 0x1000000 fails.
        check(subId ushr 24 == 0) { "SubId of $key exceeds bit range" }
        // The type must be below 256.
        check(key.label ushr 8 == 0) { "Type of $key type exceeds bit range" }
        check(isPersistable()) { "$this is not persistable because isPersistable is false." }
    }

    companion object {
        @JvmField val cacheMap = CacheFactory.createMap()

        @JvmField val priorityLow = PriorityKey(15)

        @JvmField val priorityMid = PriorityKey(16)

        @JvmField val priorityHigh = PriorityKey(17)

        @JvmField val instanceCounter = AtomicInteger()

        /**
         * [bindViewWithRefreshRelease] with its default arguments, as Java calls it (ItemRow's tap):
         * bit 8 of mask leaves out the row; the item acts on the row view (an app starts from it).
         */
        @JvmStatic
        fun bindViewDefault(loader: BaseIconLoader, adapter: ItemAdapter?, view: View, row: ListItemBase?, mask: Int) {
            val icon = view.findViewById<ImageView>(R.id.tile_icon) ?: return
            loader.bindViewWithRefreshRelease(IconHolder(icon), view, if (mask and 8 != 0) null else row)
        }
    }
}
