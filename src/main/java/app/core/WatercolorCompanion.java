package app.core;

/** The companion of {@link WatercolorStyle}, held in its {@code Companion} field; callers use no member of it. */
public final class WatercolorCompanion {
}
