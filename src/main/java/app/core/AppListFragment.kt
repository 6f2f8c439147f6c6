/*
 * Runs a feed page where the user picks apps and sets their order, then hands that choice back to
 * the sink the page was built with. The constructor turns the Preferences bundle into the FeedPage
 * dependencies, keeps the other collaborators as fields, and builds the header and action rows
 * once. The working selection lives in selectedItems. onStart seeds it from the sink. Sink
 * callbacks, selection changes, taps (selectItem, setItemSelected) and drags (onItemMove,
 * swapItems) then edit it, and most edits call refreshExpiredItems. When the page goes idle,
 * onSelectionFinished submits selectedItems to the sink, and loadRows builds rows from a copy of
 * it off the main thread.
 */
package app.core

import android.content.SharedPreferences
import android.view.View

import dralalio.launcher.R

import java.util.Collections

import app.core.BaseIconLoader as NumberHolder
import app.core.ItemLink as PinnedEntry
import app.core.ProfileManager as DefaultProfileManager
import app.core.SearchItem as ButtonLabelProvider
import app.core.SectionTitle as ItemLink
import app.core.ViewFilter as FeedMode

import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * hasLimit defaults to whether the sink's limit is nonzero. The type set given to FeedPage always
 * holds 9, and holds the sink's itemType only when that limit is 0. singleSelect and reorderable
 * must not both be true, or the init block throws.
 */
abstract class AppListFragment(
    val appSource: ResumableSink,
    val reorderable: Boolean = true,
    val sectionsEnabled: Boolean = true,
    @JvmField
    val visibilityMode: Int = 3,
    hasLimit: Boolean = appSource.limit != 0,
    val hideEmptyItems: Boolean = false,
    prefs: Preferences
) : FeedPage(
    FeedDependencies(
        prefs.launcher,
        prefs.appStore,
        prefs.iconCache,
        prefs.themeManager,
        prefs.widgetStore,
        prefs.userManager,
        prefs.eventBus,
        prefs.dispatchers,
        prefs.usageStore,
        prefs.feedStore
    ),
    FeedMode.EDIT_FEED,
    listOfNotNull(
        if (appSource.limit == 0) appSource.itemType else null,
        9
    ).toSet(),
    hasLimit
), SharedPreferences.OnSharedPreferenceChangeListener, ItemRow.Listener {
    /**
     * Collaborators are read from prefs once, at construction. In the code shown, selectItem uses
     * profileManager and packageManager, and the action rows are built through shortcutStore.
     */
    val appCatalog = prefs.appCatalog
    val profileManager = prefs.profileManager
    val usageTracker = prefs.usageTracker
    val profileSource = prefs.profileSource
    val shortcutStore = prefs.shortcutStore
    val packageManager = prefs.packageManager
    val myHandle = prefs.myHandle
    val itemSettings = prefs.itemSettings
    val changeTracker = prefs.changeTracker
    val sectionSource = prefs.sectionSource
    @JvmField
    val context = prefs.context
    /**
     * True when the sink is a SingleItemSink. In that case onSourceChanged and setItemSelected
     * keep at most one selected item, and the init check forbids reordering.
     */
    val singleSelect = appSource is SingleItemSink
    /**
     * The selection spec of the rows this page owns. addRow uses it by default, and selectItem
     * returns false for any other spec.
     */
    val defaultSpec = ClickListenerSpec(singleSelect, 0)
    /** The drawables of the page's app tiles. */
    @JvmField
    val gridUtils = GridUtils()
    /**
     * The ordered working selection. Its order is the order submitted to the sink, and swapItems
     * reorders it in step with the rows.
     */
    @JvmField
    val selectedItems = ArrayList<NumberHolder>()
    open val selectionEnabled = true
    /**
     * Extra items passed to buildEditRows on every load. If its first element is a PinnedEntry,
     * getCurrentRoot sets qualifiersSource to 1.
     */
    open val selectionList: List<Any> = emptyList()
    @JvmField
    var pendingSnapshot: ArrayList<*>? = null

    /** Where the page's actions ([AppOrderAction]) launch their work: the page's view scope. */
    @JvmField
    val tileBinder: TileBinder? = object : TileBinder {
        // viewScope is read while this object is constructed, so the superclass must have it ready
        // before this initializer runs.
        override val coroutineContext = viewScope.coroutineContext
    }

    /** The pro offer the folder action goes through while the pro features are locked. */
    @JvmField
    val upgradeController: ProUpgradeController = org.koin.java.KoinJavaComponent.get(ProUpgradeController::class.java)

    /** The pro state (the store's purchases). */
    @JvmField
    val configSource: Any = org.koin.java.KoinJavaComponent.get(PurchaseRouter::class.java)

    /**
     * Keeps the selection's new order: the rows show it, and leaving the page hands it to the source
     * ([onSelectionFinished]); a write now would take the home feed's page over this one.
     */
    fun persistOrder() {
        refreshExpiredItems()
    }
    var pendingSave = false
    /**
     * Set from the second value that buildEditRows returns, on each loadRows call.
     */
    var loadedCount = 0

    /**
     * Built at construction, so appContext must already be usable then.
     */
    final override val doneButtonItem = ButtonLabelProvider(
        R.drawable.ic_ip_act_done,
        3,
        appContext.getString(R.string.button_done),
        false
    )

    /**
     * Section headers. In the code shown, currentSelectionHeader is the parent of the sort and
     * restore actions, advancedHeader of the shortcut, folder and hide actions, and
     * shortcutsHeader of the select-more action.
     */
    val currentSelectionHeader = ItemLink(
        icon = R.drawable.ic_ip_act_done,
        title = appContext.getString(R.string.section_current_selection)
    )

    val suggestionsHeader = ItemLink(
        icon = R.drawable.ic_ip_act_suggestion,
        title = appContext.getString(R.string.add_favorites_suggestions_title)
    )

    val advancedHeader = ItemLink(
        icon = R.drawable.ic_ip_act_add,
        title = appContext.getString(R.string.pref_advanced)
    )

    val blacklistHeader = ItemLink(
        icon = R.drawable.ic_ip_act_eye_crossed,
        title = appContext.getString(R.string.category_blacklist)
    )

    val shortcutsHeader = ItemLink(
        icon = R.drawable.ic_ip_act_link_diagonal,
        title = appContext.getString(R.string.category_shortcuts)
    )

    /**
     * Each action row is built through shortcutStore.build with a lambda that calls an open hook,
     * so a subclass changes an action by overriding its hook. The actions for add shortcut, create
     * folder and hide apps start with enabled = false.
     */
    val sortByUsageAction: OptionsItem = shortcutStore.build(
        R.string.sort_apps_by_usage,
        parent = currentSelectionHeader,
        enabled = true,
        icon = R.drawable.ic_ip_act_swap_vert,
        targetId = {
            onSortByUsage()
        }
    )

    val restoreOrderAction: OptionsItem = shortcutStore.build(
        R.string.restore_order,
        parent = currentSelectionHeader,
        enabled = true,
        icon = R.drawable.ic_ip_act_replay,
        targetId = {
            onRestoreOrder()
        }
    )

    val addShortcutAction: OptionsItem = shortcutStore.build(
        R.string.pref_add_shortcut,
        parent = advancedHeader,
        enabled = false,
        icon = R.drawable.ic_ip_act_link_diagonal,
        targetId = {
            onAddShortcut()
        }
    )

    /**
     * The only action built with the INDENTED style, and the only one placed under
     * shortcutsHeader.
     */
    val selectMoreShortcutsAction: OptionsItem = shortcutStore.build(
        R.string.app_options_select_more_shortcuts,
        parent = shortcutsHeader,
        enabled = true,
        icon = R.drawable.ic_ip_act_expand_more,
        style = TileBinder.INDENTED,
        targetId = {
            onSelectMoreShortcuts()
        }
    )

    val createFolderAction: OptionsItem = shortcutStore.build(
        R.string.pop_up_folder_create,
        parent = advancedHeader,
        enabled = false,
        icon = R.drawable.ic_ip_act_folder_create,
        targetId = {
            onCreateFolder()
        }
    )

    val hideAppsAction: OptionsItem = shortcutStore.build(
        R.string.hide_apps_select,
        parent = advancedHeader,
        enabled = false,
        icon = R.drawable.ic_ip_act_eye_crossed,
        targetId = {
            onHideApps()
        }
    )

    init {
        // Bumps a shared instance counter kept on IdCounter.
        IdCounter.instances.getAndIncrement()
        // check throws IllegalStateException when both are true, so a page over a SingleItemSink
        // must pass reorderable = false.
        check(!(singleSelect && reorderable))
    }

    /**
     * Only changes from this page's own sink are handled here; every other source goes to the
     * superclass. Changes that arrive while isTransitioning is set, or that are marked silent,
     * leave the selection as it is.
     */
    override fun onSourceChanged(
        source: ResumableSink,
        current: List<NumberHolder>,
        previous: List<NumberHolder>,
        added: List<NumberHolder>,
        removed: List<NumberHolder>,
        silent: Boolean
    ) {
        if (source == appSource) {
            if (!isTransitioning && !silent) {
                // A single-item sink replaces the selection with the first added item, or empties
                // it when nothing was added. For example, added = [A, B] gives a selection of [A].
                if (source is SingleItemSink) {
                    selectedItems.clear()
                    if (added.isNotEmpty())
                        selectedItems.add(added.first())
                } else {
                    // For other sinks, added items are appended at the end and removed items are
                    // dropped, so items already present keep their order.
                    if (added.isNotEmpty())
                        selectedItems.addAll(added)
                    if (removed.isNotEmpty())
                        selectedItems.removeAll(removed)
                }
                refreshExpiredItems()
            }
            // Returning here means the superclass never sees changes from the page's own sink.
            return
        }
        super.onSourceChanged(source, current, previous, added, removed, silent)
    }

    /**
     * Each start replaces whatever selection was held before with the sink's current content. The
     * listener registered here is removed in onDestroyView.
     */
    override fun onStart() {
        super.onStart()
        selectedItems.clear()
        selectedItems.addAll(appSource)
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Both rows must be ItemRowBase; a row of any other type refuses the move by returning false.
     */
    final override fun onItemMove(from: Int, to: Int): Boolean {
        val fromRow = items[from] as? ItemRowBase ?: return false
        val toRow = items[to] as? ItemRowBase ?: return false
        return swapItems(from, to, fromRow, toRow)
    }

    final override fun onDestroyView() {
        // Unregisters before super.onDestroyView, pairing with the registration in onStart.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    /**
     * Only this one key triggers a rebuild. Every other key, and a null key, is ignored.
     */
    final override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.SHOW_WORK_SECTION")
            refreshExpiredItems()
    }

    /**
     * Ignored while isTransitioning is set. Added items are appended and removed items are
     * dropped. refreshExpiredItems runs even when all three sets are empty.
     */
    override fun onSelectionChanged(
        added: Set<NumberHolder>,
        removed: Set<NumberHolder>,
        moved: Set<NumberHolder>
    ) {
        if (isTransitioning) return
        with(selectedItems) {
            if (added.isNotEmpty()) {
                addAll(added)
            }
            if (removed.isNotEmpty()) {
                removeAll(removed)
            }
            // A moved item still found in the list is overwritten with itself in place, which
            // keeps its position.
            if (moved.isNotEmpty()) {
                moved.forEach {
                    val index = indexOf(it)
                    if (index != -1)
                        this[index] = it
                }
            }
            refreshExpiredItems()
        }
    }

    final override fun onPageIdle() {
        // The flag is set before submitting, so sink callbacks and selection changes that arrive
        // during or after the submit no longer alter selectedItems.
        isTransitioning = true
        onSelectionFinished()
        super.onPageIdle()
    }

    /**
     * Sets the flag itself as well, so a direct call also stops further edits. The list itself,
     * not a copy, is handed to submitItems with false.
     */
    open fun onSelectionFinished() {
        isTransitioning = true
        appSource.submitItems(selectedItems, false)
    }

    /**
     * Hooks with empty default bodies for subclasses to fill. createHeader returns null by
     * default.
     */
    open fun onSectionChanged(section: RowCollector) {

    }

    open fun onSectionItemChanged(section: RowCollector) {

    }

    open fun createHeader(items: List<Any>): Pair<Any, Any>? {
        return null
    }

    open fun onSectionItemsReady(sectionItems: ArrayList<Any>) {

    }

    /**
     * An item counts as visible unless its hidden flag is set.
     */
    open fun isVisibleItem(settings: NumberHolder): Boolean {
        return !settings.hidden
    }

    /**
     * selectedItems and selectionList are copied on the calling thread before switching to
     * Dispatchers.Default, so the background build works on a fixed snapshot. dependencies must be
     * a LauncherComponent, and the pair must hold a RowCollector first and a Number second, or the
     * casts throw.
     */
    final override suspend fun loadRows(): LoadedRows {
        val selected = ArrayList(selectedItems)
        val extra = ArrayList(selectionList)
        val repository = (dependencies as LauncherComponent).appRepository
        val result: Pair<*, *> = withContext(Dispatchers.Default) {
            buildEditRows(this@AppListFragment, repository, selected, extra)
        }
        val rows = result.first as RowCollector
        loadedCount = (result.second as Number).toInt()
        return LoadedRows(rows.rows, rows.sections())
    }

    /**
     * Merges the favorites snapshot with the selected items whose package name is in the fixed set
     * below. The set drops duplicates, and the result is sorted with NumberHolder.COMPARATOR and
     * returned read-only. For example, favorites [A] plus a selection of [A, B] where only B's
     * package is listed gives [A, B] in comparator order. The parameter shadows the field of the
     * same name.
     */
    open suspend fun getDefaultApps(selectedItems: ArrayList<NumberHolder>): List<NumberHolder> {
        val addedApps = mutableSetOf<NumberHolder>().apply {
            addAll((dependencies as LauncherComponent).favoritesStore.snapshot())
            // Packages that are suggested whenever they are installed
            val defaultApps = setOf(
                "com.whatsapp", "com.sh.smart.caller", "com.beeper.android", "com.google.android.dialer",
                "com.readdle.spark", "com.tencent.mm", "com.whatsapp.w4b", "com.vivaldi.browser", "org.mozilla.fenix",
                "com.fastmail.app", "com.nothing.camera", "com.zing.zalo", "eu.faircode.email",
                "com.hmdglobal.app.camera", "org.cromite.cromite", "org.mozilla.firefox_beta", "com.fampay.in",
                "xyz.penpencil.physicswala", "com.android.dialer", "com.samsung.android.dialer", "org.mozilla.firefox",
                "com.spotify.music", "com.oplus.camera", "com.huawei.camera", "com.dts.freefireth",
                "com.sonyericsson.android.camera", "com.sbs.diet", "org.withouthat.acalendarplus", "com.kakao.talk",
                "com.dywx.larkplayer", "com.dts.freefiremax", "com.mobile.legends", "tw.nekomimi.nekogram",
                "com.android.camera", "com.ticktick.task", "com.google.android.youtube", "com.transsion.camera",
                "io.homeassistant.companion.android", "com.textra", "org.tasks", "me.bluemail.mail", "com.todoist",
                "com.motorola.camera3", "com.ouraring.oura", "com.brave.browser", "com.eg.android.AlipayGphone",
                "com.android.chrome", "com.tencent.weread", "com.livescore", "com.tencent.mobileqq",
                "jp.naver.line.android", "com.sec.android.app.camera", "com.google.android.gm",
                "org.codeaurora.snapcam", "com.community.mbox.ke", "com.oppo.camera", "com.example.reddit_sync",
                "com.oneplus.camera", "team.opay.pay", "com.instagram.android", "com.android.contacts",
                "money.super.payments", "com.zhiliaoapp.musically", "com.coloros.gallery3d", "com.imo.android.imoim",
                "com.realbyteapps.moneymanagerfree", "com.google.android.apps.messaging", "deezer.android.app",
                "com.easilydo.mail", "jp.konami.pesam", "reddit.news", "net.thunderbird.android", "com.android.camera2",
                "com.getupnote.android", "com.oppo.music", "ru.yandex.music", "com.ecosia.android",
                "com.facebook.katana", "com.kiwibrowser.browser", "com.chrome.beta", "com.pubg.imobile",
                "com.facebook.orca", "com.quran.labs.androidquran", "free.tube.premium.advanced.tuber", "com.opera.gx",
                "com.apple.android.music", "app.mihon", "musicplayer.musicapps.music.mp3player",
                "com.example.aves", "com.gallery20", "com.yazio.android", "company.thebrowser.arc",
                "com.example.Diarium", "com.youneedabudget.evergreen.app", "com.vivo.gallery", "com.afmobi.boomplayer",
                "com.fsck.k9", "com.enflick.android.TextNow", "com.microsoft.android.smsorganizer",
                "works.jubilee.timetree", "com.readermobile", "com.miniclip.carrom", "com.example.reddit",
                "com.tencent.ig", "ch.threema.app", "com.anydo", "com.community.oneroom", "com.snapchat.android",
                "com.safaricom.mpesa.lifestyle", "com.video.fun.app", "md.obsidian", "com.example.habitkit",
                "com.google.android.GoogleCamera", "com.appgenix.bizcal", "com.techlogix.mobilinkcustomer",
                "com.dayoneapp.dayone", "com.fitnow.loseit", "com.sonymobile.photopro",
                "com.sirma.mobile.bible.android", "com.mediatek.camera", "com.truecaller", "io.unorderly.structured",
                "com.oneplus.mms", "in.krosbits.musicolet", "com.yandex.browser", "com.transsion.smartmessage",
                "com.cronometer.android.gold", "my.com.tngdigital.ewallet", "com.example.uhabits", "com.opera.browser",
                "com.logseq.app", "com.google.android.GoogleCameraEng", "com.firsttouchgames.dls7",
                "com.teslamotors.tesla", "com.audiomack", "org.thoughtcrime.securesms", "com.asus.dialer",
                "com.callapp.contacts", "com.microsoft.emmx", "com.bambuna.podcastaddict", "com.sec.android.gallery3d",
                "com.playit.videoplayer", "org.telegram.messenger", "app.netmirror.netmirror", "app.bible.lite.offline",
                "com.nononsenseapps.feeder.play", "org.wakingup.android", "de.dwins.financeguru",
                "com.ea.gp.fifamobile", "com.example.goodtime", "com.example.rimusic", "com.habitnow",
                "com.mycompany.app.soulbrowser", "com.bilibili.app.in", "net.thunderbird.android.beta",
                "com.google.android.apps.maps", "org.howwefeel.moodmeter", "mark.via.gp", "com.futo.platformplayer",
                "org.thunderdog.challegram", "com.nhn.android.nmap", "notion.id", "com.budget.tracker_app",
                "com.commbank.netbank", "com.community.mbox.ng", "com.finch.finch", "com.mobillium.papara",
                "com.microsoft.office.outlook", "com.innologica.inoreader",
                "com.socialnmobile.dictapps.notepad.color.note", "com.UCMobile.intl", "org.readera.premium",
                "com.autonavi.minimap", "com.example.infinityforreddit", "com.android.gallery3d",
                "com.example.spotube", "com.viber.voip", "au.com.shiftyjelly.pocketcasts", "com.mobilefootie.wc2010",
                "com.phonepe.app", "com.nemo.vidmate", "fm.castbox.audiobook.radio.podcast", "com.miui.gallery",
                "com.alightcreative.motion", "com.grupet.web.app", "com.openai.chatgpt", "com.mixplorer.silver",
                "com.samsung.android.contacts", "com.tencent.wework", "com.twitter.android",
                "com.idamob.tinkoff.android", "com.supercell.clashofclans", "com.fatsecret.android", "com.aspiro.tidal",
                "com.duckduckgo.mobile.android", "todolist.scheduleplanner.dailyplanner.todo.reminders",
                "com.safaricom.mysafaricom", "com.example.brevent", "com.nearme.themespace", "cc.forestapp",
                "com.tencent.qqmusic", "com.habitrpg.android.habitica", "co.uk.getmondo", "com.flyersoft.moonreaderp",
                "com.example.tachiyomi.mi", "com.urbandroid.ddc", "com.renshuu.renshuu_org", "jp.gocro.smartnews.android",
                "com.sillens.shapeupclub", "com.oneplus.gallery", "com.vkontakte.android", "com.netease.cloudmusic",
                "com.digipom.easyvoicerecorder.pro", "com.samsung.android.messaging",
                "com.simplemobiletools.gallery.pro", "de.tutao.tutanota", "ai.perplexity.app.android", "com.td",
                "statussaver.statusdownloader.downloadstatus.videoimagesaver", "io.anytype.app",
                "xyz.easypro.httpcustom", "com.transsion.fmradio", "com.discord", "ru.sberbankmobile",
                "com.example.kotatsu", "com.android.music", "com.monarchmoney.mobile",
                "air.com.rosettastone.mobile.CoursePlayer", "com.google.android.apps.photosgo",
                "com.northcube.sleepcycle", "com.ichi2.anki", "com.deepseek.chat", "com.transsion.calculator",
                "net.metaquotes.metatrader5", "com.Slack", "com.tcx.sipphone14", "com.vpn.free.hotspot.secure.vpnify",
                "pk.com.telenor.phoenix", "com.superlist.superlist", "com.bKash.customerapp",
                "com.boostedproductivity.app", "com.sec.android.app.sbrowser.beta", "com.google.android.keep",
                "com.example.drdriving", "com.coloros.onekeylockscreen", "com.android.mms", "org.fossify.gallery",
                "com.android.messaging", "com.google.android.calendar", "droom.sleepIfUCan", "com.example.music",
                "com.macrovideo.v380pro", "id.dana", "com.bca", "ch.protonmail.android", "com.asus.camera",
                "com.dewmobile.kuaiya.play", "com.dencreak.dlcalculator", "com.microsoft.todos",
                "com.google.android.apps.photos", "ch.sbb.mobile.android.b2c", "com.example.audioplayer",
                "com.google.android.apps.youtube.music", "com.samsung.android.spaymini", "com.mixplorer",
                "com.android.vending", "org.mozilla.focus", "com.example.antennapod", "com.google.android.apps.tasks",
                "com.transsion.phoenix", "com.snaptube.premium", "com.standardnotes",
                "com.google.android.apps.nbu.paisa.user", "com.miui.calculator", "me.proton.android.calendar",
                "com.aimp.player", "com.hmdglobal.app.fmradio", "io.appground.blek", "com.cricfy.tv", "com.hevy",
                "pdf.reader.pdfviewer.pdfeditor", "jp.ne.paypay.android.app", "com.android.browser",
                "com.amdroidalarmclock.amdroid", "com.kubi.kucoin", "ai.topicfinder.podcastdiscovery",
                "meditofoundation.medito", "com.duolingo", "com.bankid.bus", "com.miHoYo.GenshinImpact",
                "com.daraz.android", "eu.livesport.FlashScore_com", "com.sdu.didi.psnger", "com.onedebit.chime",
                "com.riseupgames.proshot2", "com.digibites.calendar", "com.devhd.feedly", "org.domestika",
                "com.lonelycatgames.Xplore", "com.naviapp", "com.streetwriters.notesnook", "xyz.blueskyweb.app",
                "com.garmin.android.apps.connectmobile", "com.king.candycrushsaga", "com.wunderground.android.weather",
                "com.globe.gcash.android", "com.xingin.xhs", "com.offshore.pikachu",
                "com.yahoo.mobile.client.android.mail", "com.alibaba.android.rimet", "grit.storytel.app",
                "com.headway.books", "com.wssc.simpleclock", "com.transsion.magicshow", "com.busuu.android.enc",
                "eu.kanade.tachiyomi", "com.nextbillion.groww", "com.onepassword.android", "com.roblox.client",
                "com.cron.calendar", "com.shopee.my", "com.example.oeffi", "com.google.android.googlequicksearchbox",
                "com.sec.android.app.sbrowser", "com.google.android.apps.kids.familylinkhelper",
                "com.cisco.wx2.android", "com.dreamgames.royalmatch", "com.rockstargames.gtasa",
                "com.instructure.candroid", "com.portonics.mygp", "com.anilab.android", "com.v2ray.ang",
                "com.transsion.filemanagerx", "com.alphainventor.filemanager", "com.samsung.android.lool",
                "com.paymaya", "com.quark.browser", "com.reddit.frontpage", "co.mangotechnologies.clickup",
                "com.maertsno.m", "com.tradingview.tradingviewapp", "dev.daily", "com.reader.books",
                "com.spotlightsix.zentimerlite2", "com.msf.angelmobile", "com.nu.production",
                "files.fileexplorer.filemanager", "com.miui.bugreport", "com.espn.fantasy.lm.football",
                "com.dreame.smartlife", "com.datacamp", "com.scotiabank.banking", "cn.xender",
                "menloseweight.loseweightappformen.weightlossformen", "voicerecorder.audiorecorder.voice",
                "com.soundcorset.client.android", "com.dreamplug.androidapp", "com.cricbuzz.android",
                "ai.character.app", "fit.cure.android", "com.example.util.simpletimetracker", "com.avg.cleaner",
                "com.meitu.wink", "com.transsion.notebook", "com.android.bbkcalculator", "com.polywise.lucid",
                "com.tozelabs.tvshowtime", "com.konasl.nagad", "com.samsung.android.email.provider", "com.shopee.id",
                "com.coloros.calculator", "com.waze", "com.mm.android.DMSS", "com.bandlab.bandlab",
                "it.dbtecno.pizzaboygbapro", "mp3videoconverter.videotomp3.videotomp3converter",
                "com.ninegag.android.app", "com.droid4you.application.wallet", "id.co.bri.brimo", "com.pinterest",
                "com.deepstash", "com.superelement.pomodoro", "app.phantom", "com.android.settings",
                "com.example.fitnotes", "com.merriamwebster", "com.obreey.reader", "pl.mbank",
                "com.avast.android.cleaner", "de.dwd.warnapp", "com.mxtech.videoplayer.ad", "com.sankuai.meituan",
                "com.sec.android.app.music", "com.amazon.kindle", "com.moodle.moodlemobile", "com.estrongs.android.pop",
                "com.example.deviceinfo", "com.nglreactnative", "pl.solidexplorer2", "com.samsung.android.app.notes",
                "com.myfitnesspal.android", "com.lenovo.anyshare.gps", "com.coloros.filemanager",
                "com.cxinventor.file.explorer", "com.boursorama.android.clients", "ru.dublgis.dgismobile",
                "com.garena.game.codm", "com.example.reader", "com.example.markor", "com.example.pranabreath",
                "com.levelinfinite.sgameGlobal", "com.rumble.battles", "ai.regainapp", "com.shopee.ph",
                "alldocumentreader.office.viewer.filereader", "com.splendapps.voicerec",
                "com.bigwinepot.nwdn.international", "com.transsion.phonemaster", "wp.wattpad", "com.huawei.calculator",
                "jp.pokemon.pokemontcgp", "app.zophop", "com.ea.games.r3_row", "com.guardian", "com.calculator.hideu",
                "com.android.calculator2", "com.blinkslabs.blinkist.android", "com.urbandroid.sleep",
                "com.android.bbk.lockscreen3", "com.wealthsimple.trade", "com.sec.android.app.popupcalculator",
                "com.airtel.africa.selfcare", "com.supportware.Buienradar", "so.circle.circle", "com.storymatrix.drama",
                "com.pandora.android", "com.example.authenticatorpro", "com.coloros.note", "com.cibc.android.mobi",
                "com.fitbit.FitbitMobile", "com.hmdglobal.support", "com.apkpure.aegon", "com.citymapper.app.release",
                "com.example.purewriter", "us.nobarriers.elsa", "com.google.android.apps.googlevoice",
                "ipnossoft.rma.free", "com.ezviz", "com.zoho.notebook", "com.amazon.mp3", "com.android.bbkmusic",
                "com.trassion.infinix.xclub", "com.pomodrone.app", "com.samsung.memorysaver",
                "com.huami.watch.hmwatchmanager", "com.nis.app", "com.squareup.cash", "com.google.android.calculator",
                "com.hotmart.sparkle", "de.wetteronline.wetterapp", "com.nbaimd.gametime.nba2011", "com.asus.gallery",
                "com.supercell.clashroyale", "com.worldcoin", "indwin.c3.shareapp", "com.weather.Weather",
                "com.cerdillac.proccd", "com.microsoft.teams", "org.joinmastodon.android", "com.anthropic.claude",
                "com.bybit.app", "com.android.filemanager", "org.readera", "com.overdrive.mobile.android.libby",
                "ridmik.keyboard", "com.kroger.mobile", "com.talpa.hibrowser", "com.ss.android.tt.creator",
                "com.radio.pocketfm", "all.in.one.calculator", "com.philips.lighting.hue2", "com.ludo.king",
                "com.block.juggle", "com.transsion.healthlife", "com.sonymobile.gameenhancer", "com.sololearn",
                "com.connect.enduser", "com.sec.android.app.clockpackage", "com.riotgames.league.teamfighttactics",
                "com.example.recorder", "com.chess", "com.bsbportal.music", "com.baidu.BaiduMap", "ch.publisheria.bring",
                "com.example.android.files", "com.example.smartaudiobookplayer", "net.daylio",
                "com.oneplus.calculator", "com.example.clash", "nl.nos.app"
            )
            // Only the passed selection is filtered; favorites are added whatever their package.
            addAll(selectedItems.filter { defaultApps.contains(it.key.packageName) })
        }
        return ItemLists.readOnly(
            addedApps
                .toMutableList()
                .apply {
                    sortWith(NumberHolder.COMPARATOR)
                }
        )
    }

    /**
     * Selects or deselects the app that [tile] shows (with the page's [defaultSpec]), then shows
     * its icon again through [loader].
     */
    suspend fun setItemSelected(tile: AppTileHolder, selected: Boolean, loader: AppIconLoader) {
        tile.item?.let { setItemSelected(it, selected, defaultSpec) }
        // The icon is loaded again even when the tile has no item.
        loader.load(tile)
    }

    /**
     * Every row showing this item with this spec gets its check state flipped. An unchecked row
     * becomes checked, and a checked row stays checked only when its state equals 49. Each flipped
     * row is notified with payload 1. The selection list then follows the selected argument. In
     * single-select mode it is cleared first, so selecting A when the list is [B] leaves [A].
     * refreshExpiredItems runs only when an item was actually added or removed.
     */
    fun setItemSelected(settings: NumberHolder, selected: Boolean, selectionSpec: ClickListenerSpec) {
        val items = items
        items.forEachIndexed { index, row ->
            if (row is AppRow && row.settings == settings && row.selectionSpec == selectionSpec) {
                row.checked = if (row.checked) row.state == 49 else true
                dispatchCurrentState().adapter.notifyItemChanged(index, 1)
            }
        }
        pendingSnapshot = null
        if (selected) {
            if (singleSelect)
                selectedItems.clear()
            if (!selectedItems.contains(settings)) {
                selectedItems.add(settings)
                refreshExpiredItems()
            }
        } else if (selectedItems.remove(settings)) {
            refreshExpiredItems()
        }
    }

    /**
     * The two default order actions differ only in the second AppOrderAction argument: 0 for sort
     * and 1 for restore.
     */
    open fun onSortByUsage() { AppOrderAction(this, 0).invoke(null, null, null, null) }

    open fun onRestoreOrder() { AppOrderAction(this, 1).invoke(null, null, null, null) }

    /**
     * Empty by default; these hooks back the actions that start disabled and the select-more
     * action.
     */
    open fun onAddShortcut() {}

    open fun onSelectMoreShortcuts() {}

    open fun onCreateFolder() {}

    open fun onHideApps() {}

    override fun onRefresh(view: View) {
        super.onRefresh(view)
        if (DebugFlags.hasRuntimeNotificationPermission)
            viewScope.launch {}
        // resetToBase runs after the superclass refresh on every call.
        resetToBase()
    }

    /**
     * The title is the quantity string for the selection size, with the size also passed as the
     * format argument. Three selected apps pick the plural form for 3 and insert 3.
     */
    override fun getCurrentRoot(): ModelHolder {
        return ModelHolder(
            title = with(appContext.resources) {
                val size = selectedItems.size
                getQuantityString(R.plurals.select_apps, size, size)
            },
            qualifiersSource = if (selectionList.firstOrNull() is PinnedEntry)
                1
            else
                null
        )
    }

    /**
     * Adds one AppRow for item. By default the color comes from the item, the spec is defaultSpec,
     * and checked reflects whether selectedItems holds the item when the row is built. The row id
     * comes from IdCounter.rowId with both the item and the index.
     */
    fun RowCollector.addRow(
        item: NumberHolder,
        label: String? = null,
        index: Int,
        color: ColorSpec? = item.color,
        preventDowngrade: Boolean = false,
        selectionSpec: ClickListenerSpec = defaultSpec,
        checked: Boolean = selectedItems.contains(item)
    ) {
        add(
            AppRow(
                context = appContext,
                settings = item,
                icon = label,
                id = IdCounter.rowId(item, index),
                overrideIcon = color,
                footerFormatter = this@AppListFragment,
                selectionSpec = selectionSpec,
                selected = checked,
                preventDowngrade = preventDowngrade,
                manager = rowManager
            )
        )
    }

    /**
     * Two pages are equal only when the superclass says so and they share an equal appSource. Both
     * methods are final, so every subclass compares this way.
     */
    final override fun equals(other: Any?): Boolean {
        return this === other || other is AppListFragment
                && super.equals(other) && appSource == other.appSource
    }

    final override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes appSource into the superclass hash with the usual factor of 31, consistent with
        // equals.
        result = 31 * result + appSource.hashCode()
        return result
    }

    /**
     * Returns false for any spec other than defaultSpec, leaving the selection unchanged. Items
     * that are not AppEntry go straight to setItemSelected and return true.
     */
    override fun selectItem(item: NumberHolder, selected: Boolean, selectionSpec: ClickListenerSpec): Boolean {
        if (selectionSpec != defaultSpec)
            return false
        if (item is AppEntry) {
            // Selecting a work-profile app depends on visibilityMode. Mode 1 throws
            // IllegalArgumentException. Mode 2 requires the profile state to be unlocked;
            // otherwise it asks packageManager to prompt for unlock and returns false. Any other
            // mode, such as the default 3, skips this check.
            if (selected && item.isInWorkProfile()) {
                when (visibilityMode) {
                    1 -> throw IllegalArgumentException("Failed requirement.")
                    2 -> {
                        val visibilitySettings = (profileManager as DefaultProfileManager).state()
                        if (!visibilitySettings.unlocked) {
                            packageManager.promptUnlock()
                            return false
                        }
                    }
                }
            }
            // For an AppEntry, selecting one whose flags are 0, or deselecting any one, returns
            // false here without touching selectedItems.
            if (selected && item.flags == 0) {
                scope.launch {}
                return false
            }
            if (!selected) {
                scope.launch {}
                return false
            }
        }
        setItemSelected(item, selected, selectionSpec)
        return true
    }

    /**
     * Refused when the page is not reorderable or when either row's item is not in selectedItems.
     * The indexes are looked up before that check, but they are only used once both items are
     * known to be present.
     */
    open fun swapItems(fromAdapterPosition: Int, toAdapterPosition: Int, from: ItemRowBase, target: ItemRowBase): Boolean {
        if (!reorderable)
            return false
        val selectedPositionFrom = selectedItems.indexOf(from.settings)
        val selectedPositionTo = selectedItems.indexOf(target.settings)
        if (!(selectedItems.contains(from.settings) && selectedItems.contains(target.settings)))
            return false
        // The adapter list and the selection are swapped together, so the row order and the
        // submitted order stay the same.
        Collections.swap(items, fromAdapterPosition, toAdapterPosition)
        Collections.swap(selectedItems, selectedPositionFrom, selectedPositionTo)
        // Adjacent moves (distance of at most 1) get a single move notification. A move from 4 to
        // 5 animates, while 4 to 7 resubmits every row through showRows.
        val primary = abs(fromAdapterPosition - toAdapterPosition) <= 1
        if (primary)
            dispatchCurrentState().adapter.notifyItemMoved(fromAdapterPosition, toAdapterPosition)
        else
            dispatchCurrentState().showRows(items, false)
        // refreshExpiredItems runs only when a snapshot was pending; otherwise the swap alone
        // updates the rows.
        if (pendingSnapshot != null) {
            pendingSnapshot = null
            refreshExpiredItems()
        }
        return true
    }

    companion object Companion
}
