/*
 * Runs one of several UI actions, picked by the switch id given at construction, each time this
 * two-argument callback is invoked. Every instance holds a target and an argument that are fixed
 * when it is built. The callback's two parameters are cast to whatever the chosen branch needs.
 * The branches cover several kinds of work: launching coroutine tasks, showing popups or share
 * choosers, filling or animating dialog views, toggling expandable list entries, converting widget
 * sizes, and opening a wallpaper preview. Every branch returns the shared unit value.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlinx.coroutines.CoroutineScope;

import shared.BackPressCallback;

public final class ViewActionHandler implements BinaryCallback {
   /**
    * Picks the branch in invoke. Values 0 to 17 have their own case, and any other value falls
    * through to the default size-conversion branch.
    */
   public final int switchId;
   /**
    * Its type depends on switchId and is cast inside each branch, so a target of the wrong type
    * fails with a ClassCastException only when invoke runs.
    */
   public final Object target;
   public final Object argument;

   public ViewActionHandler(Object target, int switchId, Object argument) {
      this.switchId = switchId;
      this.target = target;
      this.argument = argument;
   }

   /**
    * The block is cast to SuspendAction here, so a wrong type fails at construction rather than at
    * invoke. Branch 14 later passes it on as a BinaryCallback.
    */
   public ViewActionHandler(BinaryCallback block, CharSequence text) {
      this.switchId = 14;
      this.target = (SuspendAction)block;
      this.argument = text;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      UnitValue unit = UnitValue.INSTANCE;
      Object argument = this.argument;
      Object target = this.target;
      switch(this.switchId) {
      case 0: {
         CoroutineReceiver receiver = (CoroutineReceiver)first;
         SelectionHolder selection = (SelectionHolder)second;
         CustomIconSelection state = (CustomIconSelection)target;
         // Only a selection that is not equal to the stored one updates the state and launches a
         // task, so repeating the same selection does nothing.
         if (!selection.equals(state.selection)) {
            state.selection = selection;
            CustomIconAdapter adapter = (CustomIconAdapter)argument;
            SelectionChangeTask task = new SelectionChangeTask(adapter, receiver, null);
            // Every launch in this method passes the same trailing 3 and a null second argument.
            Coroutines.launch(receiver.scope, null, task, 3);
         }

         return unit;
      }
      case 1: {
         View view = (View)first;
         PopupScope scope = (PopupScope)second;
         ((PopupOwner)target).popupController.showForEntry(scope, (EntryItem)argument, view);
         return unit;
      }
      case 2: {
         View view = (View)first;
         PopupScope scope = (PopupScope)second;
         ((PopupOwner)target).popupController.showForSection(scope, (SectionItem)argument, view);
         return unit;
      }
      case 3: {
         DialogHolder holder = (CoroutineReceiver)first;
         CharSequence title = ((DialogHost)argument).context.getText(R.string.share_backup);
         // The captured intent is wrapped in a chooser whose title comes from the host's context,
         // then started with the holder's context.
         IntentLauncher.start(Intent.createChooser((Intent)target, title), holder.context, null);
         return unit;
      }
      case 4: {
         DialogHolder holder = (CoroutineReceiver)first;
         ArrayList intents = (ArrayList)target;
         // remove(0) changes the captured list: its first intent becomes the chooser's main intent
         // and the rest become extra choices. With three intents, one is the main and two are
         // extras. An empty list throws IndexOutOfBoundsException, and each further call removes
         // one more intent.
         Intent chooser = Intent.createChooser((Intent)intents.remove(0),
               ((DialogHost)argument).context.getText(R.string.upload_backup));
         // toArray with an Intent[0] seed yields an Intent[] that can be stored under the
         // Parcelable[] extra key.
         chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])intents.toArray(new Intent[0]));
         IntentLauncher.start(chooser, holder.context, null);
         return unit;
      }
      case 5: {
         DebugDialogFragment dialog = (DebugDialogFragment)first;
         TextView header = (TextView)((View)second).findViewById(R.id.header_text_view);
         EasingCurve curve = Interpolators.DEFAULT_CURVE;
         header.setTypeface(((CalendarEntry)target).getTypeface());
         // The header is hidden with alpha 0 before the task that receives it, together with the
         // curve, is launched.
         header.setAlpha(0.0F);
         FilterHolder holder = (FilterHolder)argument;
         HeaderRevealTask task = new HeaderRevealTask(dialog, header, curve, holder, null);
         Coroutines.launch(dialog.scope, null, task, 3);
         return unit;
      }
      case 6: {
         View view = (View)second;
         AppCompatImageView icon = (AppCompatImageView)view.findViewById(R.id.icon_image_view);
         ((TextView)view.findViewById(R.id.content_text_view)).setText(((MessageItem)target).text);
         icon.setImageDrawable((Drawable)argument);
         return unit;
      }
      case 7: {
         ReminderDialog dialog = (ReminderDialog)first;
         NotificationSettingsRepository repository = (NotificationSettingsRepository)target;
         // From Android 13 on, when notification permission is missing, a permission
         // request is launched and the option is not written. In every other case the option is
         // written directly.
         if (DebugFlags.hasRuntimeNotificationPermission && !((PermissionSource)repository.permissions).hasPermission("android.permission.POST_NOTIFICATIONS")) {
            NotificationPermissionRequest request = new NotificationPermissionRequest(repository, dialog, null);
            Coroutines.launch(repository.scope, null, request, 3);
         } else {
            ActivityHost store = repository.store;
            NotificationOption option = (NotificationOption)argument;
            StoreUtils.update(store, new WriteAction(option, 5, repository));
         }

         return unit;
      }
      case 8: {
         PresenterHost host = (PresenterDialog)first;
         // The scope comes from the host owner's lifecycle rather than from a stored scope field.
         LifecycleCoroutineScope scope = Coroutines.scopeOf(host.owner);
         ActionTarget actionTarget = (ActionTarget)target;
         Object logger = argument;
         Coroutines.launch(scope, null, new PresenterTask(actionTarget, logger, null), 3);
         return unit;
      }
      case 9: {
         ExpandableEntry entry = (ExpandableEntry)second;
         boolean wasExpanded = entry.expanded;
         // The click toggles the entry, so an expanded entry collapses and a collapsed one
         // expands.
         boolean expand = !wasExpanded;
         EntryListController controller = (EntryListController)target;
         NetworkClient transitions = controller.transitions;
         EntryViewBinding binding = (EntryViewBinding)argument;
         ConstraintLayout root = (ConstraintLayout)binding.root;
         ((GradientSink)transitions).beginTransition(root, expand);
         // One timestamp is shared by every entry replaced during this click.
         long now = SystemClock.elapsedRealtime();
         EntryList entries = controller.entries;
         if (!wasExpanded) {
            // collapse every other expanded entry before expanding this one
            int next;
            for (int index = 0; index < entries.size; index = next) {
               if (index >= entries.size) {
                  throw new NoSuchElementException();
               }

               next = index + 1;
               ListEntry item = (ListEntry)entries.get(index);
               // Checks.areEqual skips the clicked entry itself. Each other expanded entry is
               // replaced by a copy with the same fields, expanded set to false, and the shared
               // timestamp.
               if (item instanceof ExpandableEntry && !Checks.areEqual(item, entry)) {
                  ExpandableEntry other = (ExpandableEntry)item;
                  if (other.expanded) {
                     String title = other.title;
                     String subtitle = other.subtitle;
                     int id = other.id;
                     String body = other.body;
                     String footer = other.footer;
                     entries.update(new ExpandableEntry(id, title, subtitle, body, footer, false, now));
                  }
               }
            }
         }

         String title = entry.title;
         String subtitle = entry.subtitle;
         int id = entry.id;
         String body = entry.body;
         String footer = entry.footer;
         // The clicked entry is replaced, not changed in place, by a copy carrying the toggled
         // state.
         entries.update(new ExpandableEntry(id, title, subtitle, body, footer, expand, now));
         if (!wasExpanded) {
            // A 20 dp upward offset: at density 2.0 this is -40 px, so the content starts 40 px
            // higher, transparent, and slides down while fading in.
            float offset = -(controller.context.getResources().getDisplayMetrics().density * 20);
            View content = (ConstraintLayout)binding.content;
            content.setTranslationX(-0.0F);
            content.setTranslationY(offset);
            content.setAlpha(0.0F);
            ViewPropertyAnimator animator = content.animate().alpha(1.0F).translationX(0.0F).translationY(0.0F);
            animator.setDuration(1000L);
            animator.setInterpolator(Interpolators.ENTER_CURVE);
            // This later call replaces the duration set two lines above, so the enter animation
            // runs for 300 ms.
            animator.setDuration(300L);
         }

         return unit;
      }
      case 10: {
         LayoutInput input = (LayoutInput)first;
         MeasureResult result = (MeasureResult)second;
         SizingController controller = (SizingController)target;
         WidgetBounds bounds = ((WidgetBinder)controller.binder).boundsFor(input);
         // The measured value is divided by display density and rounded. For example, 300 at
         // density 2.0 gives 150.
         result.value = DatabaseTransactions.round(Analytics2.measure(((WidgetSpec)argument).size,
               bounds.range) / controller.context.getResources().getDisplayMetrics().density);
         return unit;
      }
      case 11: {
         IconPickerController controller = (IconPickerController)target;
         TaskScope scope = controller.scope;
         BaseIconLoader loader = (BaseIconLoader)argument;
         Coroutines.launch(scope, null, new IconSelectTask(controller, loader, null), 3);
         return unit;
      }
      case 12: {
         View view = (View)second;
         AppCompatImageView icon = (AppCompatImageView)view.findViewById(R.id.icon_image_view);
         ((TextView)view.findViewById(R.id.content_text_view)).setText(((BaseIconLoader)target).label);
         icon.setImageDrawable((Drawable)argument);
         return unit;
      }
      case 13: {
         CoroutineReceiver receiver = (CoroutineReceiver)first;
         View view = (View)second;
         ActivityContext context = receiver.context;
         // Padding is 16 on the left, top and right and 8 on the bottom. setPadding takes left,
         // top, right, bottom in that order.
         int paddingRight = DialogTextFactory.getDimension(context, R.dimen.material16);
         int paddingBottom = DialogTextFactory.getDimension(context, R.dimen.material8);
         int paddingLeft = DialogTextFactory.getDimension(context, R.dimen.material16);
         int paddingTop = DialogTextFactory.getDimension(context, R.dimen.material16);
         Spacing.setPadding(view, paddingLeft, paddingTop, paddingRight, paddingBottom);
         TimerDependencies dependencies = (TimerDependencies)target;
         Timeline timeline = (Timeline)argument;
         TimerFormatter formatter = dependencies.formatter;
         StopwatchStore stopwatchStore = dependencies.stopwatchStore;
         TimerSettings settings = dependencies.settings;
         Vibrator2 vibrator = dependencies.vibrator;
         NetworkClient networkClient = dependencies.networkClient;
         CoroutineScope scope = receiver.scope;
         // Receives the receiver, the view and the receiver's scope, the timeline, false and null,
         // then the four timer dependencies and the formatter.
         new DeferredOwner(receiver, view, scope, timeline, false, null, settings, vibrator, networkClient, formatter, stopwatchStore);
         return unit;
      }
      case 14: {
         DialogHolder holder = (DebugDialogFragment)first;
         View view = (View)second;
         AppCompatImageView icon = (AppCompatImageView)view.findViewById(R.id.icon_image_view);
         TextView content = (TextView)view.findViewById(R.id.content_text_view);
         View container = view.findViewById(R.id.container_to_animate);
         SuspendAction action = (SuspendAction)target;
         CharSequence text = (CharSequence)argument;
         // The captured action is handed on as a BinaryCallback along with the views found above
         // and the captured text.
         ContentRevealTask task = new ContentRevealTask(container, (BinaryCallback)action, view, icon, content, text, null);
         Coroutines.launch(holder.scope, null, task, 3);
         return unit;
      }
      case 15: {
         LauncherContext launcher = (LauncherContext)target;
         IconPackRegistry registry = launcher.registry;
         ResourcePair resources = launcher.resources;
         AppContext appContext = resources.appContext;
         AppPreferences preferences = resources.preferences;
         // The icon pack choice is built from the launcher's app context and preferences. The
         // state then takes the host's current value, and the launcher is set inactive, in that
         // order.
         registry.select(new IconPackChoice(appContext, preferences));
         StoreUtils.setValue(launcher.state, ((DialogHost)argument).currentValue, false, null, 4);
         launcher.setActive(false);
         return unit;
      }
      case 16: {
         ReminderDialog dialog = (ReminderDialog)first;
         ReminderController controller = (ReminderController)target;
         TaskScope scope = controller.scope;
         PendingAlarm alarm = (PendingAlarm)argument;
         Coroutines.launch(scope, null, new ReminderTask(controller, alarm, dialog, null), 3);
         return unit;
      }
      case 17: {
         CategoryItem item = (CategoryItem)second;
         WallpaperCollectionActivity activity = ((WallpaperClickTarget)target).activity;
         // Clears the pending-load flag, stops the list's scrolling and turns the preview's back
         // handler on before the transition starts.
         activity.hasPendingLoad = false;
         RecyclerView recyclerView = activity.recyclerView;
         recyclerView.stopScroll();
         BackPressCallback observer = activity.previewBackCallback;
         observer.setEnabled(true);
         // Stores the clicked tile as the selected one and takes its thumbnail view in the same
         // step.
         ImageView thumbnail = (activity.selectedTile = (WallpaperTile)argument).imageView;
         // Only a thumbnail whose load result is a SuccessEvent gets the animated expansion. A
         // null or other result takes the settings-store path below.
         if (Analytics2.getLoadResult(thumbnail) != null && Analytics2.getLoadResult(thumbnail) instanceof SuccessEvent) {
            ImageView expanded = activity.expandedWallpaperView;
            float width = expanded.getWidth();
            // Width over height of the expanded view, for example 1080 / 2160 = 0.5. A zero height
            // gives an infinite or NaN ratio, since this is float division.
            Float aspectRatio = width / activity.expandedWallpaperView.getHeight();
            WallpaperInfo wallpaper = item.wallpaper;
            WallpaperLoader request = WallpaperLoader.load(expanded, wallpaper, 2, null, aspectRatio,
                  new WriteAction(activity, 24, wallpaper), 4);
            ImageView expandedView = activity.expandedWallpaperView;
            Dialogs endAction = new Dialogs(activity, 13, request);
            TransitionBounds bounds = ImageCache.computeTransition(thumbnail, expandedView);
            // With the pivot at the top-left corner, scaling keeps that corner in place, matching
            // the X and Y animations that move it from the start position's left and top to the
            // end rect's left and top.
            expandedView.setPivotX(0.0F);
            expandedView.setPivotY(0.0F);
            AnimatorSet set = new AnimatorSet();
            // A 16 dp radius divided by the start scale keeps the visible corners at 16 dp while
            // the view is scaled down. At density 3 and scale 0.25, 48 px becomes 192. The clip
            // radius then animates to 0.
            float radius = 16 * expandedView.getResources().getDisplayMetrics().density;
            float scale = bounds.scale;
            RectF startRect = bounds.startRect;
            RectF endRect = bounds.endRect;
            AnimatorSet.Builder builder = set.play(ImageCache.createClipAnimator(expandedView, startRect, endRect, radius / scale, 0.0F));
            RectF startPosition = bounds.startPosition;
            builder.with(ObjectAnimator.ofFloat(expandedView, View.X, new float[]{startPosition.left, endRect.left}));
            builder.with(ObjectAnimator.ofFloat(expandedView, View.Y, new float[]{startPosition.top, endRect.top}));
            // Both scale axes grow from the computed start scale to full size while the clip and
            // position animate together.
            builder.with(ObjectAnimator.ofFloat(expandedView, View.SCALE_X, new float[]{scale, 1.0F}));
            builder.with(ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, new float[]{scale, 1.0F}));
            // The end action holds the wallpaper load request and runs when the set ends.
            set.addListener(new EndActionListener(expandedView, 0, endAction));
            set.setInterpolator(new DecelerateInterpolator());
            set.setDuration(300L);
            set.start();
            expandedView.setVisibility(View.VISIBLE);
         } else {
            // Without a loaded thumbnail, a callback is run through an update of the activity's
            // settings store.
            ActivityCallback callback = new ActivityCallback(14, activity);
            StoreUtils.update(activity.getSettingsStore(), new CallbackAdapter(1, callback));
         }

         return unit;
      }
      default: {
         LayoutInput input = (LayoutInput)first;
         MeasureResult result = (MeasureResult)second;
         WidgetSizer sizer = (WidgetSizer)target;
         // Same conversion as branch 10, but the size comes from a WidgetBounds argument and the
         // density from the sizer's context.
         WidgetBounds bounds = ((WidgetBinder)sizer.binder).boundsFor(input);
         WidgetBounds spec = (WidgetBounds)argument;
         SubSequenceRange range = bounds.range;
         result.value = DatabaseTransactions.round(Analytics2.measure(spec.size,
               range) / sizer.context.getResources().getDisplayMetrics().density);
         return unit;
      }
      }
   }
}
