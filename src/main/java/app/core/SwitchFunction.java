/*
 * Runs one of many unrelated one-argument callbacks, chosen by the caseId fixed at construction.
 * invoke casts its argument to the type that case expects, runs the case, and returns either a
 * computed value or the shared UnitValue.INSTANCE. Database cases compile SQL on the given
 * Database2, step through the rows, read the columns and close the statement in a finally block,
 * so it is released even when reading throws. Dialog cases fill a DialogBuilder's title, message,
 * icon and buttons, looking up strings through its context. Arcade cases read and update the
 * game's GameState and preferences and launch coroutine blocks on its scope.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$AnyconsVariant;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Bundles several small one-argument callbacks; {@link #caseId} selects which one runs.
 */
public final class SwitchFunction implements Function1Like {
    /**
     * Read on every invoke call. Values 0 to 27 pick a named case. Any other value falls to the
     * default branch, so an out-of-range id does not fail but runs the progress callback.
     */
    public final int caseId;

    /**
     * Stores the selector as given, with no range check. The caller must pass the id that matches
     * the argument type later handed to invoke.
     */
    public SwitchFunction(int caseId) {
        this.caseId = caseId;
    }

    /**
     * Always selects case 20, the full App table read; the dao argument is not stored.
     */
    public SwitchFunction(AppDao dao) {
        caseId = 20;
    }

    /**
     * Each case casts input to its own expected type, so a mismatched argument raises
     * ClassCastException, which the catch passes on through rethrow. The return is a Boolean,
     * CharSequence, Integer, array, list or UnitValue.INSTANCE, depending on the case.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            // Fetched once so that every case run only for its side effects can return the same
            // singleton.
            UnitValue unit = UnitValue.INSTANCE;
            switch (caseId) {
                case 0:
                    {
                        // Asks whether any Activity row has type 8. The SELECT EXISTS form always
                        // yields a single row holding 0 or 1.
                        DbStatement statement = ((Database2) input)
                                .compileStatement("SELECT EXISTS(SELECT * FROM Activity WHERE type = (?))");
                        long type = 8;
                        boolean result;
                        try {
                            // Binds the only placeholder; statement parameter indexes start at 1,
                            // not 0.
                            statement.bindLong(1, type);
                            // Both a missing row and a 0 value give false. For example, with no
                            // matching rows EXISTS yields 0, so the result is false.
                            if (statement.step() && (int) statement.getLong(0) != 0) {
                                result = true;
                            } else {
                                result = false;
                            }
                        } finally {
                            // Closed in finally so the statement is released even if binding or
                            // stepping throws; the result is returned only after closing.
                            statement.close();
                        }
                        return result;
                    }
                case 1:
                    {
                        // The reference may already be cleared, giving null, in which case nothing
                        // happens. A HomeActivity is left open; every other live activity is
                        // finished.
                        Activity activity = (BaseActivity) ((WeakReference) input).get();
                        if (activity != null && !(activity instanceof HomeActivity)) {
                            activity.finish();
                        }
                        return unit;
                    }
                case 2:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        // Sets only the title and then shows the dialog. Most other dialog cases
                        // here only configure the builder and do not call show.
                        dialog.setTitle(dialog.context.getText(R.string.app_options_add_to_home_screen));
                        Extensions.show(dialog);
                        return unit;
                    }
                case 3:
                    // Cases 3 and 11 both return the loader's label field unchanged.
                    return ((BaseIconLoader) input).label;
                case 4:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        // Cast to BaseActivity, so this case needs a dialog built from such an
                        // activity rather than from any Context.
                        BaseActivity context = (BaseActivity) dialog.context;
                        dialog.setTitle(context.getText(R.string.thank_you));
                        Extensions.setIcon(dialog, R.drawable.ic_ip_act_heart, 2);
                        // The helper receives the thank-you message resource and the okay-button
                        // resource. Whatever text it returns becomes the positive button's label,
                        // and no click handler is passed.
                        Extensions.setPositiveButton(dialog,
                                MessageHelper.setMessageAndGetText(context, R.string.wellbeing_initiative_thank_you,
                                dialog, 6, R.string.button_okay), null, false, false, null, 62);
                        return unit;
                    }
                case 5:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        dialog.setTitle(dialog.context.getText(R.string.share_error_and_usage_reports));
                        Extensions.setPositiveButton(dialog,
                                MessageHelper.setMessageAndGetText(dialog.context,
                                R.string.restart_launcher_to_apply_changes, dialog, 6, R.string.button_okay), null,
                                false, false, null, 62);
                        return unit;
                    }
                case 6:
                    {
                        // The view is cast and nothing more is done; the cast still fails fast
                        // when given a wrong argument type.
                        LottieAnimationView view = (LottieAnimationView) input;
                        return unit;
                    }
                case 7:
                    // Returns the variant's serialized form, cast to CharSequence for callers that
                    // expect text.
                    return (CharSequence) ((AnyconsConfig$AnyconsVariant) input).getSerialized();
                case 8:
                    {
                        ProgressListener listener = (ProgressListener) input;
                        Haptics.Companion.getClass();
                        // Cases 8, 9 and 10 report the same fixed values 0.33, 1 and 10. The
                        // default branch reports 0.25, 2 and 0 instead.
                        listener.onProgress(0.33F, 1, 10);
                        return unit;
                    }
                case 9:
                    {
                        ProgressListener listener = (ProgressListener) input;
                        Haptics.Companion.getClass();
                        listener.onProgress(0.33F, 1, 10);
                        return unit;
                    }
                case 10:
                    {
                        ProgressListener listener = (ProgressListener) input;
                        Haptics.Companion.getClass();
                        listener.onProgress(0.33F, 1, 10);
                        return unit;
                    }
                case 11:
                    return ((BaseIconLoader) input).label;
                case 12:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        BaseActivity context = (BaseActivity) dialog.context;
                        // TitleHelper takes the title and description resources, and the text it
                        // returns is handed to setMessage.
                        Extensions.setMessage(dialog,
                                TitleHelper.setTitleAndGetText(context,
                                R.string.anycons_voting_title, dialog,
                                R.string.select_anycons_pack_prompt_dialog_description), 6);
                        Extensions.setPositiveButton(dialog, context.getText(R.string.button_i_understand),
                                null, false, false, null, 62);
                        return unit;
                    }
                case 13:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        // The tag and the cancelable flag are set before the texts are filled in.
                        // Case 15 follows the same pattern with its own tag and texts.
                        dialog.tag = "confirm_vote";
                        dialog.options.cancelable = true;
                        BaseActivity context = (BaseActivity) dialog.context;
                        Extensions.setMessage(dialog,
                                TitleHelper.setTitleAndGetText(context, R.string.already_voted_title,
                                dialog, R.string.voting_screen_info_one_vote), 6);
                        Extensions.setPositiveButton(dialog, context.getText(R.string.button_i_understand),
                                null, false, false, null, 62);
                        return unit;
                    }
                case 14:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        // Builds the title by joining the voting-title and now-live strings
                        // through the dot concatenation format.
                        dialog.setTitle(SummaryFormatter.format(dialog.context,
                                R.string.concatenation_dot, R.string.anycons_voting_title, R.string.now_live, null,
                                null, 24));
                        // The content uses the large-image layout with the voting cover drawable.
                        dialog.setContent(R.layout.dialog_content_large_image,
                                new CoverImage(R.drawable.anycons_voting_cover, 1));
                        Context context = dialog.context;
                        // The description pairs the tip text with a help-page address.
                        dialog.setDescription(context.getText(R.string.voting_tip_description),
                                "https://help.app.example/article/154-anycons-voting");
                        // Adds two buttons, vote and dismiss, with no click handlers passed; the
                        // dialog is configured but not shown here.
                        Extensions.setPositiveButton(dialog, context.getText(R.string.button_vote), null,
                                false, false, null, 62);
                        Extensions.setNegativeButton(dialog, context.getText(R.string.button_dismiss),
                                null, 6);
                        return unit;
                    }
                case 15:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        dialog.tag = "confirm_individual_vote";
                        dialog.options.cancelable = true;
                        BaseActivity context = (BaseActivity) dialog.context;
                        Extensions.setMessage(dialog,
                                TitleHelper.setTitleAndGetText(context,
                                R.string.too_many_votes_dialog_title, dialog, R.string.too_many_votes_dialog_description),
                                6);
                        Extensions.setPositiveButton(dialog, context.getText(R.string.button_okay), null,
                                false, false, null, 62);
                        return unit;
                    }
                case 16:
                    // Cases 16 and 17 both map a vote record to its appId.
                    return ((AppVoteRecord) input).appId;
                case 17:
                    return ((AppVoteRecord) input).appId;
                case 18:
                    {
                        DbStatement statement = ((Database2) input)
                                .compileStatement("SELECT MAX(id) FROM App");
                        try {
                            // Returns the highest App id as an Integer, or null when the table is
                            // empty. MAX over no rows yields one row holding NULL, which isNull
                            // detects before any read.
                            return statement.step() && !statement.isNull(0)
                                    ? Integer.valueOf((int) statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 19:
                    {
                        DbStatement statement = ((Database2) input)
                                .compileStatement("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ");
                        try {
                            ArrayList<MediaItemInfo> list = new ArrayList<>();
                            // Columns are read by position, so their order must stay in step with
                            // the SELECT list.
                            while (statement.step()) {
                                String packageName = statement.getString(0);
                                String className = statement.getString(1);
                                int flags = (int) statement.getLong(2);
                                long versionCode = statement.getLong(3);
                                long lastUpdatedDate = statement.getLong(4);
                                long user = statement.getLong(5);
                                long installDate = statement.getLong(6);
                                // Each column is copied into a MediaItemInfo field: package_name
                                // into label, class_name into title, user into modifiedAt, and so
                                // on. Readers of the array must follow this mapping.
                                MediaItemInfo app = new MediaItemInfo();
                                app.label = packageName;
                                app.title = className;
                                app.modifiedAt = user;
                                app.priority = flags;
                                app.duration = versionCode;
                                app.addedAt = lastUpdatedDate;
                                app.sizeBytes = installDate;
                                list.add(app);
                            }
                            // An empty result yields a zero-length array, not null.
                            return list.toArray(new MediaItemInfo[0]);
                        } finally {
                            statement.close();
                        }
                    }
                case 20:
                    {
                        DbStatement statement = ((Database2) input)
                                .compileStatement("\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, section_label, custom_icon_id\n        FROM App\n        ");
                        try {
                            ArrayList<AppInfo3> list = new ArrayList<>();
                            while (statement.step()) {
                                int id = (int) statement.getLong(0);
                                String packageName = statement.getString(1);
                                String className = statement.getString(2);
                                long user = statement.getLong(3);
                                int flags = (int) statement.getLong(4);
                                int iconColor = (int) statement.getLong(5);
                                long versionCode = statement.getLong(6);
                                long installDate = statement.getLong(7);
                                long addedToDbDate = statement.getLong(8);
                                long lastUpdatedDate = statement.getLong(9);
                                int usage = (int) statement.getLong(10);
                                int storeCat = (int) statement.getLong(11);
                                long categories = statement.getLong(12);
                                String label = statement.getString(13);
                                String normalizedLabel = statement.getString(14);
                                CategoryType.Companion.getClass();
                                // The category is parsed from the normalized_label column; that
                                // column's raw text is not otherwise stored in the AppInfo3.
                                CategoryType category = CategoryTypeParser.parse(normalizedLabel);
                                String sectionLabel = statement.getString(15);
                                // custom_icon_id may be NULL, so it is boxed, which keeps a
                                // missing value distinct from 0.
                                Long customIconId = statement.isNull(16) ? null : Long.valueOf(statement.getLong(16));
                                list.add(new AppInfo3(id, packageName, className, user, flags, iconColor, versionCode,
                                        installDate, addedToDbDate, lastUpdatedDate, usage, storeCat, categories, label,
                                        category, sectionLabel, customIconId));
                            }
                            return list.toArray(new AppInfo3[0]);
                        } finally {
                            statement.close();
                        }
                    }
                case 21:
                    {
                        DbStatement statement = ((Database2) input)
                                .compileStatement("DELETE FROM App");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 22:
                    {
                        DialogBuilder dialog = (DialogBuilder) input;
                        // Configures an unknown-error dialog for an invalid link. Unlike case 2,
                        // it does not show the dialog.
                        Extensions.setMessage(dialog,
                                TitleHelper.setTitleAndGetText(dialog.context,
                                R.string.error_unknown, dialog, R.string.invalid_app_link), 6);
                        return unit;
                    }
                case 23:
                    {
                        DbStatement statement = ((Database2) input)
                                .compileStatement("\n        DELETE FROM AppUseId\n        WHERE internal_id NOT IN (SELECT app_id FROM AppUseSession)\n        ");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 24:
                    {
                        DbStatement statement = ((Database2) input)
                                .compileStatement("\n        SELECT * FROM AppUseId\n        ");
                        ArrayList<AppUseIdEntry> entries;
                        try {
                            // Columns are looked up by name because SELECT * fixes no order. The
                            // indexes are resolved once, before the loop.
                            int internalIdColumnIndex = CursorColumns.getColumnIndex(statement,
                                    "internal_id");
                            int packageNameColumnIndex = CursorColumns.getColumnIndex(statement,
                                    "package_name");
                            entries = new ArrayList<>();
                            while (statement.step()) {
                                long internalId = statement.getLong(internalIdColumnIndex);
                                String packageName = statement.getString(packageNameColumnIndex);
                                entries.add(new AppUseIdEntry(packageName, internalId));
                            }
                        } finally {
                            statement.close();
                        }
                        // Returned after close; an empty table gives an empty list.
                        return entries;
                    }
                case 25:
                    {
                        ArcadeGameDialog game = (ArcadeGameDialog) input;
                        // Starts the progress animation before the overlay is attached and before
                        // the game view is removed.
                        ArcadeGameDialog.animateProgress(game, 5, 0.0F, 6);
                        ValueHolder holder = new ValueHolder(1);
                        // The overlay is built from a holder of 1 and attached over the activity's
                        // root view.
                        GradientOverlay overlay = ((GradientOverlayFactory) game.gradientSink)
                                .create(3, holder);
                        HomeActivity activity = game.activity;
                        overlay.attachTo(activity.rootView);
                        ArcadeDialogCoroutine dialogCoroutine = new ArcadeDialogCoroutine(game, null);
                        TaskScope scope = game.scope;
                        // Launches the dialog coroutine on the game's scope; the rest of this case
                        // continues without waiting for it.
                        Extensions.launch(scope, null, dialogCoroutine, 3);
                        activity.rootView.removeView(game.view);
                        GameState state = game.state;
                        // The game is dropped from both the state listeners and the scrollbar's
                        // text-width cache after its view leaves the root view.
                        state.listeners.remove(game);
                        activity.scrollbarController.textWidthCache.remove(game);
                        SharedPreferences preferences = game.preferences;
                        // The stored high score defaults to 0, so any positive first score counts
                        // as a new record.
                        int highScore = preferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
                        int score = state.score;
                        boolean isNewHighScore;
                        // The comparison is strict, so matching the high score is not a record.
                        // For example, a score of 12 against a stored 12 gives false.
                        if (score > highScore) {
                            isNewHighScore = true;
                        } else {
                            isNewHighScore = false;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("score", score);
                        ((EventLogger) game.analytics).logEvent("arcade_game_played", bundle);
                        if (isNewHighScore) {
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", score);
                            // apply writes to disk in the background, but the new value is visible
                            // through this preferences object at once.
                            edit.apply();
                        }
                        Context context = game.context;
                        String widgetStackHint;
                        // Scores of 9 or less add the not-unlocked hint; scores of 10 and above
                        // leave it null.
                        if (score <= 9) {
                            widgetStackHint = context.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text);
                        } else {
                            widgetStackHint = null;
                        }
                        String scoreText;
                        if (isNewHighScore) {
                            scoreText = context.getString(R.string.arcade_game_dialog_new_high_score_text,
                                    Integer.valueOf(score));
                        } else {
                            // With no new record, the label for the old high score and the
                            // no-new-high-score text are joined with a space.
                            scoreText = SummaryFormatter.format(context,
                                    R.string.concatenation_space, 0, 0, ArcadeGameDialog.scoreLabel(highScore),
                                    context.getString(R.string.arcade_game_dialog_no_new_high_score_text,
                                    Integer.valueOf(highScore)), 6);
                        }
                        // With a hint, the two texts are joined with a blank line. For example, a
                        // score of 5 against a high score of 20 gives the no-record text followed
                        // by the hint.
                        String resultText = widgetStackHint != null
                                ? SummaryFormatter.format(context,
                                R.string.concatenation_double_newline, 0, 0, scoreText, widgetStackHint, 6) : scoreText;
                        // The result block receives the record flag, the game, the score and the
                        // final text, and runs on the same scope.
                        Extensions.launch(scope, null,
                                new ArcadeResultBlock(isNewHighScore, game, score, resultText, null), 3);
                        return unit;
                    }
                case 26:
                    {
                        ArcadeGameDialog game = (ArcadeGameDialog) input;
                        // Attaches the widget, then starts the animation from the ratio of
                        // progress to maxProgress.
                        game.widget.attachTo(game.activity.rootView);
                        GameState state = game.state;
                        ArcadeGameDialog.animateProgress(game, 4,
                                state.progress / state.maxProgress, 4);
                        return unit;
                    }
                case 27:
                    {
                        ArcadeGameDialog game = (ArcadeGameDialog) input;
                        game.widget.attachTo(game.activity.rootView);
                        GameState state = game.state;
                        float progress = state.progress / state.maxProgress;
                        // score2 starts at 1.0 and grows by 0.05 per point; for example, a score
                        // of 10 gives 1.5.
                        float score2 = state.score / 20.0F + 1.0F;
                        CoroutineDispatcher dispatcher = DispatcherSet.ui;
                        ProgressAnimation animation = new ProgressAnimation(game, 3, progress, score2, null);
                        // Unlike case 26, the animation runs as a coroutine launched on the ui
                        // dispatcher from DispatcherSet.
                        Extensions.launch(game.scope, dispatcher, animation, 2);
                        return unit;
                    }
                default:
                    {
                        // Reached for any id outside 0 to 27, including negative ones.
                        ProgressListener listener = (ProgressListener) input;
                        Haptics.Companion.getClass();
                        listener.onProgress(0.25F, 2, 0);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Passes the same throwable on, checked exceptions included, without wrapping it. The
            // throw keyword only ends this branch for Java, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable type leave without a matching throws clause;
        // the object thrown is the one received.
        throw (T) thrown;
    }
}
