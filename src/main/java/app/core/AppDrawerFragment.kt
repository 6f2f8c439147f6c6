/*
 * Builds the app drawer's item list and rebuilds it when certain preferences change. loadItems
 * loads every app on a background dispatcher, moves work-profile apps into a private section when
 * the debug flag and multiple profiles allow it, then assembles a star header, a title, app rows,
 * that section and a tail of settings rows. The finished sections are stored in the view model.
 * The init block registers the fragment as a shared-preference listener, whose key switch, like
 * the hide-private-space preference, calls refreshItems.
 */
package app.core

import core.LocationFilter
import app.core.CalculatorViewModel as EventBus
import app.core.UpdatableNode as BaseFragment
import android.content.SharedPreferences
import android.view.View
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class AppDrawerFragment(
    hostSettings: HostSettings,
    bus: EventBus,
    private val appManager: ProfileManager,
    private val analytics: Analytics,
    private val itemFactory: ItemFactory,
    private val itemFilter: ItemFilter
) : BaseFragment(
    bus,
    ViewFilter.ALL,
    intArrayOf(9, 3),
    false,
    hostSettings
), DrawerCallbacks, SharedPreferences.OnSharedPreferenceChangeListener {

    override val isDrawerEnabled: Boolean
        get() = false

    /**
     * Read once at construction, so a later KEY_TOOLBAR change does not alter this property.
     */
    override val searchItem: SearchItem? = if (currentItem.getBoolean("KEY_TOOLBAR", false)) {
        null
    } else {
        SearchItem(R.drawable.ic_ip_act_search, 1, context.getString(R.string.search_apps_hint), true)
    }

    /**
     * Defaults to true when unset; shouldTintBackground returns whatever this currently holds, so
     * assigning it changes tinting.
     */
    var tintAllAppsAndSearch: Boolean =
        currentItem.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true)

    override fun shouldTintBackground(): Boolean = tintAllAppsAndSearch

    private val starItem = DrawerSection(R.drawable.ic_star_small, null, 0L, R.drawable.ic_ip_act_star)

    private val settingsItem = DrawerSection(R.drawable.ic_circle_small, context.getString(R.string.niagara_launcher), 0L, R.drawable.ic_ip_act_settings)

    // One id is consumed before the private space section takes its own.
    private val privateSpaceId: Long = run {
        val counter: AtomicLong = IdCounter.counter
        // getAndIncrement returns the value before incrementing, so the block yields the second
        // result: with the counter at 5, privateSpaceId is 6 and the counter ends at 7.
        counter.getAndIncrement()
        counter.getAndIncrement()
    }

    /**
     * Defaults to false; the onChange hook attached here reloads the list whenever the preference
     * flips.
     */
    private val shouldHidePrivateSpace by currentItem.preference("dralalio.launcher.key.HIDE_PRIVATE_SPACE", false).apply {
        onChange { refreshItems() }
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        drawerView().invalidate()
    }

    override fun onFabOffset(button: FloatingActionButton, fraction: Float) : Boolean {
        drawerView().invalidate()
        return true
    }

    /**
     * Property initializers above it run first, so searchItem and tintAllAppsAndSearch are already
     * read before initPreferences runs.
     */
    init {
        initPreferences()
        BitmapCache.bind(analytics, this)
        currentItem.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key returns early, and keys not matched below fall through with no effect.
        key ?: return

        when (key) {
            "KEY_TOOLBAR" -> {
                currentItem.getBoolean(key, false)
                DatabaseTransactions.bind(this)
            }

            "dralalio.launcher.key.SHOW_WORK_SECTION", "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP" -> {
                refreshItems()
            }
        }
    }

    override suspend fun loadItems(): LoadedItems<List<StandardItem>> {

        // The loaded list itself stays untouched; apps is the mutable copy that loses private
        // entries.
        val loaded = withContext(Dispatchers.Default) { loadAll() }
        val apps = loaded.toMutableList()

        appManager.hasMultipleProfiles()
        // Private apps are split out only when private space exists (Android 15) and more than one profile
        // exists. Otherwise every loaded app stays in the main list.
        val privateApps = if (DebugFlags.isPrivateSpaceShown && appManager.hasMultipleProfiles()) {
            loaded.filter { it.onWorkProfile }
        } else {
            emptyList()
        }
        if (privateApps.isNotEmpty()) {
            // Capacity ceil(n / 0.75) lets the set hold every private app without rehashing: 4
            // apps give ceil(5.33) = 6 buckets. Hash lookups keep removeAll cheap.
            val removedItems = HashSet<BaseIconLoader>(ceil(privateApps.size / 0.75f).toInt(), 0.75f).apply {
                addAll(privateApps)
                addAll(emptyList())
            }
            apps.removeAll(removedItems)
        }

        // Sized from the full loaded count, which covers the app rows plus the header and tail
        // rows.
        val list = ResultBuilder(loaded.size).also { builder ->
            builder.items.add(SectionItem(starItem, -1))
            builder.add(ItemTitle(displayConfig.headerKey))

            // Main apps keep the order loadAll returned.
            for (app in apps) {
                builder.add(itemConverter.convert(ItemRow(item = app)))
            }

            if (privateApps.isNotEmpty()) {
                // The fixed privateSpaceId gives this section the same id on every reload of this
                // fragment.
                val shieldItem = DrawerSection(
                    R.drawable.ic_ip_act_shield,
                    context.getString(R.string.private_space),
                    privateSpaceId
                )
                // Without a private profile the section holds a leading row, each private app,
                // then two trailing rows. With one, it is a single row that the hide preference
                // can suppress. No private apps means no section.
                if (!appManager.hasPrivateProfile()) {
                    builder.add(
                        ItemRow(
                            item = itemFactory.create(31),
                            shortcutItem = shieldItem
                        )
                    )

                    for (app in privateApps) {
                        builder.add(itemConverter.convert(ItemRow(item = app, shortcutItem = shieldItem)))
                    }

                    builder.add(
                        ItemRow(
                            item = itemFactory.create(33),
                            shortcutItem = shieldItem
                        )
                    )
                    builder.add(
                        ItemRow(
                            item = itemFactory.create(32),
                            shortcutItem = shieldItem
                        )
                    )
                } else if (!shouldHidePrivateSpace) {

                    builder.add(
                        ItemRow(
                            item = itemFactory.create(30),
                            shortcutItem = shieldItem
                        )
                    )
                }
            }

            // The tail holds two conditional rows and two unconditional ones, all under
            // settingsItem.
            if (itemFilter.isEnabled) {
                builder.add(
                    ItemRow(
                        0,
                        itemFactory.create(25),
                        shortcutItem = settingsItem
                    )
                )
            }
            if (analytics.hasIcon) {
                builder.add(
                    ItemRow(
                        0,
                        itemFactory.create(20),
                        shortcutItem = settingsItem
                    )
                )
            }
            builder.add(
                ItemRow(
                    0,
                    itemFactory.create(24),
                    shortcutItem = settingsItem
                )
            )
            builder.add(
                ItemRow(
                    0,
                    itemFactory.create(21),
                    shortcutItem = settingsItem
                )
            )
        }

        // The shared state always takes the new sections as the base screen's selection, but they
        // are published only while the base screen holds that selection.
        viewModel.apply {
            pendingValue = list.items
            if (pending) {
                state.setValue(list.items)
            }
        }

        // Returns the flat row list together with the section list just stored in the view model.
        return LoadedItems(list.list, list.items)
    }
}
