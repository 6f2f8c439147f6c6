package app.core;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.util.SwitchCaseException;
import kotlin.jvm.functions.Function0;
import org.koin.java.KoinJavaComponent;

/**
 * The lazy initializers of the font settings, one class for several kinds. 7: the font settings
 * (CalendarEntry) of an activity, with the theme font's styles that FontInflaterFactory gives the
 * activity's texts; its refreshes run in the activity's lifecycle scope.
 */
public final class FontStyleInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public FontStyleInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            ResourceText activity = (ResourceText) owner;
            SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
            CalendarEntry entry = new CalendarEntry(activity, prefs,
                    new Controller(LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext()));
            entry.styleSet = FontStyles.load(activity, prefs);
            return entry;
        }
        throw new SwitchCaseException(kind);
    }
}
