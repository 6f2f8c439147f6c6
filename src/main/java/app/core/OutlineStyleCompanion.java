package app.core;

/** The companion of {@link OutlineStyle}, held in its {@code Companion} field; callers use no member of it. */
public final class OutlineStyleCompanion {
}
