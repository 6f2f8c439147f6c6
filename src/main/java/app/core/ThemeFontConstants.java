/*
 * Exposes the ThemeFont companion singleton as an interface constant.
 */
package app.core;

import dralalio.launcher.themes.ThemeFont$Companion;

public interface ThemeFontConstants {
    ThemeFont$Companion companion = ThemeFont$Companion.INSTANCE;
}
