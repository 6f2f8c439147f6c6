package app.core;

import kotlin.jvm.functions.Function1;

/**
 * What a sheet tile does when it is tapped; it is given the tapped view.
 */
public interface SheetTileListener extends Function1<Object, Object> {
}
