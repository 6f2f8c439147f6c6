/*
 * Builds one store per definition kind when the container asks for it. invoke first resolves the
 * Context, then either returns an object the Room Database already exposes (kinds 12 and 15) or
 * constructs a store around the Database, the Context or the SharedPreferences, all looked up in
 * the same container. The parameters argument is ignored.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;

/**
 * The definitions of the database's module ({@code MigrationStep(21)}): kind 12 to 23 builds the
 * store registered under its type, most of them over the app's Room {@link Database}.
 */
public final class StoreFactory implements Function2<Object, Object, Object> {
    public final int kind;

    public StoreFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object, Object parameters) {
        Container container = (Container) object;
        // This lookup runs on every call, even for kinds that never use the Context, so the
        // container must supply a Context before any definition here runs.
        Context context = (Context) container.resolve(TypeKey.of(Context.class), null, null);
        switch (kind) {
            case 12:
                return database(container).getRequestContext();
            case 13:
                return new CoroutineDispatchers(database(container), new SurveyResponseDaoImpl());
            case 14:
                return new WidgetStore(database(container));
            case 15:
                return database(container).getCacheManager();
            case 16:
                return new BatchLoader(database(container));
            case 17: {
                ListenerList registry = new ListenerList();
                // Each kind-17 call creates its own ListenerList, and the returned ConfigStore
                // keeps handing back that same list.
                return (ConfigStore) () -> registry;
            }
            case 18:
                return new EagerService(context);
            case 19:
                return new SettingsStore(context, (SharedPreferences) container.resolve(TypeKey.of(SharedPreferences.class), null, null));
            case 20:
                return new ItemStore(database(container));
            case 21:
                return new PrefsStoreImpl();
            case 22:
                return new Migrations(context);
            // Any kind outside 12 to 22 falls through to a FeedStore, not only 23.
            default:
                return new FeedStore(database(container));
        }
    }

    private static Database database(Container container) {
        return (Database) container.resolve(TypeKey.of(Database.class), null, null);
    }
}
