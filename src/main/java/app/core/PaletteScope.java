package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope the icon pack's palette previews are loaded in (kotlinx's CoroutineScope).
 */
public interface PaletteScope extends CoroutineScope {
}
