/*
 * Runs one of many small jobs, chosen by a numeric id, for each invoke call. The jobs are SQL
 * schema migrations on a DatabaseConnection, dialog and choice-sheet setups that fill in titles,
 * messages and buttons, icon and drawable factories that read a Context, and plain accessors on
 * holder objects. Each branch casts its argument to the type it needs. It returns either a built
 * value or UnitValue.INSTANCE when it only has side effects. Case 6 creates a second instance with
 * id 0 to turn each NotificationCategory into one WHEN branch of a SQL CASE expression. Within
 * each migration the statements run in the written order, because later statements read tables,
 * columns or flag bits that earlier ones create or rewrite.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;

import kotlin.jvm.functions.Function1;

// One class backs several unrelated callbacks; the id picks which one runs.
public final class MigrationAction implements Callback2, Function1 {
    /**
     * Set once at construction and read by invoke on every call. Ids 0 to 28 have their own
     * branches; any other value, negative ones included, falls to the default branch, which
     * deletes Feed rows.
     */
    public final int id;

    /**
     * Stores the id without checking it, so an id with no case of its own only shows its effect
     * when invoke runs the default branch.
     */
    public MigrationAction(int i) {
        this.id = i;
    }

    /**
     * The caller must pass an argument of the type that the id's branch casts to, or the cast
     * throws ClassCastException. Branches that only run SQL or configure a builder return
     * UnitValue.INSTANCE; the others return the object they build.
     */
    @Override // app.core.Callback2
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                NotificationCategory category = (NotificationCategory) obj;
                // Produces one line of the CASE expression built in case 6. For example, a
                // category whose string form is s and whose int form is n yields WHEN 's' THEN n.
                return "WHEN '" + category.getAsString() + "' THEN " + category.getAsInt();
            // Repacks Feed ids for rows of type 1 or 3. The part above bit 16 moves up to start at
            // bit 24, and the low 16 bits stay. For id 0x00030005 this gives (3 << 24) | 5 =
            // 0x03000005. Bits 16 to 23 of the result are always zero, and rows of other types
            // keep their ids.
            case 1:
                ((DatabaseConnection) obj).execute("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                return UnitValue.INSTANCE;
            // Replaces CustomIcon with a new layout and links App and Shortcut rows to it. First
            // it adds the custom_icon_id columns and creates SimilarApp. Next it turns '~none~'
            // pack names into empty strings, so the copied source_ippn and launcher_ippn values
            // already have the new form. Then it builds and fills CustomIconTemp, swaps it in,
            // fills custom_icon_id and finally clears bit 64, which the copy relies on to pick
            // rows.
            case 2:
                DatabaseConnection connection = (DatabaseConnection) obj;
                MessageBuilder.executeAll(connection, "ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ", "UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                connection.execute("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                // The new table's INTEGER PRIMARY KEY id is SQLite's rowid alias. The copy below
                // lists no id, so each inserted row gets a fresh id.
                connection.execute(IndentUtil.indent("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                // The index is created on the temporary table. SQLite moves an index along with
                // its table on rename, so after the swap below it applies to CustomIcon.
                connection.execute("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                // Read once before the copy, so every migrated icon row gets the same timestamp.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // Copies only icons whose App or Shortcut row still has flag 64 set and
                    // whose icon column matches. INSERT OR IGNORE drops rows that would break
                    // the unique (item_type, item_id, launcher_ippn) index instead of failing.
                    connection.execute("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + currentTimeMillis + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                } catch (SQLException e) {
                    // A failed copy is only logged. The steps below still drop the old CustomIcon,
                    // so the new table may then hold fewer rows or none. In that case the
                    // custom_icon_id updates leave NULL for items without a row.
                    ErrorReporter.logThrowable(e);
                }
                // The custom_icon_id updates must follow the rename, since their subqueries read
                // CustomIcon.id from the new table; items with no matching row get NULL. An item
                // with rows for several launcher_ippn values receives the id of only one of them,
                // because a scalar subquery in SQLite yields just its first row.
                MessageBuilder.executeAll(connection, "DROP TABLE CustomIcon", "ALTER TABLE CustomIconTemp RENAME TO CustomIcon", "UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)", "UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Runs only after the copy, because the copy's filter reads bit 64; clearing the
                // bit earlier would leave nothing to copy. The mask ~64 keeps every other bit of
                // flags.
                connection.execute("UPDATE App SET flags = flags & ~64");
                connection.execute("UPDATE Shortcut SET flags = flags & ~64");
                return UnitValue.INSTANCE;
            case 3:
                ((DatabaseConnection) obj).execute("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                return UnitValue.INSTANCE;
            // Adds lookup indexes on custom_icon_id and deletes every Shortcut row that has bit 32
            // set. The index statements use IF NOT EXISTS, but the two DROP TABLE statements do
            // not, so Post and VoteOption must still exist or SQLite reports an error.
            case 4:
                DatabaseConnection connection2 = (DatabaseConnection) obj;
                MessageBuilder.executeAll(connection2, "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)", "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)", "DELETE FROM Shortcut WHERE flags & 32 != 0", "DROP TABLE Post");
                connection2.execute("DROP TABLE VoteOption");
                return UnitValue.INSTANCE;
            // Cleans usage data and adds section_label to three item tables. Survey rows with
            // question_type 0 and activity rows of types 0 and 2 to 6 are removed. Activities keep
            // only durations from 1 to 86400000 inclusive, and purchases lose bits 256 and 32
            // (mask 288). A NOT NULL column needs a default when added, and that default gives
            // every existing row the label '#'.
            case 5:
                DatabaseConnection connection3 = (DatabaseConnection) obj;
                MessageBuilder.executeAll(connection3, "DELETE FROM Survey WHERE question_type = 0", "DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)", "DELETE FROM Activity WHERE duration < 1 OR duration > 86400000", "UPDATE Purchase SET flags = flags & ~(256 | 32)");
                connection3.execute("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                connection3.execute("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                connection3.execute("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                return UnitValue.INSTANCE;
            case 6:
                DatabaseConnection connection4 = (DatabaseConnection) obj;
                connection4.execute("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'user' INTEGER NOT NULL,\n    'package_name' TEXT NOT NULL,\n    'channel_id' TEXT NOT NULL,\n    'parent_channel_id' TEXT,\n    'channel_name' TEXT\n)");
                // One row per channel, enforced by the unique index on user, package and channel
                // id. Each notification then stores only channel_internal_id.
                connection4.execute("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                connection4.execute(IndentUtil.indent("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            "));
                // Created on the temporary table; the index carries over to Notification when the
                // table is renamed below.
                connection4.execute("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                // Takes one channel per (user, package, channel_id) group. With a single max()
                // aggregate, SQLite fills the bare columns from the row with the latest post_time,
                // so parent_channel_id and channel_name come from the newest notification. A NULL
                // channel_id is stored as '', which fits the NOT NULL column and matches the
                // COALESCE in the join below.
                connection4.execute("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, ''),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                // Copies each notification and finds its channel_internal_id by joining on user,
                // package and the same COALESCE of channel_id. key_hash becomes 0 for every row,
                // and a NULL sentiment becomes -2. The category CASE gets one WHEN line per
                // NotificationCategory entry, through a MigrationAction with id 0; any value none
                // of them matches maps to NONE's int. After the swap, type 1 activities with
                // durations outside 1 to 10800000 are deleted.
                MessageBuilder.executeAll(connection4, IndentUtil.indent("\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                " + CollectionUtils2.joinToString(NotificationCategory.getEntries(), "\n", null, null, new MigrationAction(0), 30) + "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            "), "DROP TABLE Notification", "ALTER TABLE NotificationTemp RENAME TO Notification", "DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                return UnitValue.INSTANCE;
            // Adds the app-use tables and replaces Survey with SurveyResponse, keyed by timestamp
            // alone. AppUseSession is declared before AppUseId, which SQLite accepts because a
            // foreign key target is only looked up when rows are written. Since start_time is the
            // primary key, two sessions can't share a start time. When foreign keys are enabled,
            // deleting an AppUseId row also removes that package's sessions.
            case 7:
                DatabaseConnection connection5 = (DatabaseConnection) obj;
                MessageBuilder.executeAll(connection5, "CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)", "CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)", "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')", "DROP TABLE IF EXISTS Survey");
                connection5.execute("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
                return UnitValue.INSTANCE;
            // Drops the three tables that case 7 creates and recreates Survey with one answer per
            // question_type and question_reference pair. IF EXISTS lets this run whether or not
            // case 7 ran before.
            case 8:
                MessageBuilder.executeAll((DatabaseConnection) obj, "DROP TABLE IF EXISTS AppUseId", "DROP TABLE IF EXISTS AppUseSession", "DROP TABLE IF EXISTS SurveyResponse", "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return UnitValue.INSTANCE;
            case 9:
                ((DatabaseConnection) obj).execute("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                return UnitValue.INSTANCE;
            // Cases 10 to 12 fill a dialog for the deep links check. Cases 10 and 11 show a fixed
            // message under the same title; case 12 shows a Success title and an okay button.
            case 10:
                DialogBuilder builder = (DialogBuilder) obj;
                builder.setTitle(builder.resources.getText(R.string.deep_links_check_title));
                CoroutineLauncher.showMessage(builder, "Cannot check that on below Android 12", 6);
                return UnitValue.INSTANCE;
            case 11:
                DialogBuilder builder2 = (DialogBuilder) obj;
                builder2.setTitle(builder2.resources.getText(R.string.deep_links_check_title));
                CoroutineLauncher.showMessage(builder2, "UserState is null", 6);
                return UnitValue.INSTANCE;
            case 12:
                DialogBuilder builder3 = (DialogBuilder) obj;
                builder3.setTitle("Success");
                CoroutineLauncher.setPositiveButton(builder3, builder3.resources.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitValue.INSTANCE;
            case 13:
                return ((ValueHolder) obj).value;
            case 14:
                AppVoteItem appVoteItem = (AppVoteItem) obj;
                // Joins the label and user id into display text; for example, label Mail with
                // userId 10 gives Mail (10).
                return appVoteItem.label + " (" + appVoteItem.userId + ")";
            case 15:
                Context context = (Context) obj;
                // Ids 15 to 19 return the same kind of adaptive icon: a solid background with a
                // logo as the foreground.
                return new IconDrawResult(new ColorDrawable(Color.WHITE), context.getDrawable(R.drawable.ic_logo_youtube_foreground), true, 8);
            case 16:
                Context context2 = (Context) obj;
                return new IconDrawResult(new ColorDrawable(Color.WHITE), context2.getDrawable(R.drawable.ic_logo_google_translate_foreground), true, 8);
            case 17:
                Context context3 = (Context) obj;
                // The background color is resolved from a color resource against the given
                // context, unlike the fixed white of ids 15 and 16.
                return new IconDrawResult(new ColorDrawable(ColorResolver.create(context3, R.color.wolfram_alpha)), context3.getDrawable(R.drawable.ic_logo_wolfram_alpha_foreground), true, 8);
            case 18:
                Context context4 = (Context) obj;
                return new IconDrawResult(new ColorDrawable(ColorResolver.create(context4, R.color.niagara_ocean)), context4.getDrawable(R.drawable.ic_launcher_foreground), true, 8);
            // Same background, foreground and arguments as case 18, so ids 18 and 19 return equal
            // icons.
            case 19:
                Context context5 = (Context) obj;
                return new IconDrawResult(new ColorDrawable(ColorResolver.create(context5, R.color.niagara_ocean)), context5.getDrawable(R.drawable.ic_launcher_foreground), true, 8);
            case 20:
                Context context6 = (Context) obj;
                // The drawable is wrapped before tinting, and the wrapper is returned. The tint
                // color comes from the context's theme attribute onBackgroundColor.
                Drawable drawable = context6.getDrawable(R.drawable.ic_ip_cat_music);
                int resolveAttrColor = Analytics3.resolveAttrColor(context6, R.attr.onBackgroundColor, null, 6);
                Drawable wrap = DrawableTints.wrap(drawable);
                DrawableTints.setTint(wrap, resolveAttrColor);
                return wrap;
            case 21:
                // Builds the survey onboarding sheet: a message with a sapling icon, then two
                // descriptive options, each keyed by a new Object so that no two keys are equal.
                // It ends with a count me in prompt and a no thanks negative button.
                ChoiceSheet builder4 = (ChoiceSheet) obj;
                Context context7 = builder4.context;
                builder4.setMessage(context7.getText(R.string.wi_survey_onboarding_tip_message));
                builder4.iconRes = R.drawable.ic_ip_act_sapling;
                builder4.hasIcons = true;
                DialogBuilderUtils.addOption(builder4, new Object(), context7.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context7.getText(R.string.wi_survey_onboarding_dialog_opinion_description), builder4.loadIcon(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                DialogBuilderUtils.addOption(builder4, new Object(), context7.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context7.getText(R.string.wi_survey_onboarding_dialog_surveys_description), builder4.loadIcon(R.drawable.ic_ip_act_survey), null, false, 880);
                DialogBuilderUtils.addPrompt(builder4, context7.getText(R.string.button_count_me_in), null, 6);
                builder4.setNegativeButton(context7.getText(R.string.button_no_thanks), null);
                return UnitValue.INSTANCE;
            case 22:
                Context context8 = (Context) obj;
                // The six options run from very dissatisfied to very satisfied. Only the two
                // extremes use the constructor that also takes a description; the four middle ones
                // pass 4 in its place.
                return new ChoiceItem(SurveyQuestionType.PHONE_SATISFACTION, null, context8.getText(R.string.wi_survey_phone_satisfaction_title), null, null, ArrayUtils2.listOf(new SurveyResponseOption[]{new SurveyResponseOption(SurveyResponseType.VERY_DISSATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), context8.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied), new SurveyResponseOption(SurveyResponseType.DISSATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4), new SurveyResponseOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4), new SurveyResponseOption(SurveyResponseType.SLIGHTLY_SATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4), new SurveyResponseOption(SurveyResponseType.SATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4), new SurveyResponseOption(SurveyResponseType.VERY_SATISFIED, context8.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), context8.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied)}), 954);
            case 23:
                DialogBuilder builder5 = (DialogBuilder) obj;
                ResourceText resourceText = builder5.resources;
                CoroutineLauncher.showMessage(builder5, DialogText.resolve(resourceText, R.string.wi_survey_unwanted_overall_app_use_prompt, builder5, R.string.wi_survey_unwanted_overall_app_use_message), 6);
                CoroutineLauncher.setPositiveButton(builder5, resourceText.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitValue.INSTANCE;
            case 24:
                DialogBuilder builder6 = (DialogBuilder) obj;
                ResourceText resourceText2 = builder6.resources;
                CoroutineLauncher.showMessage(builder6, DialogText.resolve(resourceText2, R.string.wi_survey_stop_receiving_surveys_title, builder6, R.string.wi_survey_stop_receiving_surveys_message), 6);
                CoroutineLauncher.setPositiveButton(builder6, resourceText2.getText(R.string.button_confirm), null, false, false, null, 62);
                return UnitValue.INSTANCE;
            case 25:
                ChoiceSheet builder7 = (ChoiceSheet) obj;
                Context context9 = builder7.context;
                builder7.setMessage(context9.getText(R.string.dc_survey_how_did_you_discovery_title));
                // Each choice is keyed by a fixed string such as PersonalRecommendation, which
                // names the answer apart from its shown text. Only the Google Play Store option
                // adds a description, and it passes 1016 where the others pass 1020.
                DialogBuilderUtils.addChoice(builder7, "PersonalRecommendation", context9.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                DialogBuilderUtils.addChoice(builder7, "Advertisement", context9.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                DialogBuilderUtils.addChoice(builder7, "GooglePlayStore", context9.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context9.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                DialogBuilderUtils.addChoice(builder7, "SocialMedia", context9.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                DialogBuilderUtils.addChoice(builder7, "TechNews", context9.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                DialogBuilderUtils.addChoice(builder7, "IDoNotRemember", context9.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                builder7.setNegativeButton(context9.getText(R.string.survey_answer_decline), null);
                // The footer holds the bold participation text, then char 8239, then a span made
                // from the heart drawable.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(BitmapCache.bold(context9.getText(R.string.survey_participation_improves_niagara_launcher)));
                spannableStringBuilder.append((char) 8239);
                ColorResolver.applySpan(spannableStringBuilder, new AppNameProvider(context9.getDrawable(R.drawable.ic_ip_act_heart), 1.8f, true));
                DialogBuilderUtils.setFooter(builder7, spannableStringBuilder, 12);
                return UnitValue.INSTANCE;
            case 26:
                DialogBuilder builder8 = (DialogBuilder) obj;
                // The title is formatted from the usage_breaker and state_enabled strings with the
                // concatenation_space string. The dialog also gets a timer icon and an okay
                // button.
                builder8.setTitle(SummaryFormatter.format(builder8.resources, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                CoroutineLauncher.setIcon(builder8, R.drawable.ic_ip_act_timer, 2);
                CoroutineLauncher.setPositiveButton(builder8, builder8.resources.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitValue.INSTANCE;
            case 27:
                return ((ContextHolder) obj).context;
            case 28:
                return ((KindHolder) obj).kind;
            // Reached by every id not listed above. Deletes each Feed row of type 3 through a
            // compiled statement whose single ? is bound at index 1, the first placeholder, to the
            // value 3.
            default:
                QueryCursor compileStatement = ((Database2) obj).compileStatement("DELETE FROM Feed WHERE type = (?)");
                try {
                    compileStatement.bindLong(1, 3L);
                    compileStatement.executeUpdate();
                    return UnitValue.INSTANCE;
                } finally {
                    compileStatement.close();
                }
        }
    }
}
