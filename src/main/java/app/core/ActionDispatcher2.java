/*
 * Implements a single-argument callback that puts many unrelated behaviours behind one class. The
 * constructor stores a case number and one captured object; invoke switches on that number, casts
 * the captured object and its argument to the types that case expects, and runs the case. Cases
 * fill in dialogs and bottom sheets, read the App table into objects, configure an HTTP request,
 * flip a flag bit or launch coroutine work. Most cases return UnitValue.INSTANCE, and a few return
 * a computed value. A wrong pairing of switchId and captured object only shows up as a
 * ClassCastException when invoke runs, and any throwable a case raises leaves invoke unchanged
 * through rethrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleCoroutineScope;

import dralalio.launcher.R;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;

/**
 * Single-argument callback whose behaviour is selected by {@link #switchId}.
 */
public final class ActionDispatcher2 implements Callback2 {
    /**
     * Chooses the branch in invoke: values 0 through 28 each have their own case, and any other
     * value falls to the default branch, which opens a help page.
     */
    public final int switchId;
    /**
     * The single object the chosen case works on. Its required type depends on switchId and it is
     * only cast inside invoke, so a mismatched pair is accepted here and fails later.
     */
    public final Object captured;

    public ActionDispatcher2(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * Fixes switchId at 2, so the stored suspend lambda is later launched against the activity
     * held by the WeakReference that invoke receives.
     */
    public ActionDispatcher2(SuspendFunction suspendFunction) {
        this.switchId = 2;
        this.captured = (SuspendLambda) suspendFunction;
    }

    /**
     * The argument must have the type the selected case casts it to; side-effect-only cases return
     * the shared unit value, not null.
     */
    @Override
    public final Object invoke(Object obj) {
        // The try wraps every case so that checked exceptions, such as those from Callable.call in
        // case 11, reach the caller through rethrow without being declared or wrapped.
        try {
            UnitValue unit = UnitValue.INSTANCE;
            Object capturedValue = this.captured;
            switch (this.switchId) {
                case 0:
                    // Compares by identity, not equals, so only the captured collection object
                    // itself is printed as the fixed marker; any other element, including null,
                    // goes through String.valueOf and yields "null" for null.
                    return obj == (SelfCollection) capturedValue ? "(this Collection)" : String.valueOf(obj);
                case 1: {
                    Callback2 callback = (Callback2) obj;
                    ActivityContext activityContext = (ActivityContext) capturedValue;
                    // Passes the callback only a WeakReference to the activity, so a callback that
                    // is kept around does not hold the activity itself; case 2 accepts exactly
                    // this WeakReference form.
                    callback.invoke(new WeakReference<>(activityContext));
                    return unit;
                }
                case 2: {
                    ActivityContext activityContext = (ActivityContext) ((WeakReference) obj).get();
                    // The reference may already be cleared, or the activity may be finishing; in
                    // either case nothing is launched and unit is still returned.
                    if (activityContext != null && !activityContext.isFinishing()) {
                        LifecycleCoroutineScope scope = Assertions.lifecycleScope(activityContext);
                        SuspendLambda suspendLambda = (SuspendLambda) capturedValue;
                        Assertions.launch(scope, null,
                                new LaunchBlock((SuspendFunction) suspendLambda, activityContext, null), 3);
                    }
                    return unit;
                }
                case 3: {
                    AlertDialogFragment dialog = (AlertDialogFragment) obj;
                    int requestCode = AddItemActivity.REQUEST_CODE;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.app_options_add_to_home_screen));
                    AddItemActivity activity = (AddItemActivity) capturedValue;
                    // Request type 1 selects the shortcut preview layout and 2 the widget preview
                    // layout; any other value throws SwitchCaseException carrying that value, so
                    // the dialog is never shown with no content.
                    int requestType = PlatformCompat2.getRequestType(activity.pinItemRequest);
                    if (requestType != 1) {
                        if (requestType == 2) {
                            dialog.setContent(R.layout.dialog_content_widget_preview, new PreviewSetup(activity, 0));
                        } else {
                            Integer requestTypeValue = PlatformCompat2.getRequestType(activity.pinItemRequest);
                            throw new SwitchCaseException(requestTypeValue);
                        }
                    } else {
                        dialog.setContent(R.layout.dialog_content_shortcut_preview, new PreviewSetup(activity, 1));
                    }
                    Assertions.configureButton(dialog, context.getText(R.string.button_okay), null, false, false,
                            null, 62);
                    dialog.setOnDismissListener(null);
                    return unit;
                }
                case 4: {
                    ProgressListener progressListener = (ProgressListener) obj;
                    // THIN adds one step (0.2F, 1, 0); BOLD adds that same step and then a second
                    // (0.3F, 1, 150), so BOLD always yields two steps in that order; any constant
                    // other than these two throws NoWhenBranchMatchedException.
                    switch ((AnyconsConfig$Material$Thickness) capturedValue) {
                        case THIN:
                            progressListener.addStep(0.2F, 1, 0);
                            break;
                        case BOLD:
                            progressListener.addStep(0.2F, 1, 0);
                            progressListener.addStep(0.3F, 1, 150);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return unit;
                }
                case 5: {
                    ProgressListener progressListener = (ProgressListener) obj;
                    // Same two-branch mapping as case 4, applied to the outline-chroma thickness
                    // type; keep the step values in step with cases 4 and 6 if they should stay
                    // alike.
                    switch ((AnyconsConfig$OutlineChroma$Thickness) capturedValue) {
                        case THIN:
                            progressListener.addStep(0.2F, 1, 0);
                            break;
                        case BOLD:
                            progressListener.addStep(0.2F, 1, 0);
                            progressListener.addStep(0.3F, 1, 150);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return unit;
                }
                case 6: {
                    ProgressListener progressListener = (ProgressListener) obj;
                    // Same mapping again for the outline thickness type: one step for THIN, two
                    // steps for BOLD, an exception for anything else.
                    switch ((AnyconsConfig$Outline$Thickness) capturedValue) {
                        case THIN:
                            progressListener.addStep(0.2F, 1, 0);
                            break;
                        case BOLD:
                            progressListener.addStep(0.2F, 1, 0);
                            progressListener.addStep(0.3F, 1, 150);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return unit;
                }
                case 7: {
                    CacheManager cacheManager = (CacheManager) capturedValue;
                    // Reads every row of the App table into an array of AppInfo2; the cursor is
                    // opened before the try so the finally block only closes one that exists.
                    QueryCursor resolver = ((Database2) obj).rawQuery("SELECT * FROM App");
                    try {
                        // Column positions are looked up once, before the loop, and reused for
                        // every row, so the per-row reads do no name lookups.
                        int idIndex = StatementUtil.indexOf(resolver, "id");
                        int packageNameIndex = StatementUtil.indexOf(resolver, "package_name");
                        int classNameIndex = StatementUtil.indexOf(resolver, "class_name");
                        int userIndex = StatementUtil.indexOf(resolver, "user");
                        int flagsIndex = StatementUtil.indexOf(resolver, "flags");
                        int versionCodeIndex = StatementUtil.indexOf(resolver, "version_code");
                        int installDateIndex = StatementUtil.indexOf(resolver, "install_date");
                        int addedToDbDateIndex = StatementUtil.indexOf(resolver, "added_to_db_date");
                        int lastUpdatedDateIndex = StatementUtil.indexOf(resolver, "last_updated_date");
                        int usageIndex = StatementUtil.indexOf(resolver, "usage");
                        int categoriesIndex = StatementUtil.indexOf(resolver, "categories");
                        int customIconIdIndex = StatementUtil.indexOf(resolver, "custom_icon_id");
                        int iconIndex = StatementUtil.indexOf(resolver, "icon");
                        int labelIndex = StatementUtil.indexOf(resolver, "label");
                        int normalizedLabelIndex = StatementUtil.indexOf(resolver, "normalized_label");
                        int sectionLabelIndex = StatementUtil.indexOf(resolver, "section_label");
                        int storeCatIndex = StatementUtil.indexOf(resolver, "store_cat");
                        int rankIndex = StatementUtil.indexOf(resolver, "rank");
                        int iconColorIndex = StatementUtil.indexOf(resolver, "icon_color");
                        ArrayList apps = new ArrayList<>();
                        while (resolver.next()) {
                            // Columns read as long and cast to int keep only the low 32 bits, so
                            // values outside the int range would wrap rather than fail.
                            int id = (int) resolver.getLong(idIndex);
                            String packageName = resolver.getString(packageNameIndex);
                            String className = resolver.getString(classNameIndex);
                            long user = resolver.getLong(userIndex);
                            int flags = (int) resolver.getLong(flagsIndex);
                            long versionCode = resolver.getLong(versionCodeIndex);
                            long installDate = resolver.getLong(installDateIndex);
                            long addedToDbDate = resolver.getLong(addedToDbDateIndex);
                            long lastUpdatedDate = resolver.getLong(lastUpdatedDateIndex);
                            int usage = (int) resolver.getLong(usageIndex);
                            long categories = resolver.getLong(categoriesIndex);
                            // Checks isNull first so a NULL custom_icon_id becomes a null Long
                            // instead of whatever number getLong would return for that column.
                            Long customIconId = resolver.isNull(customIconIdIndex) ? null
                                    : Long.valueOf(resolver.getLong(customIconIdIndex));
                            byte[] icon = resolver.getBlob(iconIndex);
                            // The constructor takes the stored columns; label, normalized label,
                            // section label, store category, rank and icon colour are set
                            // afterwards as fields on the new object.
                            AppInfo2 app = new AppInfo2(id, packageName, className, user, flags, versionCode,
                                    installDate, addedToDbDate, lastUpdatedDate, usage, categories, customIconId, icon);
                            app.label = resolver.getString(labelIndex);
                            String normalizedLabel = resolver.getString(normalizedLabelIndex);
                            AppConfig firewallLevel = cacheManager.entries;
                            // The app's normalized label is parsed from the normalized label text
                            // of its column.
                            app.normalizedLabel = LabelConverter.parse(normalizedLabel);
                            app.sectionLabel = resolver.getString(sectionLabelIndex);
                            app.storeCat = (int) resolver.getLong(storeCatIndex);
                            app.rank = (int) resolver.getLong(rankIndex);
                            app.iconColor = (int) resolver.getLong(iconColorIndex);
                            apps.add(app);
                        }
                        // An empty table yields an empty array, not null; toArray with a
                        // zero-length array allocates one of the right size.
                        return (AppInfo2[]) apps.toArray(new AppInfo2[0]);
                    } finally {
                        // Closing in finally releases the cursor even when a row fails to map, for
                        // example on a bad cast or a parse error.
                        resolver.close();
                    }
                }
                case 8: {
                    Set set = (Set) obj;
                    ScanContext scanContext = (ScanContext) ((ScanHolder) capturedValue).context;
                    // The task is built from the incoming set and ten fields of the captured
                    // holder's scan context, taken in a fixed order that must match the
                    // constructor's parameter order.
                    new AppFilterTask(set, scanContext.pool, scanContext.scope, scanContext.resolver,
                            scanContext.database, scanContext.profiles, scanContext.calendarStore,
                            scanContext.fontLoader, scanContext.packageManager, scanContext.preferences);
                    return unit;
                }
                case 9: {
                    AlertDialogFragment dialog = (AlertDialogFragment) obj;
                    ActivityContext context = dialog.context;
                    Assertions.setMessage(dialog, ConcatHelper.buildText(context, R.string.hide_apps_optimize_app_list,
                            dialog, R.string.hide_apps_explanation_v2), 6);
                    Assertions.configureButton(dialog, context.getText(R.string.hide_apps_title), null, false, false,
                            null, 62);
                    CharSequence text = context.getText(R.string.button_cancel);
                    ApplicationState state = (ApplicationState) capturedValue;
                    // Both the cancel button and the dialog's own cancel path route to the same
                    // captured application state, through a LauncherActionLambda and a CaseLambda
                    // respectively.
                    Assertions.setNegativeButton(dialog, text, new LauncherActionLambda(state, null, 0), 2);
                    dialog.setOnCancelListener(new CaseLambda(4, state));
                    return unit;
                }
                case 10: {
                    SelectionItem item = (SelectionItem) obj;
                    SelectionHost host = (SelectionHost) capturedValue;
                    // Registers two observers for the item's value on the host's source, told
                    // apart only by their last argument, 0 or 1.
                    host.source.observe(item.value, new SelectionObserver(host, item, 0),
                            new SelectionObserver(host, item, 1));
                    return unit;
                }
                case 11: {
                    Database2 db = (Database2) obj;
                    // Runs the captured Callable and returns its result as-is; the database
                    // argument is only cast, so a non-Database2 argument still fails here.
                    return ((Callable) capturedValue).call();
                }
                case 12: {
                    AlertDialogFragment dialog = (AlertDialogFragment) obj;
                    // The deep-search flag is set before the message and checked state are
                    // applied, so the dialog is configured as a deep-search dialog from the start.
                    dialog.deepSearch = true;
                    Assertions.setMessage(dialog, ConcatHelper.buildText(dialog.context, R.string.deep_search, dialog,
                            R.string.deep_search_description), 6);
                    // The checkbox starts from the captured settings' current enabled value.
                    dialog.setChecked(((DeepSearchSettings) capturedValue).enabled, false);
                    dialog.setOnDismissListener(null);
                    return unit;
                }
                case 13: {
                    AlertDialogFragment dialog = (AlertDialogFragment) obj;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.app_options_edit_icon_or_name));
                    // The explanation string is formatted with the captured presenter's item label
                    // as its argument.
                    Assertions.setMessage(dialog, context.getString(R.string.app_options_edit_icon_or_name_explanation_v2,
                            ((DetailsPresenter) capturedValue).item.label), 6);
                    Assertions.configureButton(dialog, context.getText(R.string.button_show_me_how), null, false,
                            false, null, 62);
                    return unit;
                }
                case 14: {
                    IOException exception = (IOException) obj;
                    ((FlagHolder) capturedValue).failed = true;
                    return unit;
                }
                case 15: {
                    AlertDialogFragment dialog = (AlertDialogFragment) obj;
                    ActivityContext activityContext = dialog.context;
                    Assertions.setMessage(dialog, ConcatHelper.buildText(activityContext,
                            R.string.dialog_no_favorites_title, dialog, R.string.add_to_favorites_explanation), 6);
                    Assertions.configureButton(dialog, activityContext.getText(R.string.dialog_no_favorites_positive),
                            null, false, false, null, 62);
                    CharSequence text = activityContext.getText(R.string.dialog_no_favorites_negative);
                    DisplayController displayManager = (DisplayController) capturedValue;
                    Assertions.setNegativeButton(dialog, text, new LauncherActionLambda(displayManager, null, 3), 2);
                    return unit;
                }
                case 16: {
                    ItemWrapper wrapper = (ItemWrapper) obj;
                    // Delegates directly to the captured mapper and returns its result for the
                    // wrapped item.
                    return ((Mapper) capturedValue).invoke(wrapper);
                }
                case 17: {
                    ItemWrapper wrapper = (ItemWrapper) obj;
                    UpdateArgs args = (UpdateArgs) capturedValue;
                    ItemKey appKey = args.item;
                    // Resolves the item key through the wrapper's resolver and edits the resolved
                    // info in place before handing it back through updateInfo.
                    ComponentType info = ((AppInfo3) wrapper.resolver.resolve(appKey)).getInfo();
                    VoteSnapshot snapshot = args.voteSource.snapshot();
                    boolean enabled = args.enabled;
                    int flags = info.flags;
                    // Enabling clears bit 0x1000 and disabling sets it, leaving other bits intact:
                    // flags 0x1001 with enabled true become 0x0001, and 0x0001 with enabled false
                    // become 0x1001.
                    info.flags = !enabled ? flags | 0x1000 : flags & ~0x1000;
                    // The vote value is copied from a fresh snapshot taken once for this update.
                    info.voteValue = snapshot.value;
                    wrapper.updateInfo(info);
                    return unit;
                }
                case 18: {
                    RequestBuilder okHttp = (RequestBuilder) obj;
                    // Defaults are applied before the path segments, so the two segments are
                    // appended in order after whatever base path the defaults set.
                    ApiRequests.applyDefaults(okHttp, true);
                    okHttp.addPath("external-purchases");
                    okHttp.addPath("pricing");
                    PricingApi format = PricingApi.INSTANCE;
                    KSerializer serializer = (KSerializer) PricingOverviewRequest.Companion.serializer();
                    QueryParamsEncoder encoder = new QueryParamsEncoder(format);
                    // The captured request object is serialized into query parameters by the
                    // encoder instead of into a request body.
                    encoder.encode(serializer, (PricingOverviewRequest) capturedValue);
                    // The params map is cast to LinkedHashMap, so parameters are added in the
                    // order the encoder produced them; each key and value must already be a String
                    // or the cast fails.
                    for (Map.Entry query : (Set<Map.Entry>) ((LinkedHashMap) encoder.params).entrySet()) {
                        okHttp.addParam((String) query.getKey(), (String) query.getValue());
                    }
                    return unit;
                }
                case 19: {
                    boolean enabled = (Boolean) obj;
                    TouchState touchState = (TouchState) capturedValue;
                    ToggleSettings settings = (ToggleSettings) touchState.settings;
                    boolean result;
                    // Accepts the change at once when the value is unchanged, the setting is not
                    // locked, or the request is to turn it off; only turning a locked setting on
                    // launches ToggleBlock and returns false, which refuses the change for now.
                    if (settings.enabled == enabled || !settings.locked || !enabled) {
                        result = true;
                    } else {
                        ToggleBlock block = new ToggleBlock(touchState, null);
                        Assertions.launch(touchState.scope, null, block, 3);
                        result = false;
                    }
                    return result;
                }
                case 20: {
                    File file = (File) capturedValue;
                    ChoiceSheet sheet = (ChoiceSheet) obj;
                    sheet.expanded = true;
                    Context context = sheet.context;
                    sheet.setTitle(context.getText(R.string.share_backup));
                    sheet.titleIconRes = R.drawable.ic_ip_act_share;
                    sheet.titleIconVisible = true;
                    // The first item only explains keeping the backup private; it has no tap
                    // action and sits above the actions header.
                    DialogHelper.addItem(sheet, new Object(),
                            context.getText(R.string.backup_share_dialog_keep_it_private_title),
                            context.getText(R.string.backup_share_dialog_keep_it_private_description),
                            sheet.iconFor(R.drawable.ic_ip_act_shield), null, false, 880);
                    DialogHelper.addHeader(sheet, context.getText(R.string.header_actions));
                    // The provider maps the file under its most specific configured root; a file
                    // under no root can't be shared and throws.
                    Uri uri = FileProvider.getUriForFile(context, "dralalio.launcher.fileprovider", file);
                    // ACTION_SEND with a generic binary type lets any app that takes arbitrary
                    // files offer to receive the backup.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/octet-stream");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The receiving app needs read permission to open the content URI, because
                    // the provider itself is not exported.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The general share item wraps the whole intent, so tapping it goes through
                    // the normal chooser path with no fixed target.
                    DialogHelper.addItem(sheet, new Object(), context.getText(R.string.share_backup),
                            context.getText(R.string.share_backup_description),
                            sheet.iconFor(R.drawable.ic_ip_act_share), new TapAction(intent, 3, sheet), false, 960);
                    PackageManager packageManager = context.getPackageManager();
                    // Only activities that would accept the implicit SEND intent are listed.
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    ArrayList targetedIntents = new ArrayList<>();
                    // For each resolved activity whose package is in the fixed list of five
                    // package names, a copy of the intent is pinned to that package with
                    // setPackage; activities from other packages are skipped.
                    for (ResolveInfo info : resolveInfos) {
                        Intent targeted;
                        if (!ArrayUtils2.asList(new String[]{"com.google.android.apps.docs", "com.microsoft.skydrive",
                                "me.proton.android.drive", "mega.privacy.android.app", "com.nextcloud.client"})
                                .contains(info.activityInfo.packageName)) {
                            targeted = null;
                        } else {
                            // Copying the intent keeps the stream extra, type and grant flag,
                            // while setPackage narrows only the copy.
                            targeted = new Intent(intent);
                            targeted.setPackage(info.activityInfo.packageName);
                        }
                        if (targeted != null) {
                            targetedIntents.add(targeted);
                        }
                    }
                    ArrayList uploadIntents = new ArrayList<>(targetedIntents);
                    // The upload item appears only when at least one listed package can take the
                    // intent, so with none installed the sheet shows just the share option.
                    if (!uploadIntents.isEmpty()) {
                        DialogHelper.addItem(sheet, new Object(), context.getText(R.string.upload_backup),
                                context.getText(R.string.upload_backup_description),
                                sheet.iconFor(R.drawable.ic_ip_cat_cloud_storage),
                                new TapAction(uploadIntents, 4, sheet), false, 960);
                    }
                    sheet.setCancelButton(context.getText(R.string.button_cancel), null);
                    return unit;
                }
                case 21: {
                    TextView view = ((ViewHolder) obj).textView;
                    view.setTypeface((Typeface) capturedValue);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX; getDimension already returns pixels,
                    // so passing px avoids scaling the size a second time.
                    view.setTextSize(0, view.getResources().getDimension(R.dimen.primary_text_size));
                    return unit;
                }
                case 22: {
                    ChoiceSheet sheet = (ChoiceSheet) obj;
                    sheet.showDividers = false;
                    // The sheet labels are literal strings, not resources, so they are not
                    // translated.
                    sheet.setTitle("Haptics Playground");
                    DialogHelper.addHeader(sheet, "Primitives");
                    boolean primitivesSupported = DebugFlags.primitivesSupported;
                    Vibrator vibrator = (Vibrator) capturedValue;
                    // The primitive section and the call to arePrimitivesSupported happen only
                    // when DebugFlags.primitivesSupported is set; otherwise a note is shown in
                    // their place.
                    if (primitivesSupported) {
                        List effects = ArrayUtils2.asList(new NumberHolder[]{new NumberHolder("Click", 1),
                                new NumberHolder("Tick", 7), new NumberHolder("Low Tick", 8),
                                new NumberHolder("Thud", 2), new NumberHolder("Spin", 3),
                                new NumberHolder("Slow Rise", 5), new NumberHolder("Quick Rise", 4),
                                new NumberHolder("Quick Fall", 6)});
                        Iterable effectsIterable = (Iterable) effects;
                        int capacity = CollectionsUtil.collectionSizeOrDefault(effectsIterable, 10);
                        ArrayList primitiveIds = new ArrayList<>(capacity);
                        for (NumberHolder effect : (Iterable<NumberHolder>) effectsIterable) {
                            primitiveIds.add(Integer.valueOf(((Number) effect.value).intValue()));
                        }
                        // The ids are collected in the same order as the effects list, because the
                        // boolean array returned next is read back by position.
                        int[] primitives = CollectionMapper.toIntArray(primitiveIds);
                        // arePrimitivesSupported returns one boolean per id passed, so
                        // supported[index] belongs to effects.get(index); reordering either list
                        // alone would mislabel the items.
                        boolean[] supported = vibrator.arePrimitivesSupported(Arrays.copyOf(primitives,
                                primitives.length));
                        int size = ((Collection) effects).size();
                        for (int index = 0; index < size; index++) {
                            NumberHolder effect = (NumberHolder) effects.get(index);
                            boolean isSupported = supported[index];
                            String name = (String) effect.name;
                            int value = ((Number) effect.value).intValue();
                            // Unsupported primitives get the "Unsupported" summary, and the
                            // isSupported argument marks each item as usable or not.
                            DialogHelper.addItem(sheet, name, name, isSupported ? null : "Unsupported",
                                    new TextIcon(name, null), new VibrateAction(value, vibrator), isSupported, 848);
                        }
                    } else {
                        DialogHelper.addNote(sheet, "Only fully available on Android 12+", 14);
                    }
                    DialogHelper.addHeader(sheet, "Predefined Effects");
                    // Predefined effects are listed only when DebugFlags.predefinedSupported is
                    // set; otherwise a note replaces them.
                    if (DebugFlags.predefinedSupported) {
                        for (NumberHolder effect : (List<NumberHolder>) ArrayUtils2.asList(new NumberHolder[]{
                                new NumberHolder("Click (2)", 0), new NumberHolder("Double Click", 1),
                                new NumberHolder("Heavy Click", 5), new NumberHolder("Tick (2)", 2)})) {
                            String name = (String) effect.name;
                            int value = ((Number) effect.value).intValue();
                            DialogHelper.addItem(sheet, name, name, null, new TextIcon(name, null),
                                    new VibrateAction(value, 0, vibrator), false, 980);
                        }
                    } else {
                        DialogHelper.addNote(sheet, "Only available on Android 10+", 14);
                    }
                    DialogHelper.addHeader(sheet, "Predefined View Effects");
                    for (SdkEffect effect : (List<SdkEffect>) ArrayUtils2.asList(new SdkEffect[]{
                            new SdkEffect(21, "Long Press", 0),
                            new SdkEffect(21, "Clock Tick", 4),
                            new SdkEffect(23, "Context Click", 6),
                            new SdkEffect(21, "Keyboard Tap", 3),
                            new SdkEffect(27, "Keyboard Press", 3),
                            new SdkEffect(27, "Keyboard Release", 7),
                            new SdkEffect(21, "Virtual Key", 1),
                            new SdkEffect(27, "Virtual Key Release", 8),
                            new SdkEffect(27, "Text Handle Move", 9),
                            new SdkEffect(30, "Confirm", 16),
                            new SdkEffect(30, "Reject", 17),
                            new SdkEffect(30, "Gesture Start", 12),
                            new SdkEffect(30, "Gesture End", 13),
                            new SdkEffect(34, "Gesture Threshold Activate", 23),
                            new SdkEffect(34, "Gesture Threshold Deactivate", 24),
                            new SdkEffect(34, "Drag Start", 25),
                            new SdkEffect(34, "Toggle On", 21),
                            new SdkEffect(34, "Toggle Off", 22),
                            new SdkEffect(34, "Segment Tick", 26),
                            new SdkEffect(34, "Segment Frequent Tick", 27)})) {
                        int minSdk = effect.minSdk.intValue();
                        String label = effect.label;
                        int effectId = effect.effectId.intValue();
                        // Each view effect is compared with the running SDK level: an entry with
                        // minSdk 34 on SDK 30 gets the summary "Only available on Android SDK
                        // 34+".
                        boolean isSupported = Build.VERSION.SDK_INT >= minSdk;
                        DialogHelper.addItem(sheet, label, label,
                                isSupported ? null
                                : ConcatHelper.concatValues("Only available on Android SDK ", minSdk, "+"),
                                new TextIcon(label, null), new EffectAction(effectId, 0), isSupported, 848);
                    }
                    return unit;
                }
                case 23: {
                    AlertDialogFragment dialog = (AlertDialogFragment) obj;
                    ActivityContext context = dialog.context;
                    Assertions.setMessage(dialog, ConcatHelper.buildText(context, R.string.samsung_recent_gesture_title,
                            dialog, R.string.samsung_recent_gesture_description), 6);
                    CharSequence text = context.getText(R.string.button_i_understand);
                    GestureSettings gestureSettings = (GestureSettings) capturedValue;
                    Assertions.configureButton(dialog, text, null, false, false,
                            new LauncherActionLambda(gestureSettings, null, 8), 30);
                    return unit;
                }
                case 24: {
                    DialogState dialogState = (DialogState) obj;
                    HostSettings hostSettings = (HostSettings) capturedValue;
                    // The pending job is cleared before dispatching, so the dispatched state does
                    // not see a job that has already run.
                    hostSettings.pendingJob = null;
                    hostSettings.dispatch(dialogState, 2);
                    return unit;
                }
                case 25: {
                    ChoiceSheet sheet = (ChoiceSheet) obj;
                    sheet.fullHeight = true;
                    sheet.expanded = true;
                    Context context = sheet.context;
                    sheet.setTitle(context.getText(R.string.anycons_explanation_dialog_title));
                    // The video source comes from a fixed address and the player data source from
                    // the captured object.
                    DialogHelper.addVideo(sheet,
                            MediaSources.parse("https://videos.homescreen.example/anycons_preview.mpd"),
                            ((Coroutine) capturedValue).dataSource);
                    DialogHelper.addNote(sheet, context.getText(R.string.anycons_description_short), 14);
                    DialogHelper.addItem(sheet, new Object(),
                            context.getText(R.string.anycons_description_dialog_item_uniform_style_title),
                            context.getText(R.string.anycons_description_dialog_item_uniform_style_description),
                            sheet.iconFor(R.drawable.ic_ip_act_brush), null, false, 880);
                    DialogHelper.addItem(sheet, new Object(),
                            context.getText(R.string.anycons_description_dialog_item_hassle_free_title),
                            context.getText(R.string.anycons_description_dialog_item_hassle_free_description),
                            sheet.iconFor(R.drawable.ic_ip_act_flash), null, false, 880);
                    DialogHelper.addItem(sheet, new Object(),
                            context.getText(R.string.anycons_description_dialog_item_personal_touch_title),
                            context.getText(R.string.anycons_description_dialog_item_personal_touch_description),
                            sheet.iconFor(R.drawable.ic_ip_act_clean_up), null, false, 880);
                    DialogHelper.addAction(sheet, context.getText(R.string.button_learn_more),
                            new LearnMoreAction(3, 1, null), 2);
                    sheet.setCancelButton(context.getText(R.string.button_go_back), null);
                    return unit;
                }
                case 26: {
                    ChoiceSheet sheet = (ChoiceSheet) obj;
                    Context context = sheet.context;
                    sheet.setTitle(context.getText(R.string.reset_individual_icons_title));
                    // The message lists the captured items joined by JoinUtil, with each item
                    // formatted by ItemFormatter(13).
                    DialogHelper.addNote(sheet, context.getString(R.string.reset_individual_icons_message,
                            JoinUtil.joinToString((Iterable) (Collection) capturedValue, 6, null,
                                    new ItemFormatter(13))), 14);
                    // The three choices are keyed by ResetChoice values, which is what the sheet
                    // reports back when one is picked.
                    DialogHelper.addChoice(sheet, ResetChoice.RESET,
                            context.getText(R.string.reset_individual_icons_button_reset), null,
                            sheet.iconFor(R.drawable.ic_ip_act_replay), null, null, false, false, null, null, 1012);
                    DialogHelper.addChoice(sheet, ResetChoice.KEEP,
                            context.getText(R.string.reset_individual_icons_button_keep), null,
                            sheet.iconFor(R.drawable.ic_ip_act_done), null, null, false, false, null, null, 1012);
                    DialogHelper.addChoice(sheet, ResetChoice.ENABLE_ICON_ASSISTANT,
                            context.getText(R.string.reset_individual_icons_button_enable_icon_assistant),
                            context.getText(R.string.icon_assistant_feature_auto_restore_summary),
                            sheet.iconFor(R.drawable.ic_ip_act_pen_tool), null, null, false, false, null, null, 1008);
                    return unit;
                }
                case 27: {
                    ChoiceSheet sheet = (ChoiceSheet) obj;
                    Context context = sheet.context;
                    sheet.setTitle(context.getText(R.string.icon_shape));
                    IconShapeController controller = (IconShapeController) capturedValue;
                    if (((IconPack) controller.iconPack).getNotice() != null) {
                        DialogHelper.addNote(sheet, context.getText(R.string.icon_shape_notice), 14);
                    }
                    // One preview factory is shared by every shape row, and each ShapePreview also
                    // gets its row index.
                    DescribeListenerFactory previewCache = new DescribeListenerFactory(3);
                    int index = 0;
                    // Shapes are listed in the order 2, 3, 4, 1, so the shape without a background
                    // comes last.
                    for (Object next : ArrayUtils2.asList(new Integer[]{2, 3, 4, 1})) {
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow before it is used; with
                        // four entries it only ever takes the values 0 to 3.
                        if (index < 0) {
                            ArrayUtils2.throwIndexOverflow();
                            throw null;
                        }
                        int shape = ((Number) next).intValue();
                        Integer background;
                        // Shapes 2, 3 and 4 map to a background drawable; shape 1 maps to none and
                        // so gets no preview; any other value throws SwitchCaseException.
                        switch (shape) {
                            case 1:
                                background = null;
                                break;
                            case 2:
                                background = R.drawable.ic_ip_act_circle;
                                break;
                            case 3:
                                background = R.drawable.ic_ip_act_squircle;
                                break;
                            case 4:
                                background = R.drawable.ic_ip_act_rounded_rectangle;
                                break;
                            default:
                                throw new SwitchCaseException(Integer.valueOf(shape));
                        }
                        // Only shape 3 gets the default summary, matching the fallback of 3 used
                        // when the preference is read below.
                        CharSequence summary = shape == 3 ? context.getText(R.string.option_default) : null;
                        Integer key = shape;
                        CharSequence title = context.getText(IconShapeController.labelFor(shape));
                        ShapePreview preview;
                        if (background != null) {
                            preview = new ShapePreview(background, previewCache, index, controller, shape, null);
                        } else {
                            preview = null;
                        }
                        DialogHelper.addChoice(sheet, key, title, summary, preview, null, null, false, false, null,
                                null, 1008);
                        index = nextIndex;
                    }
                    IconShapeSettings settings = (IconShapeSettings) controller.settings;
                    // When no shape has been stored, shape 3 is taken as current, the same shape
                    // labelled default above.
                    int currentShape = settings.preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3);
                    sheet.setShapeValue(currentShape);
                    boolean reshape = settings.reshape;
                    // The reshape switch uses Integer.MIN_VALUE as its key, a value that cannot
                    // collide with the shape keys 1 to 4.
                    DialogHelper.addSwitch(sheet, Integer.MIN_VALUE,
                            context.getText(R.string.icon_shape_reshape_toggle_title),
                            context.getText(R.string.icon_shape_reshape_toggle_summary), null, null, reshape, 440);
                    // The selection listener starts from the current shape and reshape flag, so
                    // later taps are compared against what was shown.
                    sheet.shapeListener = new ShapeSelection(currentShape, reshape, controller);
                    // Tapping a row leaves the sheet open so the shape and the reshape switch can
                    // both be changed in one visit.
                    sheet.closeOnTap = false;
                    return unit;
                }
                case 28: {
                    KeyedItem item = (KeyedItem) obj;
                    // Returns the counter's value before the post-increment: with
                    // expectedValuesPerKey at 4 and key "a" the result is "4:a" and the counter
                    // becomes 5, so repeated calls give distinct prefixes.
                    return ((ListSupplier) capturedValue).expectedValuesPerKey++ + ":" + item.key;
                }
                default: {
                    // Any switchId outside 0 to 28 ends here; the clicked view is only cast, and
                    // the link is opened with the captured sheet's context.
                    View view = (View) obj;
                    BrowserLauncher.openUrl(((ChoiceSheet) capturedValue).context,
                            "https://help.homescreen.example/article/146-invite-terms");
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Hands the throwable to rethrow, which never returns normally; the throw keyword only
            // tells the compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    /** Rethrows any throwable unchanged, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable, checked or not, is
        // thrown unchanged; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
