/*
 * Builds one ModuleNode at class initialization and publishes it through the static field
 * registry. Each entry puts a numbered factory object in a ListHolder keyed by TypeKeys.of on a
 * class literal. The entry then takes one of two routes. On the first, the holder becomes an
 * EagerInstance that is passed to module.add. On the second, the holder goes through
 * Messages.createBinding with the module, and Binder.bind then pairs the result with a numbered
 * target inside a BindingRequest. A single flag read chooses which factory backs the
 * WidgetRegistry key, and registry is assigned only after every entry has run.
 */
package app.core;

import dralalio.launcher.analytics.AnalyticsHelper;
import dralalio.launcher.play_store.PlayStoreHelper;
import dralalio.launcher.theming.WallpaperThemeManager;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Declared abstract and holding only static state, so it cannot be instantiated directly. Its only
 * job is to expose registry, and the first access to registry runs the static block below.
 */
public abstract class ProviderRegistry {

   /**
    * Assigned once, as the last statement of the static block. If any entry throws, class
    * initialization fails with ExceptionInInitializerError and later accesses get
    * NoClassDefFoundError, so no half-built module is ever reachable here.
    */
   public static final ModuleNode registry;

   static {
      // Registers every singleton definition of the module; some also get a binding callback.
      ModuleNode module = new ModuleNode();
      // Direct route: the ProviderFactoryCase29Product holder is wrapped in a new EagerInstance
      // and handed to module.add, with no Binder call and no target. Every ListHolder in this
      // block passes 1 as its third argument.
      ProviderFactory provider1 = new ProviderFactory(29);
      ListHolder holder1 = new ListHolder(TypeKeys.of(ProviderFactoryCase29Product.class), provider1, 1);
      EagerInstance instance1 = new EagerInstance(holder1);
      module.add(instance1);

      // Binding route, traced for this entry. holder2 pairs the ValueProviderCase6Product key with
      // ValueProvider(6). Messages.createBinding(holder2, module) returns instance2, request2
      // pairs the same module with instance2, and Binder.bind receives request2 together with
      // TaskDispatcher(26). The request needs instance2, so it can only be built after
      // createBinding returns.
      TaskDispatcher target2 = new TaskDispatcher(26);
      ValueProvider provider2 = new ValueProvider(6);
      ListHolder holder2 = new ListHolder(TypeKeys.of(ValueProviderCase6Product.class), provider2, 1);
      EagerInstance instance2 = Messages.createBinding(holder2, module);
      BindingRequest request2 = new BindingRequest(module, instance2);
      Binder.bind(request2, target2);

      // Same binding route. The numbers inside one entry need not match: ValueProvider(17) is
      // bound here with TaskDispatcher(19).
      TaskDispatcher target3 = new TaskDispatcher(19);
      ValueProvider provider3 = new ValueProvider(17);
      ListHolder holder3 = new ListHolder(TypeKeys.of(ValueProviderCase17Product.class), provider3, 1);
      EagerInstance instance3 = Messages.createBinding(holder3, module);
      BindingRequest request3 = new BindingRequest(module, instance3);
      Binder.bind(request3, target3);

      // First target that is an ActionFactory rather than a TaskDispatcher. Binder.bind accepts
      // both kinds, and later ActionDispatcher4 as well. Across the block, ActionFactory targets
      // use each number from 0 to 29 exactly once, starting here with 0.
      ActionFactory target4 = new ActionFactory(0);
      ValueProvider provider4 = new ValueProvider(28);
      ListHolder holder4 = new ListHolder(TypeKeys.of(ValueProviderCase28Product.class), provider4, 1);
      EagerInstance instance4 = Messages.createBinding(holder4, module);
      BindingRequest request4 = new BindingRequest(module, instance4);
      Binder.bind(request4, target4);

      // The key is the imported PlayStoreHelper class. The three imports of this class are used
      // only as keys like this one.
      ProviderFactory provider5 = new ProviderFactory(9);
      ActionFactory target5 = new ActionFactory(11);
      ListHolder holder5 = new ListHolder(TypeKeys.of(PlayStoreHelper.class), provider5, 1);
      EagerInstance instance5 = Messages.createBinding(holder5, module);
      BindingRequest request5 = new BindingRequest(module, instance5);
      Binder.bind(request5, target5);

      // ThemeSourceBase is keyed to ProviderFactory(14) and bound to ActionFactory(21). The target
      // object is constructed before the provider here, the reverse of the previous entry.
      ActionFactory target6 = new ActionFactory(21);
      ProviderFactory provider6 = new ProviderFactory(14);
      ListHolder holder6 = new ListHolder(TypeKeys.of(ThemeSourceBase.class), provider6, 1);
      EagerInstance instance6 = Messages.createBinding(holder6, module);
      BindingRequest request6 = new BindingRequest(module, instance6);
      Binder.bind(request6, target6);

      // Direct route with a ServiceFactory. Every ServiceFactory entry in the block uses this
      // route, none is bound to a target, and together they use each number from 0 to 29 once.
      ServiceFactory provider7 = new ServiceFactory(10);
      ListHolder holder7 = new ListHolder(TypeKeys.of(ServiceFactoryCase10Product.class), provider7, 1);
      EagerInstance instance7 = new EagerInstance(holder7);
      module.add(instance7);

      // First ActionDispatcher4 target. These targets are numbered 0 to 9, but they are created
      // out of order: 1 here, then 3, 4, 5, 6, 2, 7, 8, 9 and finally 0.
      ActionDispatcher4 target8 = new ActionDispatcher4(1);
      ProviderFactory provider8 = new ProviderFactory(15);
      ListHolder holder8 = new ListHolder(TypeKeys.of(ProviderFactoryCase15Product.class), provider8, 1);
      EagerInstance instance8 = Messages.createBinding(holder8, module);
      BindingRequest request8 = new BindingRequest(module, instance8);
      Binder.bind(request8, target8);

      // Direct route keyed by ServiceFactoryCase21Product. No target is built for it.
      ServiceFactory provider9 = new ServiceFactory(21);
      ListHolder holder9 = new ListHolder(TypeKeys.of(ServiceFactoryCase21Product.class), provider9, 1);
      EagerInstance instance9 = new EagerInstance(holder9);
      module.add(instance9);

      // ProviderFactory(16) is bound to ActionDispatcher4(3) through the same createBinding,
      // BindingRequest, Binder.bind sequence, all sharing the one module.
      ActionDispatcher4 target10 = new ActionDispatcher4(3);
      ProviderFactory provider10  = new ProviderFactory(16);
      ListHolder holder10 = new ListHolder(TypeKeys.of(ProviderFactoryCase16Product.class), provider10, 1);
      EagerInstance instance10 = Messages.createBinding(holder10, module);
      BindingRequest request10 = new BindingRequest(module, instance10);
      Binder.bind(request10, target10);

      // CalendarFlowOwner is keyed to ProviderFactory(17) and bound to ActionDispatcher4(4).
      ActionDispatcher4 target11 = new ActionDispatcher4(4);
      ProviderFactory provider11 = new ProviderFactory(17);
      ListHolder holder11 = new ListHolder(TypeKeys.of(CalendarFlowOwner.class), provider11, 1);
      EagerInstance instance11 = Messages.createBinding(holder11, module);
      BindingRequest request11 = new BindingRequest(module, instance11);
      Binder.bind(request11, target11);

      // ProviderFactory(18) is bound to ActionDispatcher4(5). The provider number and the target
      // number both rise by one from the previous two entries.
      ActionDispatcher4 target12 = new ActionDispatcher4(5);
      ProviderFactory provider12 = new ProviderFactory(18);
      ListHolder holder12 = new ListHolder(TypeKeys.of(ProviderFactoryCase18Product.class), provider12, 1);
      EagerInstance instance12 = Messages.createBinding(holder12, module);
      BindingRequest request12 = new BindingRequest(module, instance12);
      Binder.bind(request12, target12);

      // First ListenerFactory entry, keyed by TouchAdapter and bound to ActionDispatcher4(6). All
      // four ListenerFactory entries (26 to 29) take the binding route.
      ActionDispatcher4 target13 = new ActionDispatcher4(6);
      ListenerFactory provider13 = new ListenerFactory(26);
      ListHolder holder13 = new ListHolder(TypeKeys.of(TouchAdapter.class), provider13, 1);
      EagerInstance instance13 = Messages.createBinding(holder13, module);
      BindingRequest request13 = new BindingRequest(module, instance13);
      Binder.bind(request13, target13);

      // Direct route for ServiceFactory(29), with no binding step.
      ServiceFactory provider14 = new ServiceFactory(29);
      ListHolder holder14 = new ListHolder(TypeKeys.of(ServiceFactoryCase29Product.class), provider14, 1);
      EagerInstance instance14 = new EagerInstance(holder14);
      module.add(instance14);

      // First ProviderFactory2 entry, keyed by DataStore. Every ProviderFactory2 entry is
      // registered directly and never bound, including the one inside the flag branch below.
      ProviderFactory2 provider15 = new ProviderFactory2(10);
      ListHolder holder15 = new ListHolder(TypeKeys.of(DataStore.class), provider15, 1);
      EagerInstance instance15 = new EagerInstance(holder15);
      module.add(instance15);

      // ConfigFactory entries use numbers 0 to 4, each once. All of them take the direct route, so
      // none has a target.
      ConfigFactory provider16 = new ConfigFactory(0);
      ListHolder holder16 = new ListHolder(TypeKeys.of(ConfigFactoryCase0Product.class), provider16, 1);
      EagerInstance instance16 = new EagerInstance(holder16);
      module.add(instance16);

      // ConfigFactory(1) is registered directly, like ConfigFactory(0) just above.
      ConfigFactory provider17 = new ConfigFactory(1);
      ListHolder holder17 = new ListHolder(TypeKeys.of(ConfigFactoryCase1Product.class), provider17, 1);
      EagerInstance instance17 = new EagerInstance(holder17);
      module.add(instance17);

      // The AnalyticsHelper key is backed by ListenerFactory(27) and bound to ActionFactory(15).
      // It is the only bound entry between the ConfigFactory registrations.
      ActionFactory target18 = new ActionFactory(15);
      ListenerFactory provider18 = new ListenerFactory(27);
      ListHolder holder18 = new ListHolder(TypeKeys.of(AnalyticsHelper.class), provider18, 1);
      EagerInstance instance18 = Messages.createBinding(holder18, module);
      BindingRequest request18 = new BindingRequest(module, instance18);
      Binder.bind(request18, target18);

      // ConfigFactory numbering resumes at 2 after the AnalyticsHelper binding.
      ConfigFactory provider19 = new ConfigFactory(2);
      ListHolder holder19 = new ListHolder(TypeKeys.of(ConfigFactoryCase2Product.class), provider19, 1);
      EagerInstance instance19 = new EagerInstance(holder19);
      module.add(instance19);

      // ExportStore is backed by ConfigFactory(3) and registered directly.
      ConfigFactory provider20 = new ConfigFactory(3);
      ListHolder holder20 = new ListHolder(TypeKeys.of(ExportStore.class), provider20, 1);
      EagerInstance instance20 = new EagerInstance(holder20);
      module.add(instance20);

      // ConfigFactory(4) is the last ConfigFactory entry in the block.
      ConfigFactory provider21 = new ConfigFactory(4);
      ListHolder holder21 = new ListHolder(TypeKeys.of(ConfigFactoryCase4Product.class), provider21, 1);
      EagerInstance instance21 = new EagerInstance(holder21);
      module.add(instance21);

      // Direct route for ProviderFactory(19). ProviderFactory entries mix both routes, and across
      // the block they use each number from 0 to 29 once, with 22 used only when the flag below is
      // false.
      ProviderFactory provider22 = new ProviderFactory(19);
      ListHolder holder22 = new ListHolder(TypeKeys.of(ProviderFactoryCase19Product.class), provider22, 1);
      EagerInstance instance22 = new EagerInstance(holder22);
      module.add(instance22);

      // Direct route for ProviderFactory(20), keyed by ProviderFactoryCase20Product.
      ProviderFactory provider23 = new ProviderFactory(20);
      ListHolder holder23 = new ListHolder(TypeKeys.of(ProviderFactoryCase20Product.class), provider23, 1);
      EagerInstance instance23 = new EagerInstance(holder23);
      module.add(instance23);

      // ListenerFactory(28) is bound to ActionFactory(26). As in the PlayStoreHelper entry, the
      // provider is constructed before the target.
      ListenerFactory provider24 = new ListenerFactory(28);
      ActionFactory target24 = new ActionFactory(26);
      ListHolder holder24 = new ListHolder(TypeKeys.of(ListenerFactoryCase28Product.class), provider24, 1);
      EagerInstance instance24 = Messages.createBinding(holder24, module);
      BindingRequest request24 = new BindingRequest(module, instance24);
      Binder.bind(request24, target24);

      // ListenerFactory(29) is bound to ActionDispatcher4(2). It is the last ListenerFactory
      // entry.
      ActionDispatcher4 target25 = new ActionDispatcher4(2);
      ListenerFactory provider25 = new ListenerFactory(29);
      ListHolder holder25 = new ListHolder(TypeKeys.of(ListenerFactoryCase29Product.class), provider25, 1);
      EagerInstance instance25 = Messages.createBinding(holder25, module);
      BindingRequest request25 = new BindingRequest(module, instance25);
      Binder.bind(request25, target25);

      // The Log2 key is backed by ProviderFactory(21) and registered directly.
      ProviderFactory provider26 = new ProviderFactory(21);
      ListHolder holder26 = new ListHolder(TypeKeys.of(Log2.class), provider26, 1);
      EagerInstance instance26 = new EagerInstance(holder26);
      module.add(instance26);

      // The same type gets a different factory depending on the flag.
      if (DebugFlags.hasRuntimeNotificationPermission) {
         // Runs when DebugFlags.hasRuntimeNotificationPermission is true during class
         // initialization, and uses ProviderFactory2(19). The static block runs once, so the flag
         // is read once, and later changes to it leave the module unchanged.
         ProviderFactory2 provider27 = new ProviderFactory2(19);
         ListHolder holder27 = new ListHolder(TypeKeys.of(WidgetRegistry.class), provider27, 1);
         EagerInstance instance27 = new EagerInstance(holder27);
         module.add(instance27);
      } else {
         // Runs otherwise, with ProviderFactory(22) under the same WidgetRegistry key. Exactly one
         // branch executes, so the module receives one WidgetRegistry entry either way. The
         // repeated local names compile because each branch is its own scope.
         ProviderFactory provider27 = new ProviderFactory(22);
         ListHolder holder27 = new ListHolder(TypeKeys.of(WidgetRegistry.class), provider27, 1);
         EagerInstance instance27 = new EagerInstance(holder27);
         module.add(instance27);
      }

      // Direct route for ProviderFactory(23). It runs after the flag branch whichever way that
      // went.
      ProviderFactory provider28 = new ProviderFactory(23);
      ListHolder holder28 = new ListHolder(TypeKeys.of(ProviderFactoryCase23Product.class), provider28, 1);
      EagerInstance instance28 = new EagerInstance(holder28);
      module.add(instance28);

      // Direct route for ProviderFactory(24).
      ProviderFactory provider29 = new ProviderFactory(24);
      ListHolder holder29 = new ListHolder(TypeKeys.of(ProviderFactoryCase24Product.class), provider29, 1);
      EagerInstance instance29 = new EagerInstance(holder29);
      module.add(instance29);

      // ListenerLookup is keyed to ValueProvider(0) and bound to ActionDispatcher4(7). Every
      // ValueProvider entry in the block is bound to a target, and together they use each number
      // from 0 to 29 once.
      ActionDispatcher4 target30 = new ActionDispatcher4(7);
      ValueProvider provider30 = new ValueProvider(0);
      ListHolder holder30 = new ListHolder(TypeKeys.of(ListenerLookup.class), provider30, 1);
      EagerInstance instance30 = Messages.createBinding(holder30, module);
      BindingRequest request30 = new BindingRequest(module, instance30);
      Binder.bind(request30, target30);

      // ValueProvider(1) is bound to ActionDispatcher4(8).
      ActionDispatcher4 target31 = new ActionDispatcher4(8);
      ValueProvider provider31 = new ValueProvider(1);
      ListHolder holder31 = new ListHolder(TypeKeys.of(ValueProviderCase1Product.class), provider31, 1);
      EagerInstance instance31 = Messages.createBinding(holder31, module);
      BindingRequest request31 = new BindingRequest(module, instance31);
      Binder.bind(request31, target31);

      // ValueProvider(2) is bound to ActionDispatcher4(9), the highest ActionDispatcher4 number.
      ActionDispatcher4 target32 = new ActionDispatcher4(9);
      ValueProvider provider32 = new ValueProvider(2);
      ListHolder holder32 = new ListHolder(TypeKeys.of(ValueProviderCase2Product.class), provider32, 1);
      EagerInstance instance32 = Messages.createBinding(holder32, module);
      BindingRequest request32 = new BindingRequest(module, instance32);
      Binder.bind(request32, target32);

      // ConfigSource is backed by ValueProvider(3) and bound to TaskDispatcher(17). TaskDispatcher
      // targets across the block use each number from 17 to 29 once.
      TaskDispatcher target33 = new TaskDispatcher(17);
      ValueProvider provider33 = new ValueProvider(3);
      ListHolder holder33 = new ListHolder(TypeKeys.of(ConfigSource.class), provider33, 1);
      EagerInstance instance33 = Messages.createBinding(holder33, module);
      BindingRequest request33 = new BindingRequest(module, instance33);
      Binder.bind(request33, target33);

      // Direct route for ProviderFactory(25).
      ProviderFactory provider34 = new ProviderFactory(25);
      ListHolder holder34 = new ListHolder(TypeKeys.of(ProviderFactoryCase25Product.class), provider34, 1);
      EagerInstance instance34 = new EagerInstance(holder34);
      module.add(instance34);

      // LauncherContext2 is backed by ProviderFactory(26) and registered directly, with no target.
      ProviderFactory provider35 = new ProviderFactory(26);
      ListHolder holder35 = new ListHolder(TypeKeys.of(LauncherContext2.class), provider35, 1);
      EagerInstance instance35 = new EagerInstance(holder35);
      module.add(instance35);

      // ValueProvider(4) is bound to TaskDispatcher(18).
      TaskDispatcher target36 = new TaskDispatcher(18);
      ValueProvider provider36 = new ValueProvider(4);
      ListHolder holder36 = new ListHolder(TypeKeys.of(ValueProviderCase4Product.class), provider36, 1);
      EagerInstance instance36 = Messages.createBinding(holder36, module);
      BindingRequest request36 = new BindingRequest(module, instance36);
      Binder.bind(request36, target36);

      // Here the instance comes from a plain EagerInstance constructor and is passed to module.add
      // before the BindingRequest is built, instead of coming from Messages.createBinding. The
      // same instance37 then goes to Binder.bind with TaskDispatcher(20). The add has to come
      // first only in the sense that the instance must exist before the request is built.
      TaskDispatcher target37 = new TaskDispatcher(20);
      ValueProvider provider37 = new ValueProvider(5);
      ListHolder holder37 = new ListHolder(TypeKeys.of(BillingServiceState.class), provider37, 1);
      EagerInstance instance37 = new EagerInstance(holder37);
      module.add(instance37);
      BindingRequest request37 = new BindingRequest(module, instance37);
      Binder.bind(request37, target37);

      // ConfigHolder2 is keyed to ValueProvider(7) and bound to TaskDispatcher(21) through
      // createBinding.
      TaskDispatcher target38 = new TaskDispatcher(21);
      ValueProvider provider38 = new ValueProvider(7);
      ListHolder holder38 = new ListHolder(TypeKeys.of(ConfigHolder2.class), provider38, 1);
      EagerInstance instance38 = Messages.createBinding(holder38, module);
      BindingRequest request38 = new BindingRequest(module, instance38);
      Binder.bind(request38, target38);

      // ProviderFactory2(9) is registered directly. It is the lowest ProviderFactory2 number used.
      ProviderFactory2 provider39 = new ProviderFactory2(9);
      ListHolder holder39 = new ListHolder(TypeKeys.of(ProviderFactory2Case9Product.class), provider39, 1);
      EagerInstance instance39 = new EagerInstance(holder39);
      module.add(instance39);

      // ValueProvider(8) is bound to TaskDispatcher(22).
      TaskDispatcher target40 = new TaskDispatcher(22);
      ValueProvider provider40 = new ValueProvider(8);
      ListHolder holder40 = new ListHolder(TypeKeys.of(ValueProviderCase8Product.class), provider40, 1);
      EagerInstance instance40 = Messages.createBinding(holder40, module);
      BindingRequest request40 = new BindingRequest(module, instance40);
      Binder.bind(request40, target40);

      // ValueProvider(9) is bound to TaskDispatcher(23).
      TaskDispatcher target41 = new TaskDispatcher(23);
      ValueProvider provider41 = new ValueProvider(9);
      ListHolder holder41 = new ListHolder(TypeKeys.of(ValueProviderCase9Product.class), provider41, 1);
      EagerInstance instance41 = Messages.createBinding(holder41, module);
      BindingRequest request41 = new BindingRequest(module, instance41);
      Binder.bind(request41, target41);

      // SettingsWriter is keyed to ValueProvider(10) and bound to TaskDispatcher(24).
      TaskDispatcher target42 = new TaskDispatcher(24);
      ValueProvider provider42 = new ValueProvider(10);
      ListHolder holder42 = new ListHolder(TypeKeys.of(SettingsWriter.class), provider42, 1);
      EagerInstance instance42 = Messages.createBinding(holder42, module);
      BindingRequest request42 = new BindingRequest(module, instance42);
      Binder.bind(request42, target42);

      // CalendarEntry is keyed to ValueProvider(11) and bound to TaskDispatcher(25).
      TaskDispatcher target43 = new TaskDispatcher(25);
      ValueProvider provider43 = new ValueProvider(11);
      ListHolder holder43 = new ListHolder(TypeKeys.of(CalendarEntry.class), provider43, 1);
      EagerInstance instance43 = Messages.createBinding(holder43, module);
      BindingRequest request43 = new BindingRequest(module, instance43);
      Binder.bind(request43, target43);

      // ItemRepository is keyed to ValueProvider(12) and bound to TaskDispatcher(27). Number 26
      // was already used by the first bound entry.
      TaskDispatcher target44 = new TaskDispatcher(27);
      ValueProvider provider44 = new ValueProvider(12);
      ListHolder holder44 = new ListHolder(TypeKeys.of(ItemRepository.class), provider44, 1);
      EagerInstance instance44 = Messages.createBinding(holder44, module);
      BindingRequest request44 = new BindingRequest(module, instance44);
      Binder.bind(request44, target44);

      // MemoryCache is backed by ProviderFactory(27) and registered directly.
      ProviderFactory provider45 = new ProviderFactory(27);
      ListHolder holder45 = new ListHolder(TypeKeys.of(MemoryCache.class), provider45, 1);
      EagerInstance instance45 = new EagerInstance(holder45);
      module.add(instance45);

      // CacheWriter is backed by ProviderFactory(28) and registered directly.
      ProviderFactory provider46 = new ProviderFactory(28);
      ListHolder holder46 = new ListHolder(TypeKeys.of(CacheWriter.class), provider46, 1);
      EagerInstance instance46 = new EagerInstance(holder46);
      module.add(instance46);

      // ServiceFactory(0) is registered directly, keyed by ServiceFactoryCase0Product.
      ServiceFactory provider47 = new ServiceFactory(0);
      ListHolder holder47 = new ListHolder(TypeKeys.of(ServiceFactoryCase0Product.class), provider47, 1);
      EagerInstance instance47 = new EagerInstance(holder47);
      module.add(instance47);

      // DefinitionResolver is keyed to ValueProvider(13) and bound to TaskDispatcher(28).
      TaskDispatcher target48 = new TaskDispatcher(28);
      ValueProvider provider48 = new ValueProvider(13);
      ListHolder holder48 = new ListHolder(TypeKeys.of(DefinitionResolver.class), provider48, 1);
      EagerInstance instance48 = Messages.createBinding(holder48, module);
      BindingRequest request48 = new BindingRequest(module, instance48);
      Binder.bind(request48, target48);

      // WallpaperThemeManager, from the imported theming package, is bound to TaskDispatcher(29).
      // That is the last TaskDispatcher target.
      TaskDispatcher target49 = new TaskDispatcher(29);
      ValueProvider provider49 = new ValueProvider(14);
      ListHolder holder49 = new ListHolder(TypeKeys.of(WallpaperThemeManager.class), provider49, 1);
      EagerInstance instance49 = Messages.createBinding(holder49, module);
      BindingRequest request49 = new BindingRequest(module, instance49);
      Binder.bind(request49, target49);

      // TouchSettings is keyed to ValueProvider(15) and bound to ActionFactory(1). ActionFactory
      // numbers 1 to 10 follow in sequence over the next entries.
      ActionFactory target50 = new ActionFactory(1);
      ValueProvider provider50 = new ValueProvider(15);
      ListHolder holder50 = new ListHolder(TypeKeys.of(TouchSettings.class), provider50, 1);
      EagerInstance instance50 = Messages.createBinding(holder50, module);
      BindingRequest request50 = new BindingRequest(module, instance50);
      Binder.bind(request50, target50);

      // ValueProvider(16) is bound to ActionFactory(2).
      ActionFactory target51 = new ActionFactory(2);
      ValueProvider provider51 = new ValueProvider(16);
      ListHolder holder51 = new ListHolder(TypeKeys.of(ValueProviderCase16Product.class), provider51, 1);
      EagerInstance instance51 = Messages.createBinding(holder51, module);
      BindingRequest request51 = new BindingRequest(module, instance51);
      Binder.bind(request51, target51);

      // ValueProvider(18) is bound to ActionFactory(3). ValueProvider(17) was used earlier, with
      // TaskDispatcher(19).
      ActionFactory target52 = new ActionFactory(3);
      ValueProvider provider52 = new ValueProvider(18);
      ListHolder holder52 = new ListHolder(TypeKeys.of(ValueProviderCase18Product.class), provider52, 1);
      EagerInstance instance52 = Messages.createBinding(holder52, module);
      BindingRequest request52 = new BindingRequest(module, instance52);
      Binder.bind(request52, target52);

      // ValueProvider(19) is bound to ActionFactory(4).
      ActionFactory target53 = new ActionFactory(4);
      ValueProvider provider53 = new ValueProvider(19);
      ListHolder holder53 = new ListHolder(TypeKeys.of(ValueProviderCase19Product.class), provider53, 1);
      EagerInstance instance53 = Messages.createBinding(holder53, module);
      BindingRequest request53 = new BindingRequest(module, instance53);
      Binder.bind(request53, target53);

      // Five direct ServiceFactory entries, numbered 1 to 5, run back to back from here.
      ServiceFactory provider54 = new ServiceFactory(1);
      ListHolder holder54 = new ListHolder(TypeKeys.of(ServiceFactoryCase1Product.class), provider54, 1);
      EagerInstance instance54 = new EagerInstance(holder54);
      module.add(instance54);

      ServiceFactory provider55 = new ServiceFactory(2);
      ListHolder holder55 = new ListHolder(TypeKeys.of(ServiceFactoryCase2Product.class), provider55, 1);
      EagerInstance instance55 = new EagerInstance(holder55);
      module.add(instance55);

      ServiceFactory provider56 = new ServiceFactory(3);
      // ThemeResolver is backed by ServiceFactory(3) and registered directly.
      ListHolder holder56 = new ListHolder(TypeKeys.of(ThemeResolver.class), provider56, 1);
      EagerInstance instance56 = new EagerInstance(holder56);
      module.add(instance56);

      ServiceFactory provider57 = new ServiceFactory(4);
      // WebSearchSuggestions is backed by ServiceFactory(4) and registered directly.
      ListHolder holder57 = new ListHolder(TypeKeys.of(WebSearchSuggestions.class), provider57, 1);
      EagerInstance instance57 = new EagerInstance(holder57);
      module.add(instance57);

      ServiceFactory provider58 = new ServiceFactory(5);
      // CalendarPrefs is backed by ServiceFactory(5) and registered directly.
      ListHolder holder58 = new ListHolder(TypeKeys.of(CalendarPrefs.class), provider58, 1);
      EagerInstance instance58 = new EagerInstance(holder58);
      module.add(instance58);

      // ValueProvider(20) is bound to ActionFactory(5).
      ActionFactory target59 = new ActionFactory(5);
      ValueProvider provider59 = new ValueProvider(20);
      ListHolder holder59 = new ListHolder(TypeKeys.of(ValueProviderCase20Product.class), provider59, 1);
      EagerInstance instance59 = Messages.createBinding(holder59, module);
      BindingRequest request59 = new BindingRequest(module, instance59);
      Binder.bind(request59, target59);

      // ValueProvider(21) is bound to ActionFactory(6).
      ActionFactory target60 = new ActionFactory(6);
      ValueProvider provider60 = new ValueProvider(21);
      ListHolder holder60 = new ListHolder(TypeKeys.of(ValueProviderCase21Product.class), provider60, 1);
      EagerInstance instance60 = Messages.createBinding(holder60, module);
      BindingRequest request60 = new BindingRequest(module, instance60);
      Binder.bind(request60, target60);

      // ValueProvider(22) is bound to ActionFactory(7).
      ActionFactory target61 = new ActionFactory(7);
      ValueProvider provider61 = new ValueProvider(22);
      ListHolder holder61 = new ListHolder(TypeKeys.of(ValueProviderCase22Product.class), provider61, 1);
      EagerInstance instance61 = Messages.createBinding(holder61, module);
      BindingRequest request61 = new BindingRequest(module, instance61);
      Binder.bind(request61, target61);

      // HighUsageRefresher is keyed to ValueProvider(23) and bound to ActionFactory(8).
      ActionFactory target62 = new ActionFactory(8);
      ValueProvider provider62 = new ValueProvider(23);
      ListHolder holder62 = new ListHolder(TypeKeys.of(HighUsageRefresher.class), provider62, 1);
      EagerInstance instance62 = Messages.createBinding(holder62, module);
      BindingRequest request62 = new BindingRequest(module, instance62);
      Binder.bind(request62, target62);

      // Host is keyed to ValueProvider(24) and bound to ActionFactory(9).
      ActionFactory target63 = new ActionFactory(9);
      ValueProvider provider63 = new ValueProvider(24);
      ListHolder holder63 = new ListHolder(TypeKeys.of(Host.class), provider63, 1);
      EagerInstance instance63 = Messages.createBinding(holder63, module);
      BindingRequest request63 = new BindingRequest(module, instance63);
      Binder.bind(request63, target63);

      // ValueProvider(25) is bound to ActionFactory(10). The next target skips to 12 because 11
      // was used for PlayStoreHelper.
      ActionFactory target64 = new ActionFactory(10);
      ValueProvider provider64 = new ValueProvider(25);
      ListHolder holder64 = new ListHolder(TypeKeys.of(ValueProviderCase25Product.class), provider64, 1);
      EagerInstance instance64 = Messages.createBinding(holder64, module);
      BindingRequest request64 = new BindingRequest(module, instance64);
      Binder.bind(request64, target64);

      // SettingsStore is backed by ServiceFactory(6) and registered directly.
      ServiceFactory provider65 = new ServiceFactory(6);
      ListHolder holder65 = new ListHolder(TypeKeys.of(SettingsStore.class), provider65, 1);
      EagerInstance instance65 = new EagerInstance(holder65);
      module.add(instance65);

      // AppEdgeHost is keyed to ValueProvider(26) and bound to ActionFactory(12).
      ActionFactory target66 = new ActionFactory(12);
      ValueProvider provider66 = new ValueProvider(26);
      ListHolder holder66 = new ListHolder(TypeKeys.of(AppEdgeHost.class), provider66, 1);
      EagerInstance instance66 = Messages.createBinding(holder66, module);
      BindingRequest request66 = new BindingRequest(module, instance66);
      Binder.bind(request66, target66);

      ServiceFactory provider67 = new ServiceFactory(7);
      ListHolder holder67 = new ListHolder(TypeKeys.of(ServiceFactoryCase7Product.class), provider67, 1);
      EagerInstance instance67 = new EagerInstance(holder67);
      module.add(instance67);

      ServiceFactory provider68 = new ServiceFactory(8);
      ListHolder holder68 = new ListHolder(TypeKeys.of(ServiceFactoryCase8Product.class), provider68, 1);
      EagerInstance instance68 = new EagerInstance(holder68);
      module.add(instance68);

      // AppListStore is backed by ProviderFactory2(11) and registered directly.
      ProviderFactory2 provider69 = new ProviderFactory2(11);
      ListHolder holder69 = new ListHolder(TypeKeys.of(AppListStore.class), provider69, 1);
      EagerInstance instance69 = new EagerInstance(holder69);
      module.add(instance69);

      // WidgetBinder is keyed to ValueProvider(27) and bound to ActionFactory(13).
      ActionFactory target70 = new ActionFactory(13);
      ValueProvider provider70 = new ValueProvider(27);
      ListHolder holder70 = new ListHolder(TypeKeys.of(WidgetBinder.class), provider70, 1);
      EagerInstance instance70 = Messages.createBinding(holder70, module);
      BindingRequest request70 = new BindingRequest(module, instance70);
      Binder.bind(request70, target70);

      // ApplicationState is backed by ProviderFactory2(12) and registered directly.
      ProviderFactory2 provider71 = new ProviderFactory2(12);
      ListHolder holder71 = new ListHolder(TypeKeys.of(ApplicationState.class), provider71, 1);
      EagerInstance instance71 = new EagerInstance(holder71);
      module.add(instance71);

      // DialogHost is backed by ServiceFactory(9) and registered directly.
      ServiceFactory provider72 = new ServiceFactory(9);
      ListHolder holder72 = new ListHolder(TypeKeys.of(DialogHost.class), provider72, 1);
      EagerInstance instance72 = new EagerInstance(holder72);
      module.add(instance72);

      // ResumableCallHandler is keyed to ValueProvider(29) and bound to ActionFactory(14). It is
      // the last ValueProvider entry; number 28 went to the third bound entry.
      ActionFactory target73 = new ActionFactory(14);
      ValueProvider provider73 = new ValueProvider(29);
      ListHolder holder73 = new ListHolder(TypeKeys.of(ResumableCallHandler.class), provider73, 1);
      EagerInstance instance73 = Messages.createBinding(holder73, module);
      BindingRequest request73 = new BindingRequest(module, instance73);
      Binder.bind(request73, target73);

      // DetailsDialogListener is keyed to ProviderFactory(0) and bound to ActionFactory(16), which
      // skips 15 because AnalyticsHelper used it.
      ActionFactory target74 = new ActionFactory(16);
      ProviderFactory provider74 = new ProviderFactory(0);
      ListHolder holder74 = new ListHolder(TypeKeys.of(DetailsDialogListener.class), provider74, 1);
      EagerInstance instance74 = Messages.createBinding(holder74, module);
      BindingRequest request74 = new BindingRequest(module, instance74);
      Binder.bind(request74, target74);

      // AgendaNavigator and BackupStore, the next two entries, are registered directly with
      // ServiceFactory 11 and 12.
      ServiceFactory provider75 = new ServiceFactory(11);
      ListHolder holder75 = new ListHolder(TypeKeys.of(AgendaNavigator.class), provider75, 1);
      EagerInstance instance75 = new EagerInstance(holder75);
      module.add(instance75);

      ServiceFactory provider76 = new ServiceFactory(12);
      ListHolder holder76 = new ListHolder(TypeKeys.of(BackupStore.class), provider76, 1);
      EagerInstance instance76 = new EagerInstance(holder76);
      module.add(instance76);

      // ActionHost is keyed to ProviderFactory(1) and bound to ActionFactory(17).
      ActionFactory target77 = new ActionFactory(17);
      ProviderFactory provider77 = new ProviderFactory(1);
      ListHolder holder77 = new ListHolder(TypeKeys.of(ActionHost.class), provider77, 1);
      EagerInstance instance77 = Messages.createBinding(holder77, module);
      BindingRequest request77 = new BindingRequest(module, instance77);
      Binder.bind(request77, target77);

      // Scheduler is backed by ServiceFactory(13) and registered directly.
      ServiceFactory provider78 = new ServiceFactory(13);
      ListHolder holder78 = new ListHolder(TypeKeys.of(Scheduler.class), provider78, 1);
      EagerInstance instance78 = new EagerInstance(holder78);
      module.add(instance78);

      // PreviewRenderer is backed by ServiceFactory(14) and registered directly.
      ServiceFactory provider79 = new ServiceFactory(14);
      ListHolder holder79 = new ListHolder(TypeKeys.of(PreviewRenderer.class), provider79, 1);
      EagerInstance instance79 = new EagerInstance(holder79);
      module.add(instance79);

      // From here, ProviderFactory 2 to 5 are bound to ActionFactory 18, 19, 20 and 22.
      // ActionFactory(21) already belongs to ThemeSourceBase.
      ActionFactory target80 = new ActionFactory(18);
      ProviderFactory provider80 = new ProviderFactory(2);
      ListHolder holder80 = new ListHolder(TypeKeys.of(ProviderFactoryCase2Product.class), provider80, 1);
      EagerInstance instance80 = Messages.createBinding(holder80, module);
      BindingRequest request80 = new BindingRequest(module, instance80);
      Binder.bind(request80, target80);

      ActionFactory target81 = new ActionFactory(19);
      ProviderFactory provider81 = new ProviderFactory(3);
      ListHolder holder81 = new ListHolder(TypeKeys.of(ProviderFactoryCase3Product.class), provider81, 1);
      EagerInstance instance81 = Messages.createBinding(holder81, module);
      BindingRequest request81 = new BindingRequest(module, instance81);
      Binder.bind(request81, target81);

      ActionFactory target82 = new ActionFactory(20);
      ProviderFactory provider82 = new ProviderFactory(4);
      ListHolder holder82 = new ListHolder(TypeKeys.of(ProviderFactoryCase4Product.class), provider82, 1);
      EagerInstance instance82 = Messages.createBinding(holder82, module);
      BindingRequest request82 = new BindingRequest(module, instance82);
      Binder.bind(request82, target82);

      ActionFactory target83 = new ActionFactory(22);
      ProviderFactory provider83 = new ProviderFactory(5);
      ListHolder holder83 = new ListHolder(TypeKeys.of(ProviderFactoryCase5Product.class), provider83, 1);
      EagerInstance instance83 = Messages.createBinding(holder83, module);
      BindingRequest request83 = new BindingRequest(module, instance83);
      Binder.bind(request83, target83);

      // ThemedIconController is backed by ServiceFactory(15) and registered directly.
      ServiceFactory provider84 = new ServiceFactory(15);
      ListHolder holder84 = new ListHolder(TypeKeys.of(ThemedIconController.class), provider84, 1);
      EagerInstance instance84 = new EagerInstance(holder84);
      module.add(instance84);

      ServiceFactory provider85 = new ServiceFactory(16);
      ListHolder holder85 = new ListHolder(TypeKeys.of(ServiceFactoryCase16Product.class), provider85, 1);
      EagerInstance instance85 = new EagerInstance(holder85);
      module.add(instance85);

      // NotificationSettingsRepository is backed by ServiceFactory(17) and registered directly.
      ServiceFactory provider86 = new ServiceFactory(17);
      ListHolder holder86 = new ListHolder(TypeKeys.of(NotificationSettingsRepository.class), provider86, 1);
      EagerInstance instance86 = new EagerInstance(holder86);
      module.add(instance86);

      // ProviderFactory 6, 7 and 8 are bound in turn to ActionFactory 23, 24 and 25.
      ActionFactory target87 = new ActionFactory(23);
      ProviderFactory provider87 = new ProviderFactory(6);
      ListHolder holder87 = new ListHolder(TypeKeys.of(ProviderFactoryCase6Product.class), provider87, 1);
      EagerInstance instance87 = Messages.createBinding(holder87, module);
      BindingRequest request87 = new BindingRequest(module, instance87);
      Binder.bind(request87, target87);

      ActionFactory target88 = new ActionFactory(24);
      ProviderFactory provider88 = new ProviderFactory(7);
      ListHolder holder88 = new ListHolder(TypeKeys.of(ProviderFactoryCase7Product.class), provider88, 1);
      EagerInstance instance88 = Messages.createBinding(holder88, module);
      BindingRequest request88 = new BindingRequest(module, instance88);
      Binder.bind(request88, target88);

      ActionFactory target89 = new ActionFactory(25);
      ProviderFactory provider89 = new ProviderFactory(8);
      ListHolder holder89 = new ListHolder(TypeKeys.of(ProviderFactoryCase8Product.class), provider89, 1);
      EagerInstance instance89 = Messages.createBinding(holder89, module);
      BindingRequest request89 = new BindingRequest(module, instance89);
      Binder.bind(request89, target89);

      ServiceFactory provider90 = new ServiceFactory(18);
      ListHolder holder90 = new ListHolder(TypeKeys.of(ServiceFactoryCase18Product.class), provider90, 1);
      EagerInstance instance90 = new EagerInstance(holder90);
      module.add(instance90);

      // SurveyResponseStore is backed by ServiceFactory(19) and registered directly.
      ServiceFactory provider91 = new ServiceFactory(19);
      ListHolder holder91 = new ListHolder(TypeKeys.of(SurveyResponseStore.class), provider91, 1);
      EagerInstance instance91 = new EagerInstance(holder91);
      module.add(instance91);

      // ParentScope is backed by ServiceFactory(20) and registered directly.
      ServiceFactory provider92 = new ServiceFactory(20);
      ListHolder holder92 = new ListHolder(TypeKeys.of(ParentScope.class), provider92, 1);
      EagerInstance instance92 = new EagerInstance(holder92);
      module.add(instance92);

      // NoOpCallbacks is backed by ServiceFactory(22), since ServiceFactory(21) was used near the
      // top of the block.
      ServiceFactory provider93 = new ServiceFactory(22);
      ListHolder holder93 = new ListHolder(TypeKeys.of(NoOpCallbacks.class), provider93, 1);
      EagerInstance instance93 = new EagerInstance(holder93);
      module.add(instance93);

      // AppConfig is keyed to ProviderFactory(10) and bound to ActionFactory(27).
      ActionFactory target94 = new ActionFactory(27);
      ProviderFactory provider94 = new ProviderFactory(10);
      ListHolder holder94 = new ListHolder(TypeKeys.of(AppConfig.class), provider94, 1);
      EagerInstance instance94 = Messages.createBinding(holder94, module);
      BindingRequest request94 = new BindingRequest(module, instance94);
      Binder.bind(request94, target94);

      // The key is FirebaseMessaging from the Firebase Cloud Messaging library, backed by
      // ProviderFactory2(13) and registered directly.
      ProviderFactory2 provider95 = new ProviderFactory2(13);
      ListHolder holder95 = new ListHolder(TypeKeys.of(FirebaseMessaging.class), provider95, 1);
      EagerInstance instance95 = new EagerInstance(holder95);
      module.add(instance95);

      // Like the BillingServiceState entry, the instance comes from the EagerInstance constructor
      // and module.add rather than from createBinding. The same instance96 is then bound to
      // ActionFactory(28).
      ActionFactory target96 = new ActionFactory(28);
      ProviderFactory provider96 = new ProviderFactory(11);
      ListHolder holder96 = new ListHolder(TypeKeys.of(ProviderFactoryCase11Product.class), provider96, 1);
      EagerInstance instance96 = new EagerInstance(holder96);
      module.add(instance96);
      BindingRequest request96 = new BindingRequest(module, instance96);
      Binder.bind(request96, target96);

      // ProviderFactory(12) is bound to ActionFactory(29), the highest ActionFactory number.
      ActionFactory target97 = new ActionFactory(29);
      ProviderFactory provider97 = new ProviderFactory(12);
      ListHolder holder97 = new ListHolder(TypeKeys.of(ProviderFactoryCase12Product.class), provider97, 1);
      EagerInstance instance97 = Messages.createBinding(holder97, module);
      BindingRequest request97 = new BindingRequest(module, instance97);
      Binder.bind(request97, target97);

      // PreferenceReminderStore is bound to ActionDispatcher4(0), the last ActionDispatcher4
      // target created.
      ActionDispatcher4 target98 = new ActionDispatcher4(0);
      ProviderFactory provider98 = new ProviderFactory(13);
      ListHolder holder98 = new ListHolder(TypeKeys.of(PreferenceReminderStore.class), provider98, 1);
      EagerInstance instance98 = Messages.createBinding(holder98, module);
      BindingRequest request98 = new BindingRequest(module, instance98);
      Binder.bind(request98, target98);

      ServiceFactory provider99 = new ServiceFactory(23);
      ListHolder holder99 = new ListHolder(TypeKeys.of(ServiceFactoryCase23Product.class), provider99, 1);
      EagerInstance instance99 = new EagerInstance(holder99);
      module.add(instance99);

      ServiceFactory provider100 = new ServiceFactory(24);
      ListHolder holder100 = new ListHolder(TypeKeys.of(ServiceFactoryCase24Product.class), provider100, 1);
      EagerInstance instance100 = new EagerInstance(holder100);
      module.add(instance100);

      // LauncherContext3 is backed by ProviderFactory2(14) and registered directly.
      ProviderFactory2 provider101 = new ProviderFactory2(14);
      ListHolder holder101 = new ListHolder(TypeKeys.of(LauncherContext3.class), provider101, 1);
      EagerInstance instance101 = new EagerInstance(holder101);
      module.add(instance101);

      ServiceFactory provider102 = new ServiceFactory(25);
      // Payload is backed by ServiceFactory(25) and registered directly.
      ListHolder holder102 = new ListHolder(TypeKeys.of(Payload.class), provider102, 1);
      EagerInstance instance102 = new EagerInstance(holder102);
      module.add(instance102);

      ServiceFactory provider103 = new ServiceFactory(26);
      ListHolder holder103 = new ListHolder(TypeKeys.of(ServiceFactoryCase26Product.class), provider103, 1);
      EagerInstance instance103 = new EagerInstance(holder103);
      module.add(instance103);

      ProviderFactory2 provider104 = new ProviderFactory2(15);
      // LayoutEngine and WeatherViewModel take ProviderFactory2 15 and 16 in turn, both on the
      // direct route.
      ListHolder holder104 = new ListHolder(TypeKeys.of(LayoutEngine.class), provider104, 1);
      EagerInstance instance104 = new EagerInstance(holder104);
      module.add(instance104);

      ProviderFactory2 provider105 = new ProviderFactory2(16);
      ListHolder holder105 = new ListHolder(TypeKeys.of(WeatherViewModel.class), provider105, 1);
      EagerInstance instance105 = new EagerInstance(holder105);
      module.add(instance105);

      ServiceFactory provider106 = new ServiceFactory(27);
      // ButtonCallbacks is backed by ServiceFactory(27) and registered directly.
      ListHolder holder106 = new ListHolder(TypeKeys.of(ButtonCallbacks.class), provider106, 1);
      EagerInstance instance106 = new EagerInstance(holder106);
      module.add(instance106);

      ServiceFactory provider107 = new ServiceFactory(28);
      ListHolder holder107 = new ListHolder(TypeKeys.of(ServiceFactoryCase28Product.class), provider107, 1);
      EagerInstance instance107 = new EagerInstance(holder107);
      module.add(instance107);

      ProviderFactory2 provider108 = new ProviderFactory2(17);
      // Preferences and CalculatorViewModel take the last two ProviderFactory2 numbers, 17 and 18.
      // Both are registered directly.
      ListHolder holder108 = new ListHolder(TypeKeys.of(Preferences.class), provider108, 1);
      EagerInstance instance108 = new EagerInstance(holder108);
      module.add(instance108);

      ProviderFactory2 provider109 = new ProviderFactory2(18);
      ListHolder holder109 = new ListHolder(TypeKeys.of(CalculatorViewModel.class), provider109, 1);
      EagerInstance instance109 = new EagerInstance(holder109);
      module.add(instance109);
      // Publishing only after the final add means code that reads registry never sees a module
      // that is still being filled.
      registry = module;
   }
}
