/*
 * Bundles twenty-nine small single-argument functions, cases 0 through 28 plus a default, behind
 * one invoke method, and picks which one runs from the caseIndex fixed at construction. Several
 * cases work on the Purchase, Shortcut and SimilarApp tables through a Database passed as the
 * argument. Each of these prepares a statement, steps it row by row into entity objects, and
 * closes the cursor in a finally block. Other cases fill dialogs and bottom sheets from string and
 * drawable resources, pass fixed values to an AnimationConfig, test simple predicates or format
 * strings. Any throwable raised inside a case, checked or not, reaches the caller unchanged
 * through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.EntityException;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.random.Random;

import okio.internal.ZipEntry;

/**
 * Instances hold only the index, so one object can be invoked any number of times, and each call
 * runs just the branch that index selects. Callers must pass an argument of the type that branch
 * casts to.
 */
public final class SwitchTask2 implements Function1Like, Callback2 {
    /**
     * Values 0 to 28 select a named case. Any other value, negatives included, runs the default
     * branch.
     */
    public final int caseIndex;

    public SwitchTask2(int i) {
        this.caseIndex = i;
    }

    /**
     * Only the index is stored; the RequestContext argument plays no part in later calls to
     * invoke.
     */
    public SwitchTask2(RequestContext requestContext, int i) {
        this.caseIndex = i;
    }

    // Each caseIndex selects a separate single-argument function.
    @Override
    public final Object invoke(Object o) {
        // The whole switch sits inside this try. An EntityException from cases 23 and 24, a
        // ClassCastException from a wrong argument type, or a database error therefore goes out
        // through sneakyThrow rather than being wrapped.
        try {
            // Branches that only produce side effects return this Unit singleton, so those
            // branches never return null.
            Unit unit = Unit.INSTANCE;
            // The expected argument type differs per case: AnimationConfig, Database,
            // DialogBuilder, SheetBuilder, String, Intent, Byte and others. A mismatch fails at
            // the cast inside the chosen branch.
            switch (caseIndex) {
                case 0:
                    {
                        AnimationConfig config = (AnimationConfig) o;
                        // Cases 4 and 16 make the same call with 0.1F and 3 in place of 0.2F and
                        // 2; the final 0 is the same in all three.
                        config.apply(0.2F, 2, 0);
                        return unit;
                    }
                case 1:
                    {
                        // Reads every Purchase row with no WHERE or ORDER BY, so the list order is
                        // whatever order the database returns.
                        QueryCursor cursor = ((Database) o).prepare("SELECT * FROM Purchase");
                        ArrayList<PurchaseEntity> purchases;
                        try {
                            // Column positions are looked up by name once, before the loop, and
                            // reused for every row, so SELECT * keeps mapping correctly if the
                            // table's column order changes.
                            int purchaseTokenColumn = CursorColumns.getColumnIndex(cursor, "purchase_token");
                            int skuColumn = CursorColumns.getColumnIndex(cursor, "sku");
                            int purchaseTimeColumn = CursorColumns.getColumnIndex(cursor, "purchase_time");
                            int orderIdColumn = CursorColumns.getColumnIndex(cursor, "order_id");
                            int jwtColumn = CursorColumns.getColumnIndex(cursor, "jwt");
                            int flagsColumn = CursorColumns.getColumnIndex(cursor, "flags");
                            purchases = new ArrayList<>();
                            while (cursor.step()) {
                                String purchaseToken = cursor.getString(purchaseTokenColumn);
                                String sku = cursor.getString(skuColumn);
                                long purchaseTime = cursor.getLong(purchaseTimeColumn);
                                String orderId = cursor.getString(orderIdColumn);
                                // Of the six columns, only jwt is checked for NULL and mapped to a
                                // Java null; the others are read directly.
                                String jwt = cursor.isNull(jwtColumn) ? null : cursor.getString(jwtColumn);
                                // The flags value is read as a 64-bit integer and cast to int,
                                // which keeps only its low 32 bits.
                                int flags = (int) cursor.getLong(flagsColumn);
                                purchases.add(new PurchaseEntity(purchaseToken, sku, purchaseTime, orderId, jwt, flags));
                            }
                        } finally {
                            // The finally block releases the statement even if a read or the
                            // PurchaseEntity constructor throws midway. The partly built list is
                            // then dropped, because the exception propagates instead of reaching
                            // the return.
                            cursor.close();
                        }
                        // An empty Purchase table yields an empty list, never null.
                        return purchases;
                    }
                case 2:
                    {
                        // Same query and row mapping as case 1, so both indexes return all
                        // Purchase rows as PurchaseEntity objects.
                        QueryCursor cursor = ((Database) o).prepare("SELECT * FROM Purchase");
                        ArrayList<PurchaseEntity> purchases;
                        try {
                            int purchaseTokenColumn = CursorColumns.getColumnIndex(cursor, "purchase_token");
                            int skuColumn = CursorColumns.getColumnIndex(cursor, "sku");
                            int purchaseTimeColumn = CursorColumns.getColumnIndex(cursor, "purchase_time");
                            int orderIdColumn = CursorColumns.getColumnIndex(cursor, "order_id");
                            int jwtColumn = CursorColumns.getColumnIndex(cursor, "jwt");
                            int flagsColumn = CursorColumns.getColumnIndex(cursor, "flags");
                            purchases = new ArrayList<>();
                            while (cursor.step()) {
                                String purchaseToken = cursor.getString(purchaseTokenColumn);
                                String sku = cursor.getString(skuColumn);
                                long purchaseTime = cursor.getLong(purchaseTimeColumn);
                                String orderId = cursor.getString(orderIdColumn);
                                String jwt = cursor.isNull(jwtColumn) ? null : cursor.getString(jwtColumn);
                                int flags = (int) cursor.getLong(flagsColumn);
                                purchases.add(new PurchaseEntity(purchaseToken, sku, purchaseTime, orderId, jwt, flags));
                            }
                        } finally {
                            cursor.close();
                        }
                        return purchases;
                    }
                case 3:
                    {
                        // Removes every row from Purchase and returns Unit rather than a count of
                        // deleted rows.
                        QueryCursor cursor = ((Database) o).prepare("DELETE FROM Purchase");
                        try {
                            // A single step executes the DELETE; it produces no result row, so the
                            // returned flag is not read.
                            cursor.step();
                        } finally {
                            cursor.close();
                        }
                        return unit;
                    }
                case 4:
                    {
                        // Identical to case 16: 0.1F, 3 and 0 are passed to apply.
                        AnimationConfig config = (AnimationConfig) o;
                        config.apply(0.1F, 3, 0);
                        return unit;
                    }
                case 5:
                    {
                        DialogBuilder dialog = (DialogBuilder) o;
                        // The title and message resources are resolved against the dialog's own
                        // activity and set as the dialog's content; the trailing 6 is forwarded as
                        // given.
                        DialogBuilders.setContent(dialog,
                                DialogTexts.titleAndMessage(dialog.activity,
                                R.string.invite_gift_redeeming_success_pro_dialog_title, dialog,
                                R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                        return unit;
                    }
                case 6:
                    // The holder's value is unwrapped as any Number, so an Integer, Long or Double
                    // all work. For example 0.99 gives false, while 1 and 1.5 give true. A
                    // non-Number value throws ClassCastException.
                    return ((Number) ((NumberHolder) o).value).doubleValue() >= 1.0;
                case 7:
                    // Computes 0.34 * x^7 + 0.00128. For x = 0 that is 0.00128, for x = 1 it is
                    // 0.34128, and for x = 0.5 it is 0.34 * 0.0078125 + 0.00128 ≈ 0.003936.
                    // Because the power is odd, a negative x gives a value below 0.00128. The
                    // argument must be a boxed Double; an Integer or Float fails the cast.
                    return Math.pow((Double) o, 7) * 0.34 + 0.00128;
                // Calls dispatch on the Action and returns Unit; anything dispatch throws
                // propagates through sneakyThrow.
                case 8:
                    ((Action) o).dispatch();
                    return unit;
                case 9:
                    {
                        ReadyState contextOwner = (ReadyState) o;
                        // True only when isReady is true and isLocked is false. If isReady is
                        // false, && short-circuits and isLocked is never called.
                        return contextOwner.isReady() && !contextOwner.isLocked();
                    }
                case 10:
                    {
                        // The argument must be an okio ZipEntry. Its getCanonicalPath result is
                        // handed to Values.wrap, and whatever that returns is the branch's result.
                        ZipEntry box = (ZipEntry) o;
                        SharedState sharedState = SharedStates.current;
                        // Returns whether the zip entry's path is kept, boxed. SharedStates.current
                        // is read but not passed along.
                        return Values.wrap(box.getCanonicalPath());
                    }
                case 11:
                    {
                        DialogBuilder dialog = (DialogBuilder) o;
                        HostActivity activity = dialog.activity;
                        // Builds the restricted-settings dialog in this order: title, lock icon, a
                        // message that embeds the read_article link, then a single positive
                        // button. No negative button is added.
                        dialog.setTitle(activity.getText(R.string.restricted_settings_title));
                        DialogBuilders.setIcon(dialog, R.drawable.ic_ip_act_lock, 6);
                        // LinkTexts.messageWithLink combines the message and read_article
                        // resources into one text. A new LinkClickAction is created and attached
                        // on every call; the other numbers are forwarded as given.
                        DialogBuilders.addMessage(dialog,
                                LinkTexts.messageWithLink(activity, R.string.restricted_settings_message, dialog,
                                6, R.string.read_article), null, false, false, new LinkClickAction(3, 6, null), 30);
                        DialogBuilders.setPositiveButton(dialog, activity.getText(R.string.i_read_the_article),
                                null, 6);
                        return unit;
                    }
                // The bound 2147418112 equals Integer.MAX_VALUE minus 65535, so adding 65536 can
                // never overflow. The result is therefore never negative and never in 0 to 65535.
                // It draws from Kotlin's shared default generator.
                case 12:
                    // Random value in [65536, 2147483647]
                    return Random.Default.nextInt(2147418112) + 65536;
                case 13:
                    // A plain null test: any non-null argument, of any type, gives false.
                    return o == null;
                case 14:
                    {
                        SheetBuilder sheet = (SheetBuilder) o;
                        Context context = sheet.context;
                        // The title and all item texts are read from sheet.context. The icons
                        // instead come through sheet.getDrawable.
                        sheet.setTitle(context.getText(R.string.almost_done));
                        SheetBuilders.setMessage(sheet,
                                context.getText(R.string.set_default_launcher_dialog_description), 14);
                        // Three items are added in fixed order: new home, launch apps, then revert
                        // back. Each gets its own new Object() as the first argument, so no two
                        // items share an identity there.
                        SheetBuilders.addItem(sheet, new Object(),
                                context.getText(R.string.set_default_launcher_dialog_new_home_title),
                                context.getText(R.string.set_default_launcher_dialog_new_home_description),
                                sheet.getDrawable(R.drawable.ic_ip_act_home), null, false, 880);
                        SheetBuilders.addItem(sheet, new Object(),
                                context.getText(R.string.set_default_launcher_dialog_launch_apps_title),
                                context.getText(R.string.set_default_launcher_dialog_launch_apps_description),
                                sheet.getDrawable(R.drawable.ic_ip_act_launch), null, false, 880);
                        SheetBuilders.addItem(sheet, new Object(),
                                context.getText(R.string.set_default_launcher_dialog_revert_back_title),
                                context.getText(R.string.set_default_launcher_dialog_revert_back_description),
                                sheet.getDrawable(R.drawable.ic_ip_act_replay), null, false, 880);
                        SheetBuilders.setPositiveButton(sheet,
                                context.getText(R.string.button_set_as_default), null, 6);
                        sheet.setNegativeButton(context.getText(R.string.button_i_am_unsure), null);
                        return unit;
                    }
                case 15:
                    {
                        SheetBuilder sheet = (SheetBuilder) o;
                        Context context = sheet.context;
                        // A follow-up sheet that keeps case 14's revert-back item and positive
                        // button. It replaces the other items with one reminder item and uses not
                        // now as the negative button.
                        sheet.setTitle(context.getText(R.string.set_default_launcher_unsure_dialog_title));
                        SheetBuilders.setMessage(sheet,
                                context.getText(R.string.set_default_launcher_unsure_dialog_message), 14);
                        // Only two items here, reminder first and revert back second, each with a
                        // fresh Object as its first argument.
                        SheetBuilders.addItem(sheet, new Object(),
                                context.getText(R.string.get_a_reminder),
                                context.getText(R.string.set_default_launcher_unsure_dialog_reminder_description),
                                sheet.getDrawable(R.drawable.ic_ip_act_bell), null, false, 880);
                        SheetBuilders.addItem(sheet, new Object(),
                                context.getText(R.string.set_default_launcher_dialog_revert_back_title),
                                context.getText(R.string.set_default_launcher_dialog_revert_back_description),
                                sheet.getDrawable(R.drawable.ic_ip_act_replay), null, false, 880);
                        SheetBuilders.setPositiveButton(sheet,
                                context.getText(R.string.button_set_as_default), null, 6);
                        sheet.setNegativeButton(context.getText(R.string.button_not_now), null);
                        return unit;
                    }
                case 16:
                    {
                        // Same call as case 4, so both indexes configure the animation
                        // identically.
                        AnimationConfig config = (AnimationConfig) o;
                        config.apply(0.1F, 3, 0);
                        return unit;
                    }
                case 17:
                    {
                        QueryCursor cursor = ((Database) o)
                                .prepare("\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label, flags, type, usage, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ");
                        ArrayList<ShortcutSummary> shortcuts;
                        try {
                            shortcuts = new ArrayList<>();
                            while (cursor.step()) {
                                int id = (int) cursor.getLong(0);
                                String packageName = cursor.getString(1);
                                // class_name may be NULL and then becomes a Java null; the other
                                // text columns are read without a NULL check.
                                String className = cursor.isNull(2) ? null : cursor.getString(2);
                                long user = cursor.getLong(3);
                                String shortcutId = cursor.getString(4);
                                String launchIntents = cursor.getString(5);
                                String label = cursor.getString(6);
                                String normalizedLabelText = cursor.getString(7);
                                // normalized_label is stored as text and parsed into a
                                // NormalizedLabel for every row, so a parse failure stops the
                                // whole load.
                                NormalizedLabel normalizedLabel = CategoryParser.parse(normalizedLabelText);
                                String sectionLabel = cursor.getString(8);
                                int flags = (int) cursor.getLong(9);
                                int type = (int) cursor.getLong(10);
                                int usage = (int) cursor.getLong(11);
                                // custom_icon_id stays null for a NULL column instead of turning
                                // into 0.
                                Long customIconId = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                                shortcuts.add(new ShortcutSummary(id, packageName, className, user, shortcutId,
                                        launchIntents, label, normalizedLabel, sectionLabel, flags, type, usage,
                                        customIconId));
                            }
                        } finally {
                            cursor.close();
                        }
                        return shortcuts;
                    }
                case 18:
                    {
                        QueryCursor cursor = ((Database) o)
                                .prepare("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE type = 0\n        ");
                        ArrayList<ShortcutRecord> stamps;
                        try {
                            stamps = new ArrayList<>();
                            while (cursor.step()) {
                                cursor.getLong(0);
                                String shortcutId = cursor.getString(1);
                                long timeStamp = cursor.getLong(2);
                                String packageName = cursor.getString(3);
                                long user = cursor.getLong(4);
                                int flags = (int) cursor.getLong(5);
                                // ShortcutRecord takes its values in a different order from the
                                // SELECT: flags, time stamp, user, shortcut id, package name. The
                                // int cast on flags keeps only its low 32 bits.
                                stamps.add(new ShortcutRecord(flags, timeStamp, user, shortcutId, packageName));
                            }
                        } finally {
                            cursor.close();
                        }
                        return stamps;
                    }
                case 19:
                    {
                        QueryCursor cursor = ((Database) o)
                                .prepare("SELECT id FROM Shortcut WHERE type = (?)");
                        long type = 0;
                        ArrayList<Integer> ids;
                        try {
                            // Binding index 1 refers to the first ?, since parameter numbering
                            // starts at 1. The value is bound inside the try, so the cursor still
                            // closes if binding throws.
                            cursor.bindLong(1, type);
                            ids = new ArrayList<>();
                            while (cursor.step()) {
                                // Each id is read as a long, narrowed to int and boxed into the
                                // list.
                                ids.add(Integer.valueOf((int) cursor.getLong(0)));
                            }
                        } finally {
                            cursor.close();
                        }
                        return ids;
                    }
                case 20:
                    {
                        QueryCursor cursor = ((Database) o)
                                .prepare("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ");
                        ArrayList<ShortcutEntity> shortcuts;
                        try {
                            // All twenty-six columns are located by name. The last four are not
                            // constructor arguments and are written to the object after it is
                            // built.
                            int idColumn = CursorColumns.getColumnIndex(cursor, "id");
                            int packageNameColumn = CursorColumns.getColumnIndex(cursor, "package_name");
                            int classNameColumn = CursorColumns.getColumnIndex(cursor, "class_name");
                            int userColumn = CursorColumns.getColumnIndex(cursor, "user");
                            int shortcutIdColumn = CursorColumns.getColumnIndex(cursor, "shortcut_id");
                            int launchIntentsColumn = CursorColumns.getColumnIndex(cursor, "launch_intents");
                            int categoriesColumn = CursorColumns.getColumnIndex(cursor, "categories");
                            int labelColumn = CursorColumns.getColumnIndex(cursor, "label");
                            int originalLabelColumn = CursorColumns.getColumnIndex(cursor, "original_label");
                            int normalizedLabelColumn = CursorColumns.getColumnIndex(cursor, "normalized_label");
                            int sectionLabelColumn = CursorColumns.getColumnIndex(cursor, "section_label");
                            int flagsColumn = CursorColumns.getColumnIndex(cursor, "flags");
                            int originalIconColumn = CursorColumns.getColumnIndex(cursor, "original_icon");
                            int timeStampColumn = CursorColumns.getColumnIndex(cursor, "time_stamp");
                            int typeColumn = CursorColumns.getColumnIndex(cursor, "type");
                            int fallbackAppIdColumn = CursorColumns.getColumnIndex(cursor, "fallback_app_id");
                            int appIdColumn = CursorColumns.getColumnIndex(cursor, "app_id");
                            int usageColumn = CursorColumns.getColumnIndex(cursor, "usage");
                            int iconResColumn = CursorColumns.getColumnIndex(cursor, "icon_res");
                            int longLabelColumn = CursorColumns.getColumnIndex(cursor, "long_label");
                            int rankColumn = CursorColumns.getColumnIndex(cursor, "rank");
                            int customIconIdColumn = CursorColumns.getColumnIndex(cursor, "custom_icon_id");
                            int iconColumn = CursorColumns.getColumnIndex(cursor, "icon");
                            int iconNotBadgedColumn = CursorColumns.getColumnIndex(cursor, "icon_not_badged");
                            int originalIconColorColumn = CursorColumns.getColumnIndex(cursor, "original_icon_color");
                            int iconColorColumn = CursorColumns.getColumnIndex(cursor, "icon_color");
                            shortcuts = new ArrayList<>();
                            while (cursor.step()) {
                                int id = (int) cursor.getLong(idColumn);
                                String packageName = cursor.getString(packageNameColumn);
                                String className = cursor.isNull(classNameColumn) ? null
                                        : cursor.getString(classNameColumn);
                                long user = cursor.getLong(userColumn);
                                String shortcutId = cursor.getString(shortcutIdColumn);
                                String launchIntents = cursor.getString(launchIntentsColumn);
                                String categories = cursor.getString(categoriesColumn);
                                String label = cursor.getString(labelColumn);
                                String originalLabel = cursor.isNull(originalLabelColumn) ? null
                                        : cursor.getString(originalLabelColumn);
                                String normalizedLabelText = cursor.getString(normalizedLabelColumn);
                                NormalizedLabel normalizedLabel = CategoryParser.parse(normalizedLabelText);
                                String sectionLabel = cursor.getString(sectionLabelColumn);
                                int flags = (int) cursor.getLong(flagsColumn);
                                // Blob columns read as null when NULL, otherwise as the stored
                                // bytes.
                                byte[] originalIcon = cursor.isNull(originalIconColumn) ? null
                                        : cursor.getBlob(originalIconColumn);
                                long timeStamp = cursor.getLong(timeStampColumn);
                                int type = (int) cursor.getLong(typeColumn);
                                int fallbackAppId = (int) cursor.getLong(fallbackAppIdColumn);
                                int appId = (int) cursor.getLong(appIdColumn);
                                int usage = (int) cursor.getLong(usageColumn);
                                String iconRes = cursor.isNull(iconResColumn) ? null
                                        : cursor.getString(iconResColumn);
                                String longLabel;
                                if (cursor.isNull(longLabelColumn)) {
                                    longLabel = null;
                                } else {
                                    longLabel = cursor.getString(longLabelColumn);
                                }
                                int rank = (int) cursor.getLong(rankColumn);
                                Long customIconId = cursor.isNull(customIconIdColumn) ? null
                                        : Long.valueOf(cursor.getLong(customIconIdColumn));
                                // Twenty-two values go to the constructor. icon, iconNotBadged and
                                // the two color fields are filled in afterward on the same object
                                // before it is added.
                                ShortcutEntity shortcut = new ShortcutEntity(id, packageName, className, user,
                                        shortcutId, launchIntents, categories, label, originalLabel, normalizedLabel,
                                        sectionLabel, flags, originalIcon, timeStamp, type, fallbackAppId, appId,
                                        usage, iconRes, longLabel, rank, customIconId);
                                // Each of the two icon fields is set to null for a NULL blob and
                                // to the stored bytes otherwise.
                                if (cursor.isNull(iconColumn)) {
                                    shortcut.icon = null;
                                } else {
                                    shortcut.icon = cursor.getBlob(iconColumn);
                                }
                                if (cursor.isNull(iconNotBadgedColumn)) {
                                    shortcut.iconNotBadged = null;
                                } else {
                                    shortcut.iconNotBadged = cursor.getBlob(iconNotBadgedColumn);
                                }
                                // Both colors are read without a NULL check and narrowed from long
                                // to int.
                                shortcut.originalIconColor = (int) cursor.getLong(originalIconColorColumn);
                                shortcut.iconColor = (int) cursor.getLong(iconColorColumn);
                                shortcuts.add(shortcut);
                            }
                        } finally {
                            cursor.close();
                        }
                        return shortcuts;
                    }
                case 21:
                    {
                        QueryCursor cursor = ((Database) o)
                                .prepare("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ");
                        ArrayList<ShortcutEntity> shortcuts;
                        try {
                            int idColumn = CursorColumns.getColumnIndex(cursor, "id");
                            int packageNameColumn = CursorColumns.getColumnIndex(cursor, "package_name");
                            int classNameColumn = CursorColumns.getColumnIndex(cursor, "class_name");
                            int userColumn = CursorColumns.getColumnIndex(cursor, "user");
                            int shortcutIdColumn = CursorColumns.getColumnIndex(cursor, "shortcut_id");
                            int launchIntentsColumn = CursorColumns.getColumnIndex(cursor, "launch_intents");
                            int categoriesColumn = CursorColumns.getColumnIndex(cursor, "categories");
                            int labelColumn = CursorColumns.getColumnIndex(cursor, "label");
                            int originalLabelColumn = CursorColumns.getColumnIndex(cursor, "original_label");
                            int normalizedLabelColumn = CursorColumns.getColumnIndex(cursor, "normalized_label");
                            int sectionLabelColumn = CursorColumns.getColumnIndex(cursor, "section_label");
                            int flagsColumn = CursorColumns.getColumnIndex(cursor, "flags");
                            int originalIconColumn = CursorColumns.getColumnIndex(cursor, "original_icon");
                            int timeStampColumn = CursorColumns.getColumnIndex(cursor, "time_stamp");
                            int typeColumn = CursorColumns.getColumnIndex(cursor, "type");
                            int fallbackAppIdColumn = CursorColumns.getColumnIndex(cursor, "fallback_app_id");
                            int appIdColumn = CursorColumns.getColumnIndex(cursor, "app_id");
                            int usageColumn = CursorColumns.getColumnIndex(cursor, "usage");
                            int iconResColumn = CursorColumns.getColumnIndex(cursor, "icon_res");
                            int longLabelColumn = CursorColumns.getColumnIndex(cursor, "long_label");
                            int rankColumn = CursorColumns.getColumnIndex(cursor, "rank");
                            int customIconIdColumn = CursorColumns.getColumnIndex(cursor, "custom_icon_id");
                            int iconColumn = CursorColumns.getColumnIndex(cursor, "icon");
                            int iconNotBadgedColumn = CursorColumns.getColumnIndex(cursor, "icon_not_badged");
                            int originalIconColorColumn = CursorColumns.getColumnIndex(cursor, "original_icon_color");
                            int iconColorColumn = CursorColumns.getColumnIndex(cursor, "icon_color");
                            shortcuts = new ArrayList<>();
                            while (cursor.step()) {
                                int id = (int) cursor.getLong(idColumn);
                                String packageName = cursor.getString(packageNameColumn);
                                String className = cursor.isNull(classNameColumn) ? null
                                        : cursor.getString(classNameColumn);
                                long user = cursor.getLong(userColumn);
                                String shortcutId = cursor.getString(shortcutIdColumn);
                                String launchIntents = cursor.getString(launchIntentsColumn);
                                String categories = cursor.getString(categoriesColumn);
                                String label = cursor.getString(labelColumn);
                                String originalLabel = cursor.isNull(originalLabelColumn) ? null
                                        : cursor.getString(originalLabelColumn);
                                String normalizedLabelText = cursor.getString(normalizedLabelColumn);
                                NormalizedLabel normalizedLabel = CategoryParser.parse(normalizedLabelText);
                                String sectionLabel = cursor.getString(sectionLabelColumn);
                                int flags = (int) cursor.getLong(flagsColumn);
                                byte[] originalIcon = cursor.isNull(originalIconColumn) ? null
                                        : cursor.getBlob(originalIconColumn);
                                long timeStamp = cursor.getLong(timeStampColumn);
                                int type = (int) cursor.getLong(typeColumn);
                                int fallbackAppId = (int) cursor.getLong(fallbackAppIdColumn);
                                int appId = (int) cursor.getLong(appIdColumn);
                                int usage = (int) cursor.getLong(usageColumn);
                                String iconRes = cursor.isNull(iconResColumn) ? null
                                        : cursor.getString(iconResColumn);
                                String longLabel;
                                if (cursor.isNull(longLabelColumn)) {
                                    longLabel = null;
                                } else {
                                    longLabel = cursor.getString(longLabelColumn);
                                }
                                int rank = (int) cursor.getLong(rankColumn);
                                Long customIconId = cursor.isNull(customIconIdColumn) ? null
                                        : Long.valueOf(cursor.getLong(customIconIdColumn));
                                ShortcutEntity shortcut = new ShortcutEntity(id, packageName, className, user,
                                        shortcutId, launchIntents, categories, label, originalLabel, normalizedLabel,
                                        sectionLabel, flags, originalIcon, timeStamp, type, fallbackAppId, appId,
                                        usage, iconRes, longLabel, rank, customIconId);
                                if (cursor.isNull(iconColumn)) {
                                    shortcut.icon = null;
                                } else {
                                    shortcut.icon = cursor.getBlob(iconColumn);
                                }
                                if (cursor.isNull(iconNotBadgedColumn)) {
                                    shortcut.iconNotBadged = null;
                                } else {
                                    shortcut.iconNotBadged = cursor.getBlob(iconNotBadgedColumn);
                                }
                                shortcut.originalIconColor = (int) cursor.getLong(originalIconColorColumn);
                                shortcut.iconColor = (int) cursor.getLong(iconColorColumn);
                                shortcuts.add(shortcut);
                            }
                        } finally {
                            cursor.close();
                        }
                        return shortcuts;
                    }
                case 22:
                    {
                        // Clears the whole Shortcut table and returns Unit; as in case 3, one step
                        // executes the statement.
                        QueryCursor cursor = ((Database) o).prepare("DELETE FROM Shortcut");
                        try {
                            cursor.step();
                        } finally {
                            cursor.close();
                        }
                        return unit;
                    }
                case 23:
                    {
                        String uri = (String) o;
                        // Any newline in the string makes this throw EntityException, whose
                        // message calls it a separator. Otherwise the same string is returned
                        // unchanged, so "a\nb" fails and "a b" passes.
                        if (StringUtils.contains(uri, "\n", false)) {
                            throw new EntityException("intent contains separator", null);
                        }
                        return uri;
                    }
                case 24:
                    {
                        // Intent.toUri with flags 0 serializes the intent to a single string,
                        // which then gets the same newline check as case 23.
                        String uri = ((Intent) o).toUri(0);
                        if (StringUtils.contains(uri, "\n", false)) {
                            throw new EntityException("Intent contains separator", null);
                        }
                        return uri;
                    }
                case 25:
                    {
                        // Removes every SimilarApp row and returns Unit; the row count is not
                        // reported.
                        QueryCursor cursor = ((Database) o).prepare("DELETE FROM SimilarApp");
                        try {
                            cursor.step();
                        } finally {
                            cursor.close();
                        }
                        return unit;
                    }
                case 26:
                    {
                        QueryCursor cursor = ((Database) o).prepare("SELECT COUNT(*) FROM SimilarApp");
                        int count;
                        try {
                            // COUNT(*) yields one row, so the fallback 0 applies only if step
                            // reports no row. The count is narrowed from long to int.
                            count = cursor.step() ? (int) cursor.getLong(0) : 0;
                        } finally {
                            cursor.close();
                        }
                        return count;
                    }
                case 27:
                    {
                        Byte value = (Byte) o;
                        // The single byte is passed to String.format in a one-element array and
                        // printed as two lowercase, zero-padded hex digits: 10 gives 0a and 127
                        // gives 7f. For a negative byte, %02x prints the unsigned value, so -1
                        // gives ff. A null argument fails at the cast only if it is not a Byte; a
                        // null Byte prints as "null".
                        return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
                    }
                case 28:
                    {
                        // Blank text becomes at least four spaces; other text gets a four-space indent.
                        String text = (String) o;
                        // Blank text of 4 or more characters is returned as is, so six spaces
                        // stays six spaces. Blank text shorter than that, such as two spaces,
                        // becomes exactly four spaces. Non-blank "abc" becomes "    abc".
                        if (StringUtils.isBlank(text)) {
                            if (text.length() < 4) {
                                text = "    ";
                            }
                        } else {
                            text = "    ".concat(text);
                        }
                        return text;
                    }
                default:
                    {
                        // Reached for any index outside 0 to 28. The argument must be a View, or
                        // the cast throws ClassCastException; otherwise Unit is returned without
                        // touching the view.
                        View view = (View) o;
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only lets this catch block end
            // without a return statement, since each path in Java must return or throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable leaves
        // unchanged. Callers can therefore see checked exceptions that invoke never declares.
        throw (T) thrown;
    }
}
