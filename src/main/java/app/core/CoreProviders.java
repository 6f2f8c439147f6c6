package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.room.Room;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;

/**
 * The providers of the dependency module's core singletons (TaskDispatcher kind 3); kind picks
 * the instance. Each is invoked with the {@link Container} it resolves from and the (unused)
 * parameters.
 */
public final class CoreProviders implements Function2<Object, Object, Object> {
    public final int kind;

    public CoreProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object, Object parameters) {
        Container container = (Container) object;
        switch (kind) {
            case 0:
                // Milliseconds since boot, which keep counting in deep sleep.
                return (TimeSource) SystemClock::elapsedRealtime;
            case 1: {
                Context context = (Context) container.resolve(TypeKey.of(Context.class), null, null);
                return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            }
            case 2:
                return new SystemGateway() {
                };
            case 3:
                return new AppEnvironment((ActivityHost) container.resolve(TypeKey.of(ActivityHost.class), null, null),
                        (ScreenNavigator) container.resolve(TypeKey.of(ScreenNavigator.class), null, null),
                        (SharedPreferences) container.resolve(TypeKey.of(SharedPreferences.class), null, null),
                        (NetworkClient) container.resolve(TypeKey.of(NetworkClient.class), null, null));
            case 4:
                return new DeviceState() {
                };
            case 5:
                return ((Context) container.resolve(TypeKey.of(Context.class), null, null)).getPackageManager();
            case 6:
                // The same file initDatabase opens; Room opens it on first access.
                return Room.databaseBuilder((Context) container.resolve(TypeKey.of(Context.class), null, null),
                        Database.class, "DataBase").build();
            case 7:
                return new UsageTracker((SharedPreferences) container.resolve(TypeKey.of(SharedPreferences.class), null, null));
            default:
                return new WallpaperSource() {
                };
        }
    }
}
