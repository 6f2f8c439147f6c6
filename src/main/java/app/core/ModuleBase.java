package app.core;

/**
 * The base of the activity hosts that hand on a {@link Dependency} (ActivityHostImpl is one). As
 * the app's lifecycle, it keeps {@link #observers}: Registrations registered while an activity of
 * the app is started and unregistered while none is.
 */
public abstract class ModuleBase implements ActivityHost {
    public final Dependency dependency = new Dependency();
    /** The app's refreshers (see {@link ActivityServices}). */
    public final ActivityServices services = new ActivityServices();
    public final java.util.ArrayList<Registration> observers = new java.util.ArrayList<>();
    /** The UI commands posted to the app's screens. */
    public final UiCommands commands = new UiCommands();
    /** Where the blocks posted to the host run: the main thread, for as long as the app runs. */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /** Starts the suspend block (a click's action, say) in {@link #scope}. */
    public void post(kotlin.jvm.functions.Function2 block) {
        CoroutineLauncher.launch(scope, null, block, 3);
    }
}
