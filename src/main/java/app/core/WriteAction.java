/*
 * Carries out one of many small, unrelated actions, chosen by the index fixed at construction:
 * filling in dialogs, running database reads and writes, opening links, and mapping a category
 * flag to a name. The constructor stores an index and two untyped objects, and invoke casts them
 * and its argument to whatever types the chosen case needs. Some cases build another WriteAction
 * (index 7 or 18) and pass it to DatabaseTransactions.runInTransaction, which calls it back with
 * the database handle. Every case returns Unit.INSTANCE except 16 and 27, which return query
 * results, and default, which returns a built list.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

public final class WriteAction implements Invokable {
    /**
     * Picks the case that invoke runs and never changes afterwards, so an instance always does the
     * same action; values 0 to 27 have their own cases, and any other value, negatives included,
     * goes to default.
     */
    public final int $planIndex;
    /**
     * Its type is decided per case by a cast, so an object that does not match the index fails
     * only when invoke runs, not at construction.
     */
    public final Object owner;
    public final Object $prepared;

    /**
     * Arguments come as (owner, index, prepared), not in field order; the nested constructions in
     * cases 1 and 6 follow this order.
     */
    public WriteAction(Object obj, int index, Object obj2) {
        this.$planIndex = index;
        this.owner = obj;
        this.$prepared = obj2;
    }

    /**
     * Whether obj is a dialog, a sink, a database handle, a Long flag, an item or a holder depends
     * on the case; cases 3, 4, 10, 11, 12 and 26 ignore it.
     */
    @Override
    public final Object invoke(Object obj) {
        // Also serves in case 1 as the non-null marker that a transaction finished without
        // throwing.
        Unit result = Unit.INSTANCE;
        switch (this.$planIndex) {
            case 0: {
                AlertDialogFragment dialog = (AlertDialogFragment) obj;
                ItemCommand command = (ItemCommand) this.owner;
                dialog.setContent(true, true, new ActionSetup(command, null));
                // The title is the rename string formatted with the target's current label.
                dialog.setTitle(dialog.context.getString(R.string.app_options_rename, ((BaseIconLoader) command.target).label));
                BaseIconLoader loader = (BaseIconLoader) command.target;
                // Plain text input, or text input without suggestions
                int i = loader instanceof ItemLink && ((ItemLink) loader).usesPlainInput() ? 1 : 0x80001;
                String name = (String) this.$prepared;
                // The current label and the prepared name both go to showDialog, and the same name
                // is captured by all three callback objects, so they act on one value.
                Assertions.showDialog(dialog, loader.label, null, name, 0, i, null, new TextAction(6, name), new CaseAction(command, 0, name), new ItemAction(4, name), 218);
                return result;
            }
            case 1: {
                ItemSink db = (ItemSink) obj;
                ScopeState scope = (ScopeState) this.owner;
                Mapper mapper = ((ScopeProvider) scope.target).getMapper();
                RequestContext requestContext = ((Database) scope.store).getRequestContext();
                // Stays null if the read throws SQLException, which skips the whole rebuild below,
                // so a failed read never leads to a write.
                Unit loaded = null;
                try {
                    SwitchTask2 switchTask2 = new SwitchTask2(19);
                    // The SwitchTask2 result is treated as a list of numbers, and each one is
                    // added to db as an IconSize with second argument 2.
                    List list = (List) DatabaseTransactions.runInTransaction(requestContext.database, true, false, switchTask2);
                    if (!list.isEmpty()) {
                        for (Number number : (List<Number>) list) {
                            db.add(new IconSize(number.intValue(), 2));
                        }
                    }
                    loaded = result;
                } catch (SQLException e2) {
                    ErrorReporter.logThrowable(e2);
                }
                if (loaded != null) {
                    // One buildItem call runs per profile handle, and its results are appended to
                    // items, so items holds entries for all profiles in handle order.
                    ArrayList handles = ((ProfileManager) scope.myHandle).getProfileHandles();

                    ArrayList items = new ArrayList();
                    for (UserHandle handle : (ArrayList<UserHandle>) handles) {
                        ItemBuilder builder = (ItemBuilder) ((CalendarStore) scope.builder);
                        CollectionUtils.addTo(items, ItemBuilder.buildItem(builder, builder.filter, null, handle, null, 24));
                    }
                    ArrayList records = new ArrayList(CollectionsUtil.capacityOf(items, 10));
                    for (ShortcutItem item : (ArrayList<ShortcutItem>) items) {
                        records.add(Mapper.toRecord(mapper, item, 12));
                    }
                    Unit written = null;
                    try {
                        // Owner requestContext and the records list match the casts in case 18,
                        // which inserts them through requestContext.items.insertAll.
                        WriteAction writeAction = new WriteAction(requestContext, 18, records);
                        DatabaseTransactions.runInTransaction(requestContext.database, false, true, writeAction);
                        written = result;
                    } catch (SQLException e3) {
                        ErrorReporter.logThrowable(e3);
                    }
                    // The flag is set only if both transactions completed; if the read worked but
                    // the write threw, it is left as it was.
                    if (written != null) {
                        ((CalendarFilterStore) this.$prepared).changed = true;
                    }
                }
                return result;
            }
            case 2: {
                DialogHost host = (DialogHost) obj;
                Context context = host.context;
                host.setTitle(context.getText(R.string.morning_mode));
                DialogHelper.addNote(host, context.getText(R.string.notification_summary_experimental_note), 14);
                DialogHelper.addChoice(host, 0, context.getText(R.string.morning_mode_heads_up_title), context.getText(R.string.morning_mode_heads_up_text), host.getDrawable(R.drawable.ic_ip_act_bell), null, false, 880);
                DialogHelper.addChoice(host, 1, context.getText(R.string.morning_mode_plans_title), context.getText(R.string.morning_mode_plans_text), host.getDrawable(R.drawable.ic_ip_act_home), null, false, 880);
                // The checkbox starts from settings.isMorningEnabled(), and toggling it goes
                // through a continuation that holds the prepared TextHolder.
                host.setCheckbox(((Bootstrapper) this.owner).settings.isMorningEnabled(), null, new SettingsToggleContinuation((TextHolder) this.$prepared, null, 4));
                return result;
            }
            case 3: {
                ((Holder) this.$prepared).getClass();
                ((PurchaseRepository) this.owner).onResult(null);
                return result;
            }
            case 4: {
                // The owner dialog is used only for its context; the prepared string is what gets
                // opened.
                Browser.open(((AlertDialogFragment) this.owner).context, (String) this.$prepared);
                return result;
            }
            case 5: {
                AlertDialogFragment dialog = (AlertDialogFragment) obj;
                Pending pending = (Pending) this.owner;
                ActivityContext activityContext = dialog.context;
                // The message joins pending.message with the "please enable notifications" text,
                // and the button's ChannelOpener gets both the pending object and the listener.
                Assertions.showMessage(dialog, ConcatHelper.concat(activityContext, pending.message, dialog, R.string.please_enable_notifications), 6);
                Assertions.showAction(dialog, activityContext.getText(R.string.button_change_settings), null, false, false, new ChannelOpener(pending, (ReminderListener) this.$prepared, null), 30);
                dialog.setView(null);
                return result;
            }
            case 6: {
                Cache cache = (Cache) this.$prepared;
                Entry entry = cache.entry;
                Store store = (Store) this.owner;
                String keyName = entry.keyName;
                // The lookup key is built from the entry's timestamp, label and keyName, and the
                // transaction yields an existing id or null.
                Key key = new Key(entry.timestamp, entry.label, keyName);
                Connection connection = store.connection;
                Long id = (Long) DatabaseTransactions.runInTransaction(connection, true, false, key);
                Record record = cache.record;
                // On a hit, the id is stored on the entry before Callback3 runs in mode 1, and the
                // record takes the same id; on a miss, mode 0 runs and its numeric result becomes
                // the record's label.
                if (id != null) {
                    entry.id = id;
                    Callback3 callback3 = new Callback3(store, entry, 1);
                    DatabaseTransactions.runInTransaction(connection, false, true, callback3);
                    record.label = id;
                } else {
                    Callback3 callback3 = new Callback3(store, entry, 0);
                    // A null result from the mode 0 transaction would throw NullPointerException
                    // at longValue.
                    record.label = ((Number) DatabaseTransactions.runInTransaction(connection, false, true, callback3)).longValue();
                }
                // This runs after either branch, so the record's label is always assigned before
                // case 7 writes it through store.dao.label.
                WriteAction writeAction = new WriteAction(store, 7, record);
                DatabaseTransactions.runInTransaction(connection, false, true, writeAction);
                return result;
            }
            case 7: {
                // Cases 7, 8 and 9 expect obj to be the database handle passed in by
                // runInTransaction.
                SqlDatabase database = (SqlDatabase) obj;
                Store store = (Store) this.owner;
                Record record = (Record) this.$prepared;
                store.dao.label(database, record);
                return result;
            }
            case 8: {
                SqlDatabase database = (SqlDatabase) obj;
                Dao dao = (Dao) this.owner;
                ArrayList list = (ArrayList) this.$prepared;
                dao.dao.insertAll(database, list);
                return result;
            }
            case 9: {
                SqlDatabase database = (SqlDatabase) obj;
                Dao dao = (Dao) this.owner;
                TaggedRecord taggedRecord = (TaggedRecord) this.$prepared;
                dao.dao.update(database, taggedRecord);
                return result;
            }
            case 10: {
                Listener listener = (Listener) this.owner;
                // A null listener is accepted, and the case then does nothing.
                if (listener != null) {
                    listener.onScopeChanged((ScopeType) this.$prepared, null);
                }
                return result;
            }
            case 11: {
                Handler2 handler2 = (Handler2) this.owner;
                handler2.onItemClicked((ClickItem) this.$prepared);
                return result;
            }
            case 12: {
                DialogTile tile = (DialogTile) this.owner;
                TileBinder binder = tile.binder;
                Payload payload = (Payload) this.$prepared;
                // The launched TileAction captures both the tile and the payload, and is started
                // through the tile's binder.
                Assertions.launch(binder, null, new TileAction(tile, payload, null), 3);
                return result;
            }
            case 13: {
                AlertDialogFragment dialog = (AlertDialogFragment) obj;
                dialog.setTitle(dialog.context.getText(R.string.invite_gift_dialog_confirm));
                BillingClientHolder billingHolder = (BillingClientHolder) this.owner;
                Payload payload = (Payload) this.$prepared;
                // The positive button starts a PurchaseAction that holds the billing holder and
                // the payload.
                dialog.setPositiveAction(new PurchaseAction(billingHolder, payload, null));
                return result;
            }
            case 14: {
                AlertDialogFragment dialog = (AlertDialogFragment) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.secret_command_dialog_title));
                // The command path is built as a slash, then the first name, then each remaining
                // part after a dot; a first name "x" with rest ["a", "b"] gives "/x.a.b", and an
                // empty rest gives "/x".
                StringBuilder sb = new StringBuilder("/");
                CommandPath commandPath = (CommandPath) this.owner;
                sb.append(commandPath.first.name);
                for (String part : (List<String>) commandPath.rest) {
                    sb.append('.');
                    sb.append(part);
                }
                dialog.setContentLayout(R.layout.dialog_content_highlighted_text, new HighlightedText(sb.toString(), 1));
                SpannableStringBuilder text = new SpannableStringBuilder();
                CommandKind commandKind = commandPath.first;
                String str = commandKind.description;
                if (str != null) {
                    // Style 2 is italic in StyleSpan; text appended later is not italicised.
                    StyleSpan styleSpan = new StyleSpan(2);

                    // The length is read before and after the append, so the span covers exactly
                    // the description; on empty text, a 5-character description gives a span from
                    // 0 to 5.
                    int length = text.length();
                    text.append(str);
                    int length2 = text.length();
                    text.setSpan(styleSpan, length, length2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The blank-line separator is added only when a description exists, so a
                    // missing description leaves no leading gap.
                    text.append("\n\n");
                }
                // The check-circle note is added only for INTERNAL_ONLY commands or the SHORTCUT
                // kind.
                if (commandKind.visibility == Visibility.INTERNAL_ONLY || commandKind == CommandKind.SHORTCUT) {
                    IntentLauncher.appendSpan(text, new AppNameProvider(((ThemeHolder) this.$prepared).resources.getDrawable(R.drawable.ic_ip_act_check_circle), 1.8f, true));
                    text.append(context.getText(R.string.internal_secret_command_allowed));
                    text.append("\n\n");
                }
                text.append(context.getText(R.string.secret_command_dialog_message));
                Assertions.showMessage(dialog, text, 6);
                // The run button is given a null action here.
                Assertions.showAction(dialog, context.getText(R.string.secret_command_dialog_button_run), null, false, false, null, 62);
                Assertions.showLink(dialog, context.getText(R.string.button_learn_more), null, 6);
                return result;
            }
            case 15: {
                DialogHost host = (DialogHost) obj;
                host.setTitle(host.context.getText(R.string.button_change_settings));
                Integer valueOf = 0;
                // The two entries use indices 0 and 1, and each gets a BatteryDialogAction with
                // the same owner and context but mode 0 or 1.
                DialogHelper.showDialog(host, valueOf, host.context.getText(R.string.dialog_notifications_broken_button_battery), null, null, new BatteryDialogAction((ActionHost) this.owner, (Context) this.$prepared, 0), null, false, false, null, null, 1004);
                DialogHelper.showDialog(host, 1, host.context.getText(R.string.dialog_notifications_broken_button_autostart), null, null, new BatteryDialogAction((ActionHost) this.owner, (Context) this.$prepared, 1), null, false, false, null, null, 1004);
                return result;
            }
            case 16:
                // Cases 16 to 19 are transaction bodies: obj is the database handle, and only 16
                // hands its query result back to the caller.
                return ((RequestContext) this.owner).dao.query((SqlDatabase) obj, (ShortcutEntity) this.$prepared);
            case 17:
                ((RequestContext) this.owner).store.put((SqlDatabase) obj, (ShortcutEntity) this.$prepared);
                return result;
            case 18:
                ((RequestContext) this.owner).items.insertAll((SqlDatabase) obj, (ArrayList) this.$prepared);
                return result;
            case 19:
                ((BatchLoader) this.owner).cache.loadAll((SqlDatabase) obj, (Iterable) (Collection) this.$prepared);
                return result;
            case 20: {
                Long flag = (Long) obj;
                // Both getClass() calls throw NullPointerException on a null flag or owner before
                // any lookup happens.
                flag.getClass();
                ((CategoryNames) this.owner).getClass();
                // The map is rebuilt on every call, and lookup is by exact key, so only a single
                // listed value matches: 8L adds "news", while a combined value such as 9L, or an
                // unlisted one such as 2L, adds nothing.
                LinkedHashMap<Long, String> categories = new LinkedHashMap<>();
                categories.put(1L, "game");
                categories.put(8L, "news");
                categories.put(16L, "music");
                categories.put(32L, "video player");
                categories.put(64L, "web browser");
                categories.put(128L, "photography");
                categories.put(256L, "photography");
                categories.put(512L, "image gallery");
                categories.put(1024L, "calling");
                categories.put(2048L, "contacts");
                categories.put(4096L, "text messaging");
                categories.put(8192L, "email");
                categories.put(16384L, "calendar");
                categories.put(32768L, "clock and sleep");
                categories.put(65536L, "launcher");
                categories.put(131072L, "icon pack");
                categories.put(262144L, "wallpaper");
                categories.put(524288L, "maps and navigation");
                categories.put(1048576L, "books");
                categories.put(2097152L, "app store");
                categories.put(4194304L, "settings");
                categories.put(8388608L, "keyboard");
                // A missing key returns null, so nothing is added and the list is not changed.
                String str2 = categories.get(flag);
                if (str2 != null) {
                    ((ArrayList) this.$prepared).add(str2);
                }
                return result;
            }
            case 21:
                ((CoroutineDispatchers) this.owner).dao.save((SqlDatabase) obj, (StoredAnswer) this.$prepared);
                return result;
            case 22:
                ((CoroutineDispatchers) this.owner).dao.insertAll((SqlDatabase) obj, (ArrayList) this.$prepared);
                return result;
            case 23: {
                ItemSink sink = (ItemSink) this.$prepared;
                // The title is set on the object returned by copy(), not on obj, and that copy is
                // what gets passed to update.
                AppInfo3 copy = ((Item) obj).copy();
                copy.title = ((Wrapper) this.owner).value;
                try {
                    sink.update(copy);
                } catch (SQLException e4) {
                    ErrorReporter.logThrowable(e4);
                }
                return result;
            }
            case 24: {
                Holder3 holder = (Holder3) obj;
                // The Runnable2 is only stored on the holder with index 17 and is not run here.
                holder.action = new Runnable2((WallpaperCollectionActivity) this.owner, 17, (WallpaperInfo) this.$prepared);
                return result;
            }
            case 25: {
                AlertDialogFragment dialog = (AlertDialogFragment) obj;
                Context context2 = dialog.context;
                dialog.setTitle(context2.getText(R.string.weather_location_fixed));
                // The tag and useDefault are set before showDialog, so they are already in place
                // when the input is set up.
                dialog.tag = "WEATHER_LOCATION";
                dialog.useDefault = true;
                Assertions.showDialog(dialog, null, context2.getString(R.string.weather_location_your_city_or_address), null, R.drawable.ic_ip_act_location, 113, null, null, new CaseAction(((TextHolder) this.owner), 2, (LocationReceiver) this.$prepared), new FieldAction(2), 397);
                return result;
            }
            case 26:
                // This does the same as case 4, but the owner is a Context itself instead of a
                // dialog.
                Browser.open((Context) this.owner, (String) this.$prepared);
                return result;
            case 27:
                // Like case 16, this returns the query result directly to the transaction caller.
                return ((Repo) this.owner).dao.query((SqlDatabase) obj, (WidgetRecord) this.$prepared);
            default: {
                ItemSink sink = (ItemSink) obj;
                // In the default case, owner holds the input rows, obj is the sink that maps them,
                // and $prepared is a visitor.
                Iterable iterable = (Iterable) (List) this.owner;
                ArrayList items = new ArrayList<>(CollectionsUtil.capacityOf(iterable, 10));

                // Each row is mapped and converted to a record, then the visitor sees both before
                // the item is added, so output order follows input order, and an empty list gives
                // an empty ArrayList.
                for (Row row : (Iterable<Row>) iterable) {
                    Row mapped = (Row) sink.rowMapper.map(row);
                    WidgetRecord record = mapped.toRecord();
                    ((RowVisitor) this.$prepared).visit(mapped, record);
                    items.add(sink.toItem(record));
                }
                return items;
            }
        }
    }
}
