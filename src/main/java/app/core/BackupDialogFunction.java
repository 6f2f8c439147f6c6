/*
 * Dispatches one of many small callbacks based on an id fixed at construction. Invoke casts its
 * single argument to the type that id expects, then either fills in a dialog or choice sheet,
 * clears a database table, registers JSON element names on a descriptor builder, converts a value,
 * or remaps a holder's item list. Dialog, table and list cases return Unit.INSTANCE; the
 * converting cases return a label, string, language tag or number instead. Any throwable raised by
 * a case, including a wrong argument type, leaves through rethrow$ unchanged.
 */
package app.core;

import core.LocationFilter;
import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;

public final class BackupDialogFunction implements Callback2 {
    /**
     * Selects the invoke branch and never changes, so one instance always performs the same
     * action. Values 0 to 28 have their own branch; every other value, negative ones included,
     * falls to the default list remapping.
     */
    public final int $id;

    public BackupDialogFunction(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // Wraps the whole switch so that checked exceptions thrown inside a case can leave invoke,
        // whose signature declares none.
        try {
            switch (this.$id) {
                case 0: {
                    // Deletes every row of Feed. The finally block closes the cursor even when
                    // execute throws, so a failing delete still releases it.
                    QueryCursor query = ((Database2) p0).query("DELETE FROM Feed");
                    try {
                        query.execute();
                    } finally {
                        query.close();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    AppVoteItem it2 = (AppVoteItem) p0;
                    return it2.getLabel();
                }
                case 2: {
                    // Builds the restore sheet: a title, two informational rows about the expected
                    // .nlb file type and about overriding, and one button. Each row is passed a
                    // new Object, so no two rows receive the same one.
                    ChoiceSheet choiceSheet = (ChoiceSheet) p0;
                    ActivityContext context = choiceSheet.context;
                    choiceSheet.setTitle(context.getText(R.string.restore_backup));
                    DialogHelper.addItem(choiceSheet, new Object(),
                            context.getText(R.string.backup_restore_dialog_item_file_type_title),
                            ColorUtilsKt.getFormattedText(context,
                                    R.string.backup_restore_dialog_item_file_type_description,
                                    new FormatArgument(".nlb")),
                            choiceSheet.getIconResource(R.drawable.ic_ip_act_file), null, false, 880);
                    DialogHelper.addItem(choiceSheet, new Object(),
                            context.getText(R.string.backup_restore_dialog_item_override_title),
                            context.getText(R.string.backup_restore_dialog_item_override_description),
                            choiceSheet.getIconResource(R.drawable.ic_ip_act_alert), null, false, 880);
                    DialogHelper.addButton(choiceSheet, context.getText(R.string.button_open_downloads), null, 6);
                    return Unit.INSTANCE;
                }
                case 3: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    dialog.setTitle(dialog.activityContext.getText(R.string.create_backup_loading_dialog_title));
                    // The loading dialog is made non-cancelable before show is called, so the user
                    // cannot dismiss it while the backup is being created.
                    dialog.options.cancelable = false;
                    CoroutineLauncher.show(dialog);
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Lists what a backup leaves out (wallpapers, widgets, shortcuts) under a
                    // title and a description. It ends with a learn-more button plus a separate
                    // back button.
                    ChoiceSheet choiceSheet = (ChoiceSheet) p0;
                    Context context = choiceSheet.context;
                    choiceSheet.setTitle(context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title));
                    DialogHelper.setDescription(choiceSheet, context.getText(R.string.backup_not_included_dialog_description), 14);
                    DialogHelper.addItem(choiceSheet, new Object(),
                            context.getText(R.string.pref_wallpapers),
                            context.getText(R.string.backup_not_included_dialog_wallpapers_description),
                            choiceSheet.getIconResource(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                    DialogHelper.addItem(choiceSheet, new Object(),
                            context.getText(R.string.widget_section),
                            context.getText(R.string.backup_not_included_dialog_widgets_description),
                            choiceSheet.getIconResource(R.drawable.ic_ip_act_widget), null, false, 880);
                    DialogHelper.addItem(choiceSheet, new Object(),
                            context.getText(R.string.category_shortcuts),
                            context.getText(R.string.backup_not_included_dialog_shortcuts_description),
                            choiceSheet.getIconResource(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                    DialogHelper.addButton(choiceSheet, context.getText(R.string.button_learn_more), null, 6);
                    choiceSheet.setBackButton(context.getText(R.string.button_go_back), null);
                    return Unit.INSTANCE;
                }
                case 5: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    // The message pairs a failure title resource with the invalid-file cause text
                    // through DialogText.getText. The single okay button is given no action.
                    CoroutineLauncher.showMessage(dialog,
                            DialogText.getText(context, R.string.backup_restore_failed, dialog,
                                    R.string.backup_restore_failed_cause_invalid_file), 6);
                    CoroutineLauncher.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 6: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    CoroutineLauncher.showMessage(dialog,
                            DialogText.getText(context, R.string.backup_restore_successful, dialog,
                                    R.string.restart_launcher_to_apply_changes), 6);
                    CoroutineLauncher.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 7:
                    // Ignores its argument and returns a constant, boxed as a Long because invoke
                    // returns Object.
                    return 400L;
                case 8: {
                    ChoiceSheet choiceSheet = (ChoiceSheet) p0;
                    Context context = choiceSheet.context;
                    choiceSheet.setTitle(context.getText(R.string.pop_up_location_selection_title));
                    DialogHelper.setDescription(choiceSheet, context.getText(R.string.pop_up_location_selection_prompt), 14);
                    // Offers two location choices; the LocationFilter value passed first (HOME,
                    // then ALL) ties each row to the filter it stands for.
                    DialogHelper.addLocationItem(choiceSheet, LocationFilter.HOME,
                            context.getText(R.string.pop_up_location_selection_favorites), null,
                            choiceSheet.getIconResource(R.drawable.ic_ip_act_star), null, null, false, false, null,
                            null, 1012);
                    DialogHelper.addLocationItem(choiceSheet, LocationFilter.ALL,
                            context.getText(R.string.pop_up_location_selection_all_apps), null,
                            choiceSheet.getIconResource(R.drawable.ic_ip_act_alphabet), null, null, false, false,
                            null, null, 1012);
                    return Unit.INSTANCE;
                }
                case 9: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    CoroutineLauncher.showMessage(dialog,
                            DialogText.getText(context, R.string.error_unknown, dialog, R.string.error_font_invalid), 6);
                    CoroutineLauncher.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 10: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    // Title and message are literal strings, not resources, so they are not looked
                    // up per locale.
                    dialog.setTitle("Haptics Playground");
                    CoroutineLauncher.showMessage(dialog, "No vibrator found", 6);
                    return Unit.INSTANCE;
                }
                case 11:
                    // Always throws: NullPointerException for null, ClassCastException otherwise.
                    if (p0 == null) {
                        HomeActivityCompanion companion = HomeActivity.Companion;
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                case 12:
                    ((NodeScopeListener) p0).onChanged();
                    return Unit.INSTANCE;
                case 13:
                    // Returns the loader's label field directly, without going through a resource
                    // lookup.
                    return ((BaseIconLoader) p0).label;
                case 14: {
                    // Resolves the background drawable through the holder's context. A null result
                    // throws IllegalStateException rather than passing null on to
                    // HelpLauncher.create.
                    Drawable drawable = ColorUtilsKt.getDrawable(((ContextHolder) p0).context,
                            R.drawable.box_background_secondary);
                    if (drawable == null) {
                        throw new IllegalStateException("Invalid resource ID: 2131230864");
                    }
                    return HelpLauncher.create(drawable);
                }
                case 15: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    CoroutineLauncher.showMessage(dialog,
                            DialogText.getText(context, R.string.invite_accepting_failed_title, dialog,
                                    R.string.invite_accepting_failed_restricted), 6);
                    // Unlike the okay-only dialogs, this positive button carries a DialogAction,
                    // so pressing it triggers an action rather than only closing the dialog; case
                    // 25 builds the same kind of button with a different second argument.
                    CoroutineLauncher.setPositiveButton(dialog, context.getText(R.string.button_learn_more), null,
                            false, false, new DialogAction(3, 2, null), 30);
                    return Unit.INSTANCE;
                }
                case 16: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    CoroutineLauncher.showMessage(dialog,
                            DialogText.getText(context, R.string.account_please_enter_email, dialog,
                                    R.string.invite_provide_email), 6);
                    CoroutineLauncher.setPositiveButton(dialog, context.getText(R.string.button_continue), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 17: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    dialog.setTitle(dialog.activityContext.getText(R.string.loading));
                    CoroutineLauncher.show(dialog);
                    dialog.options.cancelable = false;
                    return Unit.INSTANCE;
                }
                case 18: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    // The message text is placed in a custom preview layout through
                    // DialogViewHolder instead of showMessage. setContent(null) is called after
                    // the button is set.
                    CharSequence message = DialogText.getText(context, R.string.pref_switch_launcher, dialog,
                            R.string.niagara_launcher);
                    ShortcutPreview preview = new ShortcutPreview(2, null);
                    dialog.setView(R.layout.dialog_content_shortcut_preview, new DialogViewHolder(preview, message));
                    CoroutineLauncher.setPositiveButton(dialog,
                            ArrayFactory.getMessage(context, R.string.error_shortcut_not_default, dialog, 6,
                                    R.string.button_okay), null, false, false, null, 62);
                    dialog.setContent(null);
                    return Unit.INSTANCE;
                }
                case 19: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    dialog.setTitle(context.getText(R.string.button_set_as_default));
                    CoroutineLauncher.setIcon(dialog, R.drawable.ic_ip_act_home, 2);
                    // The positive button offers a retry and the negative button defers. The home
                    // icon is set before both buttons.
                    CoroutineLauncher.setPositiveButton(dialog,
                            ArrayFactory.getMessage(context, R.string.set_default_launcher_failed_to_set_dialog_message,
                                    dialog, 6, R.string.purchase_failed_button_retry), null, false, false, null, 62);
                    CoroutineLauncher.setNegativeButton(dialog, context.getText(R.string.button_not_now), null, 6);
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Same pattern as case 0, applied to table Oc: the cursor is closed whether or
                    // not execute succeeds.
                    QueryCursor query2 = ((Database2) p0).query("DELETE FROM Oc");
                    try {
                        query2.execute();
                    } finally {
                        query2.close();
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p0;
                    // Each element name gets its own ProviderFactory id, 21 through 25, in the
                    // same order as the names. Reordering the names without their ids would pair a
                    // name with the wrong descriptor.
                    ProviderFactory providerFactory = new ProviderFactory(21);
                    JsonBuilder.register(builder, "JsonPrimitive", new LazySerialDescriptor(providerFactory));
                    ProviderFactory providerFactory1 = new ProviderFactory(22);
                    JsonBuilder.register(builder, "JsonNull", new LazySerialDescriptor(providerFactory1));
                    ProviderFactory providerFactory2 = new ProviderFactory(23);
                    JsonBuilder.register(builder, "JsonLiteral", new LazySerialDescriptor(providerFactory2));
                    ProviderFactory providerFactory3 = new ProviderFactory(24);
                    JsonBuilder.register(builder, "JsonObject", new LazySerialDescriptor(providerFactory3));
                    ProviderFactory providerFactory4 = new ProviderFactory(25);
                    JsonBuilder.register(builder, "JsonArray", new LazySerialDescriptor(providerFactory4));
                    return Unit.INSTANCE;
                }
                case 22: {
                    Map.Entry entry = (Map.Entry) p0;
                    String str2 = (String) entry.getKey();
                    JsonElement jsonValue = (JsonElement) entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    // JsonStringWriter writes the key into sb, then a colon and the value's string
                    // form are appended. For example, a JsonElement value whose string form is 1
                    // yields the written key followed by ":1".
                    JsonStringWriter.write(str2, sb);
                    return sb.append(':').append(jsonValue).toString();
                }
                case 23:
                    ((Clearable) p0).clear();
                    return Unit.INSTANCE;
                case 24:
                    // Produces a language tag, for example Locale("en", "US") gives "en-US".
                    return ((Locale) p0).toLanguageTag();
                case 25: {
                    DialogBuilder dialog = (DialogBuilder) p0;
                    ActivityContext context = dialog.activityContext;
                    CoroutineLauncher.showMessage(dialog,
                            DialogText.getText(context, R.string.root_access_denied, dialog,
                                    R.string.root_access_denied_lock_screen_text), 6);
                    CoroutineLauncher.setPositiveButton(dialog, context.getText(R.string.button_help), null,
                            false, false, new DialogAction(3, 3, null), 30);
                    dialog.setContent(null);
                    return Unit.INSTANCE;
                }
                case 26:
                    ((Integer) p0).intValue();
                    return "";
                case 27: {
                    ListHolder holder = (ListHolder) p0;
                    // Reassigns holder.items to the result of mapping the current collection with
                    // a class token for ItemFilter, rather than editing the list in place. Cases
                    // 28 and default do the same with other classes.
                    holder.items = CollectionMapper.map((Collection) holder.items, KClassFactory.create(ItemFilter.class));
                    return Unit.INSTANCE;
                }
                case 28: {
                    ListHolder holder = (ListHolder) p0;
                    holder.items = CollectionMapper.map((Collection) holder.items, KClassFactory.create(PreferenceStore.class));
                    return Unit.INSTANCE;
                }
                default: {
                    ListHolder holder = (ListHolder) p0;
                    holder.items = CollectionMapper.map((Collection) holder.items, KClassFactory.create(LauncherActions.class));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Because of erasure, the cast to T is unchecked, so the original throwable, checked or not,
     * is rethrown as is. The RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
