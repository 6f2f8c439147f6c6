package app.core;

/**
 * The state of the app's shown time window: the registry whose entries it shows, its clock, the
 * flags writer, and the requests dispatched to it (the last one is in requests).
 */
public final class ApplicationState {
    public final AppContext observable;
    /** Where the update that fills the first state is shown from. */
    public final ActivityHost scheduleUpdate;
    public final Clock2 clock;
    public final SettingsWriter writer;
    /** The same flags writer, under the name the hide-apps dialog's positive button reads. */
    public final SettingsWriter settingsWriter;
    /** The last request dispatched. */
    public final PaletteStateHolder requests = new PaletteStateHolder();

    public ApplicationState(AppContext observable, ActivityHost scheduleUpdate, Clock2 clock, SettingsWriter writer) {
        this.observable = observable;
        this.scheduleUpdate = scheduleUpdate;
        this.clock = clock;
        this.writer = writer;
        this.settingsWriter = writer;
    }

    /**
     * Set by the dependency module's constructor: the host actions run on, the logger, and the app
     * list's scheduler, whose job a ScheduleRequest names (ReminderMoreAction case 4).
     */
    public ActionHost actionHost;
    public AnalyticsLogger logger;
    public Scheduler2 scheduler;
    /** The ScreenNavigator, got on first use (it reads this state, so it can't be built first). */
    public LazyProvider navigatorLazy;

    /**
     * As the dependency module builds it (ProviderFactory2 mode 12): the time window starts empty at
     * the clock's now, and the flags are kept by the bound ShortcutMarker, which is the SettingsWriter.
     */
    public ApplicationState(ClockRepository observable, ActionHost actionHost, java.time.Clock clock, ShortcutMarker writer,
            ActivityHost scheduleUpdate, LazyProvider navigatorLazy, AnalyticsLogger logger, Scheduler2 scheduler) {
        this(observable, scheduleUpdate, new Clock2(clock.millis(), clock.millis()), (SettingsWriter) writer);
        this.actionHost = actionHost;
        this.navigatorLazy = navigatorLazy;
        this.logger = logger;
        this.scheduler = scheduler;
    }

    /** Hands the request on to the state's observers, from any thread. */
    public void dispatch(Object request) {
        requests.postValue(request);
    }
}
