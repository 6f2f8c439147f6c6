/*
 * Runs one of nineteen fixed actions picked by an integer branch code, each applied to the single
 * object passed to invoke and driven by the one string captured at construction. Some branches run
 * SQL on a Database2 argument, with the string bound as a parameter, and return a value, a list or
 * null. Other branches fill in a DialogBuilder or ChoiceSheet argument with text and buttons and
 * return UnitValue.INSTANCE, and one branch slices the string by a range. The caller must pass an
 * argument of the type the chosen branch casts to, or the cast fails and the exception is rethrown
 * unchanged. Every cursor is closed in a finally block, so it is released whether the branch
 * returns or throws.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * Single-argument function whose behaviour is selected by {@code branch}, each branch using the captured string.
 */
public final class BranchFunction implements Function1Like {

    /**
     * Picks the case in invoke; any value outside 0 to 18 falls to the default and returns the
     * captured string unchanged.
     */
    public final int branch;
    /**
     * The one string every branch uses: a bound SQL parameter, a dialog title, message or format
     * argument, a link, or the text that branch 17 slices.
     */
    public final String argument;

    /**
     * The parameter order is the reverse of the field order: the string comes first and the branch
     * code second.
     */
    public BranchFunction(String argument, int branch) {
        this.branch = branch;
        this.argument = argument;
    }

    /**
     * Each case casts arg to the type it needs, so one instance works with only one argument type.
     * The outer catch passes every throwable to rethrow, including checked ones from the cursor or
     * dialog calls, so none of them has to be declared here.
     */
    @Override // app.core.Function1Like
    public final Object invoke(Object arg) {
        try {
            // Shared return value for branches that only have side effects, so callers get the
            // same non-null marker from each of them.
            UnitValue unit = UnitValue.INSTANCE;
            String s = this.argument;
            switch (this.branch) {
                case 0:
                {
                    final Database2 db = (Database2) arg;
                    // Reads the categories column of one App row for the package name; ORDER BY
                    // user with LIMIT 1 picks the row with the lowest user value when several
                    // users have the package.
                    QueryCursor stmt = db.compileQuery(
                        "\n        SELECT categories FROM App\n"
                        + "        WHERE package_name = (?)\n"
                        + "        ORDER BY user\n"
                        + "        LIMIT 1\n"
                        + "        ");
                    try {
                        stmt.bindString(s, 1);
                        // Starts at 0 so a package with no row gives 0L rather than null.
                        long result = 0L;
                        if (stmt.moveToNext()) {
                            result = stmt.getLong(0);
                        }
                        return Long.valueOf(result);
                    } finally {
                        // The finally block closes the statement after the return value is
                        // computed, and also when binding or reading throws.
                        stmt.close();
                    }
                }
                case 1:
                {
                    final Database2 db = (Database2) arg;
                    // EXISTS always yields exactly one row holding 1 or 0; it is 1 only when some
                    // App row for the package has neither of the bits in 768 set in flags.
                    QueryCursor stmt = db.compileQuery(
                        "\n        SELECT EXISTS(\n"
                        + "            SELECT 1 FROM App\n"
                        + "            WHERE package_name = (?)\n"
                        + "                AND flags & 768 = 0\n"
                        + "        )\n"
                        + "        ");
                    try {
                        stmt.bindString(s, 1);
                        int result = 0;
                        if (stmt.moveToNext()) {
                            // The long is narrowed to int, which cannot lose data here because the
                            // value is 0 or 1.
                            result = (int) stmt.getLong(0);
                        }
                        return Integer.valueOf(result);
                    } finally {
                        stmt.close();
                    }
                }
                case 2:
                {
                    final Database2 db = (Database2) arg;
                    // Deletes every CustomIcon row that has bit 1 set in flags and whose
                    // launcher_ippn differs from the captured string. Rows that match the string
                    // are kept.
                    QueryCursor stmt = db.compileQuery(
                        "\n        DELETE FROM CustomIcon\n"
                        + "        WHERE launcher_ippn != (?)\n"
                        + "            AND flags & 1 != 0\n"
                        + "        ");
                    try {
                        stmt.bindString(s, 1);
                        // The only step taken on the compiled DELETE; its result is ignored
                        // because the statement returns no rows.
                        stmt.moveToNext();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                }
                case 3:
                {
                    final Database2 db = (Database2) arg;
                    // Selects rows with bit 1 clear in flags whose launcher_ippn matches the
                    // captured string as a LIKE pattern, so % or _ in the string act as wildcards.
                    // Rows are also selected if their launcher_ippn starts with the literal prefix
                    // and equals their own source_ippn. Oldest timestamp comes first.
                    QueryCursor stmt = db.compileQuery(
                        "\n        SELECT * FROM CustomIcon\n"
                        + "        WHERE flags & 1 == 0\n"
                        + "            AND (\n"
                        + "                    launcher_ippn LIKE (?)\n"
                        + "                    OR (launcher_ippn LIKE '~nld.%' AND source_ippn = launcher_ippn)\n"
                        + "                )\n"
                        + "        ORDER BY timestamp ASC\n"
                        + "        ");
                    try {
                        stmt.bindString(s, 1);
                        // Column positions are looked up once by name before the loop, so the row
                        // reads below do not depend on the column order that SELECT * returns.
                        int idColumn = CursorColumns.columnIndex(stmt, "id");
                        int idColumn2 = CursorColumns.columnIndex(stmt, "icon_resource_name");
                        int idColumn3 = CursorColumns.columnIndex(stmt, "icon_package_name");
                        int idColumn4 = CursorColumns.columnIndex(stmt, "icon_class_name");
                        int idColumn5 = CursorColumns.columnIndex(stmt, "source_ippn");
                        int idColumn6 = CursorColumns.columnIndex(stmt, "launcher_ippn");
                        int idColumn7 = CursorColumns.columnIndex(stmt, "flags");
                        int idColumn8 = CursorColumns.columnIndex(stmt, "timestamp");
                        int idColumn9 = CursorColumns.columnIndex(stmt, "item_id");
                        int idColumn10 = CursorColumns.columnIndex(stmt, "item_type");
                        ArrayList<CustomIcon> out = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long rowId = stmt.getLong(idColumn);
                            // Only the three icon_* columns are checked for SQL NULL and mapped to
                            // Java null; the other columns are read directly.
                            String iconResourceName = stmt.isNull(idColumn2) ? null : stmt.getString(idColumn2);
                            String iconPackageName = stmt.isNull(idColumn3) ? null : stmt.getString(idColumn3);
                            String iconClassName = stmt.isNull(idColumn4) ? null : stmt.getString(idColumn4);
                            String sourceIppn = stmt.getString(idColumn5);
                            String launcherIppn = stmt.getString(idColumn6);
                            int flags = (int) stmt.getLong(idColumn7);
                            long timestamp = stmt.getLong(idColumn8);
                            // item_id and item_type are narrowed from long to int and packed
                            // together into an IconSize that is passed to the CustomIcon.
                            int itemId = (int) stmt.getLong(idColumn9);
                            int itemType = (int) stmt.getLong(idColumn10);
                            out.add(new CustomIcon(rowId, new IconSize(itemId, itemType), iconResourceName, iconPackageName, iconClassName, sourceIppn, launcherIppn, flags, timestamp));
                        }
                        // Returns an empty list, never null, when no row matches.
                        return out;
                    } finally {
                        stmt.close();
                    }
                }
                case 4:
                {
                    final Database2 db = (Database2) arg;
                    // Same row mapping as branch 3, but launcher_ippn must equal the string
                    // exactly, with no LIKE matching and no prefix alternative.
                    QueryCursor stmt = db.compileQuery(
                        "\n        SELECT * FROM CustomIcon\n"
                        + "        WHERE launcher_ippn = (?) AND flags & 1 == 0\n"
                        + "        ORDER BY timestamp ASC\n"
                        + "        ");
                    try {
                        stmt.bindString(s, 1);
                        int idColumn = CursorColumns.columnIndex(stmt, "id");
                        int idColumn2 = CursorColumns.columnIndex(stmt, "icon_resource_name");
                        int idColumn3 = CursorColumns.columnIndex(stmt, "icon_package_name");
                        int idColumn4 = CursorColumns.columnIndex(stmt, "icon_class_name");
                        int idColumn5 = CursorColumns.columnIndex(stmt, "source_ippn");
                        int idColumn6 = CursorColumns.columnIndex(stmt, "launcher_ippn");
                        int idColumn7 = CursorColumns.columnIndex(stmt, "flags");
                        int idColumn8 = CursorColumns.columnIndex(stmt, "timestamp");
                        int idColumn9 = CursorColumns.columnIndex(stmt, "item_id");
                        int idColumn10 = CursorColumns.columnIndex(stmt, "item_type");
                        ArrayList<CustomIcon> out = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            long rowId = stmt.getLong(idColumn);
                            String iconResourceName = stmt.isNull(idColumn2) ? null : stmt.getString(idColumn2);
                            String iconPackageName = stmt.isNull(idColumn3) ? null : stmt.getString(idColumn3);
                            String iconClassName = stmt.isNull(idColumn4) ? null : stmt.getString(idColumn4);
                            String sourceIppn = stmt.getString(idColumn5);
                            String launcherIppn = stmt.getString(idColumn6);
                            int flags = (int) stmt.getLong(idColumn7);
                            long timestamp = stmt.getLong(idColumn8);
                            int itemId = (int) stmt.getLong(idColumn9);
                            int itemType = (int) stmt.getLong(idColumn10);
                            out.add(new CustomIcon(rowId, new IconSize(itemId, itemType), iconResourceName, iconPackageName, iconClassName, sourceIppn, launcherIppn, flags, timestamp));
                        }
                        return out;
                    } finally {
                        stmt.close();
                    }
                }
                case 5:
                {
                    final Database2 db = (Database2) arg;
                    // Finds icon resource names that appear more than once among type-2 CustomIcon
                    // rows joined to type-3 Shortcut rows, most frequent first. Each name is
                    // listed once because of GROUP BY, and names that appear only once are dropped
                    // by the HAVING clause.
                    QueryCursor stmt = db.compileQuery(
                        "\n        SELECT C.icon_resource_name FROM CustomIcon C\n"
                        + "        JOIN Shortcut S ON C.item_id = S.id\n"
                        + "        WHERE S.type = 3\n"
                        + "            AND C.item_type = 2\n"
                        + "            AND C.launcher_ippn = (?)\n"
                        + "            AND C.source_ippn = (?)\n"
                        + "            AND C.icon_resource_name IS NOT NULL\n"
                        + "        GROUP BY C.icon_resource_name\n"
                        + "        HAVING COUNT(*) > 1\n"
                        + "        ORDER BY COUNT(*) DESC\n"
                        + "        ");
                    try {
                        // The same string is bound to both placeholders, so only rows where
                        // launcher_ippn and source_ippn both equal it are counted.
                        stmt.bindString(s, 1);
                        stmt.bindString(s, 2);
                        ArrayList<Object> out = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            // Column 0 is the only selected column, icon_resource_name, which the
                            // query has already restricted to non-null values.
                            out.add(stmt.getString(0));
                        }
                        return out;
                    } finally {
                        stmt.close();
                    }
                }
                case 6:
                {
                    final DialogBuilder setTitle = (DialogBuilder) arg;
                    ActivityContext context = setTitle.context;
                    setTitle.setTitle(context.getText(R.string.backup_restore_failed));
                    // The string is the first format argument and the literal extension ".nlb" the
                    // second, for the invalid-extension message.
                    Assertions.setMessage(setTitle, Formatting.formatString(context, R.string.backup_restore_failed_cause_invalid_extension, new FormatArgument(s), new FormatArgument(".nlb")), 6);
                    Assertions.setPositiveButton$default(setTitle, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 7:
                {
                    final ChoiceSheet setTitle2 = (ChoiceSheet) arg;
                    ActivityContext context2 = setTitle2.context;
                    setTitle2.setTitle(context2.getText(R.string.restore_backup));
                    // Two message blocks are added in order: the confirmation prompt built with
                    // the string, then a fixed override description.
                    DialogHelper.setMessage$default(setTitle2, Formatting.formatString(context2, R.string.restore_backup_confirmation_prompt, new FormatArgument(s)), 14);
                    DialogHelper.setMessage$default(setTitle2, context2.getText(R.string.backup_restore_dialog_item_override_description), 14);
                    DialogHelper.setPositiveButton$default(setTitle2, context2.getText(R.string.button_confirm), null, 6);
                    // Unlike the DialogBuilder branches, this one shows the sheet itself, so the
                    // caller must not show it again.
                    DialogHelper.show(setTitle2);
                    return unit;
                }
                case 8:
                {
                    final DialogBuilder setTitle8 = (DialogBuilder) arg;
                    // Here the captured string becomes the dialog title; the fixed text comes from
                    // the resource passed to formatMessage.
                    setTitle8.setTitle(s);
                    Assertions.setPositiveButton$default(setTitle8, Checks.formatMessage(setTitle8.context, R.string.backup_restore_failed_cause_invalid_file, setTitle8, 6, R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 9:
                {
                    final DialogBuilder setTitle3 = (DialogBuilder) arg;
                    // Same layout as branch 8, differing only in the resource used for the
                    // message.
                    setTitle3.setTitle(s);
                    Assertions.setPositiveButton$default(setTitle3, Checks.formatMessage(setTitle3.context, R.string.backup_restore_failed_cause_invalid_user, setTitle3, 6, R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 10:
                {
                    final DialogBuilder setTitle4 = (DialogBuilder) arg;
                    Context context3 = setTitle4.context;
                    setTitle4.setTitle(context3.getText(R.string.error_unknown));
                    // The string is shown verbatim as the message, under a generic unknown-error
                    // title.
                    Assertions.setMessage(setTitle4, s, 6);
                    Assertions.setPositiveButton$default(setTitle4, context3.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 11:
                {
                    final DialogBuilder setView = (DialogBuilder) arg;
                    // The same string goes both to the preview controller and to the view holder
                    // that binds the layout.
                    ShortcutPreviewController controller = new ShortcutPreviewController(s, null);
                    setView.setView(R.layout.dialog_content_shortcut_preview, new DialogViewHolder(controller, s));
                    Assertions.setPositiveButton$default(setView, DialogText.buildMessage(setView.context, R.string.account_login_success_dialog_title, setView, R.string.button_great), null, true, false, null, 58);
                    return unit;
                }
                case 12:
                {
                    final Database2 db = (Database2) arg;
                    // Looks up a purchase by token; no ORDER BY or LIMIT is used, so if several
                    // rows share the token, only the first one the cursor returns is read.
                    QueryCursor stmt = db.compileQuery("SELECT * FROM Purchase WHERE purchase_token = ?");
                    try {
                        stmt.bindString(s, 1);
                        int idColumn = CursorColumns.columnIndex(stmt, "purchase_token");
                        int idColumn2 = CursorColumns.columnIndex(stmt, "sku");
                        int idColumn3 = CursorColumns.columnIndex(stmt, "purchase_time");
                        int idColumn4 = CursorColumns.columnIndex(stmt, "order_id");
                        int idColumn5 = CursorColumns.columnIndex(stmt, "jwt");
                        int idColumn6 = CursorColumns.columnIndex(stmt, "flags");
                        // Stays null when no purchase has the token, so callers must handle a null
                        // result.
                        TaggedRecord taggedRecord = null;
                        if (stmt.moveToNext()) {
                            String columnPurchaseToken = stmt.getString(idColumn);
                            String columnSku = stmt.getString(idColumn2);
                            long columnPurchaseTime = stmt.getLong(idColumn3);
                            String columnOrderId = stmt.getString(idColumn4);
                            // Of all the columns, only jwt is checked for SQL NULL; flags is
                            // narrowed from long to int.
                            taggedRecord = new TaggedRecord(columnPurchaseToken, columnSku, columnPurchaseTime, columnOrderId, stmt.isNull(idColumn5) ? null : stmt.getString(idColumn5), (int) stmt.getLong(idColumn6));
                        }
                        return taggedRecord;
                    } finally {
                        stmt.close();
                    }
                }
                case 13:
                {
                    DialogBuilder setTitle5 = (DialogBuilder) arg;
                    Context context4 = setTitle5.context;
                    setTitle5.setTitle(context4.getString(R.string.invite_gift_dialog_title));
                    Assertions.setIcon(setTitle5, R.drawable.ic_ip_act_ic_fluent_gift, 2);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The string is put into the reward placeholder text before any styling is
                    // applied.
                    SpannableString reward = SpannableString.valueOf(context4.getString(R.string.invite_reward_placeholder, s));
                    // Applied over the whole reward text before it is inserted into the message.
                    reward.setSpan(new StyleSpan(Typeface.BOLD), 0, reward.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // formatText places the bold reward inside the gift message; the builder is
                    // then copied into an immutable SpannedString for the dialog.
                    builder.append(Formatting.formatText(context4, R.string.invite_gift_dialog_message, reward));
                    Assertions.setMessage(setTitle5, new SpannedString(builder), 6);
                    Assertions.setPositiveButton$default(setTitle5, context4.getText(R.string.invite_gift_dialog_confirm), null, false, false, null, 62);
                    // This is the only branch that adds a negative button as well as a positive
                    // one.
                    Assertions.setNegativeButton$default(setTitle5, context4.getText(R.string.button_maybe_later), null, 6);
                    return unit;
                }
                case 14:
                {
                    DialogBuilder setTitle6 = (DialogBuilder) arg;
                    Context context5 = setTitle6.context;
                    setTitle6.setTitle(context5.getText(R.string.error_unknown));
                    // The string is formatted into the secret-command error message, unlike branch
                    // 10, which shows the string as it is.
                    Assertions.setMessage(setTitle6, context5.getString(R.string.secret_command_dialog_error_message, s), 6);
                    Assertions.setPositiveButton$default(setTitle6, context5.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 15:
                {
                    final Database2 db = (Database2) arg;
                    // Removes every SimilarApp row whose original package is the string; stepping
                    // once runs it, as in branch 2.
                    QueryCursor stmt = db.compileQuery(
                        "\n        DELETE FROM SimilarApp\n"
                        + "        WHERE original_app_package_name = (?)\n"
                        + "        ");
                    try {
                        stmt.bindString(s, 1);
                        stmt.moveToNext();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                }
                case 16:
                {
                    final Database2 db = (Database2) arg;
                    // Reads the similar apps for one original package in similar_app_index order,
                    // so the list order follows that stored index.
                    QueryCursor stmt = db.compileQuery(
                        "\n        SELECT *\n"
                        + "        FROM SimilarApp\n"
                        + "        WHERE original_app_package_name = (?)\n"
                        + "        ORDER BY similar_app_index\n"
                        + "        ");
                    try {
                        stmt.bindString(s, 1);
                        int idColumn = CursorColumns.columnIndex(stmt, "original_app_package_name");
                        int idColumn2 = CursorColumns.columnIndex(stmt, "similar_app_package_name");
                        int idColumn3 = CursorColumns.columnIndex(stmt, "similar_app_index");
                        int idColumn4 = CursorColumns.columnIndex(stmt, "flags");
                        int idColumn5 = CursorColumns.columnIndex(stmt, "timestamp");
                        ArrayList<SimilarApp> out = new ArrayList<>();
                        while (stmt.moveToNext()) {
                            String origin = stmt.getString(idColumn);
                            String similar = stmt.getString(idColumn2);
                            int similarIndex = (int) stmt.getLong(idColumn3);
                            int flags = (int) stmt.getLong(idColumn4);
                            long timestamp = stmt.getLong(idColumn5);
                            // Returns an empty list when the package has no rows.
                            out.add(new SimilarApp(origin, similar, similarIndex, flags, timestamp));
                        }
                        return out;
                    } finally {
                        stmt.close();
                    }
                }
                case 17:
                {
                    // The argument is cast to SubSequenceRange and then used through its
                    // BoundedRange start and end.
                    BoundedRange range = (SubSequenceRange) arg;
                    // end is treated as inclusive, so one is added for subSequence. For example,
                    // start 2 and end 4 on "abcdef" give "cde". If end + 1 is past the string
                    // length, or start is greater than end + 1, subSequence throws.
                    return s.subSequence(range.start, range.end + 1).toString();
                }
                case 18:
                {
                    final DialogBuilder setTitle7 = (DialogBuilder) arg;
                    setTitle7.setTitle(setTitle7.context.getText(R.string.analytics_request_data_successful_title));
                    // The string is passed to the LinkClickListener that handles the positive
                    // button, which is labelled as an open-link button.
                    Assertions.setPositiveButton$default(setTitle7, Checks.formatMessage(setTitle7.context, R.string.analytics_request_data_successful_summary, setTitle7, 6, R.string.button_open_link), null, false, false, new LinkClickListener(s, null, 1), 30);
                    // The subtitle is set to null after the buttons are configured.
                    setTitle7.setSubtitle(null);
                    return unit;
                }
                default:
                    // Branch codes outside 0 to 18 do nothing and return the captured string
                    // unchanged.
                    return s;
            }
        } catch (Throwable e) {
            // rethrow always throws, so this throw statement is never reached; it is written only
            // so the compiler accepts that the catch block ends.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown with
        // its own type and stack trace, and a checked exception passes through even though invoke
        // does not declare it.
        throw (T) thrown;
    }
}
