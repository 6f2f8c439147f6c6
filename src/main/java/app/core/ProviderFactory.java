/*
 * Maps a numeric kind, fixed in the constructor, to one of 29 recipes and produces that object on
 * each create() call; get() only forwards to create(). Many recipes allocate something new each
 * time, such as list, map and configured serializers, a Calendar, an AtomicBoolean or a grayscale
 * color filter. Others hand back shared instances or values read from lazy holders. Two recipes
 * look up SQLiteDatabase methods by reflection and yield null when that fails.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.CancellationSignal;
import android.view.Choreographer;

import dralalio.launcher.analytics.Money;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.LauncherApplication;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProviderFactory implements ValueFactory {
    /**
     * Selects the recipe in create(); any value outside 0 to 28 falls through to
     * DefaultProvider.INSTANCE.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        // Kinds 1 to 3, kinds 4, 5 and 18, and kinds 9, 16 and 17 each build the same recipe, but
        // every call still allocates a new instance.
        switch (this.kind) {
            case 0:
                return Choreographer.getInstance();
            case 1:
                return new ListSerializer(TextSerializer.INSTANCE);
            case 2:
                return new ListSerializer(TextSerializer.INSTANCE);
            case 3:
                return new ListSerializer(TextSerializer.INSTANCE);
            case 4:
                return new ListSerializer(WeatherCondition.$serializer.INSTANCE);
            case 5:
                return new ListSerializer(WeatherCondition.$serializer.INSTANCE);
            case 6:
                // Only the day comes from the fixed instant. The hour comes from ScheduleDefaults, and the
                // minute is zero.
                Calendar $this$apply = Calendar.getInstance();
                // The Calendar comes from getInstance, so the day this instant falls on depends on
                // the default time zone.
                $this$apply.setTimeInMillis(1535623200000L);
                $this$apply.set(Calendar.HOUR_OF_DAY, ScheduleDefaults.hourOfDay);
                $this$apply.set(Calendar.MINUTE, 0);
                return $this$apply;
            case 7: {
                Locale locale = Locale.getDefault();
                // initPrimary runs before primaryFor on every call, and the locale is read at call
                // time rather than being cached here.
                LocaleFormats.initPrimary();
                return LocaleFormats.primaryFor(locale);
            }
            case 8: {
                Locale locale = Locale.getDefault();
                // Same order as kind 7: initSecondary runs first, then the lookup uses the current
                // default locale.
                LocaleFormats.initSecondary();
                return LocaleFormats.secondaryFor(locale);
            }
            case 9:
                return new ConfiguredSerializer(1);
            case 10:
                // A new AtomicBoolean starts out false.
                return new AtomicBoolean();
            case 11:
                GrayscaleBitmapDrawable.Companion.getClass();
                ColorMatrix colorMatrix = new ColorMatrix();
                ColorMatrix saturationMatrix = new ColorMatrix();
                saturationMatrix.setSaturation(0.0f);
                // getArray exposes the identity matrix's own array, so these writes turn each of
                // R, G and B into 0.5 × c + 127.5. For example, 0 becomes 127.5 and 255 stays 255,
                // while alpha keeps its identity row.
                float[] array = colorMatrix.getArray();
                array[0] = 0.5f;
                array[6] = 0.5f;
                array[12] = 0.5f;
                array[4] = 127.5f;
                array[9] = 127.5f;
                array[14] = 127.5f;
                // preConcat makes the result saturation × brightening, so the brightening applies
                // to the color first and the zero-saturation step then turns that output gray.
                saturationMatrix.preConcat(colorMatrix);
                return new ColorMatrixColorFilter(saturationMatrix);
            case 12:
                return UnitValue.INSTANCE;
            case 13:
                Method getThreadSessionMethod = null;
                try {
                    // The method is found by name with getDeclaredMethod and opened with
                    // setAccessible. Any Throwable, such as NoSuchMethodException or a refused
                    // access, gives null instead of propagating.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                    return method;
                } catch (Throwable th) {
                    return getThreadSessionMethod;
                }
            case 14:
                // looks up beginTransaction on the class returned by getThreadSession
                Method getMethod = null;
                try {
                    // If the lazily held method is null, the result stays null. The parameter list
                    // must match int, SQLiteTransactionListener, int, CancellationSignal exactly,
                    // or the lookup throws and null is returned.
                    Method $this$getOrNull = (Method) ((LazyReference) SQLiteReflection.threadSessionMethod).getValue();
                    if ($this$getOrNull != null) {
                        Class<?> returnType = $this$getOrNull.getReturnType();
                        getMethod = returnType != null ? returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class}) : null;
                    }
                    return getMethod;
                } catch (Throwable th2) {
                    return getMethod;
                }
            case 15:
                return new StateHolder();
            case 16:
                return new ConfiguredSerializer(1);
            case 17:
                return new ConfiguredSerializer(1);
            case 18:
                return new ListSerializer(WeatherCondition.$serializer.INSTANCE);
            case 19:
                // A new array of these three fixed strings is built and converted on each call.
                return ArrayUtils.toCollection(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
            case 20:
                // Returns whatever SharedLazies.component holds, cast to SharedComponent.
                return (SharedComponent) SharedLazies.component.getValue();
            case 21:
                return DefaultPolicy.INSTANCE;
            case 22:
                return DefaultStrategy.INSTANCE;
            case 23:
                return DefaultMapper.INSTANCE;
            case 24:
                return DefaultFilter.INSTANCE;
            case 25:
                return DefaultOrdering.INSTANCE;
            case 26:
                TextSerializer keySerializer = TextSerializer.INSTANCE;
                // The outer KeyValueSerializer takes text keys and uses, as its value serializer,
                // a second one that pairs text keys with Money values.
                return new KeyValueSerializer(keySerializer, new KeyValueSerializer(keySerializer, Money.$serializer.INSTANCE));
            case 27:
                LauncherCompanion launcherCompanion = LauncherApplication.Companion;
                CustomStream customInputStream = new CustomStream();
                // prepare runs on the stream before it is wrapped, so the StreamWrapper receives
                // it already prepared.
                ByteStreamFactoryKt.prepare(customInputStream);
                return new StreamWrapper(customInputStream);
            case 28:
                LauncherCompanion launcherCompanion2 = LauncherApplication.Companion;
                return new LauncherState();
            default:
                return DefaultProvider.INSTANCE;
        }
    }

    /** The value of this factory, as a Provider's get() gives it (the same as create()). */
    public final Object get() {
        return create();
    }
}
