/*
 * Singleton theme font for the default choice; every ThemeFont$Default compares equal, returns one
 * fixed hash and prints as "Default". Its serializer comes from a delegate created once when the
 * class loads, and each serializer() call reads it through LauncherContext3.
 */
package dralalio.launcher.themes;

import app.core.ThemeSerializers;
import app.core.LauncherContext3;
import app.core.ErrorReporter;
import app.core.ThemeFontConstants;

import kotlinx.serialization.KSerializer;

public final class ThemeFont$Default implements ThemeFontConstants {
    public static final ThemeFont$Default INSTANCE = new ThemeFont$Default();

    public static final Object serializerDelegate = ErrorReporter.lazy(2, new ThemeSerializers(25));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeFont$Default)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 902541493;
    }

    public final KSerializer serializer() {
        // The cast holds only if the delegate built by ErrorReporter.lazy is a LauncherContext3.
        return (KSerializer) ((LauncherContext3) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
