package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * The type keys of ProviderRegistry's definitions that no file declares or uses beyond their
 * definition: each is the type of the instance its factory's case builds under it. Where a bind
 * step of the module also resolves the definition by an interface, the key implements it. Where
 * ServiceFactory builds a case under a name that another class holds, it builds the key.
 */
final class ConfigFactoryCase0Product {
}

final class ConfigFactoryCase1Product {
}

final class ConfigFactoryCase2Product {
}

final class ConfigFactoryCase4Product {
}

final class ListenerFactoryCase28Product {
}

final class ListenerFactoryCase29Product implements ItemFilter2 {
}

final class ProviderFactory2Case9Product {
}

final class ProviderFactoryCase11Product {
}

final class ProviderFactoryCase12Product {
}

final class ProviderFactoryCase15Product {
}

final class ProviderFactoryCase16Product {
}

final class ProviderFactoryCase18Product {
}

final class ProviderFactoryCase19Product {
}

final class ProviderFactoryCase20Product {
}

final class ProviderFactoryCase23Product {
}

final class ProviderFactoryCase24Product {
}

final class ProviderFactoryCase25Product {
}

final class ProviderFactoryCase29Product {
}

final class ProviderFactoryCase2Product {
}

final class ProviderFactoryCase3Product {
}

final class ProviderFactoryCase4Product {
}

final class ProviderFactoryCase5Product {
}

final class ProviderFactoryCase6Product {
}

final class ProviderFactoryCase7Product {
}

final class ProviderFactoryCase8Product {
}

final class ServiceFactoryCase0Product {
}

final class ServiceFactoryCase10Product {
}

final class ServiceFactoryCase16Product {
}

/** What ServiceFactory(18) builds (it names it SettingsLoader, which is another class). */
final class ServiceFactoryCase18Product {
    public final ScopeProvider scopeProvider;
    public final Context context;
    public final SharedPreferences preferences;
    public final HistoryStore historyStore;
    public final PreferenceStore preferenceStore;
    public final CalendarPrefs calendarPrefs;
    public final DependencyWrapper dependencyWrapper;
    public final Analytics analytics;
    public final ConfigStore configStore;

    ServiceFactoryCase18Product(ScopeProvider scopeProvider, Context context, SharedPreferences preferences,
            HistoryStore historyStore, PreferenceStore preferenceStore, CalendarPrefs calendarPrefs,
            DependencyWrapper dependencyWrapper, Analytics analytics, ConfigStore configStore) {
        this.scopeProvider = scopeProvider;
        this.context = context;
        this.preferences = preferences;
        this.historyStore = historyStore;
        this.preferenceStore = preferenceStore;
        this.calendarPrefs = calendarPrefs;
        this.dependencyWrapper = dependencyWrapper;
        this.analytics = analytics;
        this.configStore = configStore;
    }
}

final class ServiceFactoryCase1Product {
}

/** What ServiceFactory(21) builds (it names it WidgetHost, the launcher's AppWidgetHost). */
final class ServiceFactoryCase21Product {
    public final RequestContext requestContext;
    public final CalendarStore calendarStore;

    ServiceFactoryCase21Product(RequestContext requestContext, CalendarStore calendarStore) {
        this.requestContext = requestContext;
        this.calendarStore = calendarStore;
    }
}

final class ServiceFactoryCase23Product {
}

final class ServiceFactoryCase24Product {
}

final class ServiceFactoryCase26Product {
}

final class ServiceFactoryCase28Product {
}

final class ServiceFactoryCase29Product {
}

final class ServiceFactoryCase2Product {
}

/** What ServiceFactory(7) builds (it names it ScheduledTask, the scheduler's task handle). */
final class ServiceFactoryCase7Product implements ScheduledTask {
    public final CalculatorViewModel calculatorViewModel;
    public final CommandHandler commandHandler;
    public final ScheduleSource scheduleSource;

    ServiceFactoryCase7Product(CalculatorViewModel calculatorViewModel, CommandHandler commandHandler,
            ScheduleSource scheduleSource) {
        this.calculatorViewModel = calculatorViewModel;
        this.commandHandler = commandHandler;
        this.scheduleSource = scheduleSource;
    }
}

final class ServiceFactoryCase8Product {
}

final class ValueProviderCase16Product {
}

final class ValueProviderCase17Product implements PrivacySpec {
}

final class ValueProviderCase18Product {
}

final class ValueProviderCase19Product {
}

final class ValueProviderCase1Product {
}

final class ValueProviderCase20Product {
}

final class ValueProviderCase21Product {
}

final class ValueProviderCase22Product {
}

final class ValueProviderCase25Product {
}

final class ValueProviderCase28Product {
}

final class ValueProviderCase2Product implements ItemFilter9 {
}

final class ValueProviderCase4Product implements UserSpec {
}

final class ValueProviderCase6Product extends ResetHandler {
}

final class ValueProviderCase8Product implements ResourceHolder {
}

final class ValueProviderCase9Product implements Marker4 {
}
