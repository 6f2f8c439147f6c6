/*
 * Serves as many different one-argument callbacks through one class: the integer passed to the
 * constructor picks which branch of invoke runs. Each branch casts its argument to the type it
 * expects, so an instance must only be given objects that match its tag, or a ClassCastException
 * is thrown. The branches cover haptic pulses, dialog setup, field reads on TimeWindow and
 * TimeRange, tinting of Lottie layers, registration of types on a ModuleNode, a custom-icon query,
 * and database schema migration steps. Tags 0 to 28 have their own cases, and every other value,
 * including negative ones, runs the default migration branch. Branches that only cause effects
 * return Unit.INSTANCE, and the others return the value they read or build.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.Unit;

/**
 * Single-argument callback whose behaviour is chosen by {@link #tag}: dialog setup,
 * Lottie tinting, dependency registrations and database migration steps.
 */
public final class MigrationStep implements Function1Like {
    /**
     * Fixed at construction and read on every invoke call. It is not range-checked, so an
     * out-of-range value still works and selects the default branch.
     */
    public final int tag;

    /**
     * Any int is accepted. The caller must pair the tag with the argument type that branch will
     * cast to.
     */
    public MigrationStep(int i) {
        this.tag = i;
    }

    /**
     * Returns Unit.INSTANCE for side-effect branches, so callers that expect a value must use the
     * value-returning tags, such as 1, 2, 3, 5 to 11, 16, 19 and 20.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only one branch runs per call. Each case returns directly, so no case falls through into
        // the next.
        switch (this.tag) {
            case 0:
                ProgressListener progressListener = (ProgressListener) obj;
                Haptics.Companion.getClass();
                // Sends one pulse. Case 17 issues two pulses instead, with 0.2f and then 0.13f, so
                // the two tags give different haptic patterns.
                progressListener.pulse(0.2f, 5, 0);
                return Unit.INSTANCE;
            case 1:
                // The drawable is resolved through the given Context, so the current theme of that
                // context applies to it.
                return ((Context) obj).getDrawable(R.drawable.ic_ip_act_link_diagonal);
            case 2:
                // The result is inverted: it yields TRUE when the builder's state is not enabled,
                // and FALSE when it is.
                return Boolean.valueOf(!((DialogBuilder) obj).state.enabled);
            case 3:
                Sentinel sentinel = (Sentinel) obj;
                // Returns whatever SentinelHelper.check computes for the sentinel, unchanged.
                return SentinelHelper.check(sentinel);
            case 4:
                AlertDialogFragment alertDialogFragment = (AlertDialogFragment) obj;
                // The title and message are joined by ConcatHelper.text from two string resources
                // and passed to showDialog.
                Assertions.showDialog(alertDialogFragment, ConcatHelper.text(alertDialogFragment.context, R.string.pref_calendar_filter, alertDialogFragment, R.string.error_no_calendars_found), 6);
                // Set after showDialog, so this is the value the fragment holds when the callback
                // returns.
                alertDialogFragment.cancelable = true;
                return Unit.INSTANCE;
            case 5:
                // Cases 5 to 11 only read a field. Primitive fields are boxed because invoke must
                // return an Object.
                return Integer.valueOf(((TimeWindow) obj).startIndex);
            case 6:
                // Unlike its neighbours, this field is returned as it is, with no boxing.
                return ((TimeWindow) obj).applyOffset;
            case 7:
                return Long.valueOf(((TimeWindow) obj).startUtcMillis);
            case 8:
                return Long.valueOf(((TimeWindow) obj).endUtcMillis);
            case 9:
                return Long.valueOf(((TimeWindow) obj).startMillis);
            case 10:
                // Cases 10 and 11 read TimeRange rather than TimeWindow, so the argument type
                // changes at this tag.
                return Long.valueOf(((TimeRange) obj).startUtcMillis);
            case 11:
                return Long.valueOf(((TimeRange) obj).startMillis);
            case 12:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
                // A new IconSet is built on each call. Each resolve(context, index) call yields a
                // TintSpec whose value is used as the colour for one named layer.
                IconSet iconSet = new IconSet(5);
                // Index 0 is resolved once and kept, so Squircle and the later Checkmark layer
                // share exactly the same colour.
                TintSpec resolve = iconSet.resolve(lottieAnimationView.getContext(), 0);
                StringKtKt.applyColor(lottieAnimationView, "Squircle", resolve.value);
                StringKtKt.applyColor(lottieAnimationView, "Pen", iconSet.resolve(lottieAnimationView.getContext(), 4).value);
                StringKtKt.applyColor(lottieAnimationView, "Hexagon", iconSet.resolve(lottieAnimationView.getContext(), 1).value);
                StringKtKt.applyColor(lottieAnimationView, "Circle", iconSet.resolve(lottieAnimationView.getContext(), 2).value);
                StringKtKt.applyColor(lottieAnimationView, "ZigZag", iconSet.resolve(lottieAnimationView.getContext(), 3).value);
                // This layer takes its colour from the theme attribute backgroundColor, not from
                // the icon set, so it follows the theme background.
                StringKtKt.applyColor(lottieAnimationView, "PenBackground", Analytics2.resolveColor(lottieAnimationView.getContext(), R.attr.backgroundColor, null, 6));
                StringKtKt.applyColor(lottieAnimationView, "Checkmark", resolve.value);
                return Unit.INSTANCE;
            case 13:
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) obj;
                IconSet iconSet2 = new IconSet(5);
                // Some indexes are used for more than one layer: 1 for NiagaraPro and Circle2, 3
                // for Circle4 and CircleForeground, and 4 for Circle1 and Line. Index 0 is not
                // used in this case.
                StringKtKt.applyColor(lottieAnimationView2, "NiagaraPro", iconSet2.resolve(lottieAnimationView2.getContext(), 1).value);
                StringKtKt.applyColor(lottieAnimationView2, "Circle1", iconSet2.resolve(lottieAnimationView2.getContext(), 4).value);
                StringKtKt.applyColor(lottieAnimationView2, "Circle2", iconSet2.resolve(lottieAnimationView2.getContext(), 1).value);
                StringKtKt.applyColor(lottieAnimationView2, "Circle3", iconSet2.resolve(lottieAnimationView2.getContext(), 2).value);
                StringKtKt.applyColor(lottieAnimationView2, "Circle4", iconSet2.resolve(lottieAnimationView2.getContext(), 3).value);
                StringKtKt.applyColor(lottieAnimationView2, "CircleForeground", iconSet2.resolve(lottieAnimationView2.getContext(), 3).value);
                StringKtKt.applyColor(lottieAnimationView2, "Line", iconSet2.resolve(lottieAnimationView2.getContext(), 4).value);
                return Unit.INSTANCE;
            case 14:
                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) obj;
                // This set is built with 3 rather than 5, and only indexes 0 and 1 are resolved
                // from it.
                IconSet iconSet3 = new IconSet(3);
                // The theme's secondary background colour fills the layers W2Bg2 and W1Bg.
                int resolveColor = Analytics2.resolveColor(lottieAnimationView3.getContext(), R.attr.backgroundColorSecondary, null, 6);
                TintSpec resolve2 = iconSet3.resolve(lottieAnimationView3.getContext(), 0);
                TintSpec resolve3 = iconSet3.resolve(lottieAnimationView3.getContext(), 1);
                // i, from index 0, colours the icon, the dark-line and W2Bg layers. i2, from index
                // 1, colours the light-line layers, W2IconLight and W2Line.
                int i = resolve2.value;
                StringKtKt.applyColor(lottieAnimationView3, "W2IconDark", i);
                StringKtKt.applyColor(lottieAnimationView3, "W2IconDark", i);
                StringKtKt.applyColor(lottieAnimationView3, "W2LineFgDark", i);
                int i2 = resolve3.value;
                StringKtKt.applyColor(lottieAnimationView3, "W2LineFgLight", i2);
                StringKtKt.applyColor(lottieAnimationView3, "W2Bg", i);
                StringKtKt.applyColor(lottieAnimationView3, "W2Bg2", resolveColor);
                StringKtKt.applyColor(lottieAnimationView3, "W1Icon", i);
                StringKtKt.applyColor(lottieAnimationView3, "W1LineDark", i);
                StringKtKt.applyColor(lottieAnimationView3, "W1LineLight", i2);
                StringKtKt.applyColor(lottieAnimationView3, "W1Bg", resolveColor);
                StringKtKt.applyColor(lottieAnimationView3, "W2IconLight", i2);
                StringKtKt.applyColor(lottieAnimationView3, "W2Line", i2);
                return Unit.INSTANCE;
            case 15:
                AlertDialogFragment alertDialogFragment2 = (AlertDialogFragment) obj;
                ActivityContext activityContext = alertDialogFragment2.context;
                Assertions.showDialog(alertDialogFragment2, ConcatHelper.text(activityContext, R.string.keep_new_default_launcher_dialog_title, alertDialogFragment2, R.string.keep_new_default_launcher_dialog_message), 6);
                Assertions.setIcon(alertDialogFragment2, R.drawable.ic_ip_act_home, 2);
                Assertions.setPositiveButton(alertDialogFragment2, activityContext.getText(R.string.button_alright), null, false, false, null, 62);
                Assertions.setNegativeButton(alertDialogFragment2, activityContext.getText(R.string.button_switch_back), null, 6);
                return Unit.INSTANCE;
            case 16:
                BindingSource2 bindingSource = (BindingSource2) obj;
                // A safe downcast: any BindingSource2 that is not a Binding yields null instead of
                // throwing.
                return bindingSource instanceof Binding ? (Binding) bindingSource : null;
            case 17:
                ProgressListener progressListener2 = (ProgressListener) obj;
                Haptics.Companion.getClass();
                // The two pulses are issued one after the other, first the 0.2f one and then the
                // 0.13f one.
                progressListener2.pulse(0.2f, 3, 0);
                progressListener2.pulse(0.13f, 3, 0);
                return Unit.INSTANCE;
            case 18:
                ModuleNode moduleNode = (ModuleNode) obj;
                // Registers eight types on the module. Index values 0 to 7 are paired with the
                // types in the order listed, so moving a line changes which Index goes with which
                // type. Each pairing is wrapped in a ListHolder with 1, then an EagerInstance with
                // 0, before being applied.
                Index index = new Index(0);
                ListHolder holder = new ListHolder(TypeKeys.of(LauncherDialog.class), index, 1);
                moduleNode.apply(new EagerInstance(holder, 0));
                Index index2 = new Index(1);
                ListHolder holder2 = new ListHolder(TypeKeys.of(WidgetProvider.class), index2, 1);
                moduleNode.apply(new EagerInstance(holder2, 0));
                Index index3 = new Index(2);
                ListHolder holder3 = new ListHolder(TypeKeys.of(ButtonFactory.class), index3, 1);
                moduleNode.apply(new EagerInstance(holder3, 0));
                Index index4 = new Index(3);
                ListHolder holder4 = new ListHolder(TypeKeys.of(ShortcutStore.class), index4, 1);
                moduleNode.apply(new EagerInstance(holder4, 0));
                Index index5 = new Index(4);
                ListHolder holder5 = new ListHolder(TypeKeys.of(SortOrder.class), index5, 1);
                moduleNode.apply(new EagerInstance(holder5, 0));
                Index index6 = new Index(5);
                ListHolder holder6 = new ListHolder(TypeKeys.of(UpdateStore.class), index6, 1);
                moduleNode.apply(new EagerInstance(holder6, 0));
                Index index7 = new Index(6);
                ListHolder holder7 = new ListHolder(TypeKeys.of(DrawerController.class), index7, 1);
                moduleNode.apply(new EagerInstance(holder7, 0));
                Index index8 = new Index(7);
                ListHolder holder8 = new ListHolder(TypeKeys.of(ThemeStore.class), index8, 1);
                moduleNode.apply(new EagerInstance(holder8, 0));
                return Unit.INSTANCE;
            case 19:
                // Returns the distinct (item_id, item_type) pairs of custom icons that meet either
                // of two conditions. The first is an icon linked to an App whose flags share no
                // bit with the 768 mask. The second is an icon linked to a Shortcut that has flag
                // bit 2 set. Both halves also require CustomIcon flag bit 1. UNION removes pairs
                // found by both halves.
                SqlStatement statement = ((SqlDatabase) obj).compileStatement("\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ");
                // The finally block closes the statement even if stepping or reading a column
                // throws, so the compiled statement is not left open.
                try {
                    // If no rows match, the loop never runs and an empty list is returned.
                    ArrayList arrayList = new ArrayList();
                    while (statement.next()) {
                        // The long columns are narrowed to int. A value beyond int range keeps
                        // only its low 32 bits, so 4294967301 becomes 5.
                        int itemId = (int) statement.getLong(0);
                        int itemType = (int) statement.getLong(1);
                        arrayList.add(new IconSize(itemId, itemType));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            case 20:
                // The holder's value must be Iterable, or the cast throws. ListMapper is built
                // with 0 over that value.
                return new ListMapper(0, (Iterable) ((Holder) obj).value);
            case 21:
                ModuleNode moduleNode2 = (ModuleNode) obj;
                // Registers twelve types, each with a StoreFactory whose number is tied to the
                // type on the next line. The numbers run from 12 to 23 but are not listed in
                // order, so each pair must stay together when lines are edited.
                StoreFactory factory = new StoreFactory(15);
                ListHolder holderVar = new ListHolder(TypeKeys.of(CacheManager.class), factory, 1);
                moduleNode2.apply(new EagerInstance(holderVar, 0));
                StoreFactory factory2 = new StoreFactory(18);
                ListHolder holderVar2 = new ListHolder(TypeKeys.of(EagerService.class), factory2, 1);
                moduleNode2.apply(new EagerInstance(holderVar2, 0));
                StoreFactory factory3 = new StoreFactory(19);
                ListHolder holderVar3 = new ListHolder(TypeKeys.of(SettingsStore.class), factory3, 1);
                moduleNode2.apply(new EagerInstance(holderVar3, 0));
                StoreFactory factory4 = new StoreFactory(20);
                ListHolder holderVar4 = new ListHolder(TypeKeys.of(ItemStore.class), factory4, 1);
                moduleNode2.apply(new EagerInstance(holderVar4, 0));
                StoreFactory factory5 = new StoreFactory(21);
                ListHolder holderVar5 = new ListHolder(TypeKeys.of(PrefsStore.class), factory5, 1);
                moduleNode2.apply(new EagerInstance(holderVar5, 0));
                StoreFactory factory6 = new StoreFactory(22);
                ListHolder holderVar6 = new ListHolder(TypeKeys.of(Migrations.class), factory6, 1);
                moduleNode2.apply(new EagerInstance(holderVar6, 0));
                StoreFactory factory7 = new StoreFactory(23);
                ListHolder holderVar7 = new ListHolder(TypeKeys.of(FeedStore.class), factory7, 1);
                moduleNode2.apply(new EagerInstance(holderVar7, 0));
                StoreFactory factory8 = new StoreFactory(12);
                ListHolder holderVar8 = new ListHolder(TypeKeys.of(RequestContext.class), factory8, 1);
                moduleNode2.apply(new EagerInstance(holderVar8, 0));
                StoreFactory factory9 = new StoreFactory(13);
                ListHolder holderVar9 = new ListHolder(TypeKeys.of(CoroutineDispatchers.class), factory9, 1);
                moduleNode2.apply(new EagerInstance(holderVar9, 0));
                StoreFactory factory10 = new StoreFactory(14);
                ListHolder holderVar10 = new ListHolder(TypeKeys.of(WidgetStore.class), factory10, 1);
                moduleNode2.apply(new EagerInstance(holderVar10, 0));
                StoreFactory factory11 = new StoreFactory(16);
                ListHolder holderVar11 = new ListHolder(TypeKeys.of(BatchLoader.class), factory11, 1);
                moduleNode2.apply(new EagerInstance(holderVar11, 0));
                StoreFactory factory12 = new StoreFactory(17);
                ListHolder holderVar12 = new ListHolder(TypeKeys.of(ConfigStore.class), factory12, 1);
                moduleNode2.apply(new EagerInstance(holderVar12, 0));
                return Unit.INSTANCE;
            // DROP INDEX is run without IF EXISTS, so this step expects the index to be present;
            // otherwise execute fails on it.
            case 22:
                ((DatabaseConnection) obj).execute("DROP INDEX index_NShortcutEntity_shortcut_id");
                return Unit.INSTANCE;
            case 23:
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                // Runs in four batches that must keep their order. The new Feed, App, Widget and
                // Shortcut tables are created first, data is copied next, and the old tables are
                // dropped only after the copies. Widget and Shortcut get no rows copied in this
                // step.
                MessageBuilder.executeAll(databaseConnection, "CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))", "CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))", "CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The copies rename columns. For Feed, feed_type becomes id, type is set to 0 and
                // feed_index becomes item_index. For App, icon_color_vibrant becomes icon_color,
                // usage_rank becomes usage, app_type becomes categories, modified_icon becomes
                // icon, corrected_label becomes normalized_label, and store_cat is 0. Each launch
                // row becomes an Oc row with item_type 0 and flags 1.
                MessageBuilder.executeAll(databaseConnection, "CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))", "INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity", "INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity", "INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                // The remap of id 24 to 7 runs after the Feed copy, so it applies to the copied
                // rows. The old tables are dropped only once their data has been read.
                MessageBuilder.executeAll(databaseConnection, "UPDATE Feed SET id = 7 WHERE id = 24", "DROP TABLE AppEntity", "DROP TABLE FeedEntity", "DROP TABLE WidgetEntity");
                // The unique index on (package_name, class_name, user) is built last, over the
                // copied data. If two App rows share those three values, the statement fails.
                MessageBuilder.executeAll(databaseConnection, "DROP TABLE NSCEntity", "DROP TABLE ShortcutEntity", "DROP TABLE ItemInfoLaunchEntity", "CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                return Unit.INSTANCE;
            case 24:
                DatabaseConnection databaseConnection2 = (DatabaseConnection) obj;
                // The tables use IF NOT EXISTS, but the VoteOption index does not, so that
                // statement fails if the index already exists. Deleting or rekeying a Post
                // cascades to its VoteOption rows.
                MessageBuilder.executeAll(databaseConnection2, "CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))", "CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)", "CREATE INDEX index_VoteOption_post ON VoteOption ('post')", "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                // Rebuilds Shortcut, because SQLite's ALTER TABLE cannot reshape columns: it
                // creates ShortcutNew, copies the rows, drops the old table and renames the new
                // one. Each copied row keeps its id and gets NULL original_label, NULL
                // original_icon and 0 original_icon_color. The custom_icon, custom_icon_color,
                // disabled_message and disabled_reason columns are not carried over.
                MessageBuilder.executeAll(databaseConnection2, "CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)", "INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut", "DROP TABLE Shortcut", "ALTER TABLE ShortcutNew RENAME TO Shortcut");
                return Unit.INSTANCE;
            case 25:
                DatabaseConnection databaseConnection3 = (DatabaseConnection) obj;
                // The order of these two updates matters. With 1 changed to 0 first and then 2 to
                // 1, a row with 1 ends at 0 and a row with 2 ends at 1. In the reverse order, a
                // row with 2 would become 1 and then 0.
                databaseConnection3.execute("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                databaseConnection3.execute("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                return Unit.INSTANCE;
            case 26:
                DatabaseConnection databaseConnection4 = (DatabaseConnection) obj;
                // CustomIcon is keyed on item, icon pack and suggestion index, so one item can
                // hold several suggestions per pack. IF NOT EXISTS on every statement lets this
                // step run again without failing.
                MessageBuilder.executeAll(databaseConnection4, "\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ", "CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')", "CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')", "\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                // The unique index rejects two ContextualProfile rows with the same uuid.
                databaseConnection4.execute("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
                return Unit.INSTANCE;
            case 27:
                DatabaseConnection databaseConnection5 = (DatabaseConnection) obj;
                // Keyed on key plus post_time, so the same key posted at different times gives
                // separate rows.
                databaseConnection5.execute("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");
                // SQLite treats a nonzero integer as true, so every row with bit 2 set gains bit
                // 512. The other bits are kept, and running it again changes nothing.
                databaseConnection5.execute("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                databaseConnection5.execute("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                // SQLite needs a non-null default to add a NOT NULL column. The offset is computed
                // once, in milliseconds, from the device's current zone, and every existing row
                // gets that one value; UTC+2 gives 7200000.
                databaseConnection5.execute("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                // Existing Oc rows get duration 0.
                databaseConnection5.execute("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                // Keyed on start_time plus type, so two activities of different types may start at
                // the same moment.
                databaseConnection5.execute("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");
                // Existing Feed rows get flags 0.
                databaseConnection5.execute("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            // Removes only Feed rows with type 0 and id 9 whose item_type is nonzero; rows with
            // item_type 0 are kept.
            case 28:
                ((DatabaseConnection) obj).execute("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                return Unit.INSTANCE;
            default:
                // Reached for any tag other than 0 to 28, so a mistyped tag runs this migration
                // instead of failing.
                DatabaseConnection databaseConnection6 = (DatabaseConnection) obj;
                // There is no WHERE clause, so the flags of every Oc row are reset to 0 before the
                // new column and table are added.
                databaseConnection6.execute("UPDATE Oc SET flags = 0");
                databaseConnection6.execute("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                databaseConnection6.execute("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
        }
    }
}
