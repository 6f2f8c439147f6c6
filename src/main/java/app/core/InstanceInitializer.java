package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of a dependency that ProviderFactory2 hands over lazily (in a LazyProvider), so
 * that the two sides of a cycle (the screen navigator and the state it reads) can be built; slot
 * picks the type resolved from the container on first use.
 */
public final class InstanceInitializer implements Function0<Object> {
    public final Container container;
    public final int slot;

    public InstanceInitializer(Container container, int slot) {
        this.container = container;
        this.slot = slot;
    }

    @Override
    public Object invoke() {
        Class<?> type;
        switch (slot) {
            // The change tracker of ProfileManager and Preferences: the repository of home items.
            case 0:
            case 4:
                type = ClockRepository.class;
                break;
            case 1:
                type = AppContext.class;
                break;
            // Preferences' section source: the layout state of the home screen lists.
            case 5:
                type = DataStore.class;
                break;
            // The selection view model of the screen nodes (CalculatorViewModel).
            case 7:
                type = Scheduler.class;
                break;
            // The ScreenNavigator, for ClockViewModel, ApplicationState and the screen nodes (2, 3, 6).
            default:
                type = ScreenNavigator.class;
                break;
        }
        return container.resolve(TypeKey.of(type), null, null);
    }
}
