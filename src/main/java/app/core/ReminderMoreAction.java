/*
 * Runs one of many callbacks, chosen by the integer code fixed at construction, on a receiver
 * object whose type depends on that code. invoke casts the receiver and its two arguments per
 * branch, then launches a coroutine in a scope taken from the receiver, starts an intent, binds
 * preview views or edits a list of items. Most branches return UnitValue.instance; a few return a
 * binding object, a Boolean launch outcome or an int accumulator. A code and receiver type that
 * don't match fail with ClassCastException only when invoke runs, and every unmatched code takes
 * the final branch.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Holds one callback code and its target so that one class can serve many two-argument callbacks;
 * the code decides both the cast applied to receiver and to the arguments passed to invoke.
 */
public final class ReminderMoreAction implements SuspendFunction {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own branches, and any other value,
     * negative ones included, takes the final branch.
     */
    public final int action;
    /**
     * Target of the selected behaviour; its run-time type must match what the branch for action
     * casts it to.
     */
    public final Object receiver;

    /**
     * Stores the pair without checking it, so a wrong code and receiver pair shows up only as a
     * cast failure in invoke.
     */
    public ReminderMoreAction(int i, Object obj) {
        this.action = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Result for the launch branch only: it stays true unless starting the activity throws
        // ActivityLaunchFailedException.
        boolean z = true;
        Object receiver = this.receiver;
        if (this.action == 0) {
            ReminderState state = (ReminderState) receiver;
            // Runs the collector in the state's own scope, so it is cancelled when that scope ends
            // rather than with this callback.
            CoroutineLauncher.launch$default(state.scope, null, new ReminderStateCollector(state, null), 3);
            return UnitValue.instance;
        } else if (this.action == 1) {
            ReminderEntry entry = (ReminderEntry) receiver;
            CoroutineLauncher.launch$default(entry.scope, null, new ReminderEntryCollector(entry, null), 3);
            return UnitValue.instance;
        } else if (this.action == 2) {
            View view = (View) obj2;
            BaseIconLoader loader = (BaseIconLoader) receiver;
            // The provider may produce no intent; in that case the user sees the generic error
            // toast instead of a launch.
            Intent intent2 = (Intent) loader.usageStatsIntentProvider.getValue();
            Context context = loader.appContext;
            if (intent2 != null) {
                ColorResolver.startIntent(intent2, context, view);
            } else {
                ArrayFactory.showToast$default(context, R.string.error_unknown, context, 0);
            }
            return UnitValue.instance;
        } else if (this.action == 3) {
            // The only branch that builds and returns a new object from both arguments, pairing
            // the container and holder with the dialog's item.
            PresenterHolder holder = (PresenterHolder) obj;
            ViewHolderContainer container = (ViewHolderContainer) obj2;
            return new ContainerBinding(container, holder, ((ArcadeGameDialog) receiver).dialogItem);
        } else if (this.action == 4) {
            // Any event other than POSITIVE leaves the setting and schedule untouched.
            if (((EventItem) obj2) == EventItem.POSITIVE) {
                ApplicationState state = (ApplicationState) receiver;
                ((SettingsWriter) state.settingsWriter).write(true, 8L);
                Scheduler2 scheduler = state.scheduler;
                // Dispatched after the setting write, so the scheduled job is requested only once
                // the flag is stored.
                state.dispatch(new ScheduleRequest(scheduler.job));
            }
            return UnitValue.instance;
        } else if (this.action == 5) {
            View view = (View) obj;
            CalendarTarget date = (CalendarTarget) obj2;
            CalendarPrefsCompanion companion = CalendarPrefs.Companion;
            long timeMillis = date.timeMillis;
            companion.getClass();
            // Builds the standard calendar "time" URI, so for timeMillis 1000 the data becomes the
            // calendar content URI followed by /time/1000, which a calendar app opens at that
            // instant.
            Uri.Builder buildUpon = CalendarContract.CONTENT_URI.buildUpon();
            buildUpon.appendPath("time");
            ContentUris.appendId(buildUpon, timeMillis);
            Uri data = buildUpon.build();
            Intent intent3 = new Intent("android.intent.action.VIEW").setData(data);
            CalendarHost host = (CalendarHost) receiver;
            ColorResolver.startIntent(intent3, host.appContext, view);
            // Dismissed after startIntent returns, so the host closes whether or not a calendar
            // app took the intent.
            host.dismiss();
            return UnitValue.instance;
        } else if (this.action == 6) {
            ListItemState memoryData = (ListItemState) receiver;
            CoroutineLauncher.launch$default(memoryData.scope, null, new ListItemCollector(memoryData, null), 3);
            return UnitValue.instance;
        } else if (this.action == 7) {
            ItemUpdate update = (ItemUpdate) receiver;
            // The update passes itself to its own handler, so the handler gets every field it
            // carries.
            update.handler.handle(update);
            return UnitValue.instance;
        } else if (this.action == 8) {
            DefaultLauncherReminder reminder = (DefaultLauncherReminder) receiver;
            CoroutineLauncher.launch$default(reminder.scope, null, new ReminderCollector(reminder, null), 3);
            return UnitValue.instance;
        } else if (this.action == 9) {
            // Both the icon drawable and the button background take colours from the current
            // wallpaper palette: tint for the glyph, background for the button.
            FloatingActionButton fab = ((View) obj2).findViewById(R.id.large_fab);
            ColorPalette colorPalette = ((WallpaperThemeManager) ((DetailsPresenter) receiver).label).getColorPalette();
            fab.getDrawable().setTint(colorPalette.tint);
            ViewTintHelper.setTint(fab, ColorStateList.valueOf(colorPalette.background));
            return UnitValue.instance;
        } else if (this.action == 10) {
            ParentScope childScope = (ParentScope) receiver;
            CoroutineLauncher.launch$default(childScope.context, null, new ParentScopeCollector(childScope, null), 3);
            return UnitValue.instance;
        } else if (this.action == 11) {
            Refresher refresher = (Refresher) receiver;
            CoroutineLauncher.launch$default(refresher.scope, null, new RefresherCollector(refresher, null), 3);
            return UnitValue.instance;
        } else if (this.action == 12) {
            BasePreviewScope previewScope = (PreviewScope) obj;
            View view = (View) obj2;
            AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
            TextView textView = (TextView) view.findViewById(R.id.content_text_view);
            PreviewContent owner;
            // The binder loads the image asynchronously in the preview scope, while the text below
            // is set at once, before that coroutine runs.
            PreviewContentBinder binder = new PreviewContentBinder(owner = (PreviewContent) receiver, view, image, null);
            CoroutineLauncher.launch$default(previewScope.scope, null, binder, 3);
            textView.setText(owner.text);
            return UnitValue.instance;
        } else if (this.action == 13) {
            PreviewScope previewScope = (PreviewScope) obj;
            ViewGroup viewGroup = (ViewGroup) ((View) obj2).findViewById(R.id.content_wrapper);
            TextView textView2 = (TextView) viewGroup.findViewById(R.id.header_text_view);
            ImageView imageView = (ImageView) viewGroup.findViewById(R.id.icon_image_view);
            AppCompatTextView appCompatTextView = (AppCompatTextView) viewGroup.findViewById(R.id.content_text_view_hybrid);
            CalendarEntry entry = (CalendarEntry) receiver;
            FontSet fonts = entry.fonts;
            // The two text views show the same sample line in the hybrid and the custom typeface,
            // each formatted with the dot concatenation string and a preview message for enabled
            // or disabled mode.
            appCompatTextView.setTypeface(fonts.hybrid.typeface);
            appCompatTextView.setText(SummaryFormatter.format(previewScope.context, R.string.concatenation_dot, R.string.notification_onboarding_button_preview_sender, R.string.font_hybrid_mode_enabled_preview, null, null, 24));
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) viewGroup.findViewById(R.id.content_text_view_custom);
            FontSet fonts2 = entry.fonts;
            appCompatTextView2.setTypeface(fonts2.custom.typeface);
            appCompatTextView2.setText(SummaryFormatter.format(previewScope.context, R.string.concatenation_dot, R.string.notification_onboarding_button_preview_sender, R.string.font_hybrid_mode_disabled_preview, null, null, 24));
            // The wrapper stays invisible until the binder coroutine fills the header and icon and
            // reveals it.
            viewGroup.setAlpha(0.0F);
            HybridBinder binder3 = new HybridBinder(entry, textView2, previewScope, imageView, viewGroup, appCompatTextView, appCompatTextView2, null);
            CoroutineLauncher.launch$default(previewScope.scope, null, binder3, 3);
            return UnitValue.instance;
        } else if (this.action == 14) {
            HostSettings settings = (HostSettings) receiver;
            // Clears the flag in memory and in preferences, so the tutorial state matches after a
            // restart.
            settings.tutorialShown = false;
            DialogText.putFlag(settings.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
            return UnitValue.instance;
        } else if (this.action == 15) {
            View view7 = (View) obj;
            WeatherTarget weatherTarget = (WeatherTarget) ((WeatherHolder) receiver).target;
            try {
                if (false) {
                    throw (ActivityLaunchFailedException) null;
                }
                // Targets one fixed activity by package and class name, so the launch fails if
                // that app is not installed.
                Intent intent = new Intent("android.intent.action.MAIN").setClassName("uk.co.openweather", "uk.co.openweather.MainActivity").addCategory("android.intent.category.LAUNCHER");
                ColorResolver.startIntentSafe(intent, weatherTarget.context, view7);
            } catch (ActivityLaunchFailedException e) {
                z = false;
            }
            // Returns false only when the launch threw ActivityLaunchFailedException and true
            // otherwise.
            return Boolean.valueOf(z);
        } else if (this.action == 16) {
            PendingLaunch pendingLaunch = (PendingLaunch) ((LaunchWrapper) receiver).launch;
            // A null sender means the pending launch can't be sent, reported as app not available;
            // any exception while sending is reported with the generic error toast instead.
            IntentSender create = PendingIntents.create(pendingLaunch.intent);
            Context context = pendingLaunch.context;
            if (create != null) {
                try {
                    create.sendIntent(null, 0, null, null, null);
                } catch (Exception e2) {
                    ArrayFactory.showToast$default(context, R.string.error_unknown, context, 0);
                }
            } else {
                ArrayFactory.showToast$default(context, R.string.error_app_not_available, context, 0);
            }
            return UnitValue.instance;
        } else if (this.action == 17) {
            View view = (View) obj2;
            ((ViewAnimator) (Haptics) receiver).animate(view);
            return UnitValue.instance;
        } else if (this.action == 18) {
            // Returns the resolved value itself instead of UnitValue.instance, so the caller gets
            // the result of resolving the tile.
            return ResolveRequestFactory.resolve((TileBinder) receiver);
        } else if (this.action == 19) {
            ReminderRequest request = (ReminderRequest) receiver;
            // The request collector is started with its flag set to false.
            RequestCollector collector = new RequestCollector(request, false, null);
            CoroutineLauncher.launch$default(request.scope, null, collector, 3);
            return UnitValue.instance;
        } else if (this.action == 20) {
            ((DisplaySpec) receiver).spec.getClass();
            return UnitValue.instance;
        } else if (this.action == 21) {
            ((BackgroundWorker) (Vibrator2) receiver).start();
            return UnitValue.instance;
        } else if (this.action == 22) {
            IconBinding binding = (IconBinding) receiver;
            IconBindingHolder holder = binding.holder;
            BindingCollector bindingCollector = new BindingCollector(binding, null, holder.source);
            SuggestionsLabelContinuation continuation = new SuggestionsLabelContinuation(bindingCollector, binding, null);
            // The label continuation wraps the collector built from the holder's source, and the
            // pair runs in the binding's scope.
            CoroutineLauncher.launch$default(binding.scope, null, continuation, 3);
            return UnitValue.instance;
        } else if (this.action == 23) {
            PreviewScope previewScope = (PreviewScope) obj;
            ViewGroup viewGroup2 = (ViewGroup) ((View) obj2).findViewById(R.id.content_wrapper);
            TextView textView3 = (TextView) viewGroup2.findViewById(R.id.header_text_view);
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) viewGroup2.findViewById(R.id.content_text_view);
            ImageView imageView2 = (ImageView) viewGroup2.findViewById(R.id.icon_image_view);
            View expandButton = viewGroup2.findViewById(R.id.expand_button_image);
            // Content and expand button start as GONE and the group transparent, so nothing
            // flashes before the binder fills them.
            viewGroup2.setAlpha(0.0F);
            appCompatTextView3.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            // ExpandBinder takes every view hidden above and decides later which to show.
            ExpandBinder binder4 = new ExpandBinder((PreviewItem) receiver, imageView2, viewGroup2, previewScope, textView3, appCompatTextView3, expandButton, null);
            CoroutineLauncher.launch$default(previewScope.scope, null, binder4, 3);
            return UnitValue.instance;
        } else if (this.action == 24) {
            int flags = PermissionUsageActivity.flags;
            ((PermissionUsageActivity) receiver).finish();
            return UnitValue.instance;
        } else if (this.action == 25) {
            // obj2 carries the link; the receiver supplies only the activity context used to open
            // it.
            LinkTarget link = (LinkTarget) obj2;
            ActivityContext activityContext = ((ActivityHolder) receiver).context;
            String url = link.url;
            // A link without a URL is refused here, before any activity is started.
            if (url == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            HelpLauncher.open(activityContext, url);
            return UnitValue.instance;
        } else if (this.action == 26) {
            // Works as one fold step: obj is the running count, obj2 the next element, and the
            // return value feeds the next call.
            int intValue = (Integer) obj;
            BindingSource2 bindingSource = (BindingSource2) obj2;
            BindingKey2 key = bindingSource.getKey();
            // Looks up the element stored under the same key in the receiver's map, to compare it
            // with the incoming one.
            BindingSource2 lookup = ((BindingHolder) receiver).map.lookup(key);
            // For the root key, the incoming element must be the expected job or one of its
            // descendants.
            if (key == SpecialKeys.ROOT) {
                Job parent = null;
                Job job = (Job) lookup;
                Job job2 = (Job) bindingSource;
                // Climbs parent handles from the emitting job and stops at the expected job or at
                // the first job that isn't a JobImpl; if the chain ends first, parent stays null.
                while (job2 != null) {
                    if (job2 == job || !(job2 instanceof JobImpl)) {
                        parent = job2;
                        break;
                    }
                    JobImpl jobImpl = (JobImpl) job2;
                    ParentHandle parentHandle = (ParentHandle) JobStateFields.parentHandle.get(jobImpl);
                    if (parentHandle != null) {
                        job2 = parentHandle.getParent();
                        continue;
                    }
                    job2 = null;
                }
                // A different ancestor means the emission came from another coroutine, which the
                // single-threaded collector contract forbids.
                if (parent != job) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + ((Object) parent) + ", expected child of " + ((Object) job) + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A null expected job with a matching chain is accepted without being counted.
                if (job != null) {
                    intValue++;
                }
            } else if (bindingSource != lookup) {
                // A mismatch poisons the count: MIN_VALUE makes the total differ from any real
                // count, so with running count 2 a matching element gives 3 and a differing one
                // gives MIN_VALUE.
                intValue = Integer.MIN_VALUE;
            } else {
                intValue++;
            }
            return intValue;
        } else if (this.action == 27) {
            // Items without a click listener ignore the click, so no listener call is made.
            ItemClickListener clickListener = ((ClickableItem) obj2).clickListener;
            if (clickListener != null) {
                clickListener.onClick((View) receiver);
            }
            return UnitValue.instance;
        } else if (this.action == 28) {
            View view9 = (View) obj;
            PredicateHolder holder = (PredicateHolder) obj2;
            PredicateSpec spec = holder.spec;
            boolean enabled = spec.enabled;
            PredicateState state = (PredicateState) receiver;
            // Three cases: enabled and not lazy re-resolves the group, enabled and lazy applies
            // just this holder, disabled resolves and appends it.
            if (enabled) {
                if (!holder.lazy) {
                    PredicateList items = state.items;
                    ArrayList<PredicateHolder> resolved = new ArrayList<>();
                    int next;
                    // Re-resolve every holder that shares this spec and is lazy or is the clicked one
                    for (int index = 0; index < items.size; index = next) {
                        if (index >= items.size) {
                            throw new NoSuchElementException();
                        }
                        next = index + 1;
                        PredicateItem item = (PredicateItem) items.get(index);
                        PredicateHolder candidate;
                        PredicateHolder result;
                        // An item is resolved when it is a holder with an equal spec and is lazy
                        // or equal to the clicked holder; all others give null and are skipped.
                        if (item instanceof PredicateHolder
                                && Equality.areEqual((candidate = (PredicateHolder) item).spec, spec)
                                && (candidate.lazy || Equality.areEqual(item, holder))) {
                            result = candidate.resolve();
                        } else {
                            result = null;
                        }
                        if (result != null) {
                            resolved.add(result);
                        }
                    }
                    // The list is replaced, not merged, so items outside the group are removed
                    // from the state before the resolved ones are applied to the view.
                    state.items.setItems(resolved);
                    for (PredicateHolder resolvedHolder : resolved) {
                        resolvedHolder.apply(state.context, view9);
                    }
                } else {
                    holder.apply(state.context, view9);
                }
            } else {
                // A disabled holder is resolved and appended, so repeated clicks can add
                // duplicates.
                PredicateHolder resolve = holder.resolve();
                state.items.add(resolve);
                resolve.apply(state.context, view9);
            }
            // Listeners get notified in all three cases, after the list and view have changed.
            state.listener.onChanged(state.items);
            return UnitValue.instance;
        } else {
            // Catch-all for every code not matched above: it launches the permission check in the
            // label scope of the first argument.
            ReminderTarget presenterHost = (ReminderTarget) obj;
            CoroutineLauncher.launch$default(presenterHost.label, null, new PermissionCheckContinuation((AppPreferences) receiver, null), 3);
            return UnitValue.instance;
        }
    }
}
