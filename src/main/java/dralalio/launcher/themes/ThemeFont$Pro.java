/*
 * Singleton theme font for the Pro choice; any ThemeFont$Pro equals any other, hashes to one
 * constant and prints as "Pro". serializer() reads its KSerializer from a delegate built once when
 * the class loads.
 */
package dralalio.launcher.themes;

import app.core.ThemeSerializers;
import app.core.LauncherContext3;
import app.core.ErrorReporter;
import app.core.ThemeFontConstants;

import kotlinx.serialization.KSerializer;

public final class ThemeFont$Pro implements ThemeFontConstants {
    public static final ThemeFont$Pro INSTANCE = new ThemeFont$Pro();

    public static final Object serializerDelegate = ErrorReporter.lazy(2, new ThemeSerializers(26));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeFont$Pro)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1777277151;
    }

    public final KSerializer serializer() {
        // Fails with ClassCastException unless the delegate is a LauncherContext3.
        return (KSerializer) ((LauncherContext3) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Pro";
    }
}
