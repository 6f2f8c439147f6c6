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
    /** The last request dispatched. */
    public final PaletteStateHolder requests = new PaletteStateHolder();

    public ApplicationState(AppContext observable, ActivityHost scheduleUpdate, Clock2 clock, SettingsWriter writer) {
        this.observable = observable;
        this.scheduleUpdate = scheduleUpdate;
        this.clock = clock;
        this.writer = writer;
    }

    /** Hands the request on to the state's observers, from any thread. */
    public void dispatch(Object request) {
        requests.postValue(request);
    }
}
