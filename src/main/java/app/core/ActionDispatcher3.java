/*
 * Implements one callback whose behaviour is chosen by an integer action id fixed at construction.
 * invoke casts its argument to the type that id expects. It then either appends text or events to
 * an ActionDispatcher builder, fills in a dialog or choice sheet, lowercases a string, scales a
 * number, reads or empties the Widget table, cancels a task, or builds a spannable label. Some
 * branches create further instances with other ids and hand them to QueueUtils, so the ids refer
 * to each other. Most branches return UnitValue.INSTANCE, and the rest return the value they
 * compute.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Instances hold no state besides actionId, so one instance can be invoked any number of times and
 * the same id always takes the same branch.
 */
public final class ActionDispatcher3 implements Callback2 {
    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own case, and every other value,
     * negative ones included, falls to the default branch, which expects a Context.
     */
    public final int actionId;

    public ActionDispatcher3(int id) {
        this.actionId = id;
    }

    /**
     * The ConfigHolder argument is never read; this constructor always yields id 26, the branch
     * that reads the Widget table.
     */
    public ActionDispatcher3(ConfigHolder configHolder) {
        this.actionId = 26;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int action = this.actionId;
            UnitValue unit = UnitValue.INSTANCE;
            // No case checks the argument's type before casting, so an object of the wrong type
            // for the id ends in a ClassCastException, which the catch below rethrows as is.
            switch (action) {
                case 0:
                    ActionDispatcher builder = (ActionDispatcher) obj;
                    // Cases 0 and 13 both append a hyphen, and cases 1 and 14 both append a space,
                    // so either id of a pair gives the same result.
                    QueueUtils.appendChar(builder, '-');
                    return unit;
                case 1:
                    ActionDispatcher builder2 = (ActionDispatcher) obj;
                    QueueUtils.appendChar(builder2, ' ');
                    return unit;
                case 2:
                    ActionDispatcher $this$update = (ActionDispatcher) obj;
                    // Calling getClass on the cast argument throws NullPointerException when obj
                    // is null, before any event is queued; the other update branches use the same
                    // check.
                    $this$update.getClass();
                    $this$update.enqueueEvent(new RequestAction(new DefaultAction()));
                    return unit;
                case 3:
                    ActionDispatcher builder3 = (ActionDispatcher) obj;
                    builder3.clear();
                    return unit;
                case 4:
                    ActionDispatcher builder4 = (ActionDispatcher) obj;
                    QueueUtils.appendChar(builder4, ',');
                    return unit;
                case 5:
                    ActionDispatcher $this$update2 = (ActionDispatcher) obj;
                    $this$update2.getClass();
                    TextAppender.appendWord($this$update2, ", ");
                    return unit;
                case 6:
                    ActionDispatcher $this$update3 = (ActionDispatcher) obj;
                    // The preference is read each time invoke runs, not at construction, so every
                    // call sees the current value. Nothing is dispatched when ArrayFactory.isValid
                    // rejects it.
                    PrefValue prefValue = (PrefValue) PrefHolder.prefs.getValue();
                    $this$update3.getClass();
                    if (ArrayFactory.isValid(prefValue)) {
                        $this$update3.dispatchEvent(prefValue.event);
                    }
                    return unit;
                case 7:
                    ActionDispatcher builder5 = (ActionDispatcher) obj;
                    Holder $this$put = DefaultHolders.INSTANCE;
                    return unit;
                case 8:
                    ActionDispatcher builder6 = (ActionDispatcher) obj;
                    QueueUtils.appendChar(builder6, ':');
                    // postStart is called only after the colon has been appended to the builder.
                    builder6.postStart();
                    return unit;
                case 9:
                    ActionDispatcher $this$update4 = (ActionDispatcher) obj;
                    $this$update4.getClass();
                    TextAppender.appendWord($this$update4, "UT");
                    return unit;
                case 10:
                    ActionDispatcher $this$update5 = (ActionDispatcher) obj;
                    $this$update5.getClass();
                    TextAppender.appendWord($this$update5, "Z");
                    return unit;
                case 11:
                    ActionDispatcher builder7 = (ActionDispatcher) obj;
                    // A new dispatcher with id 6, the preference-driven branch above, is passed to
                    // QueueUtils as the callback for the "GMT" text.
                    QueueUtils.appendWithCallback(builder7, "GMT", new ActionDispatcher3(6));
                    return unit;
                case 12:
                    ActionDispatcher builder8 = (ActionDispatcher) obj;
                    QueueMode queueMode = QueueMode.FLUSH;
                    // The FLUSH mode request is queued before QueueUtils.chain is called with the
                    // comma dispatcher (id 4) and the comma-plus-space dispatcher (id 5).
                    builder8.enqueueEvent(new RequestAction(new ModeAction(queueMode)));
                    QueueUtils.chain(builder8, new Callback2[]{new ActionDispatcher3(4)}, new ActionDispatcher3(5));
                    return unit;
                case 13:
                    ActionDispatcher builder9 = (ActionDispatcher) obj;
                    QueueUtils.appendChar(builder9, '-');
                    return unit;
                case 14:
                    ActionDispatcher builder10 = (ActionDispatcher) obj;
                    QueueUtils.appendChar(builder10, ' ');
                    return unit;
                case 15:
                    ActionDispatcher $this$update6 = (ActionDispatcher) obj;
                    $this$update6.getClass();
                    ThemeUpdaterKt.applyTheme($this$update6, 2);
                    return unit;
                case 16:
                    ProgressListener listener = (ProgressListener) obj;
                    Haptics.Companion.getClass();
                    // Two onProgress calls are made back to back with the same first and third
                    // arguments; only the middle value differs, 5 then 6.
                    listener.onProgress(0.1f, 5, 0);
                    listener.onProgress(0.1f, 6, 0);
                    return unit;
                case 17:
                    View view = (View) obj;
                    WallpaperCollectionCompanion companion = WallpaperCollectionActivity.Companion;
                    // The Context used to open the help page comes from the View, which is the
                    // only object this branch receives.
                    HelpLauncher.openUrl(view.getContext(), "https://help.homescreen.example/article/59-klwp-integration");
                    return unit;
                case 18:
                    DialogBuilder $this$show = (DialogBuilder) obj;
                    // Here context is a ResourceText. It supplies the title and, through
                    // ArrayFactory.buildMessage, the notice text and the okay label for the single
                    // primary button.
                    ResourceText resourceText = $this$show.context;
                    $this$show.setTitle(resourceText.getText(R.string.weather_location));
                    $this$show.tag = "WEATHER_LOCATION";
                    CoroutineLauncher.addPrimaryButton($this$show, ArrayFactory.buildMessage(resourceText, R.string.weather_location_notice, $this$show, 6, R.string.button_okay), null, false, false, null, 62);
                    // Cases 18, 19 and 25 clear the listener after adding their buttons; cases 22
                    // and 24 never call setListener.
                    $this$show.setListener(null);
                    return unit;
                case 19:
                    DialogBuilder $this$show2 = (DialogBuilder) obj;
                    ResourceText resourceText2 = $this$show2.context;
                    CoroutineLauncher.setMessage($this$show2, DialogText.buildText(resourceText2, R.string.turn_on_location_title, $this$show2, R.string.turn_on_location_message), 6);
                    // Of the dialogs here, only this one passes a ButtonStyle to its primary
                    // button.
                    CoroutineLauncher.addPrimaryButton($this$show2, resourceText2.getText(R.string.button_change_settings), null, false, false, new ButtonStyle(3, 3, null), 30);
                    $this$show2.setListener(null);
                    return unit;
                case 20:
                    String word = (String) obj;
                    Locale ROOT = Locale.ROOT;
                    // Locale.ROOT keeps the lowercasing independent of the device's default
                    // locale.
                    String it = word.toLowerCase(ROOT);
                    return it;
                case 21:
                    Double dbl = (Double) obj;
                    // Computes x to the power 1.5, times 2.5. For 4.0 that is 8.0 * 2.5 = 20.0. A
                    // negative input gives NaN from Math.pow, and a null Double throws on
                    // unboxing.
                    return Double.valueOf(Math.pow(dbl.doubleValue(), 1.5d) * (1.5d + 1));
                case 22:
                    DialogBuilder $this$show3 = (DialogBuilder) obj;
                    CoroutineLauncher.setIcon($this$show3, R.drawable.ic_ip_act_shield, 2);
                    Context context = $this$show3.context;
                    // The title is a format string whose argument is itself another resource text,
                    // the tracking feature's title.
                    $this$show3.setTitle(context.getString(R.string.allow_dialog_title, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)));
                    CoroutineLauncher.setMessage($this$show3, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), 6);
                    CoroutineLauncher.addPrimaryButton($this$show3, context.getText(R.string.button_grant_permission), null, false, false, null, 62);
                    // Only this dialog offers both a grant button and a negative button.
                    CoroutineLauncher.addNegativeButton($this$show3, context.getText(R.string.button_no_thanks), null, 6);
                    return unit;
                case 23:
                    ChoiceSheet choiceSheet = (ChoiceSheet) obj;
                    Context context2 = choiceSheet.context;
                    choiceSheet.setTitle(context2.getText(R.string.digital_wellbeing_initiative));
                    choiceSheet.iconRes = R.drawable.ic_ip_act_sapling;
                    choiceSheet.cancelable = true;
                    choiceSheet.showClose = true;
                    CharSequence thankYouText = context2.getText(R.string.wellbeing_initiative_thank_you);
                    CharSequence contributionText = context2.getText(R.string.wellbeing_initiative_contribution);
                    // String concatenation turns both CharSequences into plain text, so any spans
                    // they carry are lost in the combined message.
                    DialogBuilderUtils.addMessage(choiceSheet, thankYouText + " " + ((Object) contributionText), 14);
                    // The first and third options carry an ItemAction (12 and 13) and a
                    // highlighted description. The middle option has no action, plain text, and a
                    // different trailing value, 880 instead of 976. Each option gets its own new
                    // Object() as its first argument.
                    DialogBuilderUtils.addOption(choiceSheet, new Object(), context2.getText(R.string.wellbeing_initiative_v2_migration_results_title), DialogBuilderUtils.highlight(choiceSheet, context2.getText(R.string.wellbeing_initiative_v2_migration_results_description)), choiceSheet.toIcon(R.drawable.ic_ip_act_search), new ItemAction(12), false, 976);
                    DialogBuilderUtils.addOption(choiceSheet, new Object(), context2.getText(R.string.wellbeing_initiative_v2_migration_plans_title), context2.getText(R.string.wellbeing_initiative_v2_migration_plans_description), choiceSheet.toIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                    DialogBuilderUtils.addOption(choiceSheet, new Object(), context2.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title), DialogBuilderUtils.highlight(choiceSheet, context2.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description)), choiceSheet.toIcon(R.drawable.ic_ip_act_file), new ItemAction(13), false, 976);
                    DialogBuilderUtils.addMessage(choiceSheet, context2.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt), 14);
                    DialogBuilderUtils.addPositiveButton(choiceSheet, context2.getText(R.string.button_sure), null, 6);
                    // The negative button is set directly on the sheet rather than through
                    // DialogBuilderUtils.
                    choiceSheet.setNegativeButton(context2.getText(R.string.button_no_thanks), null);
                    return unit;
                case 24:
                    DialogBuilder $this$show4 = (DialogBuilder) obj;
                    ResourceText resourceText3 = $this$show4.context;
                    $this$show4.setTitle(resourceText3.getText(R.string.thank_you));
                    CoroutineLauncher.setIcon($this$show4, R.drawable.ic_ip_act_heart, 2);
                    CoroutineLauncher.addPrimaryButton($this$show4, ArrayFactory.buildMessage(resourceText3, R.string.wellbeing_initiative_thank_you, $this$show4, 6, R.string.button_okay), null, false, false, null, 62);
                    return unit;
                case 25:
                    DialogBuilder $this$show5 = (DialogBuilder) obj;
                    ResourceText resourceText4 = $this$show5.context;
                    $this$show5.setTitle(resourceText4.getText(R.string.are_you_sure));
                    CoroutineLauncher.setIcon($this$show5, R.drawable.ic_ip_act_sapling, 2);
                    CoroutineLauncher.addPrimaryButton($this$show5, ArrayFactory.buildMessage(resourceText4, R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice, $this$show5, 6, R.string.button_confirm), null, false, false, null, 62);
                    $this$show5.setListener(null);
                    return unit;
                case 26:
                    // Rows come back in ascending id order, so the returned list keeps that order;
                    // an empty table yields an empty list.
                    QueryCursor queryCursor = ((Database2) obj).query("SELECT * FROM Widget ORDER BY id ASC");
                    try {
                        // Column indexes are looked up once by name before the loop, so the column
                        // order that SELECT * produces does not matter.
                        int idColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "id");
                        int packageNameColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "package_name");
                        int classNameColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "class_name");
                        int userColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "user");
                        int timeStampColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "time_stamp");
                        int widgetIdColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "widget_id");
                        int labelColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "label");
                        int normalizedLabelColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "normalized_label");
                        int sectionLabelColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "section_label");
                        int widthColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "width");
                        int heightColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "height");
                        int flagsColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "flags");
                        int alignmentColumn = CursorColumns.getColumnIndexIfExists(queryCursor, "alignment");
                        ArrayList arrayList = new ArrayList();
                        while (queryCursor.moveToNext()) {
                            // Integer columns are read as long and cast to int, which keeps only
                            // the low 32 bits; user and time_stamp stay long.
                            int rowId = (int) queryCursor.getLong(idColumn);
                            String packageName = queryCursor.getString(packageNameColumn);
                            String className = queryCursor.getString(classNameColumn);
                            long user = queryCursor.getLong(userColumn);
                            long timeStamp = queryCursor.getLong(timeStampColumn);
                            int widgetId = (int) queryCursor.getLong(widgetIdColumn);
                            String label = queryCursor.getString(labelColumn);
                            String normalizedLabel = queryCursor.getString(normalizedLabelColumn);
                            NormalizedLabel.Companion.getClass();
                            // normalized_label is parsed into a NormalizedLabel by CategoryParser
                            // before the record is built, and only the parsed value is passed to
                            // the record.
                            NormalizedLabel parsedLabel = CategoryParser.parse(normalizedLabel);
                            String sectionLabel = queryCursor.getString(sectionLabelColumn);
                            int width = (int) queryCursor.getLong(widthColumn);
                            int height = (int) queryCursor.getLong(heightColumn);
                            int flags = (int) queryCursor.getLong(flagsColumn);
                            WidgetRecord widgetRecord = new WidgetRecord(rowId, packageName, className, user, timeStamp, widgetId, label, parsedLabel, sectionLabel, width, height, flags);
                            // alignment is not a constructor argument, so it is assigned on each
                            // new record before the record is added to the list.
                            widgetRecord.alignment = (int) queryCursor.getLong(alignmentColumn);
                            arrayList.add(widgetRecord);
                        }
                        return arrayList;
                    } finally {
                        // The finally closes the cursor both on a normal return and when reading
                        // any row throws.
                        queryCursor.close();
                    }
                case 27:
                    QueryCursor queryCursor2 = ((Database2) obj).query("DELETE FROM Widget ");
                    try {
                        // The DELETE is issued through query, and its cursor is stepped once and
                        // then closed without any row being read.
                        queryCursor2.moveToNext();
                        return unit;
                    } finally {
                        queryCursor2.close();
                    }
                case 28:
                    ((Cancelable) obj).cancel();
                    return unit;
                default:
                    // Ids outside 0 to 28 land here and return a SpannableStringBuilder instead of
                    // UnitValue.INSTANCE.
                    Context $this$spannable = (Context) obj;
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    AppNameProvider.Companion.getClass();
                    // The object from DrawableUtil.getIcon is attached as a span over a single
                    // space, so the space stands in for the icon, with flags 0.
                    ssb.append(" ", DrawableUtil.getIcon($this$spannable, R.drawable.ic_ip_app_dralalio_launcher), 0);
                    // One separator character, given by its code point, sits between the icon
                    // placeholder and the name string.
                    ssb.append((char) 8239);
                    ssb.append((CharSequence) $this$spannable.getString(R.string.niagara_launcher));
                    return ssb;
            }
        } catch (Throwable thrown) {
            // Every branch runs inside this try, so any throwable, checked or not, leaves invoke
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, the cast checks nothing and the original throwable is
        // thrown as is. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...) and satisfy the compiler's flow checks.
        throw (T) thrown;
    }
}
