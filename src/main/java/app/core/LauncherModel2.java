/*
 * Holds an in-memory model of launcher items: an array of app items indexed by id, a list of
 * shortcut-backed links (`widgets`) and a sorted list of widget items, all filled from a database
 * snapshot when the model is built. Typed lookups go through findItem, which reads the array or
 * scans a list and, for type 2 misses off the main thread, falls back to the database. Most
 * accessors hold the instance monitor, so these collections are guarded by `this`. getSortedItems
 * caches a merged, sorted view until invalidateSortedCache clears it, and loading queues
 * channel-version work on the updater with this model as listener.
 */
package app.core;

import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Looper;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class LauncherModel2 implements ReminderListener, ItemListener, SyncStore, DbModelSource {
    public static final RepositoryCompanion Companion = new RepositoryCompanion();
    /**
     * Indexed by item id, so a slot is null for ids missing from the snapshot or cleared by
     * removeItemAt.
     */
    public AppVoteItem[] itemArray;
    public ArrayList widgets;
    /**
     * Cached result of getSortedItems; null means the next call rebuilds it.
     */
    public ArrayList sortedItems;
    /**
     * Must stay ordered by `comparator`, because addOrUpdateShortcut finds positions by binary
     * search.
     */
    public ArrayList widgetItems;
    public final GridSpec grid;
    public final WeatherStore itemFactory;
    public final WidgetServices iconCache;
    public final ItemLookup itemLookup;
    public final RemoteConfigReader configReader;
    public final DependencyWrapper updater;
    public final Database database;
    public final SharedPreferences preferences;
    public final ProfileManager callbacks;
    public final Object monitor;
    public final ImageLruCache bitmapCache;
    public final PriorityKey comparator;
    public final ListenerList observers;

    /**
     * Fields are assigned before loadFromSnapshot runs, because loading reads grid, configReader,
     * updater, itemFactory and iconCache.
     */
    public LauncherModel2(DatabaseResult snapshot, GridSpec grid, WeatherStore itemFactory, WidgetServices iconCache, ItemLookup itemLookup, RemoteConfigReader configReader, DependencyWrapper updater, Database database, SharedPreferences preferences, ProfileManager callbacks, CacheConfig cacheConfig) {
        this.grid = grid;
        this.itemFactory = itemFactory;
        this.iconCache = iconCache;
        this.itemLookup = itemLookup;
        this.configReader = configReader;
        this.updater = updater;
        this.database = database;
        this.preferences = preferences;
        this.callbacks = callbacks;
        this.monitor = new Object();
        this.bitmapCache = new ImageLruCache(cacheConfig.cacheSize, 30);
        this.comparator = new PriorityKey(18);
        this.observers = new ListenerList();
        this.loadFromSnapshot(snapshot);
    }

    @Override
    public final SurveyOptionItem createReminder(ReminderType type, ReminderSource source) {
        StringBuilder builder = new StringBuilder();
        // Uses at most the first 30 slots as returned by Lists2.take and skips null slots, so the
        // string has three hash fragments per present item.
        for (AppVoteItem item : (List<AppVoteItem>) Lists2.take(ArrayUtils.toList(this.itemArray), 30)) {
            if (item == null) continue;
            builder.append(item.key.hashCode());
            builder.append(Math.abs(item.info.packageName.hashCode()));
            builder.append(Math.abs(item.info.hashCode()));
        }
        return DialogBuilder.build(source.owner, source, 0, builder, 0, 0, new ComponentFactory2(29), 234);
    }

    @Override
    public final boolean isEligible(ReminderType type) {
        return true;
    }

    /**
     * findItem is not synchronized itself, so this wrapper takes the monitor around it.
     */
    public final BaseIconLoader resolveItem(IconSize ref, boolean inMemoryOnly) {
        BaseIconLoader result;
        synchronized (this) {
            result = this.findItem(ref, inMemoryOnly);
        }
        return result;
    }

    /**
     * Refs that resolve to null are dropped, so the result can be shorter than `refs` and its
     * positions need not match.
     */
    public final synchronized ArrayList resolveAll(List refs, boolean inMemoryOnly) {
        ArrayList results = new ArrayList();
        for (IconSize ref : (List<IconSize>) refs) {
            BaseIconLoader item = this.findItem(ref, inMemoryOnly);
            if (item != null) {
                results.add(item);
            }
        }
        return results;
    }

    public final synchronized ArrayList findMatching(ComponentKey target) {
        ArrayList results = new ArrayList(4);
        AppVoteItem[] items = this.itemArray;
        for (int i = 0, length = items.length; i < length; ++i) {
            AppVoteItem item = items[i];
            if (item == null) continue;
            // Compares the item's `itemInfo`, not its key, with the target.
            if (!Objects2.equals(item.itemInfo, target)) continue;
            results.add(item);
        }
        return results;
    }

    public final AppVoteItem getItemAt(int index, boolean visibleOnly) {
        AppVoteItem item;
        synchronized (this) {
            // Only an index past the end yields null; a negative index throws
            // ArrayIndexOutOfBoundsException.
            if (index >= this.itemArray.length) {
                item = null;
            } else {
                item = this.itemArray[index];
            }
            // With visibleOnly false, hidden items are still returned.
            if (item != null && !item.isVisible() && visibleOnly) {
                item = null;
            }
        }
        return item;
    }

    public final synchronized void removeItemAt(int index) {
        if (index < this.itemArray.length) {
            // The slot is cleared but the array keeps its length, so other ids keep their
            // positions.
            this.itemArray[index] = null;
        }
    }

    public final synchronized ArrayList<AppVoteItem> getVisibleItems() {
        AppVoteItem[] items = this.itemArray;
        ArrayList visible = new ArrayList();
        for (int i = 0, length = items.length; i < length; ++i) {
            AppVoteItem item = items[i];
            if (item == null) continue;
            if (!item.isVisible()) continue;
            // Items whose package equals ItemDefaults.hiddenPackage are left out even when
            // visible.
            if (Objects2.equals(item.info.packageName, ItemDefaults.hiddenPackage)) continue;
            visible.add(item);
        }
        return visible;
    }

    /**
     * Keys are added in three passes: array items, then widget items, then shortcuts read from the
     * database. A later entry with the same key replaces the earlier value but keeps its first
     * position. The database query runs while the monitor is held.
     */
    public final LinkedHashMap getAllItemsById() {
        LinkedHashMap items;
        synchronized (this) {
            items = new LinkedHashMap<>();
            for (AppVoteItem item : this.itemArray) {
                if (item != null) {
                    items.put(item.itemKey, item);
                }
            }

            for (WidgetItem widgetItem : (List<WidgetItem>) this.widgetItems) {
                items.put(widgetItem.itemKey, widgetItem);
            }

            ShortcutDao dao = this.database.getRequestContext();
            for (ShortcutEntity entity : (List<ShortcutEntity>) BitmapCache.query(
                    dao.api,
                    true,
                    false,
                    new SwitchTask2(
                            dao,
                            20))) {
                BaseIconLoader item = this.itemFactory.create(entity);
                items.put(item.itemKey, item);
            }
        }
        return items;
    }

    /** All items by id, as {@link #getAllItemsById}. */
    public final java.util.Collection getAll() {
        return getAllItemsById().values();
    }

    public final void putItem(AppVoteItem item) {
        synchronized (this) {
            int index = item.itemKey.id;
            if (index >= this.itemArray.length) {
                // Grows with room to spare: a length-5 array given id 7 becomes length 18. A
                // negative id throws.
                this.itemArray = Arrays.copyOf(this.itemArray, index + 11);
            }
            this.itemArray[index] = item;
        }
    }

    public final ArrayList copyWidgetItems() {
        ArrayList result;
        synchronized (this) {
            // Returns a copy, so callers can iterate without holding the monitor.
            result = new ArrayList(this.widgetItems);
        }
        return result;
    }

    public final void removeShortcutsAt(final int index) {
        synchronized (this) {
            CollectionUtils.removeIf(this.widgetItems, new IndexPredicate(index, 11), true);
        }
    }

    public final void addOrUpdateShortcut(WidgetItem shortcut) {
        synchronized (this) {
            int index = ArrayUtils2.binarySearch(this.widgetItems, shortcut, this.comparator);
            if (index >= 0) {
                this.widgetItems.set(index, shortcut);
            } else {
                // A negative search result encodes the insertion point.
                int insertIndex = -(index + 1);
                this.widgetItems.add(insertIndex, shortcut);
            }
        }
    }

    public final BaseIconLoader resolveOrSelf(BaseIconLoader item) {
        // Falls back to the given item when no stored item matches its key, or when the match is
        // filtered out by findItem.
        BaseIconLoader resolved = this.resolveItem(item.itemKey, false);
        if (resolved == null) {
            return item;
        }
        return resolved;
    }

    public final void invalidateSortedCache() {
        synchronized (this) {
            this.sortedItems = null;
        }
    }

    public final synchronized List getSortedItems() {
        // The cached list itself is returned, so callers share one instance until
        // invalidateSortedCache runs.
        ArrayList result = this.sortedItems;
        if (result != null) {
            return result;
        }

        // These helpers take the same monitor again, which Java's reentrant locks allow.
        ArrayList visible = this.getVisibleItems();
        ArrayList widgets = this.copyWidgets();
        result = new ArrayList(visible.size() + widgets.size());

        result.addAll(visible);
        for (ItemLink widget : (ArrayList<ItemLink>) widgets) {
            // Only links reporting isPrivateSpace join the sorted view; other links are skipped.
            if (widget.isPrivateSpace()) {
                result.add(widget);
            }
        }

        // The SMART_SORT preference defaults to true, which selects priorityMid; otherwise
        // priorityHigh orders the list.
        Collections.sort(result, preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true) ? BaseIconLoader.priorityMid : BaseIconLoader.priorityHigh);
        this.sortedItems = result;
        return result;
    }

    public final void removeWidgetsAt(final int index) {
        synchronized (this) {
            CollectionUtils.removeIf(this.widgets, new IndexPredicate(index, 10), true);
        }
    }

    public final ArrayList<ItemLink> copyWidgets() {
        ArrayList result;
        synchronized (this) {
            result = new ArrayList(this.widgets);
        }
        return result;
    }

    public final Object loadInBackground(TaskContinuation continuation) {
        // The work in LoadItemsBlock runs on the IO dispatcher, and the result comes back through
        // the continuation.
        return CoroutineLauncher.withContext(Dispatchers.getIO(), new LoadItemsBlock(this, null), continuation);
    }

    /**
     * Callers must hold the monitor, because the array and lists are read without locking. Type 0
     * indexes the array, types 1 and 2 scan lists linearly, type 6 asks itemLookup unless the id
     * is 0, and any other type yields null.
     */
    public final BaseIconLoader findItem(final IconSize ref, boolean inMemoryOnly) {
        BaseIconLoader item = null;
        int id = ref.id;
        switch (ref.type) {
            case 0: {
                AppVoteItem[] items = this.itemArray;
                if (id < items.length) {
                    item = items[id];
                }
                break;
            }
            case 1: {
                Iterator iterator = this.widgetItems.iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    if (((WidgetItem) o).itemKey.id == id) {
                        item = (WidgetItem) o;
                        break;
                    }
                }
                break;
            }
            case 6: {
                if (id != 0) {
                    item = this.itemLookup.lookup(id);
                }
                break;
            }
            case 2: {
                Iterator iterator = this.widgets.iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    if (((ItemLink) o).itemKey.id == id) {
                        item = (ItemLink) o;
                        break;
                    }
                }
                // When no link matches on the main thread, control falls through to the default
                // case and the result stays null.
                if (item != null) break;
                // The database is never queried from the main thread.
                Looper mainLooper = Looper.getMainLooper();
                Looper myLooper = Looper.myLooper();
                if (!Objects2.equals(myLooper, mainLooper)) {
                    ShortcutEntity entity = null;
                    try {
                        entity = this.database.getRequestContext().getShortcut(id);
                    } catch (SQLException e) {
                        // A failed query is logged and then treated as not found.
                        ErrorReporter.logThrowable(e);
                    }
                    if (entity == null) break;
                    item = this.itemFactory.create(entity);
                    break;
                }
            }
            default: {
                item = null;
            }
        }

        // When the flag is true, invisible items are dropped; when it is false, any found item is
        // returned. The flag does not stop the database lookup.
        return item != null && (item.isVisible() || !inMemoryOnly) ? item : null;
    }

    public final Object bindWidget(int id, Function1 callback2, Continuation continuation) {
        // Lookup and suspension are handed to a LauncherWrapper built around this model.
        return new LauncherWrapper(19, this).loadSuspending(id, callback2::invoke, continuation);
    }

    public final void loadFromSnapshot(DatabaseResult snapshot) {
        int profileCount = 0;
        int defaultMultiplier = 1;
        // Ids 0 through snapshot.size fit; a record id above that throws.
        this.itemArray = new AppVoteItem[snapshot.size + 1];

        for (AppInfo3 record : snapshot.appInfos) {
            this.itemArray[record.id] = new AppVoteItem(record, this.grid.columns, this.grid.rows);
            // Only records with flag 0x10 and none of the 0x300 bits are counted.
            if ((record.flags & 16) == 16) {
                if ((record.flags & 768) != 0) continue;
                profileCount += 1;
            }
        }
        Long channelMultiplier = this.configReader.getLong("channel_multiplier");
        // When the config has no value, the multiplier is 1; a long value is cast to int.
        int multiplierVal = channelMultiplier != null ? (int) channelMultiplier.longValue() : defaultMultiplier;
        int i = 0;
        // For example, 3 counted records with multiplier 2 queue 6 reminders; a zero or negative
        // product queues none.
        int totalResolves = profileCount * multiplierVal;
        while (i < totalResolves) {
            ++i;
            this.updater.enqueue(ReminderType.CHANNEL_VERSION, this);
        }

        ArrayList collection = new ArrayList();

        for (ShortcutEntity record : snapshot.shortcuts) {
            collection.add(this.itemFactory.create(record));
        }
        // The lists are replaced outright rather than merged, and this method runs without taking
        // the monitor.
        this.widgets = collection;
        collection = new ArrayList();

        for (WidgetRecord record : snapshot.widgetRecords) {
            collection.add(new WidgetItem(record, this.iconCache.cache));
        }
        this.widgetItems = collection;

    }

}
