package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The clock's view model: the preferences it reads, the home items, and the navigator, got on first use. */
public final class ClockViewModel {
    public final Context context;
    public final SharedPreferences prefs;
    public final ClockRepository repository;
    /** The ScreenNavigator, got on first use. */
    public final LazyProvider navigatorLazy;

    public ClockViewModel(Context context, SharedPreferences prefs, ClockRepository repository, LazyProvider navigatorLazy) {
        this.context = context;
        this.prefs = prefs;
        this.repository = repository;
        this.navigatorLazy = navigatorLazy;
    }
}
