/*
 * Wraps a WindowInsetsCompat and takes its equality and hash from it, so snapshots of equal insets
 * are equal. Impl reads inset values per type mask from that same object.
 */
package core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** androidx-core's WindowInsetsCompat as it reaches HomeActivity's insets listener. */
public final class InsetsSnapshot {

    public final WindowInsetsCompat compat;
    public final Impl impl;

    public InsetsSnapshot(WindowInsetsCompat compat) {
        this.compat = compat;
        // Impl shares compat, so what it reads always matches this snapshot.
        this.impl = new Impl(compat);
    }

    @Override
    public boolean equals(Object o) {
        // Impl plays no part in equality.
        return o instanceof InsetsSnapshot && compat.equals(((InsetsSnapshot) o).compat);
    }

    @Override
    public int hashCode() {
        return compat.hashCode();
    }

    /** The insets of a WindowInsetsCompat.Type mask. */
    public static final class Impl {

        private final WindowInsetsCompat compat;

        Impl(WindowInsetsCompat compat) {
            this.compat = compat;
        }

        public Insets insets(int typeMask) {
            return compat.getInsets(typeMask);
        }

        public Insets insetsIgnoringVisibility(int typeMask) {
            return compat.getInsetsIgnoringVisibility(typeMask);
        }
    }
}
