/*
 * StepAction packs many unrelated callbacks into one Function1Like, and the step number fixed at
 * construction picks which one `invoke` runs. The callbacks fill in dialogs, format survey answer
 * rows, test loaded results, read query cursors, register a module's bindings and set up an action
 * dispatcher's chain. Value-producing cases return their value directly, while cases that only
 * change their input break out and return the shared StrikethroughSpan.INSTANCE. Instances create
 * other instances: step 10 makes steps 11–23 as binding options, and step 28 makes step 29, which
 * runs the default branch. The only state is the immutable step, so an instance can be reused
 * freely.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.Collection;

public final class StepAction implements Function1Like {
   /**
    * Steps 0 to 28 have their own cases; 29 and any other value, negative ones included, fall
    * through to the default branch.
    */
   public final int step;

   public StepAction(int step) {
      this.step = step;
   }

   @Override
   public final Object invoke(Object input) {
      // Every case that ends in `break` returns this sentinel, so callers of those steps get it
      // rather than null.
      StrikethroughSpan result = StrikethroughSpan.INSTANCE;
      switch(this.step) {
      case 0:
         return ((IconLoadRequest)input).label;
      case 1: {
         DialogBuilder dialog = (DialogBuilder)input;
         // The message is set before the button is added, and the OK button label comes from
         // ArrayFactory.formatText with the info string and button_okay ids; the remaining
         // addButton arguments are passed through unchanged.
         dialog.setMessage(dialog.resources.getText(R.string.notification_summary));
         CoroutineLauncher.addButton(dialog, ArrayFactory.formatText(dialog.resources, R.string.notification_summary_no_eligible_notifications_info, dialog, 6, R.string.button_okay), null, false, false, null, 62);
         break;
      }
      case 2: {
         DialogBuilder dialog = (DialogBuilder)input;
         ResourceText resources = dialog.resources;
         dialog.setMessage(resources.getText(R.string.thank_you));
         // The icon is added after the message and before the button, so the thank-you dialog
         // shows them in that order.
         CoroutineLauncher.addIcon(dialog, R.drawable.ic_ip_act_heart, 2);
         CoroutineLauncher.addButton(dialog, ArrayFactory.formatText(resources, R.string.survey_thank_you, dialog, 6, R.string.button_okay), null, false, false, null, 62);
         break;
      }
      case 3: {
         // For a pair with primary "Daily", secondary "weekdays" and answer value "3", the result
         // is "Daily (weekdays): 3"; with no secondary and no value it is just "Daily".
         Tidier row = (Tidier)input;
         StringBuilder builder = new StringBuilder();
         ResponseOption option = row.second;
         builder.append(option.primaryUserDescription);
         CharSequence secondary = option.secondaryUserDescription;
         // The parenthesised part is skipped entirely when there is no secondary description, so
         // no empty "()" is produced.
         if(secondary != null) {
            builder.append(" (");
            builder.append(secondary);
            builder.append(")");
         }

         AnswerValue answer = row.first;
         // The ": value" suffix is only added when the answer carries a value.
         if(answer.value != null) {
            builder.append(": ");
            builder.append(answer.value);
         }

         return builder.toString();
      }
      case 4: {
         Context context = (Context)input;
         return null;
      }
      case 5:
         // The boolean is autoboxed to Boolean because invoke returns Object.
         if(((LoadedResult)input).state == 5) {
            return true;
         }

         return false;
      case 6:
         if(((LoadedResult)input).state == 5) {
            return true;
         }

         return false;
      case 7:
         // Unlike steps 5 and 6, this one tests `kind` instead of `state`.
         if(((LoadedResult)input).kind == 1) {
            return true;
         }

         return false;
      case 8:
         // Advancing the cursor is a side effect that later readers of the same cursor will see;
         // the result only says whether a row was reached.
         return Boolean.valueOf(((QueryCursor)input).moveToNext());
      case 9: {
         QueryCursor cursor = (QueryCursor)input;
         IntList ids = new IntList();

         // Reads column 0 from each row after the cursor's current position until the end, leaving
         // the cursor exhausted; an already exhausted cursor gives an empty list.
         while(cursor.moveToNext()) {
            // The long to int cast keeps the low 32 bits, so for example 4294967297L becomes 1.
            ids.add((int)cursor.getLong(0));
         }

         return IdListUtils.toArray(ids);
      }
      case 10: {
         // Registers the module's bindings; the StepAction options add secondary types to a binding.
         ModuleNode module = (ModuleNode)input;
         // A plain binding is a ListHolder of a type key, a factory and 1, wrapped in a Binding
         // with 0 and installed directly, with no options applied.
         module.install(new Binding(new ListHolder(TypeKeys.of(Component01.class), new DiffCallback(28), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(DialogHolder.class), new ModuleFactory(8), 1), 0));
         // An optioned binding takes three steps: create a StepAction, let DialogText.bind build
         // the binding against the module, then pass the module-and-binding pair to
         // BindingOptions.apply. The StepAction's number decides which of cases 11–23 will run on
         // that binding's ListHolder.
         StepAction options = new StepAction(17);
         Binding binding = DialogText.bind(new ListHolder(TypeKeys.of(ServiceHolder.class), new DiffCallback(9), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         options = new StepAction(12);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component02.class), new DiffCallback(10), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(Component03.class), new ModuleFactory(9), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component04.class), new ModuleFactory(10), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component05.class), new ModuleFactory(11), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component06.class), new ModuleFactory(12), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(BackupManager.class), new ModuleFactory(13), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(LauncherConfig.class), new ModuleFactory(14), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component07.class), new ModuleFactory(15), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component08.class), new DiffCallback(18), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Bootstrapper.class), new DiffCallback(19), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Registry.class), new DiffCallback(20), 1), 0));
         options = new StepAction(13);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component09.class), new DiffCallback(11), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(DelayHelper.class), new DiffCallback(21), 1), 0));
         options = new StepAction(14);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(ResponseSink.class), new DiffCallback(12), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(Component10.class), new DiffCallback(22), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component11.class), new ProgressDialogFactory(3), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component12.class), new DiffCallback(23), 1), 0));
         options = new StepAction(15);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component13.class), new DiffCallback(13), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(LauncherContext.class), new ProgressDialogFactory(4), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(RecentsStore.class), new ProgressDialogFactory(5), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(WellbeingInitiativeScreen.class), new DiffCallback(24), 1), 0));
         options = new StepAction(16);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component14.class), new DiffCallback(14), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(Coroutine.class), new ProgressDialogFactory(6), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component15.class), new ProgressDialogFactory(7), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component16.class), new DiffCallback(25), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(AppScope.class), new DiffCallback(26), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(WidgetHost.class), new DiffCallback(27), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(ScreenNavigator.class), new DiffCallback(29), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Analytics2.class), new ModuleFactory(0), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component17.class), new ProgressDialogFactory(8), 1), 0));
         options = new StepAction(18);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(HelpDialogFactory.class), new DiffCallback(15), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         options = new StepAction(19);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component18.class), new DiffCallback(16), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(VolumeStore.class), new ModuleFactory(1), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component19.class), new ModuleFactory(2), 1), 0));
         options = new StepAction(20);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(BillingClientHolder.class), new DiffCallback(17), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(Component20.class), new ModuleFactory(3), 1), 0));
         options = new StepAction(21);
         // This binding is built with a plain Binding instead of DialogText.bind, so it must be
         // installed explicitly before BindingOptions.apply is called on it.
         binding = new Binding(new ListHolder(TypeKeys.of(ViewAnimator.class), new DiffCallback(5), 1), 0);
         module.install(binding);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         options = new StepAction(22);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component23.class), new DiffCallback(6), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         options = new StepAction(23);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component24.class), new DiffCallback(7), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         module.install(new Binding(new ListHolder(TypeKeys.of(Component25.class), new ModuleFactory(4), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(DefaultLauncherReminder.class), new ModuleFactory(5), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component21.class), new ModuleFactory(6), 1), 0));
         module.install(new Binding(new ListHolder(TypeKeys.of(Component22.class), new ModuleFactory(7), 1), 0));
         // Step 11 is used last, for Component26, even though its number is the lowest; the
         // numbers do not follow the registration order.
         options = new StepAction(11);
         binding = DialogText.bind(new ListHolder(TypeKeys.of(Component26.class), new DiffCallback(8), 1), module);
         BindingOptions.apply(new ModuleBinding(module, binding), options);
         break;
      }
      case 11: {
         ListHolder holder = (ListHolder)input;
         // Each of cases 11–23 replaces holder.items with the result of CollectionMapper.map over
         // the current items and one type key. The raw Collection cast requires items to already
         // be a Collection when the option runs.
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component34.class));
         break;
      }
      case 12: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component27.class));
         break;
      }
      case 13: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component28.class));
         break;
      }
      case 14: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(ResultSink.class));
         break;
      }
      case 15: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component29.class));
         break;
      }
      case 16: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Marker2.class));
         break;
      }
      case 17: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Presenter.class));
         break;
      }
      case 18: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component30.class));
         break;
      }
      case 19: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component31.class));
         break;
      }
      case 20: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(PurchaseRouter.class));
         break;
      }
      case 21: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Haptics.class));
         break;
      }
      case 22: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component32.class));
         break;
      }
      case 23: {
         ListHolder holder = (ListHolder)input;
         holder.items = CollectionMapper.map((Collection)holder.items, TypeKeys.of(Component33.class));
         break;
      }
      case 24: {
         DialogBuilder dialog = (DialogBuilder)input;
         ResourceText resources = dialog.resources;
         dialog.setMessage(resources.getText(R.string.usage_breaker));
         CoroutineLauncher.addIcon(dialog, R.drawable.ic_ip_act_timer, 6);
         // Unlike the other dialogs, this one offers two choices: the primary count-me-in button
         // built through formatText and a secondary no-thanks button.
         CoroutineLauncher.addButton(dialog, ArrayFactory.formatText(resources, R.string.wi_survey_usage_breaker_onboarding_message, dialog, 6, R.string.button_count_me_in), null, false, false, null, 62);
         CoroutineLauncher.addSecondaryButton(dialog, resources.getText(R.string.button_no_thanks), null, 6);
         break;
      }
      case 25: {
         CharSequence title = ((Context)input).getText(R.string.survey_thanks_and_other_feedback_title);
         // Builds a free-text survey item for USAGE_BREAKER_OTHER_FEEDBACK, starting from an empty
         // string and using the same title text for two arguments.
         return new FreeTextItem(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "", title, title, null, null);
      }
      case 26: {
         DialogBuilder dialog = (DialogBuilder)input;
         CoroutineLauncher.addIcon(dialog, R.drawable.ic_ip_act_shield, 2);
         ResourceText resources = dialog.resources;
         // The body text comes from DialogText.textFor, which combines the permission-required
         // title id and the usage-stats text id.
         CoroutineLauncher.addBody(dialog, DialogText.textFor(resources, R.string.dialog_permission_required_title, dialog, R.string.usage_stats_permission_text), 6);
         CoroutineLauncher.addButton(dialog, resources.getText(R.string.button_grant_permission), null, false, false, null, 62);
         // The view is cleared only after the icon, body and button have been added.
         dialog.setView(null);
         break;
      }
      case 27:
         return ((IconLoadRequest)input).label;
      case 28: {
         ActionDispatcher dispatcher = (ActionDispatcher)input;
         // Each chain call adds to the dispatcher in turn, so the order of these calls is the
         // order of the built sequence; moving one changes the result.
         ActionChains.chain(dispatcher, new Function1Like[]{new ActionDispatcher3(7)}, new ActionDispatcher3(12));
         DispatcherSteps.appendStep(dispatcher, 1);
         ActionChains.chain(dispatcher, new Function1Like[]{new ActionDispatcher3(13)}, new ActionDispatcher3(14));
         // The StepAction(29) passed here reaches the default branch when invoked, and that branch
         // casts its input to ActionDispatcher.
         ActionChains.chain(dispatcher, new Function1Like[]{new ActionDispatcher3(15)}, new StepAction(29));
         ActionChains.chain(dispatcher, new Function1Like[]{new ActionDispatcher3(0)}, new ActionDispatcher3(1));
         ActionChains.chain(dispatcher, new Function1Like[]{new ActionDispatcher3(2)}, new ActionDispatcher3(3));
         ActionChains.appendChar(dispatcher, ' ');
         // The ':' is appended between beginRetry and beginResume, while the ' ' before it is
         // appended first.
         dispatcher.beginRetry();
         ActionChains.appendChar(dispatcher, ':');
         dispatcher.beginResume();
         // The ":0" literal is handed to ActionChains.optional together with ActionDispatcher3(8).
         ActionChains.optional(dispatcher, ":0", new ActionDispatcher3(8));
         ActionText.appendLiteral(dispatcher, " ");
         ActionChains.chain(dispatcher, new Function1Like[]{new ActionDispatcher3(9), new ActionDispatcher3(10)}, new ActionDispatcher3(11));
         break;
      }
      default: {
         ActionDispatcher dispatcher = (ActionDispatcher)input;
         // Any step without its own case, including 29, queues a RequestAction built around
         // ThemeUpdater.INSTANCE on the dispatcher and then returns the shared sentinel.
         dispatcher.enqueueEvent(new RequestAction(new Component35(ThemeUpdater.INSTANCE)));
      }
      }

      return result;
   }
}
