/*
 * Runs one of several fixed setup actions on the argument it is given, chosen by an integer kind
 * that is set once when the object is constructed. Most kinds add one more bound type to a
 * dependency Definition. Kind 3 fills a whole DependencyModule. It builds Definitions from
 * numbered providers, wraps them in factories and registers them, then attaches option callbacks
 * that are often new instances of this same class with other kinds. Kind 12 delegates to a helper,
 * kind 13 calls installConfig on a Task, and kinds 14 to 16 fill support dialogs. Because kind 3
 * depends on the binding kinds, the numbers it passes must stay in step with the switch.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.session.MediaController;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.Collection;

/**
 * Callback whose behaviour is selected by {@link #kind}: it either adds a bound type to a
 * definition, fills the dependency module, or sets up one of the support dialogs.
 */
public final class TaskDispatcher implements Callback2 {
   /**
    * Selects the branch in invoke; it is fixed at construction, so a single instance always does
    * the same thing.
    */
   public final int kind;

   /**
    * Any int is accepted; a value that matches no case, including a negative one, falls through to
    * the default branch and binds ThemeChangeReceiver.
    */
   public TaskDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // Each branch casts arg to the type it expects, so passing the wrong object for this kind
      // throws ClassCastException. Every branch returns UnitValue.INSTANCE except kind 12, which
      // returns whatever the media-controller helper produces.
      switch(this.kind) {
      case 0:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(HandlerSpec.class));
         return UnitValue.INSTANCE;
      case 1:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(DependencyWrapper.class));
         return UnitValue.INSTANCE;
      case 2:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(RemoteResponseService.class));
         return UnitValue.INSTANCE;
      case 3: {
         // The module passed in is changed in place. The method only registers factories into it
         // and returns nothing useful.
         DependencyModule module = (DependencyModule)arg;
         // The integer picks which provider body CoreProviders runs. Each number appears once
         // among the CoreProviders built below, so reusing one would give two types the same
         // provider.
         CoreProviders databaseProvider = new CoreProviders(6);
         // Read only to build the hand-written EventSource mapping key further down.
         Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
         // The third Definition argument is 1 for every singleton in this branch and 2 only for
         // the executor definition.
         Definition databaseDefinition = new Definition(TypeKey.of(Database.class), databaseProvider, 1);
         // Each SingletonFactory here is created with a second argument of 0.
         module.register(new SingletonFactory(databaseDefinition, 0));
         CoreProviders prefsProvider = new CoreProviders(1);
         Definition prefsDefinition = new Definition(TypeKey.of(SharedPreferences.class), prefsProvider, 1);
         module.register(new SingletonFactory(prefsDefinition, 0));
         CoreProviders gatewayProvider = new CoreProviders(2);
         Definition gatewayDefinition = new Definition(TypeKey.of(SystemGateway.class), gatewayProvider, 1);
         module.register(new SingletonFactory(gatewayDefinition, 0));
         CoreProviders environmentProvider = new CoreProviders(3);
         Definition environmentDefinition = new Definition(TypeKey.of(AppEnvironment.class), environmentProvider, 1);
         module.register(new SingletonFactory(environmentDefinition, 0));
         CoreProviders deviceStateProvider = new CoreProviders(4);
         Definition deviceStateDefinition = new Definition(TypeKey.of(DeviceState.class), deviceStateProvider, 1);
         module.register(new SingletonFactory(deviceStateDefinition, 0));
         // The background work context is captured in the provider, so the executor definition is
         // built around that context.
         WorkContext workContext = WorkContexts.background();
         ContextProviders executorProvider = new ContextProviders(18, workContext);
         Definition executorDefinition = new Definition(TypeKey.of(BackgroundExecutor.class), executorProvider, 2);
         // The only definition in this branch registered through NewInstanceFactory instead of
         // SingletonFactory.
         module.register(new NewInstanceFactory(executorDefinition));
         ComponentProviders eventHubProvider = new ComponentProviders(22);
         Definition eventHubDefinition = new Definition(TypeKey.of(EventHub.class), eventHubProvider, 1);
         // ModuleDsl.single returns the factory, and the code keeps it so the same factory can be
         // stored under a second key below.
         SingletonFactory eventHubFactory = ModuleDsl.single(eventHubDefinition, module);
         ClassRef eventSourceType = TypeKey.of(EventSource.class);
         // Unlike the other secondary types, EventSource is added to boundTypes directly. Its
         // mapping is also written by hand instead of through DefinitionOptions.configure.
         eventHubDefinition.boundTypes = CollectionMapper.map((Collection)eventHubDefinition.boundTypes, eventSourceType);
         // index the same factory under the secondary type for the root scope
         String eventSourceKey = ClassNames.fullName(eventSourceType) + "::" + rootQualifier;
         module.mappings.put(eventSourceKey, eventHubFactory);
         ComponentProviders iconLoaderProvider = new ComponentProviders(23);
         Definition iconLoaderDefinition = new Definition(TypeKey.of(IconLoader.class), iconLoaderProvider, 1);
         module.register(new SingletonFactory(iconLoaderDefinition, 0));
         // Kind 4 is the only branch that also sets eager, so JsonCodecImpl is the one definition
         // here marked eager.
         TaskDispatcher jsonCodecOptions = new TaskDispatcher(4);
         ComponentProviders jsonCodecProvider = new ComponentProviders(13);
         Definition jsonCodecDefinition = new Definition(TypeKey.of(JsonCodecImpl.class), jsonCodecProvider, 1);
         SingletonFactory jsonCodecFactory = new SingletonFactory(jsonCodecDefinition, 0);
         // The factory is registered before configure runs. DeclaredDefinition pairs it with the
         // module so the option callback gets the definition that was just added.
         module.register(jsonCodecFactory);
         DefinitionOptions.configure(new DeclaredDefinition(module, jsonCodecFactory), jsonCodecOptions);
         ComponentProviders layoutProvider = new ComponentProviders(24);
         Definition layoutDefinition = new Definition(TypeKey.of(LayoutEngine.class), layoutProvider, 1);
         module.register(new SingletonFactory(layoutDefinition, 0));
         // Kinds 5 through 11 each add one interface type to the matching implementation
         // definition in this branch.
         TaskDispatcher accountOptions = new TaskDispatcher(5);
         ComponentProviders accountProvider = new ComponentProviders(14);
         // Same pattern as the other option-bearing singletons: build the definition, create the
         // factory through ModuleDsl.single, then configure it with its binding callback.
         SingletonFactory accountFactory = ModuleDsl.single(new Definition(TypeKey.of(AccountSpecImpl.class),
               accountProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, accountFactory), accountOptions);
         TaskDispatcher markerOptions = new TaskDispatcher(6);
         ComponentProviders markerProvider = new ComponentProviders(15);
         SingletonFactory markerFactory = ModuleDsl.single(new Definition(TypeKey.of(Marker5Impl.class),
               markerProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, markerFactory), markerOptions);
         // PackageManager has no option callback, so it is resolvable only under its own type.
         CoreProviders packageManagerProvider = new CoreProviders(5);
         Definition packageManagerDefinition = new Definition(TypeKey.of(PackageManager.class), packageManagerProvider, 1);
         module.register(new SingletonFactory(packageManagerDefinition, 0));
         TaskDispatcher activityHostOptions = new TaskDispatcher(7);
         ComponentProviders activityHostProvider = new ComponentProviders(16);
         SingletonFactory activityHostFactory = ModuleDsl.single(new Definition(TypeKey.of(ActivityHostImpl.class),
               activityHostProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, activityHostFactory), activityHostOptions);
         TaskDispatcher historyOptions = new TaskDispatcher(8);
         ComponentProviders historyProvider = new ComponentProviders(17);
         SingletonFactory historyFactory = ModuleDsl.single(new Definition(TypeKey.of(HistoryStoreImpl.class),
               historyProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, historyFactory), historyOptions);
         CoreProviders usageProvider = new CoreProviders(7);
         Definition usageDefinition = new Definition(TypeKey.of(UsageTracker.class), usageProvider, 1);
         module.register(new SingletonFactory(usageDefinition, 0));
         CoreProviders wallpaperProvider = new CoreProviders(8);
         Definition wallpaperDefinition = new Definition(TypeKey.of(WallpaperSource.class), wallpaperProvider, 1);
         module.register(new SingletonFactory(wallpaperDefinition, 0));
         TaskDispatcher actionHostOptions = new TaskDispatcher(9);
         ComponentProviders actionHostProvider = new ComponentProviders(18);
         Definition actionHostDefinition = new Definition(TypeKey.of(ActionHostImpl.class), actionHostProvider, 1);
         // Like JsonCodecImpl, ActionHostImpl is registered by constructing SingletonFactory
         // directly rather than through ModuleDsl.single before it is configured.
         SingletonFactory actionHostFactory = new SingletonFactory(actionHostDefinition, 0);
         module.register(actionHostFactory);
         DefinitionOptions.configure(new DeclaredDefinition(module, actionHostFactory), actionHostOptions);
         TaskDispatcher subscriptionOptions = new TaskDispatcher(10);
         ComponentProviders subscriptionProvider = new ComponentProviders(19);
         SingletonFactory subscriptionFactory = ModuleDsl.single(new Definition(TypeKey.of(SubscriptionSpecImpl.class),
               subscriptionProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, subscriptionFactory), subscriptionOptions);
         TaskDispatcher prefsStoreOptions = new TaskDispatcher(11);
         ComponentProviders prefsStoreProvider = new ComponentProviders(20);
         SingletonFactory prefsStoreFactory = ModuleDsl.single(new Definition(TypeKey.of(PrefsStoreImpl.class),
               prefsStoreProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, prefsStoreFactory), prefsStoreOptions);
         // CoreProviders(0) is registered late in the sequence. Provider numbers do not follow
         // registration order, so renumbering must match by type, not by position.
         CoreProviders timeProvider = new CoreProviders(0);
         Definition timeDefinition = new Definition(TypeKey.of(TimeSource.class), timeProvider, 1);
         module.register(new SingletonFactory(timeDefinition, 0));
         // OptionCallbacks is a separate callback class. Its selectors 27 to 29 are its own and
         // should not be confused with this class's kinds of the same number.
         OptionCallbacks featureFlagsOptions = new OptionCallbacks(27);
         ComponentProviders featureFlagsProvider = new ComponentProviders(21);
         SingletonFactory featureFlagsFactory = ModuleDsl.single(new Definition(TypeKey.of(FeatureFlags.class),
               featureFlagsProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, featureFlagsFactory), featureFlagsOptions);
         OptionCallbacks searchOptions = new OptionCallbacks(28);
         // ComponentProviders numbers are also out of registration order. This one, 8, is
         // unrelated to CoreProviders(8) used for WallpaperSource.
         ComponentProviders searchProvider = new ComponentProviders(8);
         SingletonFactory searchFactory = ModuleDsl.single(new Definition(TypeKey.of(SearchIndex.class),
               searchProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, searchFactory), searchOptions);
         OptionCallbacks notificationOptions = new OptionCallbacks(29);
         ComponentProviders notificationProvider = new ComponentProviders(9);
         SingletonFactory notificationFactory = ModuleDsl.single(new Definition(TypeKey.of(NotificationCenter.class),
               notificationProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, notificationFactory), notificationOptions);
         // Reuses this class with kind 0, so the HandlerSpecImpl definition also gains
         // HandlerSpec.
         TaskDispatcher handlerOptions = new TaskDispatcher(0);
         ComponentProviders handlerProvider = new ComponentProviders(10);
         SingletonFactory handlerFactory = ModuleDsl.single(new Definition(TypeKey.of(HandlerSpecImpl.class),
               handlerProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, handlerFactory), handlerOptions);
         // Kind 1 adds DependencyWrapper to DependencyWrapperImpl.
         TaskDispatcher wrapperOptions = new TaskDispatcher(1);
         ComponentProviders wrapperProvider = new ComponentProviders(11);
         SingletonFactory wrapperFactory = ModuleDsl.single(new Definition(TypeKey.of(DependencyWrapperImpl.class),
               wrapperProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, wrapperFactory), wrapperOptions);
         // ShortcutRegistry is registered with no option callback.
         ComponentProviders shortcutProvider = new ComponentProviders(25);
         Definition shortcutDefinition = new Definition(TypeKey.of(ShortcutRegistry.class), shortcutProvider, 1);
         module.register(new SingletonFactory(shortcutDefinition, 0));
         // Kind 2 adds RemoteResponseService to the implementation registered just below.
         TaskDispatcher remoteOptions = new TaskDispatcher(2);
         ComponentProviders remoteProvider = new ComponentProviders(12);
         SingletonFactory remoteFactory = ModuleDsl.single(new Definition(TypeKey.of(RemoteResponseServiceImpl.class),
               remoteProvider, 1), module);
         DefinitionOptions.configure(new DeclaredDefinition(module, remoteFactory), remoteOptions);
         // Registration is complete once every factory above has been added.
         return UnitValue.INSTANCE;
      }
      case 4:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(JsonCodec.class));
         ((Definition)arg).eager = true;
         return UnitValue.INSTANCE;
      case 5:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(AccountSpec.class));
         return UnitValue.INSTANCE;
      case 6:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(Marker5.class));
         return UnitValue.INSTANCE;
      case 7:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ActivityHost.class));
         return UnitValue.INSTANCE;
      case 8:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(HistoryStore.class));
         return UnitValue.INSTANCE;
      case 9:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ActionHost.class));
         return UnitValue.INSTANCE;
      case 10:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(SubscriptionSpec.class));
         return UnitValue.INSTANCE;
      case 11:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(PrefsStore.class));
         return UnitValue.INSTANCE;
      case 12:
         // The one branch whose return value is not UnitValue.INSTANCE; the helper's result goes
         // back to the caller unchanged.
         return AppHelpers.describeMediaController((MediaController)arg);
      case 13:
         ((Task)arg).installConfig();
         return UnitValue.INSTANCE;
      case 14: {
         DialogBuilder dialog = (DialogBuilder)arg;
         // The dialog's own context supplies every string resource used in this branch.
         Context context = dialog.context;
         // The question becomes the dialog message, while the warning and description become
         // separate styled content.
         dialog.setMessage(context.getText(R.string.support_dialog_treat_google_accounts_as_one_question));
         SpannableStringBuilder builder = new SpannableStringBuilder();
         // Only the warning line is shown in bold.
         StyleSpan span = new StyleSpan(Typeface.BOLD);
         // The start offset is taken before appending, so the bold span covers exactly the warning
         // and its newline. With an empty builder, start is 0 and the span ends at the warning
         // length plus 1.
         int start = builder.length();
         builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning)).append('\n');
         // Text appended at the end, such as the description, therefore does not become bold.
         builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
         // Appended after the span is set, so it begins at the span's exclusive end.
         builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning_description)).append('\n');
         // SpannedString makes an immutable copy of the styled text, so the dialog gets a fixed
         // snapshot of the builder.
         CoroutineLauncher.setContent(dialog, new SpannedString(builder), 6);
         // Yes and No buttons close out the question about treating accounts as one.
         CoroutineLauncher.setPositiveButton(dialog, context.getText(R.string.button_yes), null, false, false, null, 62);
         CoroutineLauncher.setNegativeButton(dialog, context.getText(R.string.button_no), null, 6);
         return UnitValue.INSTANCE;
      }
      case 15: {
         // This branch builds a titled choice sheet with three options and a contact button.
         ChoiceSheet sheet = (ChoiceSheet)arg;
         Context context = sheet.context;
         sheet.setTitle(context.getText(R.string.support_dialog_thanks));
         // Each choice gets a fresh new Object() as its key, so no two choices share an identity.
         DialogBuilderUtils.addChoice(sheet, new Object(), context.getText(R.string.support_dialog_drafted_email), context.getText(R.string.support_dialog_drafted_email_description), sheet.resolveIcon(R.drawable.ic_ip_act_mail), null, false, 880);
         // Same layout as the previous choice, with an eye icon and the inbox-watching text.
         DialogBuilderUtils.addChoice(sheet, new Object(), context.getText(R.string.support_dialog_watch_inbox), context.getText(R.string.support_dialog_watch_inbox_description), sheet.resolveIcon(R.drawable.ic_ip_act_eye), null, false, 880);
         // The third choice uses the prohibit icon for the option not to send more emails.
         DialogBuilderUtils.addChoice(sheet, new Object(), context.getText(R.string.support_dialog_do_not_send_additional_emails), context.getText(R.string.support_dialog_do_not_send_additional_emails_description), sheet.resolveIcon(R.drawable.ic_ip_act_prohibit), null, false, 880);
         // A single contact button, with no cancel button, unlike kind 16.
         DialogBuilderUtils.setButton(sheet, context.getText(R.string.purchase_failed_button_contact), null, 6);
         return UnitValue.INSTANCE;
      }
      case 16: {
         // A yes/no question about multiple accounts, with two explanatory choices underneath.
         ChoiceSheet sheet = (ChoiceSheet)arg;
         Context context = sheet.context;
         sheet.setTitle(context.getText(R.string.support_dialog_multiple_google_accounts_question));
         DialogBuilderUtils.addChoice(sheet, new Object(), context.getText(R.string.support_dialog_multiple_google_accounts), context.getText(R.string.support_dialog_multiple_google_accounts_description), sheet.resolveIcon(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, 880);
         // The past-purchases choice uses the credit-card icon.
         DialogBuilderUtils.addChoice(sheet, new Object(), context.getText(R.string.support_dialog_past_purchases), context.getText(R.string.support_dialog_past_purchases_description), sheet.resolveIcon(R.drawable.ic_ip_act_credit_card), null, false, 880);
         DialogBuilderUtils.setButton(sheet, context.getText(R.string.button_yes), null, 6);
         // Kind 16 is the only dialog branch that sets a cancel button, labeled No.
         sheet.setCancelButton(context.getText(R.string.button_no), null);
         return UnitValue.INSTANCE;
      }
      case 17:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(Analytics.class));
         return UnitValue.INSTANCE;
      case 18:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(UserSpec.class));
         return UnitValue.INSTANCE;
      case 19:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(PrivacySpec.class));
         return UnitValue.INSTANCE;
      case 20:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ShareSpec.class));
         return UnitValue.INSTANCE;
      case 21:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(CredentialSpec.class));
         return UnitValue.INSTANCE;
      case 22:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ResourceHolder.class));
         return UnitValue.INSTANCE;
      case 23:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(Marker4.class));
         return UnitValue.INSTANCE;
      case 24:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ShortcutMarker.class));
         return UnitValue.INSTANCE;
      case 25:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(CoinConfig.class));
         return UnitValue.INSTANCE;
      case 26:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ResetHandler.class));
         return UnitValue.INSTANCE;
      case 27:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(RewardSpec.class));
         return UnitValue.INSTANCE;
      case 28:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ClockRepository.class));
         return UnitValue.INSTANCE;
      default:
         ((Definition)arg).boundTypes = CollectionMapper.map((Collection)((Definition)arg).boundTypes, TypeKey.of(ThemeChangeReceiver.class));
         return UnitValue.INSTANCE;
      }
   }
}
