/*
 * Owns a root scope, an instance registry and two index tables, and drives their lifecycle.
 * loadModules flattens module includes and registers their factories, eager instances and types.
 * createEagerInstances builds every pending eager instance against the root context, and close
 * tears all state down. The root scope and the instance registry both hold this registry as owner,
 * so eager creation takes its logger and root context from here. Eager instances queued by
 * loadModules stay pending until createEagerInstances runs, which empties the queue.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.error.InstanceCreationException;

/**
 * Registry for managing scopes
 */
public final class ScopeRegistry {
    public final Scope rootScope;
    public final InstanceRegistry instanceRegistry;
    public final IndexTable factories;
    public final IndexTable secondaryIndex;
    public final Logger logger;

    public ScopeRegistry() {
        // Wires the root scope by hand: it points back to this registry, keeps defined types in a
        // concurrent set and contexts in a concurrent map, and registers its root context under
        // "_root_" with the root qualifier marked as defined.
        Scope scope = new Scope();
        scope.owner = this;
        Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
        scope.definedTypes = set;
        ConcurrentHashMap map = new ConcurrentHashMap<>();
        scope.contexts = map;
        ScopeQualifier rootQualifier = Scope.ROOT_QUALIFIER;
        ScopeContext rootContext = (ScopeContext) (scope.root = new ScopeContext(this));
        set.add(rootQualifier);
        map.put("_root_", rootContext);
        this.rootScope = scope;
        // InstanceRegistry receives this after rootScope is set but before factories,
        // secondaryIndex and logger are assigned.
        this.instanceRegistry = new InstanceRegistry(this);
        this.factories = new IndexTable(26);
        this.secondaryIndex = new IndexTable(15);
        this.logger = new Logger();
    }

    /**
     * Load multiple modules. Processes includes recursively and registers all bindings.
     *
     * @param modules List of modules to load
     * @param override Whether to override existing bindings
     */
    public final void loadModules(List modules, boolean override) {
        // Process includes and flatten the module list
        var processedModules = new LinkedHashSet<ModuleNode>();
        var moduleList = new ModuleList(modules);
        var workingList = new WorkQueue(moduleList);

        while (!workingList.isEmpty()) {
            var module = (ModuleNode) workingList.removeLast();
            // add returns false for a module seen before, so a module listed or included more than
            // once is expanded once, and cyclic includes still let the loop end.
            if (processedModules.add(module)) {
                // Add included modules to the working list
                for (ModuleNode included : (ArrayList<ModuleNode>) module.includes) {
                    // Skips only includes already expanded; one queued twice is caught by the add
                    // check above.
                    if (!processedModules.contains(included)) {
                        workingList.addLast(included);
                    }
                }
            }
        }

        // Register all module bindings
        for (var module : processedModules) {
            // Registration starts only after the whole graph is flattened and follows the
            // first-visit order kept by the LinkedHashSet; the override flag is passed to each
            // register call.
            for (Map.Entry entry : (Set<Map.Entry>) module.factories.entrySet()) {
                InstanceRegistry.register(instanceRegistry, override, (String) entry.getKey(),
                        (InstanceFactory) entry.getValue());
            }
            Iterator iterator = module.eagerInstances.iterator();
            while (iterator.hasNext()) {
                // Eager instances are keyed by their definition's hashCode, so a later one with
                // the same hash replaces the earlier entry.
                InstanceFactory descriptor = (EagerInstance) iterator.next();
                ((ConcurrentHashMap) instanceRegistry.eagerInstances).put(descriptor.definition.hashCode(), descriptor);
            }
        }

        // Track defined types
        for (var module : processedModules) {
            ((Set) rootScope.definedTypes).addAll(module.types);
        }
    }

    /**
     * Create instances for all eagerly registered bindings.
     *
     * @throws InstanceCreationException if any eager instance creation fails
     */
    public final void createEagerInstances() throws InstanceCreationException {
        Logger logger = this.logger;
        logger.info("Create eager instances ...");
        int i = MonotonicClock.marker;
        long mark = System.nanoTime() - MonotonicClock.startNanos;
        ConcurrentHashMap eagerInstances = (ConcurrentHashMap) instanceRegistry.eagerInstances;
        // Snapshots the pending eager instances and clears the map before creating any, so each
        // pending entry is built once per call and a second call finds none left.
        EagerInstance[] instances = (EagerInstance[]) eagerInstances.values().toArray(new EagerInstance[0]);
        ArrayList list = Lists.arrayListOf(Arrays.copyOf(instances, instances.length));
        eagerInstances.clear();
        ScopeRegistry owner = (ScopeRegistry) instanceRegistry.owner;
        // Every eager instance shares one context built from the owner's logger and root scope
        // context, typed as AnyType.
        InstanceContext context = new InstanceContext(owner.logger, (ScopeContext) owner.rootScope.root,
                ClassRefs.of(AnyType.class), null, null);
        for (EagerInstance instance : (ArrayList<EagerInstance>) list) {
            instance.createInstance(context);
        }
        long elapsed = TimeMarks.elapsedSince(mark);
        int unitMarker = Durations.marker;
        // Converting to microseconds and dividing by 1000 gives milliseconds; for example, 2500
        // microseconds prints 2.5 ms.
        logger.info("Created eager instances in "
                + Durations.toDouble(elapsed, DurationUnit.MICROSECONDS) / 1000.0 + " ms");
    }

    /**
     * Close the scope registry
     */
    public final void close() {
        Scope rootScope = this.rootScope;
        // Snapshots every context, including the root one stored under "_root_", and runs a
        // ScopeAction with argument 8 on each while holding that context's lock.
        Object[] contexts = ((ConcurrentHashMap) rootScope.contexts).values().toArray(new ScopeContext[0]);
        int length = contexts.length;
        int i = 0;
        while (i < length) {
            ScopeContext context = (ScopeContext) contexts[i];
            ScopeAction action = new ScopeAction(context, 8);
            synchronized (context) {
                action.run();
                i++;
            }
        }
        ((ConcurrentHashMap) rootScope.contexts).clear();
        ((Set) rootScope.definedTypes).clear();
        // Drops each instance factory from a snapshot before clearing the map, then clears the
        // factory table.
        ConcurrentHashMap instances = (ConcurrentHashMap) instanceRegistry.instances;
        InstanceFactory[] instanceFactories = (InstanceFactory[]) instances.values().toArray(new InstanceFactory[0]);
        for (InstanceFactory factory : instanceFactories) {
            factory.drop();
        }
        instances.clear();
        ((ConcurrentHashMap) factories.table).clear();
        // Any entry left in the secondary index is an error
        Iterator iterator = ((Iterable) ((HashMap) secondaryIndex.table).values()).iterator();
        // The throw comes only after all other state is cleared, so a failure here still leaves
        // the registry emptied.
        if (iterator.hasNext()) {
            throw Failures.fromIterator(iterator);
        }
    }
}
